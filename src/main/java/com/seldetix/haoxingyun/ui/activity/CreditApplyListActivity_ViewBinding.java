/*
 * Binds the title bar, list and pull-to-refresh container of a CreditApplyListActivity to its
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view; the two-argument one searches any root view that is passed in.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class CreditApplyListActivity_ViewBinding implements Unbinder {
  private CreditApplyListActivity target;

  @UiThread
  public CreditApplyListActivity_ViewBinding(CreditApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditApplyListActivity_ViewBinding(CreditApplyListActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error at bind time if the id is absent from source or the
    // view has a different class, so the fields are never left null.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.rvCreditApply = Utils.findRequiredViewAsType(source, R.id.rv_creditApply, "field 'rvCreditApply'", RecyclerView.class);
    target.srCreditApply = Utils.findRequiredViewAsType(source, R.id.sr_creditApply, "field 'srCreditApply'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above.
    this.target = null;

    target.titleLayout = null;
    target.rvCreditApply = null;
    target.srCreditApply = null;
  }
}
