/*
 * Builds a bottom dialog holding a NumberPicker wheel of TypeBean names. When the confirm text is
 * tapped, it reports the chosen position through OnWheelViewClick. The two-argument overload
 * starts the wheel at position 0.
 */
package com.garvora.chuichuishuidianuser.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.bean.TypeBean;

import java.util.ArrayList;

public class Util {

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    public static void alertBottomWheelOption(Context context, ArrayList<TypeBean> list, OnWheelViewClick click) {
        alertBottomWheelOption(context, list, click, 0);
    }

    /**
     * 底部滚轮选择框，index为初始选中项；点"确定"回调选中的位置
     */
    public static void alertBottomWheelOption(Context context, ArrayList<TypeBean> list, final OnWheelViewClick click, int index) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setTextColor(Color.parseColor("#333333"));
        confirm.setGravity(Gravity.END);
        int pad = PubFunction.dip2px(context, 12);
        confirm.setPadding(pad, pad, pad, pad);
        final NumberPicker picker = new NumberPicker(context);
        // Wheel positions map one to one onto list indexes, so the callback value indexes the same
        // list. The list needs at least one item because the maximum is size minus one.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(index);
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // wheel cannot be edited by typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The confirm text is added as child 0 and the picker as child 1. AccountJobsTest finds
        // them by these indexes.
        root.addView(confirm);
        root.addView(picker);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // picker.getValue() is read at tap time, so it gives the position the wheel rests
                // on then.
                click.onClick(v, picker.getValue());
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // BOTTOM gravity with full width and wrapped height places the dialog along the screen's
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
