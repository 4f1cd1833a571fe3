/*
 * Assigns ReportApplyListActivity's three annotated view fields from views looked up by id under a
 * root view, and sets them back to null in unbind. The one-argument constructor takes the window's
 * decor view as root, so the content view must already be set. Every lookup is required, so a
 * missing id or a mismatched view type throws during binding, with the quoted field name in the
 * message.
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

public class ReportApplyListActivity_ViewBinding implements Unbinder {
  private ReportApplyListActivity target;

  @UiThread
  public ReportApplyListActivity_ViewBinding(ReportApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportApplyListActivity_ViewBinding(ReportApplyListActivity target, View source) {
    this.target = target;

    target.rvReportList = Utils.findRequiredViewAsType(source, R.id.rv_reportList, "field 'rvReportList'", RecyclerView.class);
    target.srReportList = Utils.findRequiredViewAsType(source, R.id.sr_reportList, "field 'srReportList'", SwipeRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportApplyListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReportList = null;
    target.srReportList = null;
    target.titleLayout = null;
  }
}
