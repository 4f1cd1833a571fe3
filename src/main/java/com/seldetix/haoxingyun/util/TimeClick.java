package com.seldetix.haoxingyun.util;

/**
 * Click throttle shared by all callers.
 */
public class TimeClick {
    private static final long MIN_DELAY_TIME = 2000;
    private static long lastClickTime;

    /**
     * True when the previous call was less than 2000 ms ago. Every call, accepted or not, resets
     * the timestamp.
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return flag;
    }
}
