/*
 * Connects AccountManageActivity's annotated fields to the views of a layout and routes the search
 * button's clicks to onViewClicked, then undoes both in unbind. The one-argument constructor uses
 * the activity window's decor view as the root. The two-argument constructor looks up each view by
 * id. unbind may run only once, because it clears target before anything else and a second call
 * finds it null.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  /**
   * Keeps the search button so that unbind can detach its click listener.
   */
  private View view2131165388;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mAccountManageListSr = Utils.findRequiredViewAsType(source, R.id.sr_account_manage_list, "field 'mAccountManageListSr'", SwipeRefreshLayout.class);
    target.mAccountManageListRv = Utils.findRequiredViewAsType(source, R.id.rv_account_manage_list, "field 'mAccountManageListRv'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.etAccountManageSearchName = Utils.findRequiredViewAsType(source, R.id.et_account_manage_search_name, "field 'etAccountManageSearchName'", EditText.class);
    // Fetched as a plain View first, so that one reference is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_account_manage_search_btn, "field 'ivAccountManageSearchBtn' and method 'onViewClicked'");
    target.ivAccountManageSearchBtn = Utils.castView(view, R.id.iv_account_manage_search_btn, "field 'ivAccountManageSearchBtn'", ImageView.class);
    view2131165388 = view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a quick
    // double tap runs the search once.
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
    AccountManageActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountManageListSr = null;
    target.mAccountManageListRv = null;
    target.titleLayout = null;
    target.etAccountManageSearchName = null;
    target.ivAccountManageSearchBtn = null;

    // The anonymous listener holds the activity, so it is detached before the reference is
    // dropped.
    view2131165388.setOnClickListener(null);
    view2131165388 = null;
  }
}
