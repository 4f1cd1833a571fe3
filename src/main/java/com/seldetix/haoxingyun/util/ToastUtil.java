package com.seldetix.haoxingyun.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldetix.haoxingyun.App;

/**
 * Toasts on the application context. A new toast replaces the one still showing. Callers on other
 * threads (the IM SDK's send callbacks) are handed on to the main thread.
 */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * Cancels the toast still showing.
     */
    public static void reset() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(msg, duration));
            return;
        }
        reset();
        toast = Toast.makeText(App.getContext(), msg, duration);
        toast.show();
    }
}
