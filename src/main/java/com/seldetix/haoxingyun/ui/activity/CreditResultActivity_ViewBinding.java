/*
 * Binds seven views of CreditResultActivity to its fields and wires the three button views to its
 * single onViewClicked method. Each clickable view is also kept in a field of the binding so that
 * unbind can detach its listener. The listeners are ButterKnife DebouncingOnClickListener
 * instances, which drop rapid repeat clicks. unbind nulls the activity's fields and then the
 * listeners, and a second call throws.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class CreditResultActivity_ViewBinding implements Unbinder {
  private CreditResultActivity target;

  /**
   * Kept here because unbind clears the activity's fields before it removes the listeners.
   */
  private View tvSuccessBackView;

  private View tvFailCommitView;

  private View tvFailBackView;

  @UiThread
  public CreditResultActivity_ViewBinding(CreditResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditResultActivity_ViewBinding(final CreditResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.ivCreditResultImage = Utils.findRequiredViewAsType(source, R.id.iv_credit_result_image, "field 'ivCreditResultImage'", ImageView.class);
    target.tvSuccessOrFail = Utils.findRequiredViewAsType(source, R.id.tv_success_or_fail, "field 'tvSuccessOrFail'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    // The lookup and the cast are split so that the raw View can receive the listener while the
    // typed view goes to the field; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_success_back, "field 'tvSuccessBack' and method 'onViewClicked'");
    target.tvSuccessBack = Utils.castView(view, R.id.tv_success_back, "field 'tvSuccessBack'", TextView.class);
    tvSuccessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fail_commit, "field 'tvFailCommit' and method 'onViewClicked'");
    target.tvFailCommit = Utils.castView(view, R.id.tv_fail_commit, "field 'tvFailCommit'", TextView.class);
    tvFailCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fail_back, "field 'tvFailBack' and method 'onViewClicked'");
    target.tvFailBack = Utils.castView(view, R.id.tv_fail_back, "field 'tvFailBack'", TextView.class);
    tvFailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.titleLayout = null;
    target.ivCreditResultImage = null;
    target.tvSuccessOrFail = null;
    target.tvSuccess = null;
    target.tvSuccessBack = null;
    target.tvFailCommit = null;
    target.tvFailBack = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    tvSuccessBackView.setOnClickListener(null);
    tvSuccessBackView = null;
    tvFailCommitView.setOnClickListener(null);
    tvFailCommitView = null;
    tvFailBackView.setOnClickListener(null);
    tvFailBackView = null;
  }
}
