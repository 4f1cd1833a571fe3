/*
 * Binds a LoginAuthorizationFragment's fields to the views of its inflated layout and routes
 * clicks on its five option rows to onViewClicked. The rows are the date picker, card, plate,
 * status and reset. The constructor fills every field in layout order and keeps a reference to
 * each clickable view. unbind reverses this exactly once: it nulls the fragment's fields, then
 * strips the listeners from the remembered views.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.view.View;
import android.widget.LinearLayout;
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

public class LoginAuthorizationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private LoginAuthorizationFragment target;

  /**
   * These five references exist only so unbind can still reach the views after the fragment's
   * fields are nulled.
   */
  private View llPikeTimeView;

  private View rlCardOptionView;

  private View rlNumberOptionView;

  private View rlStatusOptionView;

  private View rlResetView;

  @UiThread
  public LoginAuthorizationFragment_ViewBinding(final LoginAuthorizationFragment target,
      View source) {
    this.target = target;

    // One temporary that holds each clickable view while it is cast, stored and wired.
    View view;
    // Each required lookup fails with an exception naming the quoted field if the layout lacks the
    // id.
    target.rvAuthorize = Utils.findRequiredViewAsType(source, R.id.rv_authorize, "field 'rvAuthorize'", RecyclerView.class);
    target.srAuthorize = Utils.findRequiredViewAsType(source, R.id.sr_authorize, "field 'srAuthorize'", SwipeRefreshLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The plain lookup comes first so that the same object can serve the field, the listener and
    // the later unbind.
    view = Utils.findRequiredView(source, R.id.ll_pikeTime, "field 'llPikeTime' and method 'onViewClicked'");
    target.llPikeTime = Utils.castView(view, R.id.ll_pikeTime, "field 'llPikeTime'", LinearLayout.class);
    llPikeTimeView = view;
    // Repeat taps in quick succession are filtered out before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment tells the five rows apart by view id inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.tvCardOption = Utils.findRequiredViewAsType(source, R.id.tv_card_option, "field 'tvCardOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_option, "field 'rlCardOption' and method 'onViewClicked'");
    target.rlCardOption = Utils.castView(view, R.id.rl_card_option, "field 'rlCardOption'", RelativeLayout.class);
    rlCardOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberOption = Utils.findRequiredViewAsType(source, R.id.tv_number_option, "field 'tvNumberOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_number_option, "field 'rlNumberOption' and method 'onViewClicked'");
    target.rlNumberOption = Utils.castView(view, R.id.rl_number_option, "field 'rlNumberOption'", RelativeLayout.class);
    rlNumberOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner itself is bound without a click listener; only the row wrapping it has one.
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.rl_status_option, "field 'rlStatusOption' and method 'onViewClicked'");
    target.rlStatusOption = Utils.castView(view, R.id.rl_status_option, "field 'rlStatusOption'", RelativeLayout.class);
    rlStatusOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, with no listener attached here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the teardown still uses the fragment.
    LoginAuthorizationFragment target = this.target;
    // A second call throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuthorize = null;
    target.srAuthorize = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDate = null;
    target.llPikeTime = null;
    target.tvCardOption = null;
    target.rlCardOption = null;
    target.tvNumberOption = null;
    target.rlNumberOption = null;
    target.spState = null;
    target.rlStatusOption = null;
    target.rlReset = null;
    target.scrollView = null;

    // Detaching each listener drops the fragment reference that the listener captured, so the
    // views stop holding the fragment.
    llPikeTimeView.setOnClickListener(null);
    llPikeTimeView = null;
    rlCardOptionView.setOnClickListener(null);
    rlCardOptionView = null;
    rlNumberOptionView.setOnClickListener(null);
    rlNumberOptionView = null;
    rlStatusOptionView.setOnClickListener(null);
    rlStatusOptionView = null;
    rlResetView.setOnClickListener(null);
    rlResetView = null;
  }
}
