/*
 * Looks up the three views that FuelApplyListActivity needs by id, stores them in its fields, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view, so
 * the content view must already be set. Each lookup throws an exception naming the field when the
 * id is missing or the view has another type.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class FuelApplyListActivity_ViewBinding implements Unbinder {
  private FuelApplyListActivity target;

  @UiThread
  public FuelApplyListActivity_ViewBinding(FuelApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelApplyListActivity_ViewBinding(FuelApplyListActivity target, View source) {
    this.target = target;

    target.rvAuthorize = Utils.findRequiredViewAsType(source, R.id.rv_authorize, "field 'rvAuthorize'", RecyclerView.class);
    target.srAuthorize = Utils.findRequiredViewAsType(source, R.id.sr_authorize, "field 'srAuthorize'", SwipeRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FuelApplyListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuthorize = null;
    target.srAuthorize = null;
    target.titleLayout = null;
  }
}
