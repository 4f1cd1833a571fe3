/*
 * Collects a start date, an end date and an email for an electronic statement request, checks them
 * and submits them through the presenter in two steps. pickTime stores each picked date in the
 * start or end field as a yyyyMMdd string and shows it on the label that was tapped. The submit
 * branch of onViewClicked validates those fields and then calls hasReport. The success callback
 * for hasReport sends reportApply with the same fields. After a successful request the fields and
 * labels are reset, so a new request needs new dates.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.ReportApplyPre;
import com.seldetix.haoxingyun.mvp.view.ReportApplyView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.ReportApplyListActivity;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.util.TimeClick;

import java.text.SimpleDateFormat;

public class ElectronicStatementsFragment1 extends BaseFragment<ReportApplyView, ReportApplyPre> implements ReportApplyView {
    @BindView(R.id.tv_fragment_fm_electronic_statements_start_time_option)
    TextView tvFragmentFmElectronicStatementsStartTimeOption;
    @BindView(R.id.rl_fragment_fm_electronic_statements_start_time_option)
    RelativeLayout rlFragmentFmElectronicStatementsStartTimeOption;
    @BindView(R.id.tv_fragment_fm_electronic_statements_end_time_option)
    TextView tvFragmentFmElectronicStatementsEndTimeOption;
    @BindView(R.id.rl_fragment_fm_electronic_statements_end_time_option)
    RelativeLayout rlFragmentFmElectronicStatementsEndTimeOption;
    @BindView(R.id.et_fragment_fm_electronic_statements_email)
    EditText etFragmentFmElectronicStatementsEmail;
    @BindView(R.id.btn_fragment_fm_electronic_statements_submit)
    Button btnFragmentFmElectronicStatementsSubmit;
    private String email;
    /**
     * start and end hold yyyyMMdd strings. threeMonthStart holds the start date as yyyy-MM-dd for
     * the range helper. All three are shared between pickTime, the submit checks and
     * hasReportSuccess.
     */
    private String start;
    private String end, threeMonthStart;
    private String identity;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_financial_manage_electronic_statements_1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Read once when the view is built; a later change to the stored value is not seen until
        // the view is built again.
        identity = (String) SPUtils.getSp("identity", "");
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected ReportApplyPre createPresenter() {
        return new ReportApplyPre();
    }


    @OnClick({R.id.rl_fragment_fm_electronic_statements_start_time_option, R.id.rl_fragment_fm_electronic_statements_end_time_option, R.id.btn_fragment_fm_electronic_statements_submit, R.id.btn_fragment_fm_electronic_statements_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fragment_fm_electronic_statements_start_time_option:
                pickTime(tvFragmentFmElectronicStatementsStartTimeOption, 1);
                break;
            case R.id.rl_fragment_fm_electronic_statements_end_time_option:
                pickTime(tvFragmentFmElectronicStatementsEndTimeOption, 2);
                break;
            case R.id.btn_fragment_fm_electronic_statements_submit:
                LogUtil.i("identity", identity + "=================");
                // An identity of "2" blocks the request before any other input is checked.
                if (identity.equals("2")) {
                    showToast("账户不能申请电子报表");
                    return;
                }
                // The email is captured here, but it is checked only after the dates.
                email = etFragmentFmElectronicStatementsEmail.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    showToast("请选择报表开始时间");
                    return;
                }
                if (TextUtils.isEmpty(end)) {
                    showToast("请选择报表结束时间");
                    return;
                }
                // yyyyMMdd puts year, month and day in order with zero padding, so comparing the
                // parsed numbers compares the calendar dates.
                long startLong = Long.parseLong(start);
                long endLong = Long.parseLong(end);
                if (startLong > endLong) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                // threeMonthStart is set together with start, so it is present whenever start has
                // passed the check above. The helper's result is parsed as a number with dashes
                // removed, and the end date may not exceed it.
                long b = Long.parseLong(GetDay.inner3Month(threeMonthStart).replace("-", ""));
                if (endLong > b) {
                    showToast("请选择时间段为3个月之间的时间");
                    return;
                }
                if (TextUtils.isEmpty(email) || !Regexp.checkEmail(email)) {
                    showToast("请输入正确的电子邮箱");
                    return;
                }
                // The fast-click check comes last, after every input check has passed.
                if (TimeClick.isFastClick()) {
                    showToast("点击过于频繁，请稍后再试");
                    return;
                }
                // Only the existence check runs here; the application itself is sent from
                // hasReportSuccess.
                mPresenter.hasReport(start, end);
                break;
            case R.id.btn_fragment_fm_electronic_statements_list:
                openFragWithStr(ReportApplyListActivity.class, "sureState", "");
                break;
            default:
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void pickTime(TextView tvFragmentFmElectronicStatementsStartTimeOption, int type) {
        DatePickDialog dialog = new DatePickDialog(getActivity());
        //设置上下年分限制
        dialog.setYearLimt(1);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(date -> {
            // sdf gives the compact form used for comparison and for the request. sdf1 gives the
            // dashed form shown to the user and passed to GetDay.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            if (type == 1) {
                start = sdf.format(date);
                threeMonthStart = sdf1.format(date);
            } else if (type == 2) {
                end = sdf.format(date);
            }
            tvFragmentFmElectronicStatementsStartTimeOption.setText("" + sdf1.format(date));
        });
        dialog.show();
    }

    @Override
    public void hasReportSuccess() {
        // The start and end days are widened to whole days with the times 00:00:00 and 23:59:59.
        mPresenter.reportApply(email, start + " 00:00:00", end + " 23:59:59");
    }

    @Override
    public void reportApplySuccess() {
        // Clearing start and end makes the next submit fail the empty-date checks until both are
        // picked again. threeMonthStart is rewritten whenever a new start is picked.
        start = "";
        end = "";
        email = "";
        tvFragmentFmElectronicStatementsStartTimeOption.setText("开始时间");
        tvFragmentFmElectronicStatementsEndTimeOption.setText("结束时间");
        etFragmentFmElectronicStatementsEmail.setText("");
        showToast("申请成功");
    }

    @Override
    public void loginFail() {
        openFrag(LeaderLoginActivity.class);

    }
}
