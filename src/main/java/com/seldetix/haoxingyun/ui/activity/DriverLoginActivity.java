/*
 * Lets a driver log in by vehicle plate number. The typed plate sets whether the login button is
 * enabled. Tapping the button checks the plate and requires an address cached in SP by a one-shot
 * location fix, then asks the presenter for the accounts tied to that plate. One account with a
 * code goes straight to latelyLogin, and any other count opens a picker whose result also feeds
 * latelyLogin. A failed or rejected latelyLogin leads, through the camera and storage permission
 * check, to a photo that is compressed, uploaded and sent with its URL to login. The fields code
 * and carNumber carry state between these asynchronous callbacks, and each success writes the
 * token and plate to SP before leaving the screen.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.seldetix.haoxingyun.App;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.LatelyLoginBean;
import com.seldetix.haoxingyun.mvp.model.LicenseListBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.presenter.DriverLoginPre;
import com.seldetix.haoxingyun.mvp.view.DriverLoginView;
import com.seldetix.haoxingyun.takephone.TakePhone2Activity;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.AutoCaseTransformationMethod;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Implements DriverLoginView so presenter results come back into the callbacks below, and the
 * permission-annotated methods are reached through DriverLoginActivityPermissionsDispatcher.
 */
@RuntimePermissions
public class DriverLoginActivity extends BaseActivity<DriverLoginView, DriverLoginPre> implements DriverLoginView {


    @BindView(R.id.bg_login)
    View mBgLogin;
    @BindView(R.id.tv_login_title)
    TextView mTvLoginTitle;
    @BindView(R.id.et_login_username)
    EditText mUsernameEt;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    /**
     * Account code, empty until getLicenseSuccess or an activity result sets it. It is sent to the
     * photo screen, passed to login and latelyLogin, and stored in SP on some successes.
     */
    private String code = "";
    /**
     * Trimmed, upper-cased plate, refreshed on every edit by canLogin and again in the click and
     * upload handlers. latelyLogin and the SP writes use whatever value it last held.
     */
    private String carNumber;
    File file;
    private String url;
    /**
     * Address read from SP key aMapAddress. Empty means locationListener has not yet stored a
     * successful fix.
     */
    private String adds;
    @Override
    public void initView() {
        super.initView();
        adds = (String) SPUtils.getSp("aMapAddress","");
        LogUtil.i("DriverLoginActivity","----------" +adds);
        // A fix is requested only when no address is cached, so an address stored on an earlier
        // launch is reused.
        if(TextUtils.isEmpty(adds)){
            startLocation();
        }
        // A TransformationMethod changes only the shown text, so the code still upper-cases the
        // raw text itself wherever it reads it.
        mUsernameEt.setTransformationMethod(new AutoCaseTransformationMethod());
        // Keeps the login button's state in step with the field from the first edit on.
        mUsernameEt.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected DriverLoginPre createPresenter() {
        return new DriverLoginPre();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-blank input enables the button, and the plate format is checked only on
            // click. For example, "ab" enables the button but then fails checkCarNumber.
            if (canLogin()) {
                mLoginBtn.setClickable(true);
                mLoginBtn.setEnabled(true);
                mLoginBtn.setBackground(ContextCompat.getDrawable(DriverLoginActivity.this, R.drawable.login_btn_available_bg));
            } else {
                mLoginBtn.setClickable(false);
                mLoginBtn.setEnabled(false);
                mLoginBtn.setBackground(ContextCompat.getDrawable(DriverLoginActivity.this, R.drawable.login_btn_unavailable_bg));
            }
        }
    };


    /**
     * Also updates carNumber as a side effect. For example, "  ab1 " becomes "AB1" and returns
     * true, while "   " becomes "" and returns false.
     */
    private boolean canLogin() {

        carNumber = mUsernameEt.getText().toString().trim().toUpperCase();
        return !carNumber.equals("");
    }


    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        carNumber = mUsernameEt.getText().toString().trim().trim().toUpperCase();
        if (view.getId() ==  R.id.btn_login) {
            // An invalid plate shows a toast and stops before any location or network step.
            if(!Regexp.checkCarNumber(carNumber)){
                showToast("请填写正确的车牌号");
                return;
            }
            // startLocation only starts a request. Its result is written to SP by
            // locationListener, and adds is read again from SP on each tap.
            adds = (String) SPUtils.getSp("aMapAddress","");
            if(TextUtils.isEmpty(adds)){
                startLocation();
            }
            // Checked again after startLocation because the fix arrives later through the
            // listener. A first tap with nothing cached therefore stops here, and a later tap can
            // pass once SP holds the address.
            if(TextUtils.isEmpty(adds)){
                showToast("获取定位信息出错");
                return;
            }
            // The answer comes back through getLicenseSuccess.
            mPresenter.gainAccountByLicense(carNumber);
        }
    }


    /**
     * Request code 1001 is matched in onActivityResult, and the current code is passed so the
     * photo screen can hand it back.
     */
    private void useCamera(){
        Intent intent = new Intent();
        intent.setClass(this,TakePhone2Activity.class);
        intent.putExtra("code",code);
        startActivityForResult(intent,1001);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("DriverLoginActivity","-----" +requestCode + "====" + resultCode );
        // With no data, neither request code is handled, so a cancelled photo or picker does
        // nothing.
        if(null == data)return;
        switch (requestCode) {
            case 1001: //拍照
                String tmpPath = data.getStringExtra("filepath");
                // The code returned with the photo replaces the one sent in useCamera.
                code = data.getStringExtra("code");
                file = new File(tmpPath);
                LogUtil.i("DriverLoginActivity","========code6======"  + code);
                // Creates the parent directory before compressing the file.
                file.getParentFile().mkdir();
                // The compressed copy is what gets uploaded, and the result arrives in
                // uploadFileSuccess.
                file = CompressHelper.getDefault(this).compressToFile(file);
                mPresenter.uploadFile(file);

                break;
            case 1://从其他页面回调
                // Only result code 1 from the picker proceeds; any other result code is ignored.
                if(resultCode == 1) {
                    code = data.getStringExtra("code");
                    // The registration ID is fetched once and kept in App, so every login path
                    // sends the same value.
                    if(TextUtils.isEmpty(App.registerationId)){
                        App.registerationId = JPushInterface.getRegistrationID(context);
                    }
                    mPresenter.latelyLogin(code,carNumber, App.registerationId);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs only when the dispatcher has confirmed both permissions.
     */
    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needPer() {
        useCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required so the answer to REQUEST_NEEDPER reaches needPer, askPer or
        // denyPer.
        DriverLoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Either dialog button calls proceed, which asks the system for the permissions again.
     */
    @OnShowRationale({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPer(final PermissionRequest request){
        new AlertDialog.Builder(this)
                .setMessage("需要授权信息才可正常使用App功能")
                .setTitle("申请相机和存储文件权限")
                .setPositiveButton("确定", (dialog, which) -> {
                    request.proceed();
                }).setNegativeButton("取消", (dialog, which) -> request.proceed()).show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void denyPer(){
        showToast("您已拒绝授权");
    }

    /**
     * Chosen by the dispatcher when the permissions are refused and no rationale is due any more.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askPer(){
        showToast("您已拒绝授权，如需使用请重新设置");
    }

    @Override
    public void uploadFileSuccess(UploadFileBean fileBean) {
        LogUtil.i("DriverLoginActivity","-----" + fileBean.getFileUrl() +"========code2======" + code);
        // Kept so login sends the uploaded photo's URL together with the code.
        url = fileBean.getFileUrl();

        if(TextUtils.isEmpty(App.registerationId)){
            App.registerationId = JPushInterface.getRegistrationID(context);
        }

        // The plate is read again from the field so login uses the current text.
        carNumber = mUsernameEt.getText().toString().trim().toUpperCase();
        mPresenter.login(code,url,carNumber, App.registerationId);
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // Token, plate and code are saved before the home screen opens, and finish removes this
        // screen from the back stack.
        SPUtils.putSp("driverToken",loginBean.getToken());
        SPUtils.putSp("vehicleCode", carNumber);
        SPUtils.putSp("code", code);
        openAct(DriverHomeActivity.class);
        finish();
    }

    @Override
    public void loginWaitSuccess() {
        // No token is saved here, and this activity is not finished.
        SPUtils.putSp("vehicleCode", carNumber);
        SPUtils.putSp("code", code);
        openActStr(WaitAuthorizeActivity.class,"whichWait","login");
    }

    @Override
    public void getLicenseSuccess(List<LicenseListBean> license) {
        // A null list shows a toast. Exactly one entry uses its code directly, and any other size
        // opens the picker, including an empty list: size 0 goes to the picker.
        if(null!=license){
            if(license.size() == 1){
                if(null == license.get(0)){
                    showToast("账号非正常状态");
                    return;
                }


                // A blank code is treated like a null entry.
                code = license.get(0).getCode();
                if(TextUtils.isEmpty(code)){
                    showToast("账号非正常状态");
                    return;
                }

                if(TextUtils.isEmpty(App.registerationId)){
                    App.registerationId = JPushInterface.getRegistrationID(context);
                }
                mPresenter.latelyLogin(code,carNumber, App.registerationId);

                return;
            }else {
                Intent intent = new Intent();
                intent.putExtra("carNumber",carNumber);
                intent.setClass(this,GainAccountByLicenseActivity.class);
                // Request code 1 is matched by case 1 in onActivityResult.
                startActivityForResult(intent,1);
            }
        }else {
            showToast("账号非正常状态");
        }

    }

    @Override
    public void latelyLoginSuccess(LatelyLoginBean bean) {
        openAct(DriverHomeActivity.class);
        // Unlike loginSuccess, this path does not write code to SP.
        SPUtils.putSp("driverToken",bean.getToken());
        SPUtils.putSp("vehicleCode", carNumber);
        finish();
    }

    @Override
    public void latelyLoginFail() {
        // Falls back to photo login, going through the permission check first.
        DriverLoginActivityPermissionsDispatcher.needPerWithPermissionCheck(DriverLoginActivity.this);
    }

    @Override
    public void latelyLoginReject() {
        // Confirming restarts the photo login path, and cancelling only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("登录请求已被拒绝，要重新登录吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    DriverLoginActivityPermissionsDispatcher.needPerWithPermissionCheck(DriverLoginActivity.this);
                    dialog.dismiss();
                }).setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }


    //声明AMapLocationClient类对象
    private AMapLocationClient aMapLocationClient = null;
    /**
     * Only error code 0 writes the location fields to SP, including aMapAddress, which initView
     * and the click handler read. Any other outcome only shows a toast.
     */
    AMapLocationListener locationListener = location -> {
        if (null == location) {
            showToast("定位失败");
        } else {
            if (location.getErrorCode() == 0) {
                SPUtils.putSp("aMapLongitude",location.getLongitude());
                SPUtils.putSp("aMapLatitude", location.getLatitude());
                SPUtils.putSp("aMapProvince", location.getProvince());
                SPUtils.putSp("aMapCity", location.getCity());
                SPUtils.putSp("aMapCityCode", location.getCityCode());
                SPUtils.putSp("aMapDistrict", location.getDistrict());
                SPUtils.putSp("aMapAdCode", location.getAdCode());
                SPUtils.putSp("aMapAddress", location.getAddress());

                LogUtil.i("DriverLoginActivity","----------" +location.getAddress());
            } else {
                showToast("定位失败,错误码:" + location.getErrorCode() );
            }
        }
    };
    //初始化定位
    private void startLocation() {
        // The client is reused while it exists. onStop and onDestroy null it, so the next call
        // creates a new one.
        if(aMapLocationClient == null) aMapLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        // Asks for a single fix with an address, without using a cached location.
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setNeedAddress(true);
        aMapLocationClientOption.setLocationCacheEnable(false);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.setLocationListener(locationListener);
        // 启动定位
        aMapLocationClient.startLocation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != aMapLocationClient){
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also destroys and clears the client, so a fix still in progress when the screen
        // stops is dropped.
        if(null != aMapLocationClient){
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }
}
