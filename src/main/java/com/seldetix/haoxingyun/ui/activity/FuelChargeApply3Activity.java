/*
 * Lets a driver type a fuel amount and request a one-key refuel. The amount must be non-empty and
 * in a valid format, and a saved map address must exist, before the push registration id is
 * resolved and the presenter sends the request. The presenter's reply picks the next screen: a
 * barcode for the returned zfCode, FuelChargeApply2Activity when there is none, or a waiting
 * screen when the request needs authorization.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;

/*
 * 功    能：输入金额一键加油
 */

public class FuelChargeApply3Activity extends BaseDialogActivity<OneKeyFuelView, OneKeyFuelPre> implements OneKeyFuelView {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected OneKeyFuelPre createPresenter() {
        return new OneKeyFuelPre();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                // Trimmed so that input made only of spaces counts as empty.
                String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入加油金额");
                    return;
                }
                if (!Regexp.isOnlyPointNumber(money)) {
                    showToast("请输入只包含两位小数的数字");
                    return;
                }
                // Refuses the request when no map address has been saved in shared preferences.
                if (TextUtils.isEmpty((String) SPUtils.getSp("aMapAddress", ""))) {
                    showToast("获取定位信息出错");
                    return;
                }
                //获取registrationID
                if (TextUtils.isEmpty(App.registerationId)) {
                    // Fetched from JPush once and cached in App.registerationId, so both
                    // refuelling dialogs reuse the same value afterwards.
                    App.registerationId = JPushInterface.getRegistrationID(this);
                }
                mPresenter.oneKeyRefueling(money, App.registerationId);
                break;
        }
    }

    /**
     * 一键加油成功
     */
    @Override
    public void oneKeyFuelSuccess(OneKeyFuelBean data) {
        // finish only marks the dialog for closing; the code below still runs and opens the next
        // screen.
        finish();
        // With a zfCode, the barcode screen opens with that code. Without one,
        // FuelChargeApply2Activity is shown instead.
        if (!TextUtils.isEmpty(data.getZfCode())) {
            openActStr(BarCodeActivity.class, "qrCode", data.getZfCode());//跳加油条形码界面
        } else {
            openAct(FuelChargeApply2Activity.class);
        }
    }

    /**
     * Left empty because this dialog never requests the expiration time.
     */
    @Override
    public void getExpirationTimeSuccess(FundBean data) {}

    @Override
    public void waitAuthorize() {
        finish();
        openActStr(WaitAuthorizeActivity.class, "whichWait", "fuel");
    }

    @Override
    public void loginFail() {
        openAct(DriverLoginActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fuel_charge_apply3;
    }
}
