/*
 * Keeps string settings for the whole process; init has to run before getInstance, which returns
 * null until then.
 */
package com.garvora.chuichuishuidianuser.pub;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 系统参数，保存在SharedPreferences中
 */
public class SystemParams {
    private static SystemParams instance;
    private final SharedPreferences sp;

    private SystemParams(Context context) {
        sp = context.getSharedPreferences("system_params", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept, so the instance does not hold on to an activity.
        instance = new SystemParams(context.getApplicationContext());
    }

    public static SystemParams getInstance() {
        return instance;
    }

    public String getString(String key) {
        // A key never set reads as an empty string, not null.
        return sp.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }
}
