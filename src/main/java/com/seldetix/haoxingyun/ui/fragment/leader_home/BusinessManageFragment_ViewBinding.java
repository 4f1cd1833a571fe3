/*
 * Connects BusinessManageFragment to its inflated layout. The constructor finds each label and
 * divider by id, stores them in the fragment and keeps the authorization row as authorizationCl.
 * It routes clicks on all three menu rows to onMenuChange through listeners that ignore rapid
 * repeat clicks. unbind clears these fields and listeners, and it throws if called a second time.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class BusinessManageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private BusinessManageFragment target;

  /**
   * Authorization row, kept so unbind can remove its click listener.
   */
  private View view7f070063;

  /**
   * Added row, kept so unbind can remove its click listener.
   */
  private View view7f070062;

  /**
   * Balance row, kept so unbind can remove its click listener.
   */
  private View view7f070064;

  @UiThread
  public BusinessManageFragment_ViewBinding(final BusinessManageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout; the quoted text names the field in
    // that error.
    target.mAuthorizationTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_bm_menu_authorization, "field 'mAuthorizationTv'", TextView.class);
    target.mAuthorizationDivider = Utils.findRequiredView(source, R.id.v_fm_bm_menu_authorization_divider, "field 'mAuthorizationDivider'");
    target.mAddedTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_bm_menu_item_added, "field 'mAddedTv'", TextView.class);
    target.mAddedDivider = Utils.findRequiredView(source, R.id.v_fm_bm_menu_item_added_divider, "field 'mAddedDivider'");
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_bm_menu_item_balance, "field 'mBalanceTv'", TextView.class);
    target.mBalanceDivider = Utils.findRequiredView(source, R.id.v_fm_bm_menu_item_balance_divider, "field 'mBalanceDivider'");
    // The authorization row is stored both as authorizationCl and as a click source. onViewCreated
    // passes it to onMenuChange to select the default page.
    view = Utils.findRequiredView(source, R.id.cl_fm_bm_menu_item_authorization, "field 'authorizationCl' and method 'onMenuChange'");
    target.authorizationCl = view;
    view7f070063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fm_bm_menu_item_added, "method 'onMenuChange'");
    view7f070062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fm_bm_menu_item_balance, "method 'onMenuChange'");
    view7f070064 = view;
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
    BusinessManageFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorizationTv = null;
    target.mAuthorizationDivider = null;
    target.mAddedTv = null;
    target.mAddedDivider = null;
    target.mBalanceTv = null;
    target.mBalanceDivider = null;
    target.authorizationCl = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous classes.
    view7f070063.setOnClickListener(null);
    view7f070063 = null;
    view7f070062.setOnClickListener(null);
    view7f070062 = null;
    view7f070064.setOnClickListener(null);
    view7f070064 = null;
  }
}
