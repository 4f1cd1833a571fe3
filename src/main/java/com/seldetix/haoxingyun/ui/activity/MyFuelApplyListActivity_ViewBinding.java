/*
 * Connects MyFuelApplyListActivity's RecyclerView, SwipeRefreshLayout and TitleLayout fields to
 * the views with matching ids, and sets them to null again in unbind. The one-argument constructor
 * searches the window's decor view, so setContentView must have run first. A missing id or a wrong
 * view type throws, with the field name in the message.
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

public class MyFuelApplyListActivity_ViewBinding implements Unbinder {
  private MyFuelApplyListActivity target;

  @UiThread
  public MyFuelApplyListActivity_ViewBinding(MyFuelApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFuelApplyListActivity_ViewBinding(MyFuelApplyListActivity target, View source) {
    this.target = target;

    target.rvAuthorize = Utils.findRequiredViewAsType(source, R.id.rv_authorize, "field 'rvAuthorize'", RecyclerView.class);
    target.srAuthorize = Utils.findRequiredViewAsType(source, R.id.sr_authorize, "field 'srAuthorize'", SwipeRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFuelApplyListActivity target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so only the first
    // call reaches the field resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuthorize = null;
    target.srAuthorize = null;
    target.titleLayout = null;
  }
}
