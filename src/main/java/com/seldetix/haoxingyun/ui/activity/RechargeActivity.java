/*
 * Lets the user top up the card passed in by the launching Intent. The top-up is either a WeChat
 * or Alipay H5 payment page, or a transfer from another card that must be confirmed with an SMS
 * code. initView fills in the card summary and decides whether the transfer option is shown, and
 * the radio group records the chosen method in whichRadio. The confirm button checks the amount
 * and then either asks RechargePre for a payment link or opens the code dialog. The presenter
 * answers through the RechargeView callbacks: toH5PaySuccess opens a WebViewActivity,
 * getCodeSuccess starts the resend countdown, and authCodeSuccess closes the dialog and requests
 * the transfer.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.LeaderCodeBean;
import com.seldetix.haoxingyun.mvp.model.RechargeBean;
import com.seldetix.haoxingyun.mvp.presenter.RechargePre;
import com.seldetix.haoxingyun.mvp.view.RechargeView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.util.TimeCount;
import com.seldetix.haoxingyun.widget.TitleLayout;

/**
 * 充值的Activity
 */
public class RechargeActivity extends BaseActivity<RechargeView,RechargePre> implements RechargeView,RadioGroup.OnCheckedChangeListener {
    /**
     * Set to this activity in initView. Lint's static-field-leak warning is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    public static RechargeActivity instance = null;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_money_manage_list_item_card_id)
    TextView tvMoneyManageListItemCardId;
    @BindView(R.id.tv_money_manage_list_item_car_number)
    TextView tvMoneyManageListItemCarNumber;
    @BindView(R.id.tv_money_manage_list_item_money)
    TextView tvMoneyManageListItemMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rb_cardTransfer)
    RadioButton rbCardTransfer;
    @BindView(R.id.rb_weChatPay)
    RadioButton rbWeChatPay;
    @BindView(R.id.rb_aliPay)
    RadioButton rbAliPay;
    @BindView(R.id.rg_payStyle)
    RadioGroup rgPayStyle;
    @BindView(R.id.btn_confirm_recharge)
    Button btnConfirmRecharge;
    @BindView(R.id.tv_outCard)
    TextView tvOutCard;
    private String account;
    /**
     * The selected method: -1 until a radio is checked, then 0 for card transfer, 1 for WeChat and
     * 2 for Alipay. The confirm handler reads it to pick its branch.
     */
    private int whichRadio = -1;
    /**
     * Set only when an H5 payment is requested (0 for WeChat, 1 for Alipay) and read back in
     * toH5PaySuccess to title the web page. It stays -1 for transfers.
     */
    private int whichPay = -1;
    private String cardNo;
    private String money;
    /**
     * The card chosen in CardListActivity. It is cleared on every radio change, so a card picked
     * for one method does not carry over after the user switches method.
     */
    private String inCardNo;
    /**
     * send, mTvLeaderLoginPhone and noticeDialog are created by getVertifyCode. getCodeSuccess and
     * authCodeSuccess use them, so those callbacks assume the dialog has already been built.
     */
    private TextView send;
    TextView mTvLeaderLoginPhone;
    AlertDialog noticeDialog;

    @Override
    protected RechargePre createPresenter() {
        return new RechargePre();
    }

    @Override
    public void initView() {
        super.initView();
        instance = this;
        titleLayout.setTitle("充值");
        // Kept apart from the display string because this is the card number sent to the
        // presenter. If the extra is missing, it stays null and confirm rejects it with 卡号出错.
        cardNo = getIntent().getStringExtra("pan");
        String card = "卡号：" + getIntent().getStringExtra("pan");
        String curr_amt = "余额：" + getIntent().getStringExtra("curr_amt");
        String cphm = "绑定车牌号：" + getIntent().getStringExtra("cphm");
        account = getIntent().getStringExtra("account");
        tvMoneyManageListItemCardId.setText(card);
        tvMoneyManageListItemMoney.setText(curr_amt);
        tvMoneyManageListItemCarNumber.setText(cphm);
        rgPayStyle.setOnCheckedChangeListener(this);
        // Only "3" shows the transfer radio and only "2" hides it. Any other value, including the
        // default "", leaves its visibility as the layout defines it.
        String identity = (String) SPUtils.getSp("identity", "");
        if (identity != null) {
            if (identity.equals("3")) {
                rbCardTransfer.setVisibility(View.VISIBLE);
            } else if (identity.equals("2")) {
                rbCardTransfer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clears any card chosen earlier and hides its label whenever the method changes. The card
        // list result arrives in onActivityResult after the radio is already checked, so this
        // reset does not wipe it.
        inCardNo = "";
        tvOutCard.setVisibility(View.GONE);
        switch (checkedId) {
            case R.id.rb_cardTransfer:
                whichRadio = 0;
                break;
            case R.id.rb_weChatPay:
                whichRadio = 1;
                break;
            case R.id.rb_aliPay:
                whichRadio = 2;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rb_cardTransfer, R.id.btn_confirm_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the transfer radio both selects the method and opens CardListActivity with
            // the account. It uses request code 1, but onActivityResult checks only the result
            // code.
            case R.id.rb_cardTransfer:
                Intent intent = new Intent();
                intent.putExtra("account", account);
                intent.setClass(RechargeActivity.this,CardListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_confirm_recharge:
                money = etMoney.getText().toString().trim();
                // The checks run in order: format, then a positive value, then a card number, so
                // parseDouble only sees text that the Regexp check accepted. For example, a value
                // that parses to 0.0 passes the format check and then fails the second check with
                // 请输入大于0的充值金额.
                if(!Regexp.isOnlyPointNumber(money)){
                    showToast("请输入只包含两位小数的充值金额");
                    return;
                }
                if (Double.parseDouble(money) <= 0) {
                    showToast("请输入大于0的充值金额");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    showToast("卡号出错");
                    return;
                }
                switch (whichRadio) {
                    case 0:
                        // A transfer needs a card from the list first. Only then is the SMS dialog
                        // opened, and the transfer itself waits for authCodeSuccess.
                        if (TextUtils.isEmpty(inCardNo)) {
                            showToast("转出卡号为空");
                            return;
                        }
                        getVertifyCode();
                        break;
                    case 1://微信H5支付
                        // whichPay is set before the request so that toH5PaySuccess can title the
                        // page. "7" and "6" are passed to toH5Pay unchanged, together with the
                        // card and the amount.
                        whichPay = 0;
                        mPresenter.toH5Pay("7", cardNo, money);
                        break;
                    case 2://支付宝H5支付
                        whichPay = 1;
                        mPresenter.toH5Pay("6", cardNo, money);
                        break;
                    // Reached when whichRadio is still -1, meaning no method has been chosen yet.
                    default:
                        showToast("请选择支付方式");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the result comes back without data, for example when the user backs out of the card
        // list, this logs and keeps the current selection.
        if(data == null){
            LogUtil.i("RechargeActivity","数据出错");
            return;
        }
        // Only result code 1 carries a card, and requestCode is not checked.
        if(resultCode == 1){
            inCardNo = data.getStringExtra("inCardNo");
            String outCard = "转出的卡号：" + inCardNo;
            tvOutCard.setText(outCard);
            tvOutCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cardTransferSuccess() {
        showToast("操作成功");
        finish();
    }

    @Override
    public void toH5PaySuccess(RechargeBean bean) {
        Intent intent = new Intent();
        intent.setClass(RechargeActivity.this, WebViewActivity.class);
        intent.putExtra("url", bean.getUrl());
        intent.putExtra("domain", bean.getDomain());
        if (whichPay == 0) {
            intent.putExtra("title", "微信H5支付");
        } else if (whichPay == 1) {
            intent.putExtra("title", "支付宝H5支付");
        }
        startActivity(intent);
    }

    @Override
    public void authCodeSuccess() {
        // Closes the code dialog, then starts the transfer with the cardNo, inCardNo and money
        // that were captured when confirm was pressed.
        noticeDialog.dismiss();
        mPresenter.cardTransfer(cardNo,inCardNo,money);
    }

    @Override
    public void getCodeSuccess(LeaderCodeBean bean) {
        // Starts the countdown on the dialog's send button. An 11-character phone is masked so
        // that only the first three and last four digits show, for example 12345678901 becomes
        // 123****8901. Any other length skips the label update.
        new TimeCount(send).start();
        showToast("短信发送成功");
        String phone = bean.getPhone();
        if (phone.length() == 11) {
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

            mTvLeaderLoginPhone.setVisibility(View.VISIBLE);
            String str = "获取验证码手机号码 ：" + phone;
            mTvLeaderLoginPhone.setText(str);
        }
    }

    @Override
    public void loginFail() {
        openAct(LeaderLoginActivity.class);
    }

    /**
     * Builds a dialog with a code field, a send button and a phone label. The send button asks the
     * presenter for a code using the stored leaderUserCode.
     */
    private void getVertifyCode() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_send_code_dialog, null);
        noticeDialog = new AlertDialog.Builder(this).setView(view).setTitle("发送短信到绑定手机").
                setPositiveButton("确定", null).
                setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        noticeDialog.show();
        EditText mEditTextLoginCode = view.findViewById(R.id.et_leader_login_code);
        send = view.findViewById(R.id.tv_leader_login_code_btn);
        mTvLeaderLoginPhone = view.findViewById(R.id.tv_leader_login_phone);

        send.setOnClickListener(v -> {
            mPresenter.getCode((String) SPUtils.getSp("leaderUserCode", ""));
        });
        // The positive button's listener is replaced after show, because AlertDialog creates its
        // buttons at that point. Replacing it keeps the dialog open when the code is empty, and
        // because the dialog is not cancelable, only 取消 or authCodeSuccess closes it.
        noticeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String code = mEditTextLoginCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入手机验证码");
            } else {
                mPresenter.authCode(code);
            }
        });
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge;
    }

}
