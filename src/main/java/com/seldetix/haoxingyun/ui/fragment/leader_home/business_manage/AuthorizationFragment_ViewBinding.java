/*
 * Wires AuthorizationFragment's views from the inflated layout: each required id is looked up and
 * cast to its field type, and the two record tab labels get debouncing click listeners that
 * forward to onViewClicked. The two tab views are also held here so that unbind can detach their
 * listeners after it nulls the fragment's fields. unbind may run only once, since a second call
 * finds target null and throws.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class AuthorizationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private AuthorizationFragment target;

  private View view7f0702ba;

  private View view7f0702b9;

  @UiThread
  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_fm_business_manage_record_refuel_item, "field 'refuelRecordBtn' and method 'onViewClicked'");
    target.refuelRecordBtn = Utils.castView(view, R.id.tv_fm_business_manage_record_refuel_item, "field 'refuelRecordBtn'", TextView.class);
    view7f0702ba = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_business_manage_record_login_item, "field 'loginRecordBtn' and method 'onViewClicked'");
    target.loginRecordBtn = Utils.castView(view, R.id.tv_fm_business_manage_record_login_item, "field 'loginRecordBtn'", TextView.class);
    view7f0702b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and both switches are bound without click handlers; the fragment sets the switch
    // listeners itself in initView.
    target.recordListRv = Utils.findRequiredViewAsType(source, R.id.rv_fm_business_manage_record_list, "field 'recordListRv'", RecyclerView.class);
    target.switchFuel = Utils.findRequiredViewAsType(source, R.id.switch_fuel, "field 'switchFuel'", Switch.class);
    target.switchLogin = Utils.findRequiredViewAsType(source, R.id.switch_login, "field 'switchLogin'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationFragment target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refuelRecordBtn = null;
    target.loginRecordBtn = null;
    target.recordListRv = null;
    target.switchFuel = null;
    target.switchLogin = null;

    view7f0702ba.setOnClickListener(null);
    view7f0702ba = null;
    view7f0702b9.setOnClickListener(null);
    view7f0702b9 = null;
  }
}
