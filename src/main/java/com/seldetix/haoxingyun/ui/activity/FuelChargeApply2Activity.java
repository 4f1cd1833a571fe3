/*
 * Shows a dialog whose only wired action is the cancel button, which closes it and opens
 * MyFuelApplyListActivity with the driver token saved in shared preferences.
 */
package com.seldetix.haoxingyun.ui.activity;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.util.SPUtils;

public class FuelChargeApply2Activity extends BaseDialogActivity {

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            finish();
            openActStr(MyFuelApplyListActivity.class, "token", (String) SPUtils.getSp("driverToken", ""));
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the dialog sends no requests.
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fuel_charge_apply2;
    }
}
