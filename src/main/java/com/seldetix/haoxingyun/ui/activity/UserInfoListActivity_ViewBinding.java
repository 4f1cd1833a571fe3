/*
 * Binds the cancel icon, user list and swipe-refresh container of a UserInfoListActivity to its
 * fields and forwards cancel taps to onViewClicked. unbind reverses every step, detaches the
 * listener and may run only once.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

/**
 * 查询用户列表
 */
public class UserInfoListActivity_ViewBinding implements Unbinder {
  private UserInfoListActivity target;

  /**
   * Held so unbind can remove the listener from the exact view it was set on.
   */
  private View ivCancelView;

  @UiThread
  public UserInfoListActivity_ViewBinding(UserInfoListActivity target) {
    // Looks up ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoListActivity_ViewBinding(final UserInfoListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so an error for a missing id reports
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // Drops a second tap that arrives before the first has been handled, so a double tap does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvUserInfoList = Utils.findRequiredViewAsType(source, R.id.rv_userInfoList, "field 'rvUserInfoList'", RecyclerView.class);
    target.srUserInfoList = Utils.findRequiredViewAsType(source, R.id.sr_userInfoList, "field 'srUserInfoList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoListActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvUserInfoList = null;
    target.srUserInfoList = null;

    // The listener captures the activity; detaching it leaves the view with no reference to it.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
