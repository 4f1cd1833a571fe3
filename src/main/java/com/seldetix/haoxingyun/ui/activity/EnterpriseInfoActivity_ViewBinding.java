/*
 * Connects EnterpriseInfoActivity's seven annotated fields to views in its layout. The
 * one-argument constructor searches the window's decor view and delegates to the two-argument
 * constructor, which assigns each field. No click listeners are attached. unbind clears every
 * field and may be called only once.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  private EnterpriseInfoActivity target;

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    // The decor view is the root of the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvEnterpriseInfoStatusAudit = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_info_status_audit, "field 'tvEnterpriseInfoStatusAudit'", TextView.class);
    target.tvEnterpriseInfoName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_info_name, "field 'tvEnterpriseInfoName'", TextView.class);
    target.tvEnterpriseInfoCode = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_info_code, "field 'tvEnterpriseInfoCode'", TextView.class);
    target.tvEnterpriseInfoContactName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_info_contact_name, "field 'tvEnterpriseInfoContactName'", TextView.class);
    target.tvEnterpriseInfoContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_info_contact_phone, "field 'tvEnterpriseInfoContactPhone'", TextView.class);
    target.tvEnterpriseInfoContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_info_contact_email, "field 'tvEnterpriseInfoContactEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInfoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.titleLayout = null;
    target.tvEnterpriseInfoStatusAudit = null;
    target.tvEnterpriseInfoName = null;
    target.tvEnterpriseInfoCode = null;
    target.tvEnterpriseInfoContactName = null;
    target.tvEnterpriseInfoContactPhone = null;
    target.tvEnterpriseInfoContactEmail = null;
  }
}
