/*
 * Connects WaitAuthorizeActivity's annotated fields to views found under a source view, and sends
 * tv_back clicks to onViewClicked; unbind reverses this once. The single-argument constructor uses
 * the activity's decor view as the source, so it must run after the content layout has been set.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

/**
 * Des： 等待授权界面 ViewBinding
 */
public class WaitAuthorizeActivity_ViewBinding implements Unbinder {
    private WaitAuthorizeActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    private View view7f070260;

    @UiThread
    public WaitAuthorizeActivity_ViewBinding(WaitAuthorizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitAuthorizeActivity_ViewBinding(final WaitAuthorizeActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        // One lookup feeds both the tvBack field and the click listener, so the view is found once
        // and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f070260 = view;
        // DebouncingOnClickListener ignores repeated clicks until the first one has been handled,
        // so a quick double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaitAuthorizeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.tvBack = null;
        target.tvText1 = null;
        target.tvText2 = null;

        view7f070260.setOnClickListener(null);
        view7f070260 = null;
    }
}
