package com.seldetix.haoxingyun.util;

import android.util.Log;

/**
 * android.util.Log with null messages logged as "null".
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
