/*
 * Connects an InvoiceApplyFragment to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the fragment's fields. It also attaches click handlers to eight of
 * those views, and every handler forwards to the fragment's single onViewClicked(View). Those
 * eight views are also kept in this object's own fields so unbind can detach their listeners
 * later. Each binding must be matched by exactly one unbind; a second unbind throws.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class InvoiceApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private InvoiceApplyFragment target;

  /**
   * These view fields mirror the click-bound views. They are kept here because unbind nulls the
   * fragment's copies before it detaches the listeners.
   */
  private View viewTvInvoiceList;

  private View viewTvElectronicList;

  private View viewTvElectronicLayout;

  private View viewTvPaperLayout;

  private View viewBtnInvoiceSubmit;

  private View viewRbPerson;

  private View viewRbEmployee;

  private View viewTvProvince;

  @UiThread
  public InvoiceApplyFragment_ViewBinding(final InvoiceApplyFragment target, View source) {
    // Stored first so unbind can later find the fragment whose fields it must clear.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_invoiceList, "field 'tvInvoiceList' and method 'onViewClicked'");
    target.tvInvoiceList = Utils.castView(view, R.id.tv_invoiceList, "field 'tvInvoiceList'", TextView.class);
    viewTvInvoiceList = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable post
    // has run. That flag is shared by all such listeners, so quick taps on two different views
    // here yield a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the fragment tells these eight sources apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electronicList, "field 'tvElectronicList' and method 'onViewClicked'");
    target.tvElectronicList = Utils.castView(view, R.id.tv_electronicList, "field 'tvElectronicList'", TextView.class);
    viewTvElectronicList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electronic_layout, "field 'tvElectronicLayout' and method 'onViewClicked'");
    target.tvElectronicLayout = Utils.castView(view, R.id.tv_electronic_layout, "field 'tvElectronicLayout'", TextView.class);
    viewTvElectronicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_layout, "field 'tvPaperLayout' and method 'onViewClicked'");
    target.tvPaperLayout = Utils.castView(view, R.id.tv_paper_layout, "field 'tvPaperLayout'", TextView.class);
    viewTvPaperLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only looked up and type-checked; having no listener, they
    // need no detaching in unbind.
    target.etElectronicEmail = Utils.findRequiredViewAsType(source, R.id.et_electronic_email, "field 'etElectronicEmail'", EditText.class);
    target.llElectronic = Utils.findRequiredViewAsType(source, R.id.ll_electronic, "field 'llElectronic'", LinearLayout.class);
    target.etPaperName = Utils.findRequiredViewAsType(source, R.id.et_paper_name, "field 'etPaperName'", EditText.class);
    target.etPaperPhone = Utils.findRequiredViewAsType(source, R.id.et_paper_phone, "field 'etPaperPhone'", EditText.class);
    target.etPaperAddress = Utils.findRequiredViewAsType(source, R.id.et_paper_address, "field 'etPaperAddress'", EditText.class);
    target.llPaper = Utils.findRequiredViewAsType(source, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_submit, "field 'btnInvoiceSubmit' and method 'onViewClicked'");
    target.btnInvoiceSubmit = Utils.castView(view, R.id.btn_invoice_submit, "field 'btnInvoiceSubmit'", Button.class);
    viewBtnInvoiceSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_person, "field 'rbPerson' and method 'onViewClicked'");
    target.rbPerson = Utils.castView(view, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    viewRbPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_employee, "field 'rbEmployee' and method 'onViewClicked'");
    target.rbEmployee = Utils.castView(view, R.id.rb_employee, "field 'rbEmployee'", RadioButton.class);
    viewRbEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etTaxNo = Utils.findRequiredViewAsType(source, R.id.et_taxNo, "field 'etTaxNo'", EditText.class);
    target.llTaxNo = Utils.findRequiredViewAsType(source, R.id.ll_taxNo, "field 'llTaxNo'", LinearLayout.class);
    target.tvInvoiceDay = Utils.findRequiredViewAsType(source, R.id.tv_invoiceDay, "field 'tvInvoiceDay'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
    target.llAlmostChoose = Utils.findRequiredViewAsType(source, R.id.ll_almostChoose, "field 'llAlmostChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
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
    // Reads the fragment into a local and then clears the field, so any later unbind finds null
    // and throws.
    InvoiceApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the view hierarchy be collected while the
    // fragment object lives on. Fragment code that touches these fields after unbind sees null.
    target.tvInvoiceList = null;
    target.tvElectronicList = null;
    target.tvElectronicLayout = null;
    target.tvPaperLayout = null;
    target.etElectronicEmail = null;
    target.llElectronic = null;
    target.etPaperName = null;
    target.etPaperPhone = null;
    target.etPaperAddress = null;
    target.llPaper = null;
    target.btnInvoiceSubmit = null;
    target.rbPerson = null;
    target.rbEmployee = null;
    target.etTitle = null;
    target.etTaxNo = null;
    target.llTaxNo = null;
    target.tvInvoiceDay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvApplyTime = null;
    target.llAlmostChoose = null;
    target.tvProvince = null;

    // Each anonymous listener captures the fragment, so it is removed here; otherwise the views
    // would keep the fragment reachable.
    viewTvInvoiceList.setOnClickListener(null);
    viewTvInvoiceList = null;
    viewTvElectronicList.setOnClickListener(null);
    viewTvElectronicList = null;
    viewTvElectronicLayout.setOnClickListener(null);
    viewTvElectronicLayout = null;
    viewTvPaperLayout.setOnClickListener(null);
    viewTvPaperLayout = null;
    viewBtnInvoiceSubmit.setOnClickListener(null);
    viewBtnInvoiceSubmit = null;
    viewRbPerson.setOnClickListener(null);
    viewRbPerson = null;
    viewRbEmployee.setOnClickListener(null);
    viewRbEmployee = null;
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
  }
}
