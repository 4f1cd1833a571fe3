/*
 * Shows the driver's profile screen and routes its menu rows. When the view is set up it asks the
 * presenter for vehicle details and the about-us link. The presenter answers through the
 * DriverInfoView callbacks, which fill the plate text and photo and cache values in fields. Each
 * row either opens another activity with values read from preferences, or asks the presenter for
 * data whose success callback continues the flow. The two phone rows record which number to dial,
 * then a confirm dialog passes through MineFragmentPermissionsDispatcher, which ends in needPer
 * placing the call.
 */
package com.seldetix.haoxingyun.ui.fragment.divider_home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.DriverInfoBean;
import com.seldetix.haoxingyun.mvp.model.FleetInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMTokenBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.presenter.DriverInfoPre;
import com.seldetix.haoxingyun.mvp.view.DriverInfoView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.DriverLoginActivity;
import com.seldetix.haoxingyun.ui.activity.IMActivity;
import com.seldetix.haoxingyun.ui.activity.MyFuelApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.RoleActivity;
import com.seldetix.haoxingyun.ui.activity.ViolationActivity;
import com.seldetix.haoxingyun.ui.activity.WebViewActivity;
import com.seldetix.haoxingyun.util.ActivityCollector;
import com.seldetix.haoxingyun.util.ImageLoaderUtils;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.widget.RactCornerImg;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation pairs with MineFragmentPermissionsDispatcher, which calls the
 * package-private needPer, showPer, denyPer and askPer methods below, so renaming them breaks that
 * class.
 */
@RuntimePermissions
public class MineFragment extends BaseFragment<DriverInfoView, DriverInfoPre> implements DriverInfoView {


    @BindView(R.id.rl_fragment_mine_phone_service)
    RelativeLayout rlFragmentMinePhoneService;
    @BindView(R.id.rl_fragment_mine_online_service)
    RelativeLayout rlFragmentMineOnlineService;
    @BindView(R.id.rl_fragment_mine_contact)
    RelativeLayout rlFragmentMineContact;
    @BindView(R.id.rl_fragment_mine_about)
    RelativeLayout rlFragmentMineAbout;
    @BindView(R.id.rl_fragment_mine_fuel)
    RelativeLayout rlFragmentMineFuel;
    @BindView(R.id.rl_fragment_mine_violation_query)
    RelativeLayout rlFragmentMineViolationQuery;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_fragment_mine_login_out)
    TextView tvFragmentMineLoginOut;
    @BindView(R.id.iv_fragment_mine_photo)
    RactCornerImg ivFragmentMinePhoto;
    /**
     * Values cached from presenter callbacks and read later, by needPer when dialing and by the
     * About row when tapped.
     */
    private String telService;
    private String aBoutUs;
    private String ePhone;
    private String contacts;
    /**
     * Selects the number needPer dials: 0 for the emergency contact, 1 for customer service. The
     * initial -1 matches no case, so no call is placed. The last phone row tapped wins.
     */
    private int whichPhone=-1;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    /**
     * Left empty because the data is loaded in initView.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Both requests start when the view is created, and the About row reads aBoutUs at tap
        // time, so it passes whatever value has arrived by then.
        mPresenter.getBasicVehicle();
        mPresenter.aBoutUs((String)SPUtils.getSp("driverToken",""));
    }

    @Override
    protected DriverInfoPre createPresenter() {
        return new DriverInfoPre();
    }

    @Override
    public void getBasicVehicleSuccess(DriverInfoBean bean) {
        LogUtil.i("MineFragment","=1=="+bean.getPicture());
        // A null license shows as the text "null", because string concatenation turns null into
        // that text.
        String s = "车牌号：" + bean.getLicense();
        tvCarNumber.setText(s);
        ImageLoaderUtils.displayImage(bean.getPicture(),ivFragmentMinePhoto);
    }

    @Override
    public void getEmergenceSuccess(DriverInfoBean bean) {
        ePhone = bean.getEPhone();
        contacts=bean.getContacts();
        // Only a non-empty number opens the confirm dialog; null or empty shows a toast instead.
        // Confirming goes through the dispatcher, so the call waits for CALL_PHONE.
        if (!TextUtils.isEmpty(ePhone)){
            new AlertDialog.Builder(getActivity())
                    .setTitle("是否拨打紧急联系人电话？")
                    .setMessage(contacts + ":" + ePhone)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The lambda captures the enclosing fragment, so this here is MineFragment
                        // and not the dialog.
                        MineFragmentPermissionsDispatcher.needPerWithPermissionCheck(this);

                    })
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .show();
        }else {
            showToast("暂无紧急联系人电话");
        }
    }

    @Override
    public void getTelServiceSuccess(DriverInfoBean bean) {//客服电话
        telService = bean.getTelService();
        // Same flow as the emergency contact: whichPhone is already 1 from the row tap, so a
        // granted permission dials telService.
        if (!TextUtils.isEmpty(telService)){
            new AlertDialog.Builder(getActivity())
                    .setTitle("是否拨打电话客服？")
                    .setMessage(telService)
                    .setPositiveButton("确定", (dialog, which) -> {
                        MineFragmentPermissionsDispatcher.needPerWithPermissionCheck(this);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .show();
        }else {
            showToast("暂无客服电话");
        }
    }

    @Override
    public void getAboutUsSuccess(DriverInfoBean bean) {
        aBoutUs = bean.getaBoutUs();
    }

    @Override
    public void getFleetInfoSuccess(ResponseBean<FleetInfoBean> bean) {

    }

    @Override
    public void quitLoginSuccess() {
        // Blanking these keys makes later reads return empty strings, so requests after logout
        // carry no token.
        SPUtils.putSp("driverToken","");
        SPUtils.putSp("vehicleCode","");
        SPUtils.putSp("code","");
        ActivityCollector.finishAll();
        openFrag(RoleActivity.class);

    }

    @Override
    public void getTokenSuccess(IMTokenBean bean) {
        String data = bean.getData();
        // The chat screen opens only with a non-empty token, which it receives under the IMToken
        // extra. An empty token shows an error toast instead.
        if (!TextUtils.isEmpty(data)){
            openFragWithStr(IMActivity.class, "IMToken", data);
        }else {
           showToast("获取聊天登录信息出错");
        }

    }

    @Override
    public void loginFail() {
        openFrag(DriverLoginActivity.class);
    }

    @OnClick({R.id.tv_fragment_mine_login_out, R.id.rl_fragment_mine_phone_service, R.id.rl_fragment_mine_online_service, R.id.rl_fragment_mine_contact, R.id.rl_fragment_mine_about, R.id.rl_fragment_mine_violation_query,R.id.rl_fragment_mine_fuel})
    public void onViewClicked(View view) {
        // Preference values are read at tap time, so each row uses the token current at that
        // moment.
        switch (view.getId()) {

            case R.id.tv_fragment_mine_login_out://退出登录
                mPresenter.quitLogin((String) SPUtils.getSp("driverToken", ""));
                break;
            case R.id.rl_fragment_mine_phone_service://客服电话
                // Set before the request, so the dialog shown by getTelServiceSuccess dials the
                // service number. For example, tapping the contact row and then the service row
                // leaves whichPhone at 1.
                whichPhone=1;
                mPresenter.telService((String) SPUtils.getSp("driverToken", ""));
                break;
            case R.id.rl_fragment_mine_online_service://在线客服
                mPresenter.getUserToken((String) SPUtils.getSp("driverToken", ""));
                break;
            case R.id.rl_fragment_mine_contact://紧急联系人
                whichPhone=0;
                mPresenter.getEmergence();
                break;
            case R.id.rl_fragment_mine_about://关于我们
                openFragWithStr(WebViewActivity.class, "url", aBoutUs, "title", "关于我们");
                break;
            case R.id.rl_fragment_mine_violation_query://违章查询
                // The stored vehicleCode is passed to the violation screen as its license extra.
                openFragWithStr(ViolationActivity.class, "token", (String) SPUtils.getSp("driverToken", ""), "license", (String) SPUtils.getSp("vehicleCode", ""));
                break;
            case R.id.rl_fragment_mine_fuel://申请加油
              openFragWithStr(MyFuelApplyListActivity.class,"token",(String)SPUtils.getSp("driverToken",""));
                break;
        }

    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the dispatcher is what turns the system's answer into needPer,
        // denyPer or askPer. Without it, nothing happens after the user answers the system prompt.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void needPer() {
        // Runs only once CALL_PHONE is granted, and dials the number cached by whichever callback
        // ran last for the selected row.
        switch (whichPhone){
            case 0://紧急联系人
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ePhone)));
                break;
            case 1://客服电话
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telService)));
                break;
        }

    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showPer(final PermissionRequest permissionRequest) {
        // Both buttons call proceed, which asks the system for CALL_PHONE again.
        new AlertDialog.Builder(getActivity())
                .setMessage("需要授权信息才可正常使用App功能")
                .setTitle("申请拨打电话权限")
                .setPositiveButton("确定", (dialog, which) -> {
                    permissionRequest.proceed();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    permissionRequest.proceed();
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void denyPer() {
        // Reached when the request is refused but the system may still ask again later.
        showToast("您已拒绝授权");
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void askPer() {
        // Reached when the user has chosen never to be asked again, so only a settings change can
        // grant the permission.
        showToast("您已拒绝授权，如需使用请重新设置");
    }

}
