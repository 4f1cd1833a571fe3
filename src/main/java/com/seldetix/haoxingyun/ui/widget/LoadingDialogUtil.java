package com.seldetix.haoxingyun.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.seldetix.haoxingyun.util.ActivityCollector;

/**
 * One loading dialog (a spinner) at a time. A dialog needs an activity's window token, so it is
 * built on the top tracked activity, whatever context is passed, and rebuilt once that activity
 * has changed. The context is used only when no activity is tracked.
 */
public class LoadingDialogUtil {
    private static Dialog dialog;
    private static Context owner;

    public static Dialog getInstance(Context context) {
        Activity top = ActivityCollector.getTopActivity();
        Context host = top != null ? top : context;
        if (dialog == null || owner != host) {
            owner = host;
            dialog = new Dialog(host);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(host));
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return dialog;
    }
}
