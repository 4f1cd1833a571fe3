/*
 * Binds the title bar, message list, refresh layout, text field and two tappable views of
 * IMActivity to the activity's fields. The image icon and the send label both get listeners that
 * call the same onViewClicked(View), which branches on the tapped view's id. Those two views are
 * also kept here so unbind can remove their listeners after clearing the activity's six fields.
 * unbind throws if it is called a second time.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class IMActivity_ViewBinding implements Unbinder {
  private IMActivity target;

  private View ivSendImageView;

  private View tvSendView;

  @UiThread
  public IMActivity_ViewBinding(IMActivity target) {
    // Searching from the decor view requires the activity's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMActivity_ViewBinding(final IMActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.rvIm = Utils.findRequiredViewAsType(source, R.id.rv_im, "field 'rvIm'", RecyclerView.class);
    target.srlIm = Utils.findRequiredViewAsType(source, R.id.srl_im, "field 'srlIm'", SwipeRefreshLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    View view;
    // The description string goes into the error message if the id is missing from the layout;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_send_image, "field 'ivSendImage' and method 'onViewClicked'");
    target.ivSendImage = Utils.castView(view, R.id.iv_send_image, "field 'ivSendImage'", ImageView.class);
    ivSendImageView = view;
    // DebouncingOnClickListener ignores a tap that arrives before its main-thread post has
    // re-enabled clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of clearing views a second
    // time.
    this.target = null;

    target.titleLayout = null;
    target.rvIm = null;
    target.srlIm = null;
    target.etMessage = null;
    target.ivSendImage = null;
    target.tvSend = null;

    ivSendImageView.setOnClickListener(null);
    ivSendImageView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
