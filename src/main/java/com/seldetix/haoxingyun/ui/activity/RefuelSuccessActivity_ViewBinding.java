/*
 * Connects RefuelSuccessActivity's annotated fields to views found by id under a root view, wires
 * the back text view's click to onViewClicked, and undoes both in unbind. The one-argument
 * constructor uses the window's decor view as root, so it must run after the content view is set.
 * Every lookup is required: a missing id or a wrong view type makes the Utils helper throw, with
 * the quoted field description in its message. The clicked view is kept in tvBackView so that
 * unbind can detach its listener.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class RefuelSuccessActivity_ViewBinding implements Unbinder {
  private RefuelSuccessActivity target;

  private View tvBackView;

  @UiThread
  public RefuelSuccessActivity_ViewBinding(RefuelSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuelSuccessActivity_ViewBinding(final RefuelSuccessActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_cardCode, "field 'tvCardCode'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardMoney, "field 'tvCardMoney'", TextView.class);
    // tv_back needs both a field and a click handler, so it is looked up once, cast for the field
    // and kept for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap runs onViewClicked, and
    // therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.llOrderId = Utils.findRequiredViewAsType(source, R.id.ll_orderId, "field 'llOrderId'", LinearLayout.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_totalMoney, "field 'llTotalMoney'", LinearLayout.class);
    target.tvTid = Utils.findRequiredViewAsType(source, R.id.tv_tid, "field 'tvTid'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuelSuccessActivity target = this.target;
    // Unbinding twice throws; target is cleared first so that a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvCardCode = null;
    target.tvMoney = null;
    target.tvCardMoney = null;
    target.tvBack = null;
    target.tvOrderId = null;
    target.tvMid = null;
    target.ivBarcode = null;
    target.tvBarcode = null;
    target.llOrderId = null;
    target.llMid = null;
    target.llTotalMoney = null;
    target.tvTid = null;
    target.tvTime = null;

    // Detaches the listener so the view no longer holds the anonymous class, which references the
    // activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
