/*
 * Backs the leader's enterprise info screen: initView shows or hides the account-management row by
 * the stored identity, then asks the presenter for the about-us link and the fleet info, whose
 * callbacks fill a field and two text views. Row clicks either open another activity or send a
 * presenter request carrying the stored leaderToken, and the presenter answers through the
 * DriverInfoView callbacks. The phone-service reply is kept in telService and, once the user
 * confirms, goes through the permission dispatcher, which lets needPer dial after CALL_PHONE is
 * granted. A successful logout clears the stored keys, finishes the collected activities and opens
 * the role screen.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import android.Manifest;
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
import com.seldetix.haoxingyun.ui.activity.AccountManageActivity;
import com.seldetix.haoxingyun.ui.activity.AddEmergencyContactActivity;
import com.seldetix.haoxingyun.ui.activity.CarListActivity;
import com.seldetix.haoxingyun.ui.activity.EnterpriseInfoActivity;
import com.seldetix.haoxingyun.ui.activity.IMActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.RecommendOnlineActivity;
import com.seldetix.haoxingyun.ui.activity.RoleActivity;
import com.seldetix.haoxingyun.ui.activity.WebViewActivity;
import com.seldetix.haoxingyun.util.ActivityCollector;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Serves both as the MVP view for DriverInfoPre and as the owner of the CALL_PHONE flow, whose
 * annotated methods are called from EnterpriseInfoFragmentPermissionsDispatcher.
 */
@RuntimePermissions
public class EnterpriseInfoFragment extends BaseFragment<DriverInfoView, DriverInfoPre> implements DriverInfoView {

    @BindView(R.id.rl_fm_enterprise_info_account_info_manage)
    RelativeLayout rlFmEnterpriseInfoAccountInfoManage;
    @BindView(R.id.tv_fm_enterprise_information_name)
    TextView tvName;
    @BindView(R.id.tv_fm_enterprise_information_address)
    TextView tvAddress;
    /**
     * Number from the last phone-service reply; needPer reads it when dialing, so it must be set
     * before the confirm dialog appears, which getTelServiceSuccess does.
     */
    private String telService;
    /**
     * Filled by getAboutUsSuccess from the request started in initView; the about row passes
     * whatever it holds at click time as the url extra.
     */
    private String aBoutUs;
    @Override
    protected DriverInfoPre createPresenter() {
        return new DriverInfoPre();
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_enterprise_info;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
       // Identity "3" shows the account-management row and "2" hides it; any other value,
       // including the empty default, leaves the layout's own visibility.
       String identity = (String) SPUtils.getSp("identity", "");
       if (identity!=null){
           if (identity.equals("3")){
               rlFmEnterpriseInfoAccountInfoManage.setVisibility(View.VISIBLE);
           }else if (identity.equals("2")){
               rlFmEnterpriseInfoAccountInfoManage.setVisibility(View.GONE);

           }
       }
        // Both requests start on every initView, and their replies arrive later, so the name,
        // address and about link stay unset until the callbacks run.
        mPresenter.aBoutUs((String) SPUtils.getSp("leaderToken", ""));
        mPresenter.getFleetInfo();
    }

    /**
     * All loading for this screen starts in initView, so nothing happens here.
     */
    @Override
    protected void lazyLoadData() {

    }
    /**
     * One handler for the nine rows bound in the view binding; navigation rows open an activity at
     * once, while logout, online service and phone service only send a request and act in the
     * matching callback.
     */
    @OnClick({R.id.rl_fm_enterprise_info_icon, R.id.rl_fm_enterprise_info_customers_recommend_online, R.id.rl_fm_enterprise_info_car_manage_icon,R.id.rl_fm_enterprise_information_contact,R.id.rl_fm_enterprise_information_loginOut,R.id.rl_fm_enterprise_info_account_info_manage, R.id.rl_fm_enterprise_information_about, R.id.rl_fm_enterprise_information_phone_service, R.id.rl_fm_enterprise_information_online_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_fm_enterprise_info_icon:
                //企业信息
                openFrag(EnterpriseInfoActivity.class);
                break;

            case R.id.rl_fm_enterprise_info_customers_recommend_online:
                //客户推荐上线
                openFrag(RecommendOnlineActivity.class);
                break;

            case R.id.rl_fm_enterprise_info_car_manage_icon:
                //车队管理
                openFrag(CarListActivity.class);
                break;
            case R.id.rl_fm_enterprise_info_account_info_manage:
                //账号管理
                openFrag(AccountManageActivity.class);
                break;

            case R.id.rl_fm_enterprise_information_about:
                openFragWithStr(WebViewActivity.class, "url", aBoutUs, "title","关于我们");
                break;
            case R.id.rl_fm_enterprise_information_contact: //紧急联系人
                openFrag(AddEmergencyContactActivity.class);
                break;
            case R.id.rl_fm_enterprise_information_loginOut://退出登录
                // Nothing local is cleared here; the stored keys are reset in quitLoginSuccess.
                mPresenter.quitLogin((String) SPUtils.getSp("leaderToken", ""));

                break;
            case R.id.rl_fm_enterprise_information_online_service://在线客服
                mPresenter.getUserToken((String) SPUtils.getSp("leaderToken",""));
                break;
            case R.id.rl_fm_enterprise_information_phone_service://电话客服
                mPresenter.telService((String) SPUtils.getSp("leaderToken", ""));

                break;

            default:
                break;
        }
    }
    /**
     * This screen uses neither the vehicle data nor the emergency data from DriverInfoView, so
     * both callbacks do nothing.
     */
    @Override
    public void getBasicVehicleSuccess(DriverInfoBean bean) {

    }

    @Override
    public void getEmergenceSuccess(DriverInfoBean bean) {

    }

    @Override
    public void getTelServiceSuccess(DriverInfoBean bean) {

        // A null or empty number shows a toast instead of the dialog; otherwise confirming goes
        // through the dispatcher, which dials at once if CALL_PHONE is already held.
        telService = bean.getTelService();

        if (!TextUtils.isEmpty(telService))
        new AlertDialog.Builder(getActivity())
                .setTitle("是否拨打电话客服？")
                .setMessage(telService)
                .setPositiveButton("确定", (dialog, which) -> EnterpriseInfoFragmentPermissionsDispatcher.needPerWithPermissionCheck(EnterpriseInfoFragment.this))
                .setNegativeButton("取消", (dialog, which) -> {})
                .show();
        else {
            showToast("暂无客服电话");
        }

    }

    @Override
    public void getAboutUsSuccess(DriverInfoBean bean) {
        aBoutUs = bean.getaBoutUs();
    }

    @Override
    public void getFleetInfoSuccess(ResponseBean<FleetInfoBean> bean) {
        String addrress = bean.getData().getAddrress();
        String name = bean.getData().getName();
        tvAddress.setText(Regexp.checkNone(addrress));
        tvName.setText(Regexp.checkNone(name));

    }

    @Override
    public void quitLoginSuccess() {
        // Clears the three keys that initView and the click handlers read, then finishes the
        // activities that ActivityCollector tracks before opening the role screen.
        SPUtils.putSp("leaderToken","");
        SPUtils.putSp("leaderUserCode","");
        SPUtils.putSp("identity","");
        ActivityCollector.finishAll();
        openFrag(RoleActivity.class);
    }

    @Override
    public void getTokenSuccess(IMTokenBean bean) {
        String data = bean.getData();
        // A null or empty IM token shows an error toast rather than opening IMActivity.
        if (!TextUtils.isEmpty(data)){
            openFragWithStr(IMActivity.class,"IMToken",data);
        }else showToast("获取聊天登录信息出错");

    }

    @Override
    public void loginFail() {
        // Only navigates to the leader login screen; no stored values are cleared here.
        openFrag(LeaderLoginActivity.class);
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void needPer(){
        // ACTION_CALL dials without a further step and requires CALL_PHONE, which is why the
        // dispatcher calls this only after it has checked or obtained the permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telService));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required so the dispatcher can match its request code and call needPer,
        // askPer or denyPer.
        EnterpriseInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(EnterpriseInfoFragment.this, requestCode, grantResults);
    }

    /**
     * Used when the system advises a rationale; proceed asks for the permission again, and cancel
     * ends in denyPer.
     */
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    void showPer(final PermissionRequest request){
        new AlertDialog.Builder(getActivity())
                .setMessage("需要授权信息才可正常使用App功能")
                .setTitle("申请拨打电话权限")
                .setPositiveButton("确定",
                        (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }
    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void denyPer(){
        showToast("您已拒绝授权");
    }
    /**
     * Reached when a refusal comes back with no rationale advised, so asking again would not show
     * the system prompt.
     */
    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void askPer(){
        showToast("您已拒绝授权，如需使用请重新设置");
    }
}
