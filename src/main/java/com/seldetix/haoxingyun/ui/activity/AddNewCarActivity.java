/*
 * Collects a vehicle's photo, plate number, type, engine number and VIN, uploads the photo, then
 * registers the vehicle with the returned file URL. Submitting takes two steps: confirm validates
 * the inputs and asks the presenter to upload the file. uploadFileSuccess then sends the add
 * request using the values captured at confirm time. addVehicleSuccess closes the screen and posts
 * "updateCar" on the EventBus. The photo comes from a picture selector behind a camera and storage
 * permission check run through AddNewCarActivityPermissionsDispatcher. The account code comes
 * either from stored preferences or from an entry picked in the user list and returned to
 * onActivityResult.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.presenter.AddNewCarPre;
import com.seldetix.haoxingyun.mvp.view.AddNewCarView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.AutoCaseTransformationMethod;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.widget.RactCornerImg;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;

import net.arvin.selector.SelectorHelper;
import net.arvin.selector.utils.PSGlideUtil;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddNewCarActivity extends BaseActivity<AddNewCarView, AddNewCarPre> implements AddNewCarView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rc_car)
    RactCornerImg rcCar;
    @BindView(R.id.et_carNumber)
    EditText etCarNumber;
    @BindView(R.id.et_motionNum)
    EditText etMotionNum;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_carType)
    EditText etCarType;
    /**
     * These four are copied from the inputs when confirm is pressed and reused when the upload
     * returns.
     */
    private String type;
    private String vehicleCode;
    private String engine;
    private String vin;
    /**
     * Plate captured after validation passes. addVehicle uses this instead of vehicleCode, which
     * the text watcher rewrites on every edit, so typing during the upload does not change what is
     * sent.
     */
    private String confirmedVehicleCode;
    /**
     * Compressed copy of the chosen picture; it stays null until a picture is picked, and confirm
     * refuses to go on while it is null.
     */
    private File file;
    @BindView(R.id.tv_apply_account)
    TextView tvApplyAccount;
    /**
     * Account the vehicle is added under. It comes from preferences when identity is "2" and
     * otherwise from the user list result; empty or null blocks confirm.
     */
    private String userCode;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_new_car;
    }

    @Override
    protected AddNewCarPre createPresenter() {
        return new AddNewCarPre();
    }

    @Override
    public void loginFail() {
        openAct(LeaderLoginActivity.class);
    }

    @Override
    public void addVehicleSuccess() {
        showToast("新增车辆成功");
        // finish() only schedules the close, so the "updateCar" post still runs and lets
        // subscribed screens reload.
        finish();
        EventBus.getDefault().post("updateCar");
    }

    @Override
    public void initView() {
        super.initView();

        // String.valueOf lets a stored value of any type be compared. Identity "2" hides the
        // account picker and uses the stored leader code; any other value shows the picker.
        if (String.valueOf(SPUtils.getSp("identity", "")).equals("2")) {
            tvApplyAccount.setVisibility(View.GONE);
            userCode = (String) SPUtils.getSp("leaderUserCode", "");
        } else {
            tvApplyAccount.setVisibility(View.VISIBLE);
        }

        etCarNumber.setTransformationMethod(new AutoCaseTransformationMethod());
        etCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps vehicleCode as the trimmed upper-case plate after every edit; for example
                // " ab12 " becomes "AB12".
                vehicleCode = etCarNumber.getText().toString().trim().toUpperCase();
            }
        });
    }

    @Override
    public void uploadFileSuccess(UploadFileBean bean) {
        String fileUrl = bean.getFileUrl();
        // Second step of submitting: the uploaded photo's URL is combined with the fields captured
        // when confirm was pressed.
        mPresenter.addVehicle(type,confirmedVehicleCode,fileUrl,engine,userCode,vin);
    }

    @OnClick({R.id.rc_car, R.id.btn_confirm, R.id.tv_apply_account, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rc_car:
                AddNewCarActivityPermissionsDispatcher.needPerWithPermissionCheck(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply_account:
                Intent intent = new Intent();
                intent.setClass(AddNewCarActivity.this, UserInfoListActivity.class);
                // The picked account comes back in onActivityResult, which recognises it by result
                // code 1 and reads its "code" extra.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_confirm:
                type = etCarType.getText().toString();
                vehicleCode = etCarNumber.getText().toString().trim().toUpperCase();
                engine = etMotionNum.getText().toString();
                vin = etVin.getText().toString();
                // Checks run in this order and stop at the first failure with a toast: picture,
                // account, plate format, type, engine number, VIN.
                if (file == null) {
                    showToast("请选择图片");
                    return;
                } else if (TextUtils.isEmpty(userCode)) {
                    showToast("请选择账户");
                    return;
                }else if(!Regexp.checkCarNumber(vehicleCode)){
                    showToast("请填写正确的车牌号");
                    return;
                }else if(TextUtils.isEmpty(type)){
                    showToast("请填写车牌类型");
                    return;
                }else if(TextUtils.isEmpty(engine)){
                    showToast("请填写发动机号");
                    return;
                }else if(TextUtils.isEmpty(vin)){
                    showToast("请填写车辆识别号");
                    return;
                }

                // Only after every check passes is the plate captured and the upload started.
                confirmedVehicleCode = vehicleCode;
                mPresenter.uploadFile(file);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture selector result: needs RESULT_OK and request code 1001. Only the first returned
        // path is used; it is shown in the image view and compressed into file.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("key_back_pictures");
                if (resultPaths != null && resultPaths.size() > 0) {
                    PSGlideUtil.loadImage(this, resultPaths.get(0), rcCar);
                    File f = new File(resultPaths.get(0));
                    file = CompressHelper.getDefault(this).compressToFile(f);
                }
            }
        }

        // The account branch below reads extras, so it needs an intent; a result with no data
        // stops here.
        if (data == null) {
            return;
        }
        // Matched on result code 1 regardless of request code. The returned code replaces the
        // apply-account text so the chosen account is visible.
        if (resultCode == 1) {
            //取出数据
            userCode = data.getStringExtra("code");
            tvApplyAccount.setText(userCode);
        }
    }


    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needPer() {
        // Runs only once the permissions are held; the selector's result arrives in
        // onActivityResult under request code 1001.
        SelectorHelper.selectPictures(this, 1, 1001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        AddNewCarActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPer(final PermissionRequest request) {
        // The dialog offers only a proceed button and never calls cancel(), so dismissing it
        // leaves the request unanswered.
        new AlertDialog.Builder(this)
                .setMessage("申请权限")
                .setPositiveButton("确定", ((dialogInterface, i) -> request.proceed()))
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void denyPer() {
        showToast("权限被拒绝");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askPer() {
        showToast("权限被拒绝，如需使用请手动开启");
    }

}
