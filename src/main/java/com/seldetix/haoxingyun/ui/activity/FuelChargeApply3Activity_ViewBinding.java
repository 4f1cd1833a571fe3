/*
 * Connects the amount field and the cancel and confirm buttons of FuelChargeApply3Activity, and
 * sends taps on both buttons to its onViewClicked. It keeps its own references to the two buttons
 * so unbind can remove their listeners after clearing the activity's fields. The one-argument
 * constructor searches the activity's decor view, so it must run after the content view is set.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class FuelChargeApply3Activity_ViewBinding implements Unbinder {
  private FuelChargeApply3Activity target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public FuelChargeApply3Activity_ViewBinding(FuelChargeApply3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelChargeApply3Activity_ViewBinding(final FuelChargeApply3Activity target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    // Debouncing drops a repeat tap that comes before the main thread re-enables clicks, so a
    // quick double tap on confirm cannot send two refuel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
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
    FuelChargeApply3Activity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
