/*
 * Connects a FuelChargeApplyActivity to its layout with ButterKnife. It stores the apply-time text
 * view on the activity and routes taps on both apply buttons to the same onViewClicked(View),
 * which receives the tapped view so it can tell the two apart. unbind undoes all of this and can
 * run only once.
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

public class FuelChargeApplyActivity_ViewBinding implements Unbinder {
  private FuelChargeApplyActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity has no field for this
   * button.
   */
  private View btnApplyNoView;

  private View btnApplyYesView;

  @UiThread
  public FuelChargeApplyActivity_ViewBinding(FuelChargeApplyActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelChargeApplyActivity_ViewBinding(final FuelChargeApplyActivity target, View source) {
    this.target = target;

    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_applyNo, "method 'onViewClicked'");
    btnApplyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_applyYes, "method 'onViewClicked'");
    btnApplyYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelChargeApplyActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyTime = null;

    btnApplyNoView.setOnClickListener(null);
    btnApplyNoView = null;
    btnApplyYesView.setOnClickListener(null);
    btnApplyYesView = null;
  }
}
