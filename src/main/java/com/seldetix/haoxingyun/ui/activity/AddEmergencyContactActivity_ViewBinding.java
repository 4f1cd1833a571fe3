/*
 * Binds the title, add-contact text, contact list and refresh layout of the emergency-contact list
 * screen into the activity's fields. Clicks on the add-contact text go to the activity's
 * no-argument onViewClicked(). That is the only view given a listener, so it alone is kept for
 * unbind(). unbind() nulls the activity's view fields and can succeed only once.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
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

public class AddEmergencyContactActivity_ViewBinding implements Unbinder {
  private AddEmergencyContactActivity target;

  /**
   * Holds the add-contact view so unbind() can remove its click listener.
   */
  private View view195;

  @UiThread
  public AddEmergencyContactActivity_ViewBinding(AddEmergencyContactActivity target) {
    // Binding against the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmergencyContactActivity_ViewBinding(final AddEmergencyContactActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addContact, "field 'tvAddContact' and method 'onViewClicked'");
    target.tvAddContact = Utils.castView(view, R.id.tv_addContact, "field 'tvAddContact'", TextView.class);
    view195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
    // A required lookup: a missing id throws during binding instead of leaving the field null.
    target.rvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rv_emergency_contact, "field 'rvEmergencyContact'", RecyclerView.class);
    target.srEmergencyContact = Utils.findRequiredViewAsType(source, R.id.sr_emergency_contact, "field 'srEmergencyContact'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmergencyContactActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvAddContact = null;
    target.rvEmergencyContact = null;
    target.srEmergencyContact = null;

    // Removing the listener releases the anonymous class that captures the activity.
    view195.setOnClickListener(null);
    view195 = null;
  }
}
