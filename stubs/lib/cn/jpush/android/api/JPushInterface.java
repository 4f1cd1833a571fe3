// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push server here, so init registers locally with a stable id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush", KEY = "registration_id";
    private static boolean inited;

    /** The id is made on the first init and kept in the app's SharedPreferences, so it stays the same. */
    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY, id).apply();
        }
        inited = true;
    }

    /** "" until init has run, as the real SDK answers before registering. */
    public static String getRegistrationID(Context context) {
        return inited ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") : "";
    }
}
