/*
 * Looks up the title bar, list and swipe-refresh container of a TurnoverRecordActivity and stores
 * them in its fields. unbind sets them back to null and can be called only once.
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

/**
 * 消费记录
 */
public class TurnoverRecordActivity_ViewBinding implements Unbinder {
  private TurnoverRecordActivity target;

  @UiThread
  public TurnoverRecordActivity_ViewBinding(TurnoverRecordActivity target) {
    // The decor view serves as the lookup root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoverRecordActivity_ViewBinding(TurnoverRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.rvFmFinancialManageTurnoverList = Utils.findRequiredViewAsType(source, R.id.rv_fm_financial_manage_turnover_list, "field 'rvFmFinancialManageTurnoverList'", RecyclerView.class);
    target.srFmFinancialManageTurnoverList = Utils.findRequiredViewAsType(source, R.id.sr_fm_financial_manage_turnover_list, "field 'srFmFinancialManageTurnoverList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverRecordActivity target = this.target;
    // Clearing target straight after this check is what lets a repeat call be detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.rvFmFinancialManageTurnoverList = null;
    target.srFmFinancialManageTurnoverList = null;
  }
}
