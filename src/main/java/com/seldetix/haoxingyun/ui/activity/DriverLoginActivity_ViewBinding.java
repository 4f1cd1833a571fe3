/*
 * Connects DriverLoginActivity's annotated fields to views in its layout and routes login button
 * clicks to onViewClicked. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and the click listener and may run only once.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class DriverLoginActivity_ViewBinding implements Unbinder {
  private DriverLoginActivity target;

  private View viewLoginBtn;

  @UiThread
  public DriverLoginActivity_ViewBinding(DriverLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverLoginActivity_ViewBinding(final DriverLoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout.
    target.mBgLogin = Utils.findRequiredView(source, R.id.bg_login, "field 'mBgLogin'");
    target.mTvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'mTvLoginTitle'", TextView.class);
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mUsernameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    // The button view is kept so unbind can remove its listener.
    viewLoginBtn = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap starts at most one lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverLoginActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgLogin = null;
    target.mTvLoginTitle = null;
    target.mUsernameEt = null;
    target.mLoginBtn = null;

    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
