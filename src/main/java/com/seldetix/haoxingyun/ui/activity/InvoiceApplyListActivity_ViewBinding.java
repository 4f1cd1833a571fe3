/*
 * Finds the list, the refresh layout and the title bar of InvoiceApplyListActivity and stores them
 * on its fields; no click handlers are bound. unbind clears the three fields and throws if it is
 * called a second time.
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

public class InvoiceApplyListActivity_ViewBinding implements Unbinder {
  private InvoiceApplyListActivity target;

  @UiThread
  public InvoiceApplyListActivity_ViewBinding(InvoiceApplyListActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceApplyListActivity_ViewBinding(InvoiceApplyListActivity target, View source) {
    this.target = target;

    target.rvInvoiceList = Utils.findRequiredViewAsType(source, R.id.rv_invoiceList, "field 'rvInvoiceList'", RecyclerView.class);
    target.srInvoiceList = Utils.findRequiredViewAsType(source, R.id.sr_invoiceList, "field 'srInvoiceList'", SwipeRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind fails at the check above.
    this.target = null;

    target.rvInvoiceList = null;
    target.srInvoiceList = null;
    target.titleLayout = null;
  }
}
