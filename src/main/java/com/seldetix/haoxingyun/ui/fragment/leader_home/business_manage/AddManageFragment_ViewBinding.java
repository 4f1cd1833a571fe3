/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the two photo buttons and the submit button to onViewClicked. The constructor looks up each view
 * by id and throws if a view is missing or has the wrong type, so the layout must contain every id
 * used here. Each clickable view is also kept in its own field so unbind can remove its listener.
 * unbind nulls the fragment's fields and those listeners, and may run only once.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class AddManageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private AddManageFragment target;

  private View applyCertifyTakePhotoBtnView;

  private View drivingLicenseTakePhotoBtnView;

  private View submitBtnView;

  @UiThread
  public AddManageFragment_ViewBinding(final AddManageFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or not
    // an ImageView.
    target.ivDatas = Utils.findRequiredViewAsType(source, R.id.iv_datas, "field 'ivDatas'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fm_bm_add_manage_apply_certify_take_photo_btn, "field 'ivFmBmAddManageApplyCertifyTakePhotoBtn' and method 'onViewClicked'");
    target.ivFmBmAddManageApplyCertifyTakePhotoBtn = Utils.castView(view, R.id.iv_fm_bm_add_manage_apply_certify_take_photo_btn, "field 'ivFmBmAddManageApplyCertifyTakePhotoBtn'", ImageView.class);
    // Kept so unbind can detach this listener later.
    applyCertifyTakePhotoBtnView = view;
    // After one click, the debouncing listener drops clicks on any bound view until its reset runs
    // on the main thread, so a quick double tap does not start the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivLicence = Utils.findRequiredViewAsType(source, R.id.iv_licence, "field 'ivLicence'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fm_bm_add_manage_driving_license_take_photo_btn, "field 'ivFmBmAddManageDrivingLicenseTakePhotoBtn' and method 'onViewClicked'");
    target.ivFmBmAddManageDrivingLicenseTakePhotoBtn = Utils.castView(view, R.id.iv_fm_bm_add_manage_driving_license_take_photo_btn, "field 'ivFmBmAddManageDrivingLicenseTakePhotoBtn'", ImageView.class);
    drivingLicenseTakePhotoBtnView = view;
    // Shares onViewClicked with the other two buttons; the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etFmBmAddManageContactName = Utils.findRequiredViewAsType(source, R.id.et_fm_bm_add_manage_contact_name, "field 'etFmBmAddManageContactName'", EditText.class);
    target.etFmBmAddManageContactPhone = Utils.findRequiredViewAsType(source, R.id.et_fm_bm_add_manage_contact_phone, "field 'etFmBmAddManageContactPhone'", EditText.class);
    // Found first as a plain View so the same reference can both be cast into the field and get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_fm_bm_add_manage_submit, "field 'btnFmBmAddManageSubmit' and method 'onViewClicked'");
    target.btnFmBmAddManageSubmit = Utils.castView(view, R.id.btn_fm_bm_add_manage_submit, "field 'btnFmBmAddManageSubmit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views are only bound, with no click handling; the fragment fills them with sample
    // images.
    target.ivApplyImage = Utils.findRequiredViewAsType(source, R.id.iv_applyImage, "field 'ivApplyImage'", ImageView.class);
    target.ivLicenceImage = Utils.findRequiredViewAsType(source, R.id.iv_licenceImage, "field 'ivLicenceImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManageFragment target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its view is destroyed.
    target.ivDatas = null;
    target.ivFmBmAddManageApplyCertifyTakePhotoBtn = null;
    target.ivLicence = null;
    target.ivFmBmAddManageDrivingLicenseTakePhotoBtn = null;
    target.etFmBmAddManageContactName = null;
    target.etFmBmAddManageContactPhone = null;
    target.btnFmBmAddManageSubmit = null;
    target.ivApplyImage = null;
    target.ivLicenceImage = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    applyCertifyTakePhotoBtnView.setOnClickListener(null);
    applyCertifyTakePhotoBtnView = null;
    drivingLicenseTakePhotoBtnView.setOnClickListener(null);
    drivingLicenseTakePhotoBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
