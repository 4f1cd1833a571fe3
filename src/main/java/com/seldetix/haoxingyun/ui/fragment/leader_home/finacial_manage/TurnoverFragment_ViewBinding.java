/*
 * Connects a TurnoverFragment to the views of its inflated layout and sends taps on nine option
 * rows and two buttons to the fragment's single onViewClicked method. The constructor looks up
 * each view by id under the given root, casts it and stores it in a field of the fragment. For
 * each clickable view it also keeps the raw View in a private field here and attaches a debounced
 * listener. unbind later clears the fragment's fields, detaches those listeners and drops the kept
 * views. It throws if it is called a second time.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class TurnoverFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, also used as a "still bound" flag. unbind sets it to null, so a
   * second unbind call fails fast instead of nulling fields twice.
   */
  private TurnoverFragment target;

  /**
   * One View field per clickable element is kept here because unbind must remove each listener
   * after the fragment's own references have already been cleared. Without these fields there
   * would be no handle left to detach them.
   */
  private View startYearOptionView;

  private View startMonthOptionView;

  private View startDateOptionView;

  private View endYearOptionView;

  private View endMonthOptionView;

  private View endDateOptionView;

  private View consumptionOptionView;

  private View cardOptionView;

  private View plateNumberOptionView;

  private View queryButtonView;

  private View clearButtonView;

  /**
   * Must run on the main thread, after the layout under source has been inflated. Every lookup is
   * "required", so a missing id or a view of the wrong class throws immediately, naming the field
   * in the given description string.
   */
  @UiThread
  public TurnoverFragment_ViewBinding(final TurnoverFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the untyped lookup result long
    // enough to cast it, store it in a field here and attach a listener.
    View view;
    target.mTurnoverListSr = Utils.findRequiredViewAsType(source, R.id.sr_fm_financial_manage_turnover_list, "field 'mTurnoverListSr'", SwipeRefreshLayout.class);
    target.mTurnoverListRv = Utils.findRequiredViewAsType(source, R.id.rv_fm_financial_manage_turnover_list, "field 'mTurnoverListRv'", RecyclerView.class);
    target.tv_fm_financial_manage_label_1 = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_label_1, "field 'tv_fm_financial_manage_label_1'", TextView.class);
    target.tvFmFinancialManageStartYearOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_start_year_option, "field 'tvFmFinancialManageStartYearOption'", TextView.class);
    // The lookup is split from the cast because the same View is needed three ways: as the
    // fragment's typed field, as the kept field for unbinding and as the listener host. The
    // description names both the field and the click method so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_start_year_option, "field 'rlFmFinancialManageStartYearOption' and method 'onViewClicked'");
    target.rlFmFinancialManageStartYearOption = Utils.castView(view, R.id.rl_fm_financial_manage_start_year_option, "field 'rlFmFinancialManageStartYearOption'", RelativeLayout.class);
    startYearOptionView = view;
    // The anonymous listener captures the final target parameter, so it holds a strong reference
    // to the fragment until it is removed in unbind. The debouncing base class ignores taps that
    // arrive while an earlier tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven listeners forward to the same method with the tapped view. The fragment
        // therefore has to tell the sources apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // The text of each option row is bound as a separate TextView with no listener. Taps land on
    // the surrounding RelativeLayout bound just below, not on the label itself.
    target.tvFmFinancialManageStartMonthOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_start_month_option, "field 'tvFmFinancialManageStartMonthOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_start_month_option, "field 'rlFmFinancialManageStartMonthOption' and method 'onViewClicked'");
    target.rlFmFinancialManageStartMonthOption = Utils.castView(view, R.id.rl_fm_financial_manage_start_month_option, "field 'rlFmFinancialManageStartMonthOption'", RelativeLayout.class);
    startMonthOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFmFinancialManageStartDateOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_start_date_option, "field 'tvFmFinancialManageStartDateOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_start_date_option, "field 'rlFmFinancialManageStartDateOption' and method 'onViewClicked'");
    target.rlFmFinancialManageStartDateOption = Utils.castView(view, R.id.rl_fm_financial_manage_start_date_option, "field 'rlFmFinancialManageStartDateOption'", RelativeLayout.class);
    startDateOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFmFinancialManageEndYearOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_end_year_option, "field 'tvFmFinancialManageEndYearOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_end_year_option, "field 'rlFmFinancialManageEndYearOption' and method 'onViewClicked'");
    target.rlFmFinancialManageEndYearOption = Utils.castView(view, R.id.rl_fm_financial_manage_end_year_option, "field 'rlFmFinancialManageEndYearOption'", RelativeLayout.class);
    endYearOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFmFinancialManageEndMonthOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_end_month_option, "field 'tvFmFinancialManageEndMonthOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_end_month_option, "field 'rlFmFinancialManageEndMonthOption' and method 'onViewClicked'");
    target.rlFmFinancialManageEndMonthOption = Utils.castView(view, R.id.rl_fm_financial_manage_end_month_option, "field 'rlFmFinancialManageEndMonthOption'", RelativeLayout.class);
    endMonthOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFmFinancialManageEndDateOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_end_date_option, "field 'tvFmFinancialManageEndDateOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_end_date_option, "field 'rlFmFinancialManageEndDateOption' and method 'onViewClicked'");
    target.rlFmFinancialManageEndDateOption = Utils.castView(view, R.id.rl_fm_financial_manage_end_date_option, "field 'rlFmFinancialManageEndDateOption'", RelativeLayout.class);
    endDateOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The consumption row differs from the other option rows: it has no text field of its own
    // bound here. The label bound on this line sits outside the clickable row.
    target.tvFmFinancialManageLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_label_3, "field 'tvFmFinancialManageLabel3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_consumption_option, "field 'rlFmFinancialManageConsumptionOption' and method 'onViewClicked'");
    target.rlFmFinancialManageConsumptionOption = Utils.castView(view, R.id.rl_fm_financial_manage_consumption_option, "field 'rlFmFinancialManageConsumptionOption'", RelativeLayout.class);
    consumptionOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFmFinancialManageCardOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_card_option, "field 'tvFmFinancialManageCardOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_card_option, "field 'rlFmFinancialManageCardOption' and method 'onViewClicked'");
    target.rlFmFinancialManageCardOption = Utils.castView(view, R.id.rl_fm_financial_manage_card_option, "field 'rlFmFinancialManageCardOption'", RelativeLayout.class);
    cardOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFmFinancialManagePlateNumberOption = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_plate_number_option, "field 'tvFmFinancialManagePlateNumberOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fm_financial_manage_plate_number_option, "field 'rlFmFinancialManagePlateNumberOption' and method 'onViewClicked'");
    target.rlFmFinancialManagePlateNumberOption = Utils.castView(view, R.id.rl_fm_financial_manage_plate_number_option, "field 'rlFmFinancialManagePlateNumberOption'", RelativeLayout.class);
    plateNumberOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The query button is bound straight to a Button with no companion TextView. Like the option
    // rows, its tap is routed into onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_fm_financial_manage_query, "field 'btnFmFinancialManageQuery' and method 'onViewClicked'");
    target.btnFmFinancialManageQuery = Utils.castView(view, R.id.btn_fm_financial_manage_query, "field 'btnFmFinancialManageQuery'", Button.class);
    queryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll container is only bound so the fragment can reach it. It gets no listener, so it
    // has no kept View field and needs no listener cleanup in unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_fm_financial_manage_clear, "field 'btnFmFinancialManageClear' and method 'onViewClicked'");
    target.btnFmFinancialManageClear = Utils.castView(view, R.id.btn_fm_financial_manage_clear, "field 'btnFmFinancialManageClear'", Button.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The spinner is bound last and gets no listener here, so any selection handling must be
    // attached by the fragment itself.
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
  }

  /**
   * Subclasses that override this must call through (CallSuper), or the fragment's fields and the
   * listeners would stay attached. The steps run in order: first the guard, then the fragment's
   * fields, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    TurnoverFragment target = this.target;
    // A second call finds target already null and throws rather than failing later on the
    // already-nulled kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above holds even if a later step throws partway
    // through.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance itself lives on, for example on a back stack. It also turns any later use of a
    // stale view into a NullPointerException.
    target.mTurnoverListSr = null;
    target.mTurnoverListRv = null;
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
    target.spState = null;

    // Removing each listener breaks the link from the view to the anonymous class and, through it,
    // to the fragment. Each kept field is then nulled so this binding object holds no views
    // either.
    startYearOptionView.setOnClickListener(null);
    startYearOptionView = null;
    startMonthOptionView.setOnClickListener(null);
    startMonthOptionView = null;
    startDateOptionView.setOnClickListener(null);
    startDateOptionView = null;
    endYearOptionView.setOnClickListener(null);
    endYearOptionView = null;
    endMonthOptionView.setOnClickListener(null);
    endMonthOptionView = null;
    endDateOptionView.setOnClickListener(null);
    endDateOptionView = null;
    consumptionOptionView.setOnClickListener(null);
    consumptionOptionView = null;
    cardOptionView.setOnClickListener(null);
    cardOptionView = null;
    plateNumberOptionView.setOnClickListener(null);
    plateNumberOptionView = null;
    // The two buttons are detached the same way as the option rows. The scroll view and spinner
    // need no such step because no listener was ever attached to them.
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
