/*
 * Binds the fragment's annotated fields to views under the given root by id and routes clicks on
 * the account label, the submit button and the apply-list button to onViewClicked. The constructor
 * must run before the fragment touches any of those fields. unbind reverses every step and may run
 * only once.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.added_service;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class CreditExtensionFragment_ViewBinding implements Unbinder {
  private CreditExtensionFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener; the apply-list button has no
   * field on the fragment, so this is its only reference.
   */
  private View tvApplyAccountView;

  private View btnConfirmApplyView;

  private View applyListView;

  @UiThread
  public CreditExtensionFragment_ViewBinding(final CreditExtensionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_apply_account, "field 'tvApplyAccount' and method 'onViewClicked'");
    target.tvApplyAccount = Utils.castView(view, R.id.tv_apply_account, "field 'tvApplyAccount'", TextView.class);
    tvApplyAccountView = view;
    // Setting a click listener also makes the label clickable; the later setClickable calls in
    // cardTypeListSuccess then decide whether it still responds. The debouncing listener filters
    // out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCreditLimit = Utils.findRequiredViewAsType(source, R.id.et_credit_limit, "field 'etCreditLimit'", EditText.class);
    target.etExtensionRemark = Utils.findRequiredViewAsType(source, R.id.et_extension_remark, "field 'etExtensionRemark'", EditText.class);
    target.tvCreditLimitAfter = Utils.findRequiredViewAsType(source, R.id.tv_credit_limit_after, "field 'tvCreditLimitAfter'", TextView.class);
    target.tvExtensionLimitedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_extension_limited_period, "field 'tvExtensionLimitedPeriod'", TextView.class);
    target.tvCreditExtensionRemark = Utils.findRequiredViewAsType(source, R.id.tv_credit_extension_remark, "field 'tvCreditExtensionRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_apply, "field 'btnConfirmApply' and method 'onViewClicked'");
    target.btnConfirmApply = Utils.castView(view, R.id.btn_confirm_apply, "field 'btnConfirmApply'", Button.class);
    btnConfirmApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the click is bound here, because the fragment declares no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_apply_list, "method 'onViewClicked'");
    applyListView = view;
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
    CreditExtensionFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its layout is gone.
    target.tvApplyAccount = null;
    target.etCreditLimit = null;
    target.etExtensionRemark = null;
    target.tvCreditLimitAfter = null;
    target.tvExtensionLimitedPeriod = null;
    target.tvCreditExtensionRemark = null;
    target.btnConfirmApply = null;

    // The listeners are removed so the views no longer call into the fragment.
    tvApplyAccountView.setOnClickListener(null);
    tvApplyAccountView = null;
    btnConfirmApplyView.setOnClickListener(null);
    btnConfirmApplyView = null;
    applyListView.setOnClickListener(null);
    applyListView = null;
  }
}
