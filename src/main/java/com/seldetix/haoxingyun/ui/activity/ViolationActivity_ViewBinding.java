/*
 * Binds the title bar and the two violation lists of a ViolationActivity to its fields. unbind,
 * allowed only once, sets them back to null.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

/**
 * 车辆违章页面
 */
public class ViolationActivity_ViewBinding implements Unbinder {
    private ViolationActivity target;

    @UiThread
    public ViolationActivity_ViewBinding(ViolationActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViolationActivity_ViewBinding(ViolationActivity target, View source) {
        this.target = target;

        // Throws if any of the three ids is missing or has another view type, so a mismatched
        // layout fails at binding rather than at first use.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.rvViolationOffSite = Utils.findRequiredViewAsType(source, R.id.rv_violationOffSite, "field 'rvViolationOffSite'", RecyclerView.class);
        target.rvViolationSite = Utils.findRequiredViewAsType(source, R.id.rv_violationSite, "field 'rvViolationSite'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViolationActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.rvViolationOffSite = null;
        target.rvViolationSite = null;
    }
}
