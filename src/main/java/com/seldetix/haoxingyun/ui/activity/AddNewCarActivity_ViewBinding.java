/*
 * Connects AddNewCarActivity's view fields to the views under a root and sends clicks on four of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up each id,
 * casts the view to the field's type and stores it on the activity. The back icon, car image,
 * apply-account text and confirm button also get a debounced click listener, while the four text
 * inputs are only bound. unbind undoes this once, clearing the fields and detaching the listeners.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.RactCornerImg;

public class AddNewCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddNewCarActivity target;

  /**
   * Clickable views are kept here as well as on the activity, because unbind nulls the activity
   * fields before it detaches the listeners.
   */
  private View ivBackView;

  private View rcCarView;

  private View tvApplyAccountView;

  private View btnConfirmView;

  @UiThread
  public AddNewCarActivity_ViewBinding(AddNewCarActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewCarActivity_ViewBinding(final AddNewCarActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is absent from the layout;
    // castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rc_car, "field 'rcCar' and method 'onViewClicked'");
    target.rcCar = Utils.castView(view, R.id.rc_car, "field 'rcCar'", RactCornerImg.class);
    rcCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_account, "field 'tvApplyAccount' and method 'onViewClicked'");
    target.tvApplyAccount = Utils.castView(view, R.id.tv_apply_account, "field 'tvApplyAccount'", TextView.class);
    tvApplyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs are read by the activity rather than clicked, so they get no listener.
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_carNumber, "field 'etCarNumber'", EditText.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_carType, "field 'etCarType'", EditText.class);
    target.etMotionNum = Utils.findRequiredViewAsType(source, R.id.et_motionNum, "field 'etMotionNum'", EditText.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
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
    AddNewCarActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcCar = null;
    target.tvApplyAccount = null;
    target.etCarNumber = null;
    target.etCarType = null;
    target.etMotionNum = null;
    target.etVin = null;
    target.btnConfirm = null;

    // Listeners are removed through the saved views, since the activity fields were cleared above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rcCarView.setOnClickListener(null);
    rcCarView = null;
    tvApplyAccountView.setOnClickListener(null);
    tvApplyAccountView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
