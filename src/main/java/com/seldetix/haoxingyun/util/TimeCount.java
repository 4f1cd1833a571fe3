package com.seldetix.haoxingyun.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on an SMS-code button: the button shows the seconds left and cannot be
 * clicked until the countdown ends, then gets its text back.
 */
public class TimeCount extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public TimeCount(TextView button) {
        super(60000, 1000);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setClickable(true);
    }
}
