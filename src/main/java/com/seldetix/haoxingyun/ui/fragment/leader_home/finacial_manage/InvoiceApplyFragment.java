/*
 * Collects an invoice request for one statement and sends it through the presenter. On creation
 * the presenter's invoiceDay reply fills the day count, and tapping tv_electronicList opens the
 * statement picker, whose reply in onActivityResult sets reportId and shows its dates. The
 * delivery and holder toggles set type and personType and show the matching inputs. submit reads
 * only the inputs those two codes select, checks them in order and calls invoiceApply. A
 * successful reply clears the statement and the inputs but keeps both toggles.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.InvoiceApplyListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;
import com.seldetix.haoxingyun.mvp.presenter.InvoiceApplyListPre;
import com.seldetix.haoxingyun.mvp.view.InvoiceApplyListView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.InvoiceApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.ReportApplyListActivity;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.TimeClick;

import java.util.List;

/**
 * Invoice application for one statement: the statement is picked from ReportApplyListActivity,
 * then an electronic (email) or paper (post) invoice is asked for, for a person or a unit.
 */
public class InvoiceApplyFragment extends BaseFragment<InvoiceApplyListView, InvoiceApplyListPre> implements InvoiceApplyListView {
    /**
     * Request code that onActivityResult matches to tell the statement picker's reply from any
     * other result.
     */
    private static final int REQUEST_REPORT = 1;

    @BindView(R.id.tv_invoiceList)
    TextView tvInvoiceList;
    @BindView(R.id.tv_electronicList)
    TextView tvElectronicList;
    @BindView(R.id.tv_electronic_layout)
    TextView tvElectronicLayout;
    @BindView(R.id.tv_paper_layout)
    TextView tvPaperLayout;
    @BindView(R.id.et_electronic_email)
    EditText etElectronicEmail;
    @BindView(R.id.ll_electronic)
    LinearLayout llElectronic;
    @BindView(R.id.et_paper_name)
    EditText etPaperName;
    @BindView(R.id.et_paper_phone)
    EditText etPaperPhone;
    @BindView(R.id.et_paper_address)
    EditText etPaperAddress;
    @BindView(R.id.ll_paper)
    LinearLayout llPaper;
    @BindView(R.id.btn_invoice_submit)
    Button btnInvoiceSubmit;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_employee)
    RadioButton rbEmployee;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_taxNo)
    EditText etTaxNo;
    @BindView(R.id.ll_taxNo)
    LinearLayout llTaxNo;
    @BindView(R.id.tv_invoiceDay)
    TextView tvInvoiceDay;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.ll_almostChoose)
    LinearLayout llAlmostChoose;
    @BindView(R.id.tv_province)
    TextView tvProvince;

    /**
     * The statement chosen in ReportApplyListActivity; null until one is chosen.
     */
    private String reportId;
    /**
     * "1" electronic, "2" paper (the codes InvoiceApplyListAdapter shows).
     */
    private String type = "1";
    /**
     * "1" person, "2" unit; only a unit gives a tax number.
     */
    private String personType = "1";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_invoice_apply;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Asked for here rather than in lazyLoadData; the reply arrives in invoiceDaySuccess.
        mPresenter.invoiceDay();
    }

    /**
     * Nothing is loaded lazily; the only fetch on opening is the one in initView.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected InvoiceApplyListPre createPresenter() {
        return new InvoiceApplyListPre();
    }

    @OnClick({R.id.tv_invoiceList, R.id.tv_electronicList, R.id.tv_electronic_layout, R.id.tv_paper_layout, R.id.btn_invoice_submit, R.id.rb_person, R.id.rb_employee, R.id.tv_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoiceList:
                openFrag(InvoiceApplyListActivity.class);
                break;
            case R.id.tv_electronicList:
                // "2" lists only confirmed statements; the choice comes back in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ReportApplyListActivity.class).putExtra("sureState", "2"), REQUEST_REPORT);
                break;
            case R.id.tv_electronic_layout:
                // Switching only hides the other section; its text stays in place, but submit
                // ignores the inputs of the type not chosen.
                type = "1";
                llElectronic.setVisibility(View.VISIBLE);
                llPaper.setVisibility(View.GONE);
                break;
            case R.id.tv_paper_layout:
                type = "2";
                llElectronic.setVisibility(View.GONE);
                llPaper.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_person:
                personType = "1";
                // For a person the tax number is hidden, and submit sends it as an empty string.
                llTaxNo.setVisibility(View.GONE);
                break;
            case R.id.rb_employee:
                // A unit must give a tax number, which submit then requires.
                personType = "2";
                llTaxNo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_province:
                // Only a click target: the request has no province field and nothing in the code
                // says where a province would come from, so the address is typed in full.
                break;
            case R.id.btn_invoice_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Every input is read before any check; those outside the chosen type and holder become
        // "", so leftover text in a hidden section is never sent.
        String title = etTitle.getText().toString().trim();
        String taxNo = personType.equals("2") ? etTaxNo.getText().toString().trim() : "";
        String email = type.equals("1") ? etElectronicEmail.getText().toString().trim() : "";
        String name = type.equals("2") ? etPaperName.getText().toString().trim() : "";
        String phone = type.equals("2") ? etPaperPhone.getText().toString().trim() : "";
        String address = type.equals("2") ? etPaperAddress.getText().toString().trim() : "";
        // Checks run in a fixed order and stop at the first failure with its toast: statement,
        // title, tax number, then either the email or the paper contact, phone and address.
        if (TextUtils.isEmpty(reportId)) {
            showToast("请选择报表");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showToast("请输入发票抬头");
            return;
        }
        if (personType.equals("2") && TextUtils.isEmpty(taxNo)) {
            showToast("请输入税号");
            return;
        }
        if (type.equals("1") && (TextUtils.isEmpty(email) || !Regexp.checkEmail(email))) {
            showToast("请输入正确的电子邮箱");
            return;
        }
        if (type.equals("2")) {
            if (TextUtils.isEmpty(name)) {
                showToast("请输入联系人");
                return;
            }
            // checkMobile wants a 1 followed by exactly 10 digits, so an empty phone and a
            // 10-digit one both fail here.
            if (!Regexp.checkMobile(phone)) {
                showToast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                showToast("请输入邮寄地址");
                return;
            }
        }
        // The click-rate check comes only after every field passes, so a form with a mistake
        // always gets its field toast first.
        if (TimeClick.isFastClick()) {
            showToast("点击过于频繁，请稍后再试");
            return;
        }
        // Positional, in Api.invoiceApply's order (reportId, contacts, taxNo, phone, type,
        // personType, email, title, address); the presenter's parameter names do not match it.
        mPresenter.invoiceApply(reportId, name, taxNo, phone, type, personType, email, title, address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ReportApplyListActivity answers 1 with the tapped statement; Back gives no data.
        if (requestCode == REQUEST_REPORT && resultCode == 1 && data != null) {
            // submit requires this value; a reply without the reportId extra leaves it null, and
            // submit keeps asking for a statement.
            reportId = data.getStringExtra("reportId");
            tvApplyTime.setText("申请日期:" + data.getStringExtra("createTime"));
            tvStartTime.setText("开始日期:" + data.getStringExtra("startTime"));
            tvEndTime.setText("结束日期:" + data.getStringExtra("endTime"));
            // Shows the block with the chosen statement's dates, which invoiceApplySuccess hides
            // again.
            llAlmostChoose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void invoiceDaySuccess(InvoiceDayBean data) {
        // The bean's one field, a number of days, is shown as CreditExtensionFragment shows it
        // for Api.creditTime.
        tvInvoiceDay.setText(Regexp.checkNone(data.getCreditTime()) + "天");
    }

    @Override
    public void invoiceApplySuccess() {
        // Clearing reportId makes the next submit ask for a statement again; type, personType and
        // their visible sections stay as they were.
        reportId = null;
        llAlmostChoose.setVisibility(View.GONE);
        etTitle.setText("");
        etTaxNo.setText("");
        etElectronicEmail.setText("");
        etPaperName.setText("");
        etPaperPhone.setText("");
        etPaperAddress.setText("");
        showToast("申请成功");
    }

    /**
     * InvoiceApplyListView also declares refresh and paging callbacks; this screen binds no list,
     * so they are left empty.
     */
    @Override
    public void showRefreshView(Boolean isRefresh) {

    }

    @Override
    public void getRefreshDataSuccess(List<InvoiceApplyListBean> data) {

    }

    @Override
    public void getMoreDataSuccess(List<InvoiceApplyListBean> data) {

    }

    @Override
    public void getMoreDataFail() {

    }

    @Override
    public void loginFail() {
        // A login failure reported by the presenter sends the user to LeaderLoginActivity through
        // openFrag.
        openFrag(LeaderLoginActivity.class);
    }
}
