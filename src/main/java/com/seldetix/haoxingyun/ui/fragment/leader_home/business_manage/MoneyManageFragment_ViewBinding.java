/*
 * Connects MoneyManageFragment's two view fields to views in its inflated layout and releases them
 * again.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class MoneyManageFragment_ViewBinding implements Unbinder {
  private MoneyManageFragment target;

  @UiThread
  public MoneyManageFragment_ViewBinding(MoneyManageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.mMoneyListRv = Utils.findRequiredViewAsType(source, R.id.rv_fm_business_manage_money_list, "field 'mMoneyListRv'", RecyclerView.class);
    target.mMoneyListSr = Utils.findRequiredViewAsType(source, R.id.sr_fm_business_manage_money_list, "field 'mMoneyListSr'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManageFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyListRv = null;
    target.mMoneyListSr = null;
  }
}
