/*
 * Looks up the title bar and the contact list of MyPhoneContactActivity by id in a source view and
 * stores them in the activity's fields. unbind nulls them again and can run only once, since a
 * second call finds target already null and throws.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class MyPhoneContactActivity_ViewBinding implements Unbinder {
  private MyPhoneContactActivity target;

  @UiThread
  public MyPhoneContactActivity_ViewBinding(MyPhoneContactActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhoneContactActivity_ViewBinding(MyPhoneContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.rvMyPhoneContact = Utils.findRequiredViewAsType(source, R.id.rv_myPhoneContact, "field 'rvMyPhoneContact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhoneContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.rvMyPhoneContact = null;
  }
}
