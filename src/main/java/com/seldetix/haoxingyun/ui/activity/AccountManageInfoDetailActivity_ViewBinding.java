/*
 * Connects the eleven annotated views of AccountManageInfoDetailActivity to a layout by id and
 * nulls them again in unbind. No view here gets a listener, so unbind only clears fields. The
 * one-argument constructor uses the window's decor view as the root for the lookups. A second
 * unbind throws, because target is cleared on the first.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class AccountManageInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private AccountManageInfoDetailActivity target;

  @UiThread
  public AccountManageInfoDetailActivity_ViewBinding(AccountManageInfoDetailActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageInfoDetailActivity_ViewBinding(AccountManageInfoDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has another type, and the quoted string
    // names the field in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvFleetCode = Utils.findRequiredViewAsType(source, R.id.tv_fleetCode, "field 'tvFleetCode'", TextView.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_loginTime, "field 'tvLoginTime'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEPhone = Utils.findRequiredViewAsType(source, R.id.tv_ePhone, "field 'tvEPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageInfoDetailActivity target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a call that is cut short leaves the bindings marked as
    // released.
    this.target = null;

    target.titleLayout = null;
    target.tvFleetCode = null;
    target.tvLoginTime = null;
    target.tvContacts = null;
    target.tvCode = null;
    target.tvCreateTime = null;
    target.tvName = null;
    target.tvEPhone = null;
    target.tvState = null;
    target.tvPhone = null;
    target.tvRemarks = null;
  }
}
