/*
 * Fills LoginAuthorizeActivity's picture, plate, time and two button fields from its layout.
 * Clicks on both buttons go to the one onViewClicked method, which tells them apart by view id. A
 * lookup throws, naming the field and method, if an id is missing or the view has the wrong type.
 * The button views are also kept in their own fields so unbind can remove their listeners. unbind
 * clears target first, so a second call throws.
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

public class LoginAuthorizeActivity_ViewBinding implements Unbinder {
  private LoginAuthorizeActivity target;

  private View view961;

  private View view600;

  @UiThread
  public LoginAuthorizeActivity_ViewBinding(LoginAuthorizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAuthorizeActivity_ViewBinding(final LoginAuthorizeActivity target, View source) {
    this.target = target;

    View view;
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
    // The same View is cast into the field and given the listener, so p0 in onViewClicked carries
    // the tv_reject id.
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    view961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view600 = view;
    // Like the reject listener, this ignores a tap that comes before the previous debounced click
    // has been re-enabled on the main thread.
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
    LoginAuthorizeActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvCarNumber = null;
    target.tvApplyTime = null;
    target.tvReject = null;
    target.tvAgree = null;

    // Detaching the listeners releases the anonymous classes that captured the activity.
    view961.setOnClickListener(null);
    view961 = null;
    view600.setOnClickListener(null);
    view600 = null;
  }
}
