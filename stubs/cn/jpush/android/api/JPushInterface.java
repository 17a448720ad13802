// Stand-in for the JPush SDK: there is no push server, so the alias the app registers is only
// recorded in the app's own SharedPreferences, where getAlias reads it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String PREFS = "jpush";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }

    /** The alias now registered, or null. */
    public static String getAlias() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("alias", null);
    }
}
