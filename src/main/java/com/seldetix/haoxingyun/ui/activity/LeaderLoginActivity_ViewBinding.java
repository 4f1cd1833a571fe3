/*
 * Binds the LeaderLoginActivity layout's views to the activity's fields and sends clicks on two
 * views to the activity's login method. It also undoes all of this in unbind. The one-argument
 * constructor searches under the window's decor view, and the two-argument one takes any root, so
 * the content view must exist before either runs. Each lookup throws if the id is missing or the
 * view has another type, and the message names the field. unbind may run only once, because a
 * second call finds target already cleared and throws.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class LeaderLoginActivity_ViewBinding implements Unbinder {
  private LeaderLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from the code-button view; view2072 does the
   * same for the login button.
   */
  private View view793;

  private View view2072;

  @UiThread
  public LeaderLoginActivity_ViewBinding(LeaderLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderLoginActivity_ViewBinding(final LeaderLoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.mTvLeaderLoginBoxTitle = Utils.findRequiredViewAsType(source, R.id.tv_leader_login_box_title, "field 'mTvLeaderLoginBoxTitle'", TextView.class);
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.et_leader_login_username, "field 'mUsernameEt'", EditText.class);
    target.mTvLeaderLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_leader_login_phone, "field 'mTvLeaderLoginPhone'", TextView.class);
    target.mEtLeaderLoginCode = Utils.findRequiredViewAsType(source, R.id.et_leader_login_code, "field 'mEtLeaderLoginCode'", EditText.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_leader_login_code_btn, "field 'mTvLeaderLoginCodeBtn' and method 'login'");
    target.mTvLeaderLoginCodeBtn = Utils.castView(view, R.id.tv_leader_login_code_btn, "field 'mTvLeaderLoginCodeBtn'", TextView.class);
    view793 = view;
    // The debouncing listener ignores a tap that comes before the main thread has re-enabled it
    // after the previous click, so near-simultaneous taps reach login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.mRlLeaderLoginBox = Utils.findRequiredViewAsType(source, R.id.rl_leader_login_box, "field 'mRlLeaderLoginBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_leader_login, "field 'mLoginBtn' and method 'login'");
    target.mLoginBtn = Utils.castView(view, R.id.btn_leader_login, "field 'mLoginBtn'", Button.class);
    view2072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderLoginActivity target = this.target;
    // Clearing target right after this check makes any later unbind throw here, instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mTvLeaderLoginBoxTitle = null;
    target.mUsernameEt = null;
    target.mTvLeaderLoginPhone = null;
    target.mEtLeaderLoginCode = null;
    target.mTvLeaderLoginCodeBtn = null;
    target.mRlLeaderLoginBox = null;
    target.mLoginBtn = null;

    // Removing the listeners frees the views from the anonymous listeners, each of which captured
    // target.
    view793.setOnClickListener(null);
    view793 = null;
    view2072.setOnClickListener(null);
    view2072 = null;
  }
}
