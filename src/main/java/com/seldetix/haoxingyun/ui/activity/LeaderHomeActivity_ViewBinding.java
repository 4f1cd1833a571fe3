/*
 * Connects LeaderHomeActivity's annotated fields and its tab click handler to the views of its
 * layout. The constructor looks up each required view, assigns it to the activity's field, and
 * gives the four navigation items debounced listeners that all call OnTabSelect. unbind reverses
 * this: it nulls the fields and detaches the listeners, and it may run only once.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class LeaderHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private LeaderHomeActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewAddedServices;

  private View viewBusinessManage;

  private View viewFinancialManage;

  private View viewEnterpriseInfo;

  @UiThread
  public LeaderHomeActivity_ViewBinding(LeaderHomeActivity target) {
    // The window's decor view serves as the root for looking up every id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderHomeActivity_ViewBinding(final LeaderHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.businessManageIv = Utils.findRequiredViewAsType(source, R.id.iv_leader_home_navigation_item_business_management, "field 'businessManageIv'", ImageView.class);
    target.businessManageTv = Utils.findRequiredViewAsType(source, R.id.tv_leader_home_navigation_item_business_management, "field 'businessManageTv'", TextView.class);
    target.financialManageIv = Utils.findRequiredViewAsType(source, R.id.iv_leader_home_navigation_item_financial_management, "field 'financialManageIv'", ImageView.class);
    target.financialManageTv = Utils.findRequiredViewAsType(source, R.id.tv_leader_home_navigation_item_financial_management, "field 'financialManageTv'", TextView.class);
    target.addedServicesIv = Utils.findRequiredViewAsType(source, R.id.iv_leader_home_navigation_item_added_services, "field 'addedServicesIv'", ImageView.class);
    target.addedServicesTv = Utils.findRequiredViewAsType(source, R.id.tv_leader_home_navigation_item_added_services, "field 'addedServicesTv'", TextView.class);
    target.enterpriseInfoIv = Utils.findRequiredViewAsType(source, R.id.iv_leader_home_navigation_item_enterprise_information, "field 'enterpriseInfoIv'", ImageView.class);
    target.enterpriseInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_leader_home_navigation_item_enterprise_information, "field 'enterpriseInfoTv'", TextView.class);
    // This one view is both the rlAddServices field and a click target, so it is looked up once
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.rl_leader_home_navigation_added_services, "field 'rlAddServices' and method 'OnTabSelect'");
    target.rlAddServices = Utils.castView(view, R.id.rl_leader_home_navigation_added_services, "field 'rlAddServices'", RelativeLayout.class);
    viewAddedServices = view;
    // DebouncingOnClickListener drops further clicks that arrive before the next frame, so a quick
    // double tap reaches OnTabSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTabSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leader_home_navigation_business_manage, "method 'OnTabSelect'");
    viewBusinessManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTabSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leader_home_navigation_financial_manage, "method 'OnTabSelect'");
    viewFinancialManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTabSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leader_home_navigation_enterprise_info, "method 'OnTabSelect'");
    viewEnterpriseInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTabSelect(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target was already set to null by the first call.
    LeaderHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessManageIv = null;
    target.businessManageTv = null;
    target.financialManageIv = null;
    target.financialManageTv = null;
    target.addedServicesIv = null;
    target.addedServicesTv = null;
    target.enterpriseInfoIv = null;
    target.enterpriseInfoTv = null;
    target.rlAddServices = null;

    viewAddedServices.setOnClickListener(null);
    viewAddedServices = null;
    viewBusinessManage.setOnClickListener(null);
    viewBusinessManage = null;
    viewFinancialManage.setOnClickListener(null);
    viewFinancialManage = null;
    viewEnterpriseInfo.setOnClickListener(null);
    viewEnterpriseInfo = null;
  }
}
