/*
 * Display and file helpers: dp to px conversion, status and navigation bar lookups through the
 * platform's own resources, translucent system bars, and saving a bitmap as a JPEG the media
 * scanner is told about.
 */
package com.garvora.chuichuishuidianuser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PubFunction {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 = 28
        // px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The id is looked up by name in the android package; 0 means no such dimen exists, giving
        // a height of 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 是否有底部虚拟按键栏
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * 透明状态栏和导航栏
     */
    public static void initState(Activity activity) {
        // The translucent flags exist from KitKat on; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 把图片以JPEG存到dir下的fileName并通知图库，返回文件路径；失败返回null
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String dir, String fileName) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // A false return from compress yields null without notifying the scanner.
            if (!ok) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The scan broadcast is sent only after the file is written and closed, so gallery apps
        // see the finished image.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getPath();
    }
}
