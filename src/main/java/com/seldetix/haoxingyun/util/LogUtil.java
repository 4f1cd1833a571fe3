package com.seldetix.haoxingyun.util;

import android.util.Log;

/**
 * Log wrapper that can be silenced with one flag.
 */
public class LogUtil {
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
