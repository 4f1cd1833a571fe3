/*
 * Lets the user request a temporary credit amount for a card account. The presenter is asked for
 * the credit period and the card list on init, on resume, when the fragment is shown again, and
 * when the string event "updateCardTypeList" arrives over EventBus. The callbacks fill the period
 * label and decide which account is chosen. The two edit fields mirror their text into summary
 * labels. Submit checks the account state and the amount in a fixed order, then hands pan, amount,
 * remark and account to the presenter, whose success callback clears the form before opening the
 * result screen.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.added_service;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CardTypeListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;
import com.seldetix.haoxingyun.mvp.presenter.CardCreditPre;
import com.seldetix.haoxingyun.mvp.view.CardCreditView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.CardTypeListActivity;
import com.seldetix.haoxingyun.ui.activity.CreditApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.CreditResultActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.util.Regexp;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述 增值服务-信用延期
 */
public class CreditExtensionFragment extends BaseFragment<CardCreditView, CardCreditPre> implements CardCreditView {


    @BindView(R.id.tv_apply_account)
    TextView tvApplyAccount;
    @BindView(R.id.et_credit_limit)
    EditText etCreditLimit;
    @BindView(R.id.et_extension_remark)
    EditText etExtensionRemark;
    @BindView(R.id.tv_credit_limit_after)
    TextView tvCreditLimitAfter;
    @BindView(R.id.tv_extension_limited_period)
    TextView tvExtensionLimitedPeriod;
    @BindView(R.id.tv_credit_extension_remark)
    TextView tvCreditExtensionRemark;
    @BindView(R.id.btn_confirm_apply)
    Button btnConfirmApply;
    /**
     * Set either by the single-card auto pick in cardTypeListSuccess or by the picker result in
     * onActivityResult; cleared to "" after a successful submit.
     */
    private String account;
    private String pan;
    /**
     * Read from the edit fields only at submit time, so they hold the trimmed text of the last
     * submit attempt.
     */
    private String money;
    private String remark;
    /**
     * Set when the card list comes back empty, which makes submit stop before any other check.
     * A later non-empty card list sets it back to false.
     */
    boolean falseAccount = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_added_services_credit_extension;
    }

    /**
     * A show/hide transaction calls this instead of onResume, so the period and card list are
     * fetched again whenever the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        } else {
            mPresenter.creditTime();
            mPresenter.cardTypeList();
        }
    }

    @Override
    protected CardCreditPre createPresenter() {
        return new CardCreditPre();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void getMoreDataSuccess(List<CardTypeListBean> list) {

    }

    @Override
    public void getMoreDataFail() {

    }

    @Override
    public void getRefreshDataSuccess(List<CardTypeListBean> list) {

    }

    @Override
    public void showRefreshView(Boolean refresh) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initView; the check keeps the unregister call paired with it.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Receives every String posted on the default bus; only the exact text "updateCardTypeList"
     * triggers a refetch, and any other string is ignored.
     */
    @Subscribe
    public void Event(String event){
        if(event.equals("updateCardTypeList")){
            mPresenter.creditTime();
            mPresenter.cardTypeList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.creditTime();
        mPresenter.cardTypeList();

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        mPresenter.creditTime();
        mPresenter.cardTypeList();
        // Copies every edit into the summary label, including deletions down to empty, so the
        // preview always matches the input.
        etCreditLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvCreditLimitAfter.setText(etCreditLimit.getText());
            }
        });

        etExtensionRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvCreditExtensionRemark.setText(etExtensionRemark.getText());
            }
        });
    }


    @OnClick({R.id.btn_apply_list, R.id.btn_confirm_apply, R.id.tv_apply_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_list://申请列表
                openFrag(CreditApplyListActivity.class);
                break;
            case R.id.btn_confirm_apply://确认申请
                // Both values are read before any check, so even a rejected attempt overwrites the
                // previous money and remark.
                money = etCreditLimit.getText().toString().trim();
                remark = etExtensionRemark.getText().toString().trim();
                // The no-account flag is tested first, so its message takes precedence over the
                // "choose an account" one.
                if(falseAccount){
                    showToast("没有可选的账户");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    showToast("请选择账户");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入申请临时授信额度");
                    return;
                }
                // Only text accepted by Regexp.isOnlyPointNumber reaches the BigDecimal
                // constructor, which throws NumberFormatException on text it cannot parse.
                if(!Regexp.isOnlyPointNumber(money)){
                    showToast("请输入只包含两位小数的数字");
                    return;
                }
                // The comparison is exact and ignores scale: "199.99" compares below 200 and is
                // rejected, while "200" and "200.00" both compare equal and pass.
                BigDecimal decimal=new BigDecimal(money);
                BigDecimal b=new BigDecimal("200");
                int i=decimal.compareTo(b);
                if(i<0){
                    showToast("申请临时授信额度最少200元");
                    return;
                }
                // The amount goes out as the trimmed string the user typed, not as the BigDecimal.
                mPresenter.cardCredit(pan, money, remark, account);
                break;
            case R.id.tv_apply_account://选择账户
                Intent intent = new Intent();
                intent.setClass(getActivity(), CardTypeListActivity.class);
                // The request code is 1, but onActivityResult checks only the result code, not
                // this request code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with result code 1 changes the selection; a cancelled picker
        // keeps the previous account and pan.
        if (data == null) {
            return;
        }
        if (resultCode == 1) {
            account = data.getStringExtra("account");
            pan = data.getStringExtra("pan");
            tvApplyAccount.setText(account);

        }
    }

    @Override
    public void cardCreditSuccess() {
        // Resetting the fields to "" makes the next submit stop at the account check until an
        // account is picked again.
        money = "";
        remark = "";
        account = "";
        pan = "";
        // Clearing the edits also fires their text watchers, which empty the summary labels as
        // well.
        etCreditLimit.setText("");
        etExtensionRemark.setText("");
        tvApplyAccount.setText("请选择账户");
        tvCreditLimitAfter.setText("");
        tvCreditExtensionRemark.setText("");
        openFragWithStr(CreditResultActivity.class, "result", "success");
    }

    @Override
    public void cardCreditFail() {
        openFragWithStr(CreditResultActivity.class, "result", "fail");
    }

    @Override
    public void creditTimeSuccess(InvoiceDayBean invoiceDayBean) {
        String creditTime = invoiceDayBean.getCreditTime();
        // The period text from the server gets the day suffix appended without any parsing.
        tvExtensionLimitedPeriod.setText(creditTime + "天");
    }

    @Override
    public void cardTypeListSuccess(List<CardTypeListBean> list) {
        // With two or more cards nothing is preselected, and the account label is made clickable so
        // the picker can be opened.
        if (list != null && list.size() != 0) {
            // The label is reset only when leaving the no-account state; otherwise it keeps an
            // account chosen earlier.
            if (falseAccount) {
                tvApplyAccount.setText("请选择账户");
            }
            falseAccount = false;
            tvApplyAccount.setClickable(true);
            // A single card is chosen automatically and the label is locked, because there is
            // nothing else to pick; with more cards, account and pan are not changed here.
            if (list.size() == 1) {
                account = list.get(0).getCode();
                pan = list.get(0).getPan();
                tvApplyAccount.setText(account);
                tvApplyAccount.setClickable(false);
            }
        } else {
            // A null list is treated like an empty one: the flag is set and the label is locked.
            falseAccount=true;
            tvApplyAccount.setText("没有可选的账户");
            tvApplyAccount.setClickable(false);
        }
    }

    @Override
    public void loginFail() {
        // Called when the presenter reports a login failure; the login screen is opened.
        openFrag(LeaderLoginActivity.class);
    }
}
