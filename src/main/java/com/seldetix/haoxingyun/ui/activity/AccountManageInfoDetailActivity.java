/*
 * Shows one account's details, loaded by the code passed in the starting intent. initView reads
 * "code" and asks the presenter for refresh data with an empty name. getRefreshDataSuccess fills
 * the text views from the first item of the result. The spinner and load-more callbacks of
 * UserInfoListView are empty on this screen. loginFail sends the user to the leader login screen.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.UserInfoListBean;
import com.seldetix.haoxingyun.mvp.presenter.UserInfoListPre;
import com.seldetix.haoxingyun.mvp.view.UserInfoListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

/**
 * 类描述：账户信息界面
 */
public class AccountManageInfoDetailActivity extends BaseActivity<UserInfoListView, UserInfoListPre> implements UserInfoListView {

    @BindView(R.id.tv_fleetCode)
    TextView tvFleetCode;
    @BindView(R.id.tv_loginTime)
    TextView tvLoginTime;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ePhone)
    TextView tvEPhone;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;


    @Override
    protected UserInfoListPre createPresenter() {
        return new UserInfoListPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("账户信息");
        // Set by AccountManageActivity's row click; it is null if the intent has no such extra.
        String code = getIntent().getStringExtra("code");
        // Empty name and the account code, the reverse of the list screen, which passes a name and
        // an empty code.
        mPresenter.getRefreshData("", code);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getRefreshDataSuccess(List<UserInfoListBean> bean) {
        // Every line here reads bean.get(0). An empty list (the account is gone, or the code is
        // unknown) only says so.
        if (bean.isEmpty()) {
            showToast("账号不存在");
            return;
        }
        // Each line is a label, four spaces, then the value. Text values pass through
        // Regexp.checkNone and the two times pass through GetDay.GMTTransfer before display.
        tvFleetCode.setText("所属车队:    " + Regexp.checkNone(bean.get(0).getFleetCode()));
        tvLoginTime.setText("登录时间:    " + GetDay.GMTTransfer(bean.get(0).getLoginTime()));
        tvContacts.setText("紧急联系人:    " + Regexp.checkNone(bean.get(0).getContacts()));
        tvCode.setText("编号:    " + Regexp.checkNone(bean.get(0).getCode()));
        tvCreateTime.setText("创建时间:    " + GetDay.GMTTransfer(bean.get(0).getCreateTime()));
        tvName.setText("昵称:    " + Regexp.checkNone(bean.get(0).getName()));
        tvEPhone.setText("紧急电话:    " + Regexp.checkNone(bean.get(0).getEphone()));
        tvPhone.setText("电话:    " + Regexp.checkNone(bean.get(0).getPhone()));
        tvRemarks.setText("备注:    " + Regexp.checkNone(bean.get(0).getRemarks()));
        //			state	状态 0 在用 1 禁用

        switch (bean.get(0).getState()) {
            case "0":
                tvState.setText("状态:    在用 ");
                break;
            case "1":
                tvState.setText("状态:    禁用");
                break;
            default:
                tvState.setText("状态:    ");
                break;
        }
    }

    @Override
    public void loginFail() {
        openAct(LeaderLoginActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_account_manage_info_detail;
    }

    /**
     * Empty because this screen has no refresh spinner to show or hide.
     */
    @Override
    public void showRefreshView(Boolean type) {

    }

    /**
     * Left empty because this screen loads a single record and never requests more pages.
     */
    @Override
    public void getMoreDataSuccess(List<UserInfoListBean> bean) {

    }

    @Override
    public void getMoreDataFail() {

    }
}
