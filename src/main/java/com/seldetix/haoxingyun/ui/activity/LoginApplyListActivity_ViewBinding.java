/*
 * Assigns LoginApplyListActivity's RecyclerView, SwipeRefreshLayout and TitleLayout fields from
 * its layout, and sets them back to null on unbind. Lookups are by id under the decor view or a
 * given root. Each one throws, naming the field, if a view is missing or has the wrong type, so
 * the layout must define all three ids.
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

public class LoginApplyListActivity_ViewBinding implements Unbinder {
  private LoginApplyListActivity target;

  @UiThread
  public LoginApplyListActivity_ViewBinding(LoginApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginApplyListActivity_ViewBinding(LoginApplyListActivity target, View source) {
    this.target = target;

    target.rvAuthorize = Utils.findRequiredViewAsType(source, R.id.rv_authorize, "field 'rvAuthorize'", RecyclerView.class);
    target.srAuthorize = Utils.findRequiredViewAsType(source, R.id.sr_authorize, "field 'srAuthorize'", SwipeRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginApplyListActivity target = this.target;
    // A second unbind throws here, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind, and this
    // binder no longer holds the activity.
    target.rvAuthorize = null;
    target.srAuthorize = null;
    target.titleLayout = null;
  }
}
