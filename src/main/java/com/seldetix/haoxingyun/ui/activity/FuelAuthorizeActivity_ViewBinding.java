/*
 * Connects the eight views of FuelAuthorizeActivity to its fields and sends taps on the reject,
 * agree and bind-card views to onViewClicked. It keeps its own references to those three clickable
 * views so unbind can detach their listeners. The one-argument constructor searches the activity's
 * decor view, so the content view must already be set.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class FuelAuthorizeActivity_ViewBinding implements Unbinder {
  private FuelAuthorizeActivity target;

  /**
   * Held only so that unbind can remove the listeners installed here after the activity's own
   * fields are nulled.
   */
  private View rejectView;
  private View agreeView;
  private View bindCardView;

  @UiThread
  public FuelAuthorizeActivity_ViewBinding(FuelAuthorizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelAuthorizeActivity_ViewBinding(final FuelAuthorizeActivity target, View source) {
    this.target = target;

    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    rejectView = view;
    // Every DebouncingOnClickListener shares one debounce flag, so after any bound tap, further
    // taps on all three views are ignored until the main thread runs its next queued task. This
    // keeps a quick double tap from sending two state updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tvCardNo'", TextView.class);
    target.tvFuelTime = Utils.findRequiredViewAsType(source, R.id.tv_fuelTime, "field 'tvFuelTime'", TextView.class);
    target.tvLastFuelTime = Utils.findRequiredViewAsType(source, R.id.tv_lastFuelTime, "field 'tvLastFuelTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bindCard, "field 'tvBindCard' and method 'onViewClicked'");
    target.tvBindCard = Utils.castView(view, R.id.tv_bindCard, "field 'tvBindCard'", TextView.class);
    bindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelAuthorizeActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNumber = null;
    target.tvReject = null;
    target.tvAgree = null;
    target.tvCardNo = null;
    target.tvFuelTime = null;
    target.tvLastFuelTime = null;
    target.tvAddress = null;
    target.tvBindCard = null;

    // Removing the listeners means these views no longer hold anonymous listeners that point back
    // to the activity.
    rejectView.setOnClickListener(null);
    rejectView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    bindCardView.setOnClickListener(null);
    bindCardView = null;
  }
}
