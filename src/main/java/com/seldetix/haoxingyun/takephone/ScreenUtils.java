package com.seldetix.haoxingyun.takephone;

import android.content.Context;

/**
 * Screen size in pixels, as the current display metrics report it (so it follows the orientation).
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
