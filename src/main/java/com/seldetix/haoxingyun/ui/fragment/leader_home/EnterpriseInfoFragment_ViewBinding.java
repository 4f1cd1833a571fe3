/*
 * Connects EnterpriseInfoFragment to its layout: the constructor looks up each required view in
 * source, assigns the three bound fields and gives nine rows a DebouncingOnClickListener that
 * calls onViewClicked. Each clickable view is also kept in a field so that unbind can later detach
 * its listener. unbind may run once: it nulls the fragment's bound fields, so they must not be
 * used afterwards, and a second call finds target null and throws.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class EnterpriseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the bindings as already cleared.
   */
  private EnterpriseInfoFragment target;

  /**
   * Each of the nine View fields holds one clickable row so that unbind can remove its listener.
   */
  private View view7f0701a6;

  private View view7f0701a9;

  private View view7f0701a7;

  private View view7f0701a8;

  private View view7f0701ac;

  private View view7f0701ad;

  private View view7f0701aa;

  private View view7f0701af;

  private View view7f0701ae;

  @UiThread
  public EnterpriseInfoFragment_ViewBinding(EnterpriseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the given description if the id is missing
    // from source; this row is both a field and a click target, so it is cast for the field and
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_info_account_info_manage, "field 'rlFmEnterpriseInfoAccountInfoManage' and method 'onViewClicked'");
    target.rlFmEnterpriseInfoAccountInfoManage = Utils.castView(view, R.id.rl_fm_enterprise_info_account_info_manage, "field 'rlFmEnterpriseInfoAccountInfoManage'", RelativeLayout.class);
    view7f0701a6 = view;
    // The debouncing listener ignores clicks that arrive again in quick succession, so a double
    // tap normally triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views take no clicks, so no View field or listener is kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_fm_enterprise_information_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_fm_enterprise_information_address, "field 'tvAddress'", TextView.class);
    // The remaining eight rows are click targets only; the fragment has no field for them, just
    // the stored view here.
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_info_icon, "method 'onViewClicked'");
    view7f0701a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_info_car_manage_icon, "method 'onViewClicked'");
    view7f0701a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_info_customers_recommend_online, "method 'onViewClicked'");
    view7f0701a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_information_contact, "method 'onViewClicked'");
    view7f0701ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_information_loginOut, "method 'onViewClicked'");
    view7f0701ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_information_about, "method 'onViewClicked'");
    view7f0701aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_information_phone_service, "method 'onViewClicked'");
    view7f0701af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fm_enterprise_information_online_service, "method 'onViewClicked'");
    view7f0701ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later unbind call fails the check above.
    this.target = null;

    target.rlFmEnterpriseInfoAccountInfoManage = null;
    target.tvName = null;
    target.tvAddress = null;

    // Each anonymous listener keeps the fragment captured from the constructor, so removing the
    // listeners releases that reference along with the views.
    view7f0701a6.setOnClickListener(null);
    view7f0701a6 = null;
    view7f0701a9.setOnClickListener(null);
    view7f0701a9 = null;
    view7f0701a7.setOnClickListener(null);
    view7f0701a7 = null;
    view7f0701a8.setOnClickListener(null);
    view7f0701a8 = null;
    view7f0701ac.setOnClickListener(null);
    view7f0701ac = null;
    view7f0701ad.setOnClickListener(null);
    view7f0701ad = null;
    view7f0701aa.setOnClickListener(null);
    view7f0701aa = null;
    view7f0701af.setOnClickListener(null);
    view7f0701af = null;
    view7f0701ae.setOnClickListener(null);
    view7f0701ae = null;
  }
}
