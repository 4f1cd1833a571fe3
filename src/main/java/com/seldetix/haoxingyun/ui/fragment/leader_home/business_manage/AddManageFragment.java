/*
 * Collects an account application: two photos (an application proof and a driving licence) plus a
 * contact name and phone number, then submits them through the presenter. Each photo button
 * records its slot in whichCamera and goes through the permission dispatcher to the camera. The
 * captured file is compressed and uploaded, and the returned URL is stored in datas or license
 * according to that slot. Submit checks that both URLs and both text fields are present, then
 * calls addAccount. On success the form is reset and the result screen opens with "success"; on
 * failure it opens with "fail". Sample images are fetched on init and each time the fragment is
 * shown again.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.PictureBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.presenter.AddManagePre;
import com.seldetix.haoxingyun.mvp.view.AddManageView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.CreditResultActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.util.ImageLoaderUtils;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.Regexp;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 功能：注册账户
 */
@RuntimePermissions
public class AddManageFragment extends BaseFragment<AddManageView, AddManagePre> implements AddManageView {


    /**
     * Shows the captured application-proof photo; it is reset to a plain white colour after a
     * successful submit.
     */
    @BindView(R.id.iv_datas)
    ImageView ivDatas;//申请证明图
    /**
     * Hidden once a photo is captured, and made visible again after a successful submit.
     */
    @BindView(R.id.iv_fm_bm_add_manage_apply_certify_take_photo_btn)
    ImageView ivFmBmAddManageApplyCertifyTakePhotoBtn;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;//行驶证的图片
    @BindView(R.id.iv_fm_bm_add_manage_driving_license_take_photo_btn)
    ImageView ivFmBmAddManageDrivingLicenseTakePhotoBtn;
    @BindView(R.id.et_fm_bm_add_manage_contact_name)
    EditText etFmBmAddManageContactName;
    @BindView(R.id.et_fm_bm_add_manage_contact_phone)
    EditText etFmBmAddManageContactPhone;
    @BindView(R.id.btn_fm_bm_add_manage_submit)
    Button btnFmBmAddManageSubmit;
    /**
     * Filled by pictureSuccess with the application sample image URL from the server, not with the
     * user's own photo.
     */
    @BindView(R.id.iv_applyImage)
    ImageView ivApplyImage;//申请证明的图片
    @BindView(R.id.iv_licenceImage)
    ImageView ivLicenceImage;//行驶证图片

    //0代表申请证明的拍照  1代表行驶证的拍照
    private int whichCamera = -1;
    /**
     * Holds the server URL returned by the upload, not a local path; while this is null or empty,
     * submit stops at the first check.
     */
    private String datas;//申请证明
    private String license;//行驶证
    /**
     * Capture target written by useCamera; onActivityResult replaces it with the compressed copy
     * before uploading.
     */
    private File file;
    /**
     * Path of the uncompressed capture; the preview bitmap is decoded from this path.
     */
    private String pathName;
    private String contactName, contactPhone;//联系人名称和手机号码

    @Override
    protected AddManagePre createPresenter() {
        return new AddManagePre();
    }

    /**
     * Stores the uploaded URL in the slot chosen by whichCamera when the response arrives; with
     * the initial value -1 the URL is not stored anywhere.
     */
    @Override
    public void uploadFileSuccess(UploadFileBean bean) {
        showToast("图片上传成功");
        //0表示申请证明
        if (whichCamera == 0) {
            datas = bean.getFileUrl();
        } else if (whichCamera == 1) {//表示行驶证的图片
            license = bean.getFileUrl();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Requests the sample image URLs; the result arrives in pictureSuccess.
        mPresenter.pictureUrl();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the sample images only when the fragment becomes visible, not when it is hidden.
        if (hidden) return;
        mPresenter.pictureUrl();
    }

    @Override
    public void addAccountSuccess(ResponseBean bean) {
        //清空输入后跳转到注册成功界面

        datas = "";
        // Clearing both URLs makes the next submit fail its photo checks until two new uploads
        // finish.
        license = "";
        contactName = "";
        contactPhone = "";
        // Resets the inputs and previews and re-shows both camera buttons, so the form is empty
        // for the next entry.
        etFmBmAddManageContactName.setText(contactName);
        etFmBmAddManageContactPhone.setText(contactPhone);
        ivDatas.setImageResource(R.color.white_1);
        ivFmBmAddManageApplyCertifyTakePhotoBtn.setVisibility(View.VISIBLE);
        ivLicence.setImageResource(R.color.white_1);
        ivFmBmAddManageDrivingLicenseTakePhotoBtn.setVisibility(View.VISIBLE);
        openFragWithStr(CreditResultActivity.class, "result", "success");
    }

    @Override
    public void addAccountFail() {
        //跳转到注册失败界面
        openFragWithStr(CreditResultActivity.class, "result", "fail");
    }

    @Override
    public void pictureSuccess(PictureBean bean) {
        //获得地址
        String licenseUrl = bean.getLicenseUrl();
        String applicationUrl = bean.getApplicationUrl();
        // License URL goes to ivLicenceImage and application URL to ivApplyImage; the captured
        // previews ivLicence and ivDatas are separate views.
        ImageLoaderUtils.displayImage(licenseUrl, ivLicenceImage);
        ImageLoaderUtils.displayImage(applicationUrl, ivApplyImage);
    }


    @Override
    public void loginFail() {
        // Login failure reported by the presenter sends the user to the leader login screen.
        openFrag(LeaderLoginActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_business_manage_add_manage;
    }

    /**
     * whichCamera is set before the permission check because onActivityResult and
     * uploadFileSuccess read it later to pick the preview and URL slot.
     */
    @OnClick({R.id.iv_fm_bm_add_manage_apply_certify_take_photo_btn, R.id.iv_fm_bm_add_manage_driving_license_take_photo_btn, R.id.btn_fm_bm_add_manage_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_fm_bm_add_manage_apply_certify_take_photo_btn://申请证明的拍照
                //权限申请
                whichCamera = 0;
                AddManageFragmentPermissionsDispatcher.needPerWithPermissionCheck(this);
                break;
            case R.id.iv_fm_bm_add_manage_driving_license_take_photo_btn://行驶证的拍照
                whichCamera = 1;
                AddManageFragmentPermissionsDispatcher.needPerWithPermissionCheck(this);
                break;
            case R.id.btn_fm_bm_add_manage_submit://提交注册账户信息
                // Trimmed, so a field holding only spaces counts as empty.
                contactName = etFmBmAddManageContactName.getText().toString().trim();
                contactPhone = etFmBmAddManageContactPhone.getText().toString().trim();
                // Checks run in order (proof photo, licence photo, name, phone, phone format); the
                // first failure shows a toast and returns without calling the presenter.
                if (TextUtils.isEmpty(datas)) {
                    showToast("请上传申请证明");
                    return;
                }
                if (TextUtils.isEmpty(license)) {
                    showToast("请上传车辆行驶证");
                    return;
                }
                if (TextUtils.isEmpty(contactName)) {
                    showToast("请输入联系人名称");
                    return;
                }
                if (TextUtils.isEmpty(contactPhone)) {
                    showToast("请输入联系人手机号码");
                    return;
                }
                //校验手机号码
                if (!Regexp.checkMobile(contactPhone)) {
                    // Reached when the trimmed phone is non-empty but rejected by
                    // Regexp.checkMobile.
                    showToast("请输入合法的联系人手机号码");
                    return;
                }
                // The outcome comes back through addAccountSuccess, addAccountFail or loginFail.
                mPresenter.addAccount(datas, license, contactName, contactPhone);
                break;
        }
    }

    /**
     * 打开相机进行拍照操作
     */
    private void useCamera() {
        //用隐式意图打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 保存图片路径
        pathName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Images/" + System
                .currentTimeMillis()+".jpg";
        // Path has the form <external storage root>/Images/<current millis>.jpg, so each capture
        // gets a new file name.
        file = new File(pathName);
        // mkdir creates only the Images folder itself, which is enough because the storage root
        // already exists.
        file.getParentFile().mkdir();
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.seldetix.haoxingyun.provider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1001 is the one onActivityResult checks.
        startActivityForResult(intent, 1001);
    }

    /**
     * 获得数据，并且展示图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes fall through, leaving previews, URLs and
        // buttons unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            //进行照片压缩  压缩成功后在上传
            LogUtil.i("AddManageFragment==",file.length()+"============1");
            // Compression returns a new file that is used for the upload; the before and after
            // sizes are logged.
            file = CompressHelper.getDefault(getActivity()).compressToFile(file);
            LogUtil.i("AddManageFragment==",file.length()+"============2");
            // The upload runs asynchronously; the preview below is shown straight away, but the
            // URL is stored only when uploadFileSuccess runs.
            mPresenter.uploadFile(file);
            //申请证明的拍照
            if (whichCamera == 0) {
                // The button is hidden even if the file is missing; the bitmap is set only when it
                // exists.
                ivFmBmAddManageApplyCertifyTakePhotoBtn.setVisibility(View.GONE);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(pathName);
                    ivDatas.setImageBitmap(bitmap);

                }
                //行驶证的拍照
            } else if (whichCamera == 1) {
                ivFmBmAddManageDrivingLicenseTakePhotoBtn.setVisibility(View.GONE);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(pathName);
                    ivLicence.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Called by the dispatcher only when both camera and storage permissions are granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needPer() {
        useCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which reacts only to its own request code 1.
        AddManageFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPer(final PermissionRequest request) {
        // Shown when the system says a rationale is due; the positive button continues to the
        // system permission request.
        new AlertDialog.Builder(getActivity())
                .setMessage("需要授权信息才可正常使用App功能")
                .setTitle("申请相机和存储文件权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> {
                    request.proceed();
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void denyPer() {
        // Runs when the user denies but can still be asked again later.
        showToast("您已拒绝授权");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askPer() {
        // Runs when the user denies and has chosen not to be asked again, so only the system
        // settings can grant the permissions.
        showToast("您已拒绝授权，如需使用请重新设置");
    }

}
