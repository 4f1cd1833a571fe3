/*
 * Binds the two panels llShowCode and llWait on RefuelFragment by view id; a missing or mistyped
 * view fails at construction.
 */
package com.seldetix.haoxingyun.ui.fragment.divider_home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class RefuelFragment_ViewBinding implements Unbinder {
    private RefuelFragment target;

    @UiThread
    public RefuelFragment_ViewBinding(RefuelFragment target, View source) {
        this.target = target;

        target.llShowCode = Utils.findRequiredViewAsType(source, R.id.ll_showCode, "field 'llShowCode'", LinearLayout.class);
        target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefuelFragment target = this.target;
        // unbind clears both fields and forgets the target, so a second call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShowCode = null;
        target.llWait = null;
    }
}
