/*
 * Binds the single title bar of a DriveLicenseActivity to its field and nulls it on unbind. The
 * one-argument constructor searches the window decor view, and the lookup raises an error if the
 * view is missing or has another class.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class DriveLicenseActivity_ViewBinding implements Unbinder {
  private DriveLicenseActivity target;

  @UiThread
  public DriveLicenseActivity_ViewBinding(DriveLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveLicenseActivity_ViewBinding(DriveLicenseActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of running twice.
    this.target = null;

    target.titleLayout = null;
  }
}
