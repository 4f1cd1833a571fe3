package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

/**
 * 车辆列表
 */
public class VehicleListActivity_ViewBinding implements Unbinder {
  private VehicleListActivity target;

  private View ivCancelView;

  @UiThread
  public VehicleListActivity_ViewBinding(VehicleListActivity target) {
    // Looks views up in the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleListActivity_ViewBinding(final VehicleListActivity target, View source) {
    this.target = target;

    View view;
    target.srCardList = Utils.findRequiredViewAsType(source, R.id.sr_cardList, "field 'srCardList'", SwipeRefreshLayout.class);
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_cardList, "field 'rvCardList'", RecyclerView.class);
    // Throws IllegalStateException if iv_cancel is absent; the text names the field and click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // Kept so unbind can clear the listener.
    ivCancelView = view;
    // Debounced, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListActivity target = this.target;
    // Single use: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srCardList = null;
    target.rvCardList = null;
    target.ivCancel = null;

    // The listener captures the activity, so it is removed too.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
