package com.garmebex.imsdk.utils;

import android.util.Log;

/**
 * android.util.Log under one tag. Messages may be null (e.g. a Throwable's getMessage()).
 */
public class LogUtils {
    private static final String TAG = "imsdk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t, String msg) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
