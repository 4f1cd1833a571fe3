/*
 * Fills CardTypeListActivity's close icon, card type list and refresh container from a view tree,
 * and hooks a debounced click on the icon to onViewClicked. Every view is looked up in the
 * constructor, where a missing or wrongly typed view throws. unbind clears the fields and the
 * listener and refuses a second call.
 */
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

public class CardTypeListActivity_ViewBinding implements Unbinder {
  private CardTypeListActivity target;

  private View view7f0700d0;

  @UiThread
  public CardTypeListActivity_ViewBinding(CardTypeListActivity target) {
    // Without an explicit root the decor view is searched, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTypeListActivity_ViewBinding(final CardTypeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // Held apart from ivCancel so the listener can still be removed after that field is nulled in
    // unbind.
    view7f0700d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvCardTypeList = Utils.findRequiredViewAsType(source, R.id.rv_cardTypeList, "field 'rvCardTypeList'", RecyclerView.class);
    target.srCardTypeList = Utils.findRequiredViewAsType(source, R.id.sr_cardTypeList, "field 'srCardTypeList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast at the check above.
    this.target = null;

    target.ivCancel = null;
    target.rvCardTypeList = null;
    target.srCardTypeList = null;

    view7f0700d0.setOnClickListener(null);
    view7f0700d0 = null;
  }
}
