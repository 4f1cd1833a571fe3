/*
 * Shows one fuel application in a dialog so a leader can approve or reject it. The application id,
 * vehicle code, card number, request time and address come from the launching intent, and the last
 * refuel time is requested from the presenter when the screen opens. Approving needs a card
 * number; if there is none, the user is sent to pick a card, and the returned number is kept for
 * the next approve tap. A successful state update posts a refresh event for the authorization list
 * and closes the dialog.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.presenter.ConfirmAuthorizePre;
import com.seldetix.haoxingyun.mvp.view.ConfirmAuthorizeView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能：领导确认加油授权
 */

public class FuelAuthorizeActivity extends BaseDialogActivity<ConfirmAuthorizeView, ConfirmAuthorizePre> implements ConfirmAuthorizeView {
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @BindView(R.id.tv_cardNo)
    TextView tvCardNo;
    @BindView(R.id.tv_fuelTime)
    TextView tvFuelTime;
    @BindView(R.id.tv_lastFuelTime)
    TextView tvLastFuelTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bindCard)
    TextView tvBindCard;

    /**
     * cardNo starts from the intent and is replaced when a card comes back from
     * CardListNoBindActivity; id identifies the application in every state update.
     */
    private String cardNo, id;

    @Override
    protected ConfirmAuthorizePre createPresenter() {
        return new ConfirmAuthorizePre();
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        // Kept apart, without a label, because it is the argument of the last-refuel request at
        // the end of initView.
        String vehicleCode = Regexp.checkNone(getIntent().getStringExtra("vehicleCode"));
        String carNumber = "车牌号：" + Regexp.checkNone(getIntent().getStringExtra("vehicleCode"));
        cardNo = getIntent().getStringExtra("cardNo");
        String fuelTime = "申请时间：" + getIntent().getStringExtra("createTime");
        String address = "加油地点：" + getIntent().getStringExtra("address");

        tvCardNo.setText(cardNo);
        tvCarNumber.setText(carNumber);
        tvFuelTime.setText(fuelTime);
        tvAddress.setText(address);
        //如果车辆没有绑定卡，显示"绑定卡"，可点击进入绑定卡的界面
        if (TextUtils.isEmpty(cardNo)) {
            tvBindCard.setVisibility(View.VISIBLE);
        } else {
            tvBindCard.setVisibility(View.GONE);
        }
        //上次加油时间
        mPresenter.getLastFuel(vehicleCode);
    }

    @OnClick({R.id.tv_reject, R.id.tv_agree, R.id.tv_bindCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reject: //拒绝加油授权
                // The presenter gets the state as a string, "2" here and "1" for agree, together
                // with the application id and the current card number.
                mPresenter.fuelStateUpdate("2", id, cardNo);
                break;
            case R.id.tv_agree: //同意加油授权
                // With no card, no update is sent: the picker opens with request code 1 and the
                // method returns, so the user must tap agree again after a card comes back.
                if (TextUtils.isEmpty(cardNo)) {
                    showToast("请先绑定车队卡");
                    Intent intent = new Intent();
                    intent.setClass(this, CardListNoBindActivity.class);
                    startActivityForResult(intent, 1);
                    return;
                }
                mPresenter.fuelStateUpdate("1", id, cardNo);
                break;
            case R.id.tv_bindCard:
                Intent intent = new Intent();
                intent.setClass(this, CardListNoBindActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void stateUpdateSuccess() {
        EventBus.getDefault().post("updateFuelJurisdictionList");//刷新加油授权列表
        finish();
    }

    @Override
    public void getLastFuelSuccess(FundBean data) {
        // GetDay.GMTTransfer converts the server time before the label is put in front of it.
        String lastFuelTime = "上次加油时间：" + GetDay.GMTTransfer(data.getLastTime());
        tvLastFuelTime.setText(lastFuelTime);
    }

    @Override
    public void loginFail() {
        openAct(LeaderLoginActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker may return no intent; returning here leaves cardNo and the bind link
        // unchanged.
        if (data == null) {
            return;
        }
        // Only result code 1 is accepted, whatever the request code. The card number is read from
        // the inCardNo extra, and hiding the bind link lets the next agree tap send the update.
        if (resultCode == 1) {
            cardNo = data.getStringExtra("inCardNo");
            tvCardNo.setText(cardNo);
            tvBindCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fuel_authorize;
    }
}
