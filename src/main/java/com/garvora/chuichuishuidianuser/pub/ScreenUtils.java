/*
 * Reads screen sizes in pixels from the activity's default display.
 */
package com.garvora.chuichuishuidianuser.pub;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * 底部虚拟按键栏的高度：整屏高度减去可用高度
     */
    public static int getBottomStatusHeight(Activity activity) {
        // getRealMetrics counts the whole panel, while getMetrics leaves out space taken by system
        // decoration such as the navigation bar. For example, 2340 - 2210 gives 130 px, and the
        // result is 0 when no bar takes space.
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels - metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
