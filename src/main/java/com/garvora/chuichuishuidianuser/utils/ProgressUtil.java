/*
 * Holds the current loading dialog in a static field; each show replaces it, and dismiss clears
 * it.
 */
package com.garvora.chuichuishuidianuser.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载对话框，同一时间只显示一个
 */
public class ProgressUtil {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static void show(Context context, String msg) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Touches outside do not close it, but the back key still can, which leaves the field set
        // until dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
