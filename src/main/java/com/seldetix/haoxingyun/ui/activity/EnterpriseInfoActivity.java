/*
 * Shows the fleet's company profile. initView sets the title and asks the presenter for fleet
 * info. getFleetInfoSuccess fills the name, code, contact name and phone, each through
 * Regexp.checkNone, and blanks the email and audit-status labels. Because the screen shares
 * DriverInfoView, the other callbacks are empty, and loginFail opens LeaderLoginActivity.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.DriverInfoBean;
import com.seldetix.haoxingyun.mvp.model.FleetInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMTokenBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.presenter.DriverInfoPre;
import com.seldetix.haoxingyun.mvp.view.DriverInfoView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class EnterpriseInfoActivity extends BaseActivity<DriverInfoView,DriverInfoPre> implements DriverInfoView {


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_enterprise_info_status_audit)
    TextView tvEnterpriseInfoStatusAudit;
    @BindView(R.id.tv_enterprise_info_name)
    TextView tvEnterpriseInfoName;
    @BindView(R.id.tv_enterprise_info_code)
    TextView tvEnterpriseInfoCode;
    @BindView(R.id.tv_enterprise_info_contact_name)
    TextView tvEnterpriseInfoContactName;
    @BindView(R.id.tv_enterprise_info_contact_phone)
    TextView tvEnterpriseInfoContactPhone;
    @BindView(R.id.tv_enterprise_info_contact_email)
    TextView tvEnterpriseInfoContactEmail;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_enterprise_info;
    }

    @Override
    protected DriverInfoPre createPresenter() {
        return new DriverInfoPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("企业资料库");

        // The result returns through getFleetInfoSuccess.
        mPresenter.getFleetInfo();
    }


    //获取企业信息
    @Override
    public void getFleetInfoSuccess(ResponseBean<FleetInfoBean> fleetInfoBean) {
        // Each value is read from getData, the bean's payload.
        String name = fleetInfoBean.getData().getName();
        String code = fleetInfoBean.getData().getCode();
        // contactor1 is shown as the contact name and contactor2 as the contact phone.
        String linkman = fleetInfoBean.getData().getContactor1();
        String linkPhone = fleetInfoBean.getData().getContactor2();

        tvEnterpriseInfoName.setText(Regexp.checkNone(name));
        tvEnterpriseInfoCode.setText(Regexp.checkNone(code));
        tvEnterpriseInfoContactPhone.setText(Regexp.checkNone(linkPhone));
        tvEnterpriseInfoContactName.setText(Regexp.checkNone(linkman));


        // No value is read for these two labels, so both are set blank.
        tvEnterpriseInfoContactEmail.setText("");
        tvEnterpriseInfoStatusAudit.setText("");

    }

    /**
     * Interface callbacks this screen never uses are left empty.
     */
    @Override
    public void getBasicVehicleSuccess(DriverInfoBean basicVehicleBean) {

    }

    @Override
    public void getAboutUsSuccess(DriverInfoBean basicVehicleBean) {

    }

    @Override
    public void getTelServiceSuccess(DriverInfoBean basicVehicleBean) {

    }

    @Override
    public void getEmergenceSuccess(DriverInfoBean basicVehicleBean) {

    }

    @Override
    public void getTokenSuccess(IMTokenBean driverTokenBean) {

    }

    @Override
    public void loginFail() {
        // Opens the leader login screen without finishing this one.
        openAct(LeaderLoginActivity.class);
    }

    @Override
    public void quitLoginSuccess() {

    }


}
