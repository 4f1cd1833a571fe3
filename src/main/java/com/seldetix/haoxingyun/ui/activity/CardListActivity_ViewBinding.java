/*
 * Binds CardListActivity's card list, its refresh container and the close icon from a view tree
 * into the activity's fields, and routes clicks on the icon through a debouncing listener to
 * onViewClicked. The constructor does every lookup at once and throws if a required view is
 * missing or has the wrong type. unbind clears those fields and the listener, and may run only
 * once per binding.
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

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  private View view7f0700d0;

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_cardList, "field 'rvCardList'", RecyclerView.class);
    target.srCardList = Utils.findRequiredViewAsType(source, R.id.sr_cardList, "field 'srCardList'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // Kept so unbind can still detach the click listener after ivCancel has been set to null.
    view7f0700d0 = view;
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
    CardListActivity target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.srCardList = null;
    target.ivCancel = null;

    view7f0700d0.setOnClickListener(null);
    view7f0700d0 = null;
  }
}
