package com.seldetix.haoxingyun.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldetix.haoxingyun.App;

/**
 * SharedPreferences store. Every value is kept as a String (null as ""), so numbers such as the
 * stored coordinates read back as text.
 */
public class SPUtils {
    private static final String NAME = "haoxingyun";

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putSp(String key, Object value) {
        sp().edit().putString(key, value == null ? "" : String.valueOf(value)).apply();
    }

    public static Object getSp(String key, Object defaultValue) {
        return sp().getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
