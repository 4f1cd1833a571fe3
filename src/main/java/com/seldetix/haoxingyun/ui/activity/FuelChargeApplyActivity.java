/*
 * Asks the driver to confirm a one-key refuel without typing an amount. Opening the dialog
 * requests the application expiry time for its notice. Confirming checks for a saved map address,
 * resolves the push registration id and sends the request with an empty amount. Results and the
 * decline choice reach other screens as EventBus string events, not by starting activities.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.seldetix.haoxingyun.App;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.model.OneKeyFuelBean;
import com.seldetix.haoxingyun.mvp.presenter.OneKeyFuelPre;
import com.seldetix.haoxingyun.mvp.view.OneKeyFuelView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class FuelChargeApplyActivity extends BaseDialogActivity<OneKeyFuelView, OneKeyFuelPre> implements OneKeyFuelView {

    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;

    @Override
    protected OneKeyFuelPre createPresenter() {
        return new OneKeyFuelPre();
    }

    @Override
    public void initView() {
        super.initView();
        // The reply arrives in getExpirationTimeSuccess, which fills tvApplyTime.
        mPresenter.getExpirationTime();
    }

    @OnClick({R.id.btn_applyNo, R.id.btn_applyYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_applyNo:
                finish();
                // The changePage event is still posted after finish, because finish does not stop
                // this method.
                EventBus.getDefault().post("changePage");
                break;
            case R.id.btn_applyYes: //一键加油
                if (TextUtils.isEmpty((String) SPUtils.getSp("aMapAddress", ""))) {
                    showToast("获取定位信息出错");
                    return;
                }
                //获取registrationID
                if (TextUtils.isEmpty(App.registerationId)) {
                    App.registerationId = JPushInterface.getRegistrationID(this);
                }
                // Unlike FuelChargeApply3Activity, no amount is typed here, so an empty string is
                // sent.
                mPresenter.oneKeyRefueling("", App.registerationId);
                break;
        }
    }

    /**
     * 一键加油成功
     */
    @Override
    public void oneKeyFuelSuccess(OneKeyFuelBean data) {
        finish();
        // The code travels inside the event text: zfCode ABC123, for example, posts
        // imageRefresh3-ABC123, so subscribers find it after the prefix.
        if (TextUtils.isEmpty(data.getZfCode()))
            showToast("二维码不存在");
        else
            EventBus.getDefault().post("imageRefresh3-" + data.getZfCode());
    }

    /**
     * 待授权
     */
    @Override
    public void waitAuthorize() {
        finish();
        EventBus.getDefault().post("waitFuel");
        EventBus.getDefault().post("wait3");
    }

    /**
     * 加油申请过期时间
     */
    @Override
    public void getExpirationTimeSuccess(FundBean data) {
        String applyTime = "申请通过后，请在" + data.getFuelapplyTime() + "分钟内进行加油";
        tvApplyTime.setText(applyTime);
    }

    @Override
    public void loginFail() {
        openAct(DriverLoginActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fuel_charge_apply;
    }
}
