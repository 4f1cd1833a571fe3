/*
 * Exposes a closeWebView method to page JavaScript that finishes the hosting activity.
 */
package com.seldetix.haoxingyun.helper;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.seldetix.haoxingyun.ui.activity.RechargeActivity;

public class JavaScriptInterface {
    private Activity activity;

    public JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closeWebView() {
        if(null != activity) {
            activity.finish();
        }
        // Also finishes the static RechargeActivity.instance when it is set, so both screens close
        // together.
        if(null != RechargeActivity.instance) {
            RechargeActivity.instance.finish();
        }
    }
}
