/*
 * Helpers for location status and camera photo files. They check the location providers, build a
 * timestamped path for a new photo, and give the Uri forms used to pass a file on.
 */
package com.garvora.chuichuishuidianuser.pub;

import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PubFunction {

    /**
     * GPS或网络定位任一开启即为定位服务已开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 拍照图片的保存路径，以当前时间命名
     */
    public static String getFileName() {
        File dir = new File(Environment.getExternalStorageDirectory(), "cx");
        // Returns false when the folder already exists; the path is built either way.
        dir.mkdirs();
        // The name is the millisecond clock value, so two calls in the same millisecond return the
        // same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }

    /**
     * 交给相机写入的文件地址，7.0起须经FileProvider
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared for the app, or getUriForFile throws.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Always gives a file Uri whatever the platform version, unlike getUriForFile.
     */
    public static Uri getUri(String path, Context context) {
        return Uri.fromFile(new File(path));
    }
}
