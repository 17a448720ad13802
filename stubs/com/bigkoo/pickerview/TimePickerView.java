// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): show() asks for the date
// in a DatePickerDialog, then, when the type shows hours, for the time in a 24-hour
// TimePickerDialog, and hands the chosen Date to the OnTimeSelectListener. Fields the type
// hides are 0 (the platform pickers have no seconds, so seconds are always 0). The platform
// pickers name their own fields, so the labels are not shown.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String cancelText;
        private String submitText;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Only type[3] and type[4] are read: the date dialog always asks for year, month and day,
         * unlike the library, which shows only the wheels whose entries are true.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder b;

    private TimePickerView(Builder builder) {
        b = builder;
    }

    public void show() {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        DatePickerDialog date = new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                c.set(year, month, day);
                if (!b.type[3]) {
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    b.listener.onTimeSelect(c.getTime(), view);
                    return;
                }
                TimePickerDialog time = new TimePickerDialog(b.context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hour);
                        // The platform dialog still shows minutes when type[4] is false, unlike
                        // the library, which then hides the minute wheel; here the minute picked
                        // is dropped and 0 is used.
                        c.set(Calendar.MINUTE, b.type[4] ? minute : 0);
                        b.listener.onTimeSelect(c.getTime(), view);
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                buttons(time);
                time.show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        buttons(date);
        date.show();
    }

    private void buttons(android.app.AlertDialog dialog) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, b.submitText, (DialogInterface.OnClickListener) dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, b.cancelText, (DialogInterface.OnClickListener) dialog);
    }
}
