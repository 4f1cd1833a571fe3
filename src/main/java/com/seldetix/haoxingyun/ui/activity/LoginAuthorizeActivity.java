/*
 * A dialog-style screen where a reviewer accepts or rejects one login request, whose picture,
 * time, plate number and id come from Intent extras. The reject and agree buttons both call
 * ConfirmAuthorizePre.loginStateUpdate with the saved id and a different state code. On success a
 * String event is posted on the default EventBus and the dialog closes. The loginFail callback
 * opens LeaderLoginActivity.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.presenter.ConfirmAuthorizePre;
import com.seldetix.haoxingyun.mvp.view.ConfirmAuthorizeView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.util.ImageLoaderUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginAuthorizeActivity extends BaseDialogActivity<ConfirmAuthorizeView, ConfirmAuthorizePre> implements ConfirmAuthorizeView {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * The request id from the Intent; it is null if the extra is absent and is sent as-is with
     * either decision.
     */
    private String id;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_authorize;
    }

    @Override
    protected ConfirmAuthorizePre createPresenter() {
        return new ConfirmAuthorizePre();
    }

    @Override
    public void initView() {
        super.initView();
        ImageLoaderUtils.displayImage(getIntent().getStringExtra("picture"), ivPicture);
        tvApplyTime.setText("申请时间：" + getIntent().getStringExtra("createTime"));
        tvCarNumber.setText("车牌号：" + getIntent().getStringExtra("vehicleCode"));
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.tv_reject, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reject:
                // Reject sends state "2" and agree sends "1"; nothing else about the choice
                // reaches the presenter.
                mPresenter.loginStateUpdate("2", id);
                break;
            case R.id.tv_agree:
                mPresenter.loginStateUpdate("1", id);
                break;
        }
    }

    @Override
    public void stateUpdateSuccess() {
        // A plain String event, so it reaches String subscribers registered on the default bus
        // before finish closes this screen.
        EventBus.getDefault().post("updateLoginJurisdictionList");
        finish();
    }

    @Override
    public void getLastFuelSuccess(FundBean bean) {
    }

    @Override
    public void loginFail() {
        openAct(LeaderLoginActivity.class);
    }
}
