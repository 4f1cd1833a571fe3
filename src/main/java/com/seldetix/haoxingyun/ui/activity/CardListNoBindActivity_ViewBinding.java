/*
 * Looks up CardListNoBindActivity's card list, refresh container and cancel icon under a source
 * view and stores them in the activity's fields. Clicks on the icon are debounced and sent to
 * onViewClicked. The lookups run once in the constructor and throw if a view is absent or of the
 * wrong type. unbind reverses this work and is valid only once.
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

public class CardListNoBindActivity_ViewBinding implements Unbinder {
  private CardListNoBindActivity target;

  private View view7f0700d0;

  @UiThread
  public CardListNoBindActivity_ViewBinding(CardListNoBindActivity target) {
    // Searches the whole window from its decor view, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListNoBindActivity_ViewBinding(final CardListNoBindActivity target, View source) {
    this.target = target;

    View view;
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_cardList, "field 'rvCardList'", RecyclerView.class);
    target.srCardList = Utils.findRequiredViewAsType(source, R.id.sr_cardList, "field 'srCardList'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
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
    CardListNoBindActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.srCardList = null;
    target.ivCancel = null;

    // The icon is reached through view7f0700d0 because ivCancel was already cleared above.
    view7f0700d0.setOnClickListener(null);
    view7f0700d0 = null;
  }
}
