/*
 * Connects a risk-list fragment to its inflated layout and wires its clicks. The constructor looks
 * up each required child view in the given root, casts it to the declared widget type and stores
 * it in the fragment's fields. For the eleven clickable views, it attaches a listener that passes
 * every click to the fragment's single onViewClicked method, and it keeps a private reference to
 * that view. unbind undoes this: it clears the fragment's fields and detaches and drops each
 * listener. It must run no more than once for each binding.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class RiskFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, where it is set to null. A null value marks
   * the bindings as cleared, so a second unbind throws instead of nulling the fields a second
   * time.
   */
  private RiskFragment target;

  /**
   * This field and the ten View fields below keep the clickable views in this binding's own
   * fields. unbind can then remove their listeners after the fragment's fields have already been
   * set to null.
   */
  private View view7f0701ba;

  private View view7f0701b9;

  private View view7f0701b8;

  private View view7f0701b5;

  private View view7f0701b4;

  private View view7f0701b3;

  private View view7f0701b1;

  private View view7f0701b0;

  private View view7f0701b7;

  private View view7f070042;

  private View view7f070041;

  @UiThread
  public RiskFragment_ViewBinding(final RiskFragment target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view. Each listener still gets the view
    // itself through its parameter.
    View view;
    // Looks the view up and casts it in one call. Views that only display data or hold the list
    // are bound this way, with no listener.
    target.rvFmFinancialManageRiskList = Utils.findRequiredViewAsType(source, R.id.rv_fm_financial_manage_risk_list, "field 'rvFmFinancialManageRiskList'", RecyclerView.class);
    target.srFmFinancialManageRiskList = Utils.findRequiredViewAsType(source, R.id.sr_fm_financial_manage_risk_list, "field 'srFmFinancialManageRiskList'", SwipeRefreshLayout.class);
    target.tv_fm_financial_manage_label_1 = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_label_1, "field 'tv_fm_financial_manage_label_1'", TextView.class);
    target.tvFmFinancialManageStartYearOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_start_year_option, "field 'tvFmFinancialManageStartYearOption'", TextView.class);
    // Clickable views take two steps. The uncast View is kept for the listener and for unbind, and
    // the cast copy goes into the fragment's field.
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_start_year_option, "field 'rlFmFinancialManageStartYearOption' and method 'onViewClicked'");
    target.rlFmFinancialManageStartYearOption = Utils.castView(view, R.id.rl_fm_financial_manage_start_year_option, "field 'rlFmFinancialManageStartYearOption'", RelativeLayout.class);
    view7f0701ba = view;
    // The debouncing listener drops a click that comes in right behind another one, so a double
    // tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter and not this.target, so the call does not depend on
        // the binding's own field. Every clickable view sends its click here, and onViewClicked
        // has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvFmFinancialManageStartMonthOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_start_month_option, "field 'tvFmFinancialManageStartMonthOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_start_month_option, "field 'rlFmFinancialManageStartMonthOption' and method 'onViewClicked'");
    target.rlFmFinancialManageStartMonthOption = Utils.castView(view, R.id.rl_fm_financial_manage_start_month_option, "field 'rlFmFinancialManageStartMonthOption'", RelativeLayout.class);
    view7f0701b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmFinancialManageStartDateOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_start_date_option, "field 'tvFmFinancialManageStartDateOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_start_date_option, "field 'rlFmFinancialManageStartDateOption' and method 'onViewClicked'");
    target.rlFmFinancialManageStartDateOption = Utils.castView(view, R.id.rl_fm_financial_manage_start_date_option, "field 'rlFmFinancialManageStartDateOption'", RelativeLayout.class);
    view7f0701b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmFinancialManageEndYearOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_end_year_option, "field 'tvFmFinancialManageEndYearOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_end_year_option, "field 'rlFmFinancialManageEndYearOption' and method 'onViewClicked'");
    target.rlFmFinancialManageEndYearOption = Utils.castView(view, R.id.rl_fm_financial_manage_end_year_option, "field 'rlFmFinancialManageEndYearOption'", RelativeLayout.class);
    view7f0701b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmFinancialManageEndMonthOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_end_month_option, "field 'tvFmFinancialManageEndMonthOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_end_month_option, "field 'rlFmFinancialManageEndMonthOption' and method 'onViewClicked'");
    target.rlFmFinancialManageEndMonthOption = Utils.castView(view, R.id.rl_fm_financial_manage_end_month_option, "field 'rlFmFinancialManageEndMonthOption'", RelativeLayout.class);
    view7f0701b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmFinancialManageEndDateOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_end_date_option, "field 'tvFmFinancialManageEndDateOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_end_date_option, "field 'rlFmFinancialManageEndDateOption' and method 'onViewClicked'");
    target.rlFmFinancialManageEndDateOption = Utils.castView(view, R.id.rl_fm_financial_manage_end_date_option, "field 'rlFmFinancialManageEndDateOption'", RelativeLayout.class);
    view7f0701b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third label is bound for display only. The consumption option right after it is
    // clickable, but unlike the option rows before it, no TextView is bound alongside it.
    target.tvFmFinancialManageLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_label_3, "field 'tvFmFinancialManageLabel3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_consumption_option, "field 'rlFmFinancialManageConsumptionOption' and method 'onViewClicked'");
    target.rlFmFinancialManageConsumptionOption = Utils.castView(view, R.id.rl_fm_financial_manage_consumption_option, "field 'rlFmFinancialManageConsumptionOption'", RelativeLayout.class);
    view7f0701b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmFinancialManageCardOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_card_option, "field 'tvFmFinancialManageCardOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_card_option, "field 'rlFmFinancialManageCardOption' and method 'onViewClicked'");
    target.rlFmFinancialManageCardOption = Utils.castView(view, R.id.rl_fm_financial_manage_card_option, "field 'rlFmFinancialManageCardOption'", RelativeLayout.class);
    view7f0701b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFmFinancialManagePlateNumberOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_plate_number_option, "field 'tvFmFinancialManagePlateNumberOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_plate_number_option, "field 'rlFmFinancialManagePlateNumberOption' and method 'onViewClicked'");
    target.rlFmFinancialManagePlateNumberOption = Utils.castView(view, R.id.rl_fm_financial_manage_plate_number_option, "field 'rlFmFinancialManagePlateNumberOption'", RelativeLayout.class);
    view7f0701b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The query button works the same way as the option rows. It is cast to Button and its clicks
    // also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_fm_financial_manage_query, "field 'btnFmFinancialManageQuery' and method 'onViewClicked'");
    target.btnFmFinancialManageQuery = Utils.castView(view, R.id.btn_fm_financial_manage_query, "field 'btnFmFinancialManageQuery'", Button.class);
    view7f070042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is bound without a click listener, so unbind only has to null its
    // field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The clear button is the last clickable view bound. It follows the same find, cast, store and
    // listen steps as the query button.
    view = Utils.findRequiredView(source, R.id.btn_fm_financial_manage_clear, "field 'btnFmFinancialManageClear' and method 'onViewClicked'");
    target.btnFmFinancialManageClear = Utils.castView(view, R.id.btn_fm_financial_manage_clear, "field 'btnFmFinancialManageClear'", Button.class);
    view7f070041 = view;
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
    // Copies the field to a local first, so the fragment's fields can still be reached after
    // this.target has been set to null.
    RiskFragment target = this.target;
    // A second unbind lands here because the first call set target to null. Callers must pair each
    // binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the fragment from holding the old view hierarchy,
    // for example after its views have been destroyed while the fragment lives on.
    target.rvFmFinancialManageRiskList = null;
    target.srFmFinancialManageRiskList = null;
    target.tv_fm_financial_manage_label_1 = null;
    target.tvFmFinancialManageStartYearOption = null;
    target.rlFmFinancialManageStartYearOption = null;
    target.tvFmFinancialManageStartMonthOption = null;
    target.rlFmFinancialManageStartMonthOption = null;
    target.tvFmFinancialManageStartDateOption = null;
    target.rlFmFinancialManageStartDateOption = null;
    target.tvFmFinancialManageEndYearOption = null;
    target.rlFmFinancialManageEndYearOption = null;
    target.tvFmFinancialManageEndMonthOption = null;
    target.rlFmFinancialManageEndMonthOption = null;
    target.tvFmFinancialManageEndDateOption = null;
    target.rlFmFinancialManageEndDateOption = null;
    target.tvFmFinancialManageLabel3 = null;
    target.rlFmFinancialManageConsumptionOption = null;
    target.tvFmFinancialManageCardOption = null;
    target.rlFmFinancialManageCardOption = null;
    target.tvFmFinancialManagePlateNumberOption = null;
    target.rlFmFinancialManagePlateNumberOption = null;
    target.btnFmFinancialManageQuery = null;
    target.scrollView = null;
    target.btnFmFinancialManageClear = null;

    // Each anonymous listener captured the fragment. Removing the listener before dropping the
    // view reference stops the views from keeping the fragment alive. This relies on every stored
    // view being non-null, which the constructor ensures because each lookup is required.
    view7f0701ba.setOnClickListener(null);
    view7f0701ba = null;
    view7f0701b9.setOnClickListener(null);
    view7f0701b9 = null;
    view7f0701b8.setOnClickListener(null);
    view7f0701b8 = null;
    view7f0701b5.setOnClickListener(null);
    view7f0701b5 = null;
    view7f0701b4.setOnClickListener(null);
    view7f0701b4 = null;
    view7f0701b3.setOnClickListener(null);
    view7f0701b3 = null;
    view7f0701b1.setOnClickListener(null);
    view7f0701b1 = null;
    view7f0701b0.setOnClickListener(null);
    view7f0701b0 = null;
    view7f0701b7.setOnClickListener(null);
    view7f0701b7 = null;
    // The query and clear buttons are detached last, in the same way as the option rows. After
    // this, the binding holds no views and no fragment.
    view7f070042.setOnClickListener(null);
    view7f070042 = null;
    view7f070041.setOnClickListener(null);
    view7f070041 = null;
  }
}
