/*
 * Attaches ChangeContactsActivity's title bar, text labels, two edit fields and submit button, all
 * found under a source view, to the activity's fields. Debounced clicks on the submit button are
 * sent to onViewClicked. All lookups run once in the constructor and throw when a view is missing
 * or of another type. unbind clears every field and the button's listener and may be called only
 * once.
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
import com.seldetix.haoxingyun.widget.TitleLayout;

public class ChangeContactsActivity_ViewBinding implements Unbinder {
  private ChangeContactsActivity target;

  private View view7f07004e;

  @UiThread
  public ChangeContactsActivity_ViewBinding(ChangeContactsActivity target) {
    // Passing the decor view searches the entire window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeContactsActivity_ViewBinding(final ChangeContactsActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Kept so unbind can still reach the button after btnSubmit is set to null.
    view7f07004e = view;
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
    ChangeContactsActivity target = this.target;
    // Guards against a double unbind; target is nulled right after, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvName = null;
    target.etContact = null;
    target.etPhone = null;
    target.tvTime = null;
    target.tvState = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the captured activity.
    view7f07004e.setOnClickListener(null);
    view7f07004e = null;
  }
}
