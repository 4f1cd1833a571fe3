/*
 * ButterKnife binding that wires both role buttons to RoleActivity.toLoginActivity through
 * debouncing click listeners, which drop a click that arrives too soon after another, and removes
 * those listeners on unbind.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class RoleActivity_ViewBinding implements Unbinder {
  private RoleActivity target;

  private View btnRoleDriverView;

  private View btnRoleLeaderView;

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleActivity_ViewBinding(final RoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and names toLoginActivity in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_role_driver, "method 'toLoginActivity'");
    btnRoleDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toLoginActivity(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_role_leader, "method 'toLoginActivity'");
    btnRoleLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toLoginActivity(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer reference the activity through them.
    btnRoleDriverView.setOnClickListener(null);
    btnRoleDriverView = null;
    btnRoleLeaderView.setOnClickListener(null);
    btnRoleLeaderView = null;
  }
}
