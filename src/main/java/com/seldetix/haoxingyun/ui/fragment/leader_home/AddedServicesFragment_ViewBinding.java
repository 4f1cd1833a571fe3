/*
 * Connects AddedServicesFragment to its inflated layout. The constructor finds each required view
 * by id, casts a view where the field needs a concrete type, and stores it in the fragment. It
 * also routes clicks on both menu rows to onMenuChange through listeners that drop rapid repeat
 * clicks. unbind undoes all of this and may run only once for each binding.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class AddedServicesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means this binding has already been released.
   */
  private AddedServicesFragment target;

  /**
   * Kept so unbind can remove the click listener from the financial-service row.
   */
  private View view7f070060;

  /**
   * Kept so unbind can remove the click listener from the list row.
   */
  private View view7f070061;

  @UiThread
  public AddedServicesFragment_ViewBinding(final AddedServicesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout; the quoted text names the field in
    // that error.
    target.mFinancialServiceTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_added_services_menu_financial_service, "field 'mFinancialServiceTv'", TextView.class);
    target.mFinancialServiceDivider = Utils.findRequiredView(source, R.id.v_fm_added_services_online_menu_financial_service_divider, "field 'mFinancialServiceDivider'");
    target.mCreditExtensionTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_added_services_menu_credit_extension, "field 'mCreditExtensionTv'", TextView.class);
    target.mCreditExtensionDivider = Utils.findRequiredView(source, R.id.v_fm_added_services_menu_list_divider, "field 'mCreditExtensionDivider'");
    // The financial-service row is both a field and a click source, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.cl_fm_added_services_menu_item_financial_service, "field 'mFinancialServiceCl' and method 'onMenuChange'");
    target.mFinancialServiceCl = Utils.castView(view, R.id.cl_fm_added_services_menu_item_financial_service, "field 'mFinancialServiceCl'", ConstraintLayout.class);
    view7f070060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fm_added_services_menu_item_list, "method 'onMenuChange'");
    view7f070061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuChange(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedServicesFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinancialServiceTv = null;
    target.mFinancialServiceDivider = null;
    target.mCreditExtensionTv = null;
    target.mCreditExtensionDivider = null;
    target.mFinancialServiceCl = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous classes.
    view7f070060.setOnClickListener(null);
    view7f070060 = null;
    view7f070061.setOnClickListener(null);
    view7f070061 = null;
  }
}
