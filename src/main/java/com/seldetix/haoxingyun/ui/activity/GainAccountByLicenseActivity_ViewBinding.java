/*
 * Binds the list and the cancel icon of GainAccountByLicenseActivity. The icon is stored both on
 * the activity and in this class, and its click calls the activity's no-argument onViewClicked.
 * unbind clears both activity fields and the listener, and throws if it is called a second time.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class GainAccountByLicenseActivity_ViewBinding implements Unbinder {
  private GainAccountByLicenseActivity target;

  private View ivCancelView;

  @UiThread
  public GainAccountByLicenseActivity_ViewBinding(GainAccountByLicenseActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainAccountByLicenseActivity_ViewBinding(final GainAccountByLicenseActivity target,
      View source) {
    this.target = target;

    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_cardList, "field 'rvCardList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView; if the layout has another type there,
    // binding fails with the field name in the message.
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GainAccountByLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.ivCancel = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
