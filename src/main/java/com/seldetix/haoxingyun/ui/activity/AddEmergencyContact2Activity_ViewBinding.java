/*
 * Wires the views of the second emergency-contact screen into its activity's fields. Clicks on the
 * phone-contacts text, the apply-account text and the submit button all go to the activity's
 * single onViewClicked(View) handler. Every lookup is required, so binding fails at once if the
 * layout lacks one of these ids. unbind() reverses the work and can succeed only once; a second
 * call throws.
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

public class AddEmergencyContact2Activity_ViewBinding implements Unbinder {
  private AddEmergencyContact2Activity target;

  /**
   * Kept so unbind() can detach the click listener from the phone-contacts view; the next two
   * fields do the same for the apply-account text and the submit button.
   */
  private View view71b;

  private View view718;

  private View view71a;

  @UiThread
  public AddEmergencyContact2Activity_ViewBinding(AddEmergencyContact2Activity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmergencyContact2Activity_ViewBinding(final AddEmergencyContact2Activity target,
      View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is found once and then cast, so the same instance fills the field and gets the
    // listener; the description string names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_phone_contacts, "field 'tvPhoneContacts' and method 'onViewClicked'");
    target.tvPhoneContacts = Utils.castView(view, R.id.tv_phone_contacts, "field 'tvPhoneContacts'", TextView.class);
    view71b = view;
    // The debouncing listener filters out rapid repeat taps before they reach the handler, so one
    // quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_account, "field 'tvApplyAccount' and method 'onViewClicked'");
    target.tvApplyAccount = Utils.castView(view, R.id.tv_apply_account, "field 'tvApplyAccount'", TextView.class);
    view718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view71a = view;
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
    AddEmergencyContact2Activity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.etName = null;
    target.etPhone = null;
    target.tvPhoneContacts = null;
    target.tvApplyAccount = null;
    target.btnSubmit = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view71b.setOnClickListener(null);
    view71b = null;
    view718.setOnClickListener(null);
    view718 = null;
    view71a.setOnClickListener(null);
    view71a = null;
  }
}
