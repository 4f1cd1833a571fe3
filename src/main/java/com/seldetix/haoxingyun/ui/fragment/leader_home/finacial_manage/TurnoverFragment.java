/*
 * A fragment that filters transaction records and shows them in pages. The user picks a card, a
 * plate, a record type and a start and end date, and the query button or a swipe runs onRefresh,
 * which checks the dates with checkDate before asking the presenter for the first page. The
 * presenter answers through the FindTransIntListView callbacks, which fill the adapter. Scrolling
 * the outer NestedScrollView to its bottom asks for more rows. The filter fields and the
 * enableLoadMore flag are shared by the pickers, the query calls and the paging callbacks.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FindTransIntListBean;
import com.seldetix.haoxingyun.mvp.presenter.FindTransIntListPre;
import com.seldetix.haoxingyun.mvp.view.FindTransIntListView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.CardListActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.VehicleListActivity;
import com.seldetix.haoxingyun.ui.adapter.TurnoverListAdapter;
import com.seldetix.haoxingyun.util.GetDay;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 交易流水
 */
public class TurnoverFragment extends BaseFragment<FindTransIntListView, FindTransIntListPre> implements FindTransIntListView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Start and end dates are stored as "yyyy-MM-dd" text, and an empty or null value means not
     * yet picked. The end date starts as null, not "", and TextUtils.isEmpty in checkDate treats
     * both the same.
     */
    private String transFromDate = "";
    /**
     * Record type code sent with each query. The default "2" matches the spinner's first entry,
     * which initSpinner maps to the same code.
     */
    private String txnId = "2";
    @BindView(R.id.rv_fm_financial_manage_turnover_list)
    RecyclerView mTurnoverListRv;
    @BindView(R.id.sr_fm_financial_manage_turnover_list)
    SwipeRefreshLayout mTurnoverListSr;
    private TurnoverListAdapter adapter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_fm_financial_manage_card_option)
    TextView tvFmFinancialManageCardOption;
    @BindView(R.id.rl_fm_financial_manage_card_option)
    RelativeLayout rlFmFinancialManageCardOption;
    @BindView(R.id.tv_fm_financial_manage_start_year_option)
    TextView tvFmFinancialManageStartYearOption;
    @BindView(R.id.rl_fm_financial_manage_start_year_option)
    RelativeLayout rlFmFinancialManageStartYearOption;
    @BindView(R.id.tv_fm_financial_manage_start_month_option)
    TextView tvFmFinancialManageStartMonthOption;
    @BindView(R.id.rl_fm_financial_manage_start_month_option)
    RelativeLayout rlFmFinancialManageStartMonthOption;
    @BindView(R.id.tv_fm_financial_manage_start_date_option)
    TextView tvFmFinancialManageStartDateOption;
    @BindView(R.id.rl_fm_financial_manage_start_date_option)
    RelativeLayout rlFmFinancialManageStartDateOption;
    @BindView(R.id.tv_fm_financial_manage_end_year_option)
    TextView tvFmFinancialManageEndYearOption;
    @BindView(R.id.rl_fm_financial_manage_end_year_option)
    RelativeLayout rlFmFinancialManageEndYearOption;
    @BindView(R.id.tv_fm_financial_manage_end_month_option)
    TextView tvFmFinancialManageEndMonthOption;
    @BindView(R.id.rl_fm_financial_manage_end_month_option)
    RelativeLayout rlFmFinancialManageEndMonthOption;
    @BindView(R.id.tv_fm_financial_manage_end_date_option)
    TextView tvFmFinancialManageEndDateOption;
    @BindView(R.id.rl_fm_financial_manage_end_date_option)
    RelativeLayout rlFmFinancialManageEndDateOption;
    @BindView(R.id.tv_fm_financial_manage_label_3)
    TextView tvFmFinancialManageLabel3;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.rl_fm_financial_manage_consumption_option)
    RelativeLayout rlFmFinancialManageConsumptionOption;
    @BindView(R.id.tv_fm_financial_manage_plate_number_option)
    TextView tvFmFinancialManagePlateNumberOption;
    @BindView(R.id.rl_fm_financial_manage_plate_number_option)
    RelativeLayout rlFmFinancialManagePlateNumberOption;
    @BindView(R.id.btn_fm_financial_manage_query)
    Button btnFmFinancialManageQuery;
    @BindView(R.id.btn_fm_financial_manage_clear)
    Button btnFmFinancialManageClear;
    /**
     * Plate (cphm) and card (pan) filters stay null until a picker activity returns a value. They
     * are passed to the presenter as they are, null included.
     */
    private String cphm;
    @BindView(R.id.tv_fm_financial_manage_label_1)
    TextView tv_fm_financial_manage_label_1;
    private String transEndDate;
    private String pan;
    /**
     * Gates scroll paging. getMoreDataSuccess clears it while a page is handled and leaves it
     * cleared after an empty page, so no more requests go out until a refresh sets it again.
     */
    private boolean enableLoadMore = true;
    private String threeMonthStart;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_financial_manage_turnover;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tv_fm_financial_manage_label_1.setText("开始时间：(只支持查询过去1年内记录)");
        rlFmFinancialManageConsumptionOption.setVisibility(View.VISIBLE);
        // Nested scrolling is turned off on the list, so the whole list scrolls inside the
        // NestedScrollView. Paging therefore hangs off the scroll view's listener, and the
        // adapter's own load-more callback is left empty.
        mTurnoverListRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new TurnoverListAdapter(null);
        mTurnoverListRv.setAdapter(adapter);
        mTurnoverListSr.setOnRefreshListener(this);
        mTurnoverListRv.setNestedScrollingEnabled(false);
        adapter.setOnLoadMoreListener(() -> {
        }, mTurnoverListRv);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is detected by exact equality: the content height minus the viewport
            // height is the largest scrollY reachable. A scroll that stops short of that point
            // sends no request.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // checkDate also shows its toast here, so reaching the bottom with no valid range
                // warns the user again.
                if (checkDate()) {
                    if (enableLoadMore)
                        mPresenter.getMoreData(cphm, transEndDate, transFromDate, txnId, pan);
                }
            }
        });
        initSpinner();
    }

    private void initSpinner() {
        // The three entries are shown in the same order as the position cases below, which turn
        // each entry into its txnId code.
        ArrayAdapter adapter1 = new ArrayAdapter<>(getActivity(), R.layout.spinner_license_layout, R.id.tv_license, Arrays.asList("消费", "充值", "账户服务费"));
        adapter1.setDropDownViewResource(R.layout.spinner_license_item);
        spState.setAdapter(adapter1);
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An unknown position leaves txnId unchanged. Only positions 0 to 2 exist in the
                // list above.
                switch (position) {
                    case 0:
                        txnId = "2";
                        break;
                    case 1:
                        txnId = "22";
                        break;
                    case 2:
                        txnId = "93";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected FindTransIntListPre createPresenter() {
        return new FindTransIntListPre();
    }

    @Override
    public void onRefresh() {
        // A failed date check must stop the spinner, because a swipe gesture has already started
        // it and no request will end it. The empty view is set before the request so that an empty
        // result shows the empty layout.
        if (checkDate()) {
            adapter.setEmptyView(R.layout.empty_layout, mTurnoverListRv);
            mPresenter.getRefreshData(cphm, transEndDate, transFromDate, txnId, pan);
        } else {
            mTurnoverListSr.setRefreshing(false);
        }
    }

    @Override
    public void showRefreshView(Boolean isShow) {
        // Posting to the view runs the change on the main thread and after any pending layout of
        // the refresh widget.
        mTurnoverListSr.post(() -> mTurnoverListSr.setRefreshing(isShow));
    }

    @Override
    public void getRefreshDataSuccess(List<FindTransIntListBean> datasBean) {
        // A new first page reopens scroll paging. With fewer than 10 rows the adapter marks
        // loading as finished.
        enableLoadMore = true;
        adapter.setNewData(datasBean);
        if (datasBean.size() < 10) {
            adapter.loadMoreEnd();
        }
    }


    @Override
    public void getMoreDataSuccess(List<FindTransIntListBean> datasBean) {
        // The flag is cleared first and set again only when rows arrive. An empty page ends paging
        // until the next refresh.
        enableLoadMore = false;
        if (datasBean.size() != 0) {
            adapter.addData(datasBean);
            adapter.loadMoreComplete();
            enableLoadMore = true;
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        // Scroll paging asks for the page again on the next scroll to the end.
    }

    @Override
    public void loginFail() {
        openFrag(LeaderLoginActivity.class);
    }

    @OnClick({R.id.rl_fm_financial_manage_start_year_option, R.id.rl_fm_financial_manage_start_month_option,R.id.rl_fm_financial_manage_start_date_option, R.id.rl_fm_financial_manage_end_year_option, R.id.rl_fm_financial_manage_end_month_option, R.id.rl_fm_financial_manage_end_date_option, R.id.rl_fm_financial_manage_card_option, R.id.rl_fm_financial_manage_consumption_option, R.id.rl_fm_financial_manage_plate_number_option, R.id.btn_fm_financial_manage_query, R.id.btn_fm_financial_manage_clear})
    public void onViewClicked(View view) {
        // One Intent is shared by both picker cases, and only its target class differs. Request
        // codes 1 and 2 tell the card picker from the plate picker.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.rl_fm_financial_manage_start_date_option:
            case R.id.rl_fm_financial_manage_start_year_option:
            case R.id.rl_fm_financial_manage_start_month_option:
                // Any of the three start cells opens the same full date dialog, and the final
                // argument 1 stores the result as the start date. The end cells below pass 2.
                pickTime(tvFmFinancialManageStartYearOption, tvFmFinancialManageStartMonthOption, tvFmFinancialManageStartDateOption, 1);
                break;
            case R.id.rl_fm_financial_manage_end_date_option:
            case R.id.rl_fm_financial_manage_end_month_option:
            case R.id.rl_fm_financial_manage_end_year_option:
                pickTime(tvFmFinancialManageEndYearOption, tvFmFinancialManageEndMonthOption, tvFmFinancialManageEndDateOption, 2);
                break;
            case R.id.rl_fm_financial_manage_card_option:
                mIntent.setClass(getActivity(), CardListActivity.class);
                startActivityForResult(mIntent, 1);
                break;
            case R.id.rl_fm_financial_manage_consumption_option:
                spState.performClick();
                break;
            case R.id.rl_fm_financial_manage_plate_number_option:
                mIntent.setClass(getActivity(), VehicleListActivity.class);
                startActivityForResult(mIntent, 2);
                break;
            case R.id.btn_fm_financial_manage_query:
                // Querying reuses onRefresh, so the date check and the empty-view setup are the
                // same as for a swipe.
                onRefresh();
                break;
            case R.id.btn_fm_financial_manage_clear:
                // Rebuilding the spinner puts it back on its first entry. The dates, card and
                // plate are then cleared and their labels reset to the placeholder texts, and the
                // list is emptied.
                initSpinner();
                transFromDate = "";
                transEndDate = "";
                cphm=null;
                pan=null;
                tvFmFinancialManageCardOption.setText("车队卡");
                tvFmFinancialManagePlateNumberOption.setText("车牌号");
                tvFmFinancialManageStartYearOption.setText("年份");
                tvFmFinancialManageStartMonthOption.setText("月份");
                tvFmFinancialManageStartDateOption.setText("日期");
                tvFmFinancialManageEndYearOption.setText("年份");
                tvFmFinancialManageEndMonthOption.setText("月份");
                tvFmFinancialManageEndDateOption.setText("日期");
                adapter.setNewData(null);
                break;
        }
    }

    /**
     * The method returns false, after a toast, when either date is missing, the start is after the
     * end, or the range leaves the past year. Dates are compared as numbers after the dashes are
     * removed: "yyyy-MM-dd" becomes the eight-digit yyyyMMdd, whose numeric order matches calendar
     * order.
     */
    private boolean checkDate() {
        if (TextUtils.isEmpty(transFromDate) || TextUtils.isEmpty(transEndDate)) {
            showToast("请选择查询时间段");
            return false;
        }
        long startDate = Long.parseLong(transFromDate.replaceAll("-", ""));
        long endDate = Long.parseLong(transEndDate.replaceAll("-", ""));
        if (startDate > endDate) {
            showToast("开始时间不能大于结束时间");
            return false;
        }
        // The bounds from GetDay get the same dash stripping, so they are compared on the same
        // digit scale as the picked dates.
        long oneYearStart = Long.parseLong(GetDay.innerToday12Month().replace("-", ""));
        long todayEnd = Long.parseLong(GetDay.getToday().replace("-", ""));
        if (startDate < oneYearStart || endDate > todayEnd) {
            showToastLong("请选择时间段为过往1年之间的时间");
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void pickTime(final TextView tvYear, final TextView tvMonth, final TextView tvDate, final int type) {
        DatePickDialog dialog = new DatePickDialog(getActivity());
        // The dialog's year range is limited by setYearLimt(5), while checkDate still narrows
        // valid queries to the past year.
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(date1 -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(date1);
            String[] datas = date.split("-");
            tvYear.setText(datas[0] + "年");
            tvMonth.setText(datas[1] + "月");
            tvDate.setText(datas[2] + "日");
            if (type == 1){
                transFromDate = date;
                threeMonthStart = sdf.format(date1);
            }
            if (type == 2)
                transEndDate = date;
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data the filters stay unchanged.
        if (data == null)
            return;
        // The branch is chosen by resultCode, not requestCode. Result 1 carries the card number
        // under "inCardNo" and result 2 carries the plate under "license". Each value is both
        // stored for queries and shown in its option label.
        if (resultCode == 1) {
            pan = data.getStringExtra("inCardNo");
            tvFmFinancialManageCardOption.setText(pan);
        }
        if (resultCode == 2) {
            cphm = data.getStringExtra("license");
            tvFmFinancialManagePlateNumberOption.setText(cphm);
        }
    }
}
