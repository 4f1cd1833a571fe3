/*
 * Role selection screen: the driver button leads to DriverLoginActivity only once a location
 * address has been stored in SPUtils, and the leader button asks the server for fleet info and
 * opens LeaderHomeActivity or LeaderLoginActivity. On startup it asks for location permission
 * through the generated dispatcher and, once that is granted, starts an AMap location whose result
 * is written to SPUtils under the aMap keys. The location callback and the click handler reach
 * Event through string messages on the default EventBus. Event uses the default posting mode, so
 * each message is handled on the posting thread before post returns. The location client is torn
 * down on a successful fix, in onStop and in onDestroy.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.seldetix.haoxingyun.App;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.FleetInfoBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.widget.LoadingDialogUtil;
import com.seldetix.haoxingyun.util.ActivityCollector;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 角色选择页面
 */
@RuntimePermissions
public class RoleActivity extends BaseActivity {

    /**
     * Created lazily by startLocation and set back to null wherever it is stopped, so null means
     * no location request is running; onRestart relies on that.
     */
    private AMapLocationClient aMapLocationClient = null;
    /**
     * Set to 1 by the driver button and back to 0 once DriverLoginActivity is opened; a location
     * result only triggers navigation while it is 1.
     */
    private int clickButton = 0;//是否点击司机按钮
    /**
     * Assigned in initView; the driver button shows it while waiting for an address, and Event
     * dismisses it on success or failure.
     */
    private Dialog loadingDialog;//加载中

    /**
     * 点击时执行（0）表示默认 （1）表示司机点击
     */
    @OnClick({R.id.btn_role_driver, R.id.btn_role_leader})
    public void toLoginActivity(View view) {
        switch (view.getId()) {
            case R.id.btn_role_driver://司机
                clickButton = 1;
                // With no stored address the user waits on the dialog, and navigation then comes
                // from the location listener posting hasAMapAddress. Example: on first launch the
                // location is still pending, so the dialog shows; a later result with a non-empty
                // address opens the driver login.
                if (TextUtils.isEmpty((String) SPUtils.getSp("aMapAddress", ""))) {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                } else {
                    // An address is already stored, so Event is reached at once and, with
                    // clickButton just set to 1, opens DriverLoginActivity.
                    EventBus.getDefault().post("hasAMapAddress");
                }

                break;
            case R.id.btn_role_leader://队长
                // The response decides the destination: a result code of "0" opens
                // LeaderHomeActivity, and any other code opens LeaderLoginActivity. The other
                // callbacks of this listener take no action.
                Api.getFleetInfo()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber<ResponseBean<FleetInfoBean>>(new SubscriberListener<ResponseBean<FleetInfoBean>>() {
                            @Override
                            public void onNext(ResponseBean<FleetInfoBean> bean) {
                                if (bean.getResultCode().equals("0")) {
                                    openAct(LeaderHomeActivity.class);
                                } else {
                                    openAct(LeaderLoginActivity.class);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onDialog(Dialog dialog) {

                            }
                        }, true));

                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_role;
    }

    @Override
    public void initView() {
        super.initView();
        //初始化LoadingDialog
        loadingDialog = LoadingDialogUtil.getInstance(App.getContext());
        // Either starts location at once when permission is already held, or shows the rationale
        // or the system dialog and continues from onRequestPermissionsResult.
        RoleActivityPermissionsDispatcher.needPerWithPermissionCheck(this);
        // Needed for the strings posted in this class to reach Event; it is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * 声明AMapLocationListener对象
     */
    AMapLocationListener locationListener = location -> {
        // A null location or a non-zero error code counts as failure: a toast plus the wrong
        // event, which only dismisses the loading dialog.
        if (null == location) {
            showToast("定位失败");
            EventBus.getDefault().post("wrong");

        } else {
            if (location.getErrorCode() == 0) {
                // Every field of the result is stored, and the stored aMapAddress is what the
                // driver button and onRestart later test for emptiness.
                SPUtils.putSp("aMapLongitude", location.getLongitude());
                SPUtils.putSp("aMapLatitude", location.getLatitude());
                SPUtils.putSp("aMapProvince", location.getProvince());
                SPUtils.putSp("aMapCity", location.getCity());
                SPUtils.putSp("aMapCityCode", location.getCityCode());
                SPUtils.putSp("aMapDistrict", location.getDistrict());
                SPUtils.putSp("aMapAdCode", location.getAdCode());
                SPUtils.putSp("aMapAddress", location.getAddress());
                // Posted first so that Event destroys the client and this fix is the last one it
                // delivers; the driver-navigation event after it then finds the client already
                // null.
                EventBus.getDefault().post("hasAMapAddressNoMore");
                // Navigation needs both a non-empty address and a pending driver click. An empty
                // address is still saved, so a later driver tap finds no address and shows the
                // dialog.
                if (!TextUtils.isEmpty(location.getAddress()) && clickButton == 1) {
                    EventBus.getDefault().post("hasAMapAddress");
                }
                LogUtil.i("RoleActivity", "----------" + location.getAddress());
            } else {
                showToast("定位失败,错误码:" + location.getErrorCode());
                EventBus.getDefault().post("wrong");

            }
        }
    };


    /**
     * 启动定位服务
     */
    private void startLocation() {
        // Reuses an existing client; the options and the listener are applied again either way
        // before the request starts.
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(this.getApplicationContext());
        }

        // Address lookup is on and cached fixes are off, so the stored address comes from a fresh
        // request limited by the 30000 ms HTTP timeout.
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //设置是否返回地址信息
        aMapLocationClientOption.setNeedAddress(true);
        //关闭缓存定位
        aMapLocationClientOption.setLocationCacheEnable(false);
        //设置定位请求超时时间，单位是毫秒
        aMapLocationClientOption.setHttpTimeOut(30000);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        //给定位客户端对象设置AMapLocationListener
        aMapLocationClient.setLocationListener(locationListener);
        aMapLocationClient.startLocation();
    }

    //定位
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needPer() {
        // Reached only with permission granted, either directly from the dispatcher check or after
        // the user grants the request.
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can choose between needPer, askPer and denyPer.
        RoleActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showPer(PermissionRequest request) {
        // Both buttons call proceed, so either choice leads on to the system permission request.
        new AlertDialog.Builder(this)
                .setMessage("需要授权定位信息才可正常使用App功能")
                .setTitle("申请定位权限")
                .setPositiveButton("确定", (dialog1, which) -> request.proceed())
                .setNegativeButton("取消", (dialog12, which) -> request.proceed())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void denyPer() {
        // A refusal ends the flow: after the toast, ActivityCollector.finishAll is called.
        ToastUtil.showToastLong("需要授权定位信息才可正常使用App功能");
        ActivityCollector.finishAll();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void askPer() {
        // Reached when the system will no longer show the request dialog; the toast tells the user
        // to change the setting before finishAll is called.
        showToastLong("您已拒绝授权，如需使用请重新设置");
        ActivityCollector.finishAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In the usual lifecycle, onStop has already released the client, so this only handles one
        // that is still left.
        if (null != aMapLocationClient) {
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Location released in onStop starts again while no address has been saved yet.
        if (aMapLocationClient == null && TextUtils.isEmpty((String) SPUtils.getSp("aMapAddress", ""))) {
            startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping in the background frees the client; onRestart starts a new one only if no
        // address has been stored yet.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }

    @Subscribe
    public void Event(String event) {
        // Driver navigation happens only while a driver click is pending, so a fix without one
        // just stores the address. The client is released and clickButton is reset before
        // DriverLoginActivity opens, so a further hasAMapAddress does not open it twice.
        if (event.equals("hasAMapAddress")) {
            if (clickButton == 1) {
                if (aMapLocationClient != null) {
                    aMapLocationClient.stopLocation();
                    aMapLocationClient.onDestroy();
                    aMapLocationClient = null;
                }
                clickButton = 0;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                openAct(DriverLoginActivity.class);
            }
        }
        // A failure only dismisses the dialog. clickButton stays 1, so if a later fix succeeds it
        // still opens the driver login.
        if (event.equals("wrong")) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // Sent on every successful fix, to end location updates.
        if (event.equals("hasAMapAddressNoMore")) {
            if (aMapLocationClient != null) {
                aMapLocationClient.stopLocation();
                aMapLocationClient.onDestroy();
                aMapLocationClient = null;
            }
        }
    }
}
