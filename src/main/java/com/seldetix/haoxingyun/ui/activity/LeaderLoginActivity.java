/*
 * Signs a leader in with an account or customer number and an SMS code. One click handler serves
 * both the code-request button and the login button, checks the required inputs, and passes them
 * to the presenter. The presenter's callbacks then start a countdown and show the masked phone
 * number, or store the token, account and identity before opening LeaderHomeActivity and closing
 * this screen.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.seldetix.haoxingyun.App;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.LeaderCodeBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;
import com.seldetix.haoxingyun.mvp.presenter.LeaderLoginPre;
import com.seldetix.haoxingyun.mvp.view.LeaderLoginView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.util.TimeCount;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class LeaderLoginActivity extends BaseActivity<LeaderLoginView, LeaderLoginPre> implements LeaderLoginView {

    @BindView(R.id.et_leader_login_username)
    EditText mUsernameEt;
    @BindView(R.id.et_leader_login_code)
    EditText mEtLeaderLoginCode;

    @BindView(R.id.rl_leader_login_box)
    RelativeLayout mRlLeaderLoginBox;
    @BindView(R.id.btn_leader_login)
    Button mLoginBtn;
    @BindView(R.id.tv_leader_login_phone)
    TextView mTvLeaderLoginPhone;
    @BindView(R.id.tv_leader_login_code_btn)
    TextView mTvLeaderLoginCodeBtn;
    @BindView(R.id.tv_leader_login_box_title)
    TextView mTvLeaderLoginBoxTitle;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    /**
     * Holds the account text from the most recent click; leaderLoginSuccess stores this value, not
     * whatever is in the field when the response arrives.
     */
    private String userCode;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_leader_login;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("登录");
        // When the account text changes, the masked phone line is hidden, since it described the
        // account the code was requested for.
        mUsernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTvLeaderLoginPhone.getVisibility() == View.VISIBLE) {
                    mTvLeaderLoginPhone.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected LeaderLoginPre createPresenter() {
        return new LeaderLoginPre();
    }


    @OnClick({R.id.btn_leader_login, R.id.tv_leader_login_code_btn})
    public void login(View view) {
        // Both inputs are read before the branch, but the code field is checked only on the login
        // path.
        userCode = mUsernameEt.getText().toString();
        String strLoginCode = mEtLeaderLoginCode.getText().toString();
        switch (view.getId()) {
            case R.id.btn_leader_login:
                if (TextUtils.isEmpty(userCode)) {
                    showToast("请输入客户号/账户");
                    return;
                }
                if (TextUtils.isEmpty(strLoginCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // If the application does not yet hold a push registration id, it is fetched from
                // JPush right now, so the login request carries the newest id available.
                if (TextUtils.isEmpty(App.registerationId)) {
                    App.registerationId = JPushInterface.getRegistrationID(context);
                }
                LogUtil.i("LeaderLoginActivity", App.registerationId + "====");
                mPresenter.leaderLogin(strLoginCode, userCode, App.registerationId);
                break;
            case R.id.tv_leader_login_code_btn:
                if (TextUtils.isEmpty(userCode)) {
                    showToast("请输入客户号/账户");
                    return;
                }
                mPresenter.getCode(userCode);
                break;
        }
    }

    @Override
    public void getCodeSuccess(LeaderCodeBean bean) {
        // TimeCount is given the code button and started each time a code is sent successfully.
        new TimeCount(mTvLeaderLoginCodeBtn).start();
        showToast("短信发送成功");
        String phone = bean.getPhone();
        // The phone is masked only when it has exactly 11 characters; otherwise no phone line is
        // shown. For example, "12345678901" becomes "123****8901", keeping the first three and
        // last four digits.
        if (phone.length() == 11) {
            String phoneStr = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvLeaderLoginPhone.setVisibility(View.VISIBLE);
            phoneStr = "获取验证码手机号码 ：" + phoneStr;
            mTvLeaderLoginPhone.setText(phoneStr);
        }

    }

    @Override
    public void leaderLoginSuccess(LoginBean bean) {
        // The token, account and identity are written to shared preferences before the home screen
        // opens.
        SPUtils.putSp("leaderToken", bean.getToken());
        SPUtils.putSp("leaderUserCode", userCode);
        SPUtils.putSp("identity", bean.getIdentity());
        openAct(LeaderHomeActivity.class);
        // Finishing this screen keeps it off the back stack, so Back from the home screen does not
        // return to login.
        finish();
    }

}
