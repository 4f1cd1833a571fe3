/*
 * Adds an emergency contact, a name and a phone number, to an account and submits it through
 * Api.contactsUpdate. The account code comes from saved preferences, unless the stored identity is
 * "3", in which case the user picks an account on UserInfoListActivity. The name and phone can be
 * typed, or picked on MyPhoneContactActivity once READ_CONTACTS is granted. Both pickers return
 * through onActivityResult and are told apart by result code: 1 for an account and 2 for a
 * contact. The permission steps run through AddEmergencyContact2ActivityPermissionsDispatcher,
 * which calls back the annotated methods below. On a successful submit the screen posts
 * "updateContacts" on EventBus and closes.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.seldetix.haoxingyun.widget.TitleLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddEmergencyContact2Activity extends BaseActivity {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_apply_account)
    TextView tvApplyAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone_contacts)
    TextView tvPhoneContacts;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String name = "";
    private String phone = "";
    /**
     * Account the contact is added to. Submit refuses to run while it is empty.
     */
    private String code = "";

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("添加紧急联系人");
        // Identity "3" must pick an account; any other non-empty identity uses the stored
        // leaderUserCode.
        String userID = String.valueOf(SPUtils.getSp("identity", ""));
        if (!TextUtils.isEmpty(userID)) {
            if (userID.equals("3")) {
                //需要选择账户
                tvApplyAccount.setVisibility(View.VISIBLE);
            } else {
                //使用当前登录的账户
                tvApplyAccount.setVisibility(View.GONE);
                // If nothing is stored, code stays empty and submit stops at the account check.
                code = (String) SPUtils.getSp("leaderUserCode","");
            }
        } else {
            // code stays empty on this path too, so submit stops at the account check.
            showToast("身份验证出错，请重新登录");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_emergency_contact2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_apply_account, R.id.tv_phone_contacts, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_account:
                //跳转到选择账户界面
                Intent intent = new Intent();
                intent.setClass(this, UserInfoListActivity.class);
                // onActivityResult tells this picker apart by its result code 1, not by this
                // request code.
                startActivityForResult(intent, 1);
                break;
            // The dispatcher opens the contact picker at once if READ_CONTACTS is held; otherwise
            // it shows the rationale or asks for the permission.
            case R.id.tv_phone_contacts:
                //获取手机联系人
                //动态获取读取通讯录权限
                AddEmergencyContact2ActivityPermissionsDispatcher.needPerWithPermissionCheck(this);

                break;
            case R.id.btn_submit:
                // Values are trimmed, then checked in order (name, phone, account), and the first
                // failure shows a toast and stops the submit.
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入联系人姓名");
                    return;
                }
                // Regexp.checkMobile decides which phone strings are accepted.
                if (!Regexp.checkMobile(phone)) {
                    showToast("请输入正确的联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请选择账户");
                    return;
                }
                //提交紧急联系人
                Api.contactsUpdate(code, phone, name).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean o) {
                        // Result code "0" is success. Otherwise the server message is shown, or
                        // the ResultInfo text for the code when the message is empty.
                        if (o.getResultCode().equals("0")) {
                            showToast("添加成功");
                            // Posted before finish so subscribers listening for "updateContacts"
                            // can reload their contact lists.
                            EventBus.getDefault().post("updateContacts");
                            finish();
                        } else {
                            ToastUtil.showToast(!TextUtils.isEmpty(o.getMessage()) ? o.getMessage() : ResultInfo.getResultInfo(o.getResultCode()));
                        }
                    }

                    // Failures are not reported from this listener, and the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                }, true));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No intent means the picker returned no selection, so every field keeps its value.
        if (data == null) {
            return;
        }
        // Result code 1 comes from the account picker and carries "code".
        if (resultCode == 1) {
            //获取选择的账户信息
            code = data.getStringExtra("code");
            // code is replaced before this check, so an empty result also clears any earlier
            // choice.
            if (TextUtils.isEmpty(code)) {
                showToast("账号不存在");
            } else {
                tvApplyAccount.setText(code);
            }
        }
        // Result code 2 comes from the contact picker. Dashes and spaces are stripped, so
        // "123-4567 890" becomes "1234567890" and can pass checkMobile.
        if (resultCode == 2) {
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            phone = phone.replace("-", "");
            phone = phone.replaceAll(" ", "");
            etName.setText(name);
            etPhone.setText(phone);
        }
    }


    /**
     * Runs only once READ_CONTACTS is held, either directly or after a grant, and opens the
     * contact picker with request code 2.
     */
    @NeedsPermission({Manifest.permission.READ_CONTACTS})
    void needPer() {
        Intent intent = new Intent();
        intent.setClass(this, MyPhoneContactActivity.class);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to the dispatcher, which calls needPer on a grant and askPer or denyPer
        // on a refusal.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //call permission dispatcher
        AddEmergencyContact2ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shown when the system says a rationale is due. Confirming asks for the permission again
     * through request.proceed(); cancelling reaches denyPer through request.cancel().
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    void showPer(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("需要授权信息才可正常使用App功能")
                .setTitle("申请读取联系人权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * Refused, but the permission can still be asked for later.
     */
    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    void denyPer() {
        showToast("您已拒绝授权");
    }

    /**
     * Refused with "don't ask again", so only the system settings can grant it now.
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    void askPer() {
        showToast("您已拒绝授权，如需使用请重新设置");
    }
}
