package com.seldetix.haoxingyun.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetix.haoxingyun.R;

/**
 * Title bar used in layouts: back button, title text and a right-hand action text that stays hidden
 * until setVisibleAction(true). Back finishes the hosting Activity unless setOnBackListener replaces it.
 */
public class TitleLayout extends RelativeLayout {
    private final TextView titleTv;
    private final TextView actionTv;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title, this);
        titleTv = findViewById(R.id.tv_title_text);
        actionTv = findViewById(R.id.tv_title_action);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setVisibleAction(boolean visible) {
        actionTv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAction(String action) {
        actionTv.setText(action);
    }

    public void setOnActionListener(OnClickListener listener) {
        actionTv.setOnClickListener(listener);
    }

    public void setOnBackListener(OnClickListener listener) {
        findViewById(R.id.iv_title_back).setOnClickListener(listener);
    }
}
