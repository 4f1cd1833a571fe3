/*
 * Shows a filterable, pull-to-refresh list of LoginAuthorizeListBean records. Filter state (date
 * parts, plate, status) lives in fields, and every change to it goes through updateData. Changes
 * come from the date dialog, the spinner, a picked plate, reset or an EventBus message. updateData
 * asks the presenter for a fresh first page using the token saved under "leaderToken". The
 * presenter answers through the AuthorizeListView callbacks, which replace or append adapter data
 * and toggle enableLoadMore. Further pages are requested by a scroll listener on the outer
 * NestedScrollView, and initView must run first because it creates the adapter and registers with
 * EventBus, which onDestroy undoes.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FuelAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.LoginAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.presenter.AuthorizeListPre;
import com.seldetix.haoxingyun.mvp.view.AuthorizeListView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.CardListActivity;
import com.seldetix.haoxingyun.ui.activity.LoginAuthorizeActivity;
import com.seldetix.haoxingyun.ui.activity.VehicleListActivity;
import com.seldetix.haoxingyun.ui.adapter.AuthorizationLoginListAdapter;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginAuthorizationFragment extends BaseFragment<AuthorizeListView, AuthorizeListPre> implements AuthorizeListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_authorize)
    RecyclerView rvAuthorize;
    @BindView(R.id.sr_authorize)
    SwipeRefreshLayout srAuthorize;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_pikeTime)
    LinearLayout llPikeTime;
    @BindView(R.id.tv_card_option)
    TextView tvCardOption;
    @BindView(R.id.rl_card_option)
    RelativeLayout rlCardOption;
    @BindView(R.id.tv_number_option)
    TextView tvNumberOption;
    @BindView(R.id.rl_number_option)
    RelativeLayout rlNumberOption;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.rl_status_option)
    RelativeLayout rlStatusOption;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * True after each refresh; set false when a load-more page comes back empty, which stops the
     * bottom-of-scroll listener from asking again until the next refresh.
     */
    private boolean enableLoadMore = true;//滑动标识
    /**
     * Year, month and date are filter parts taken from the date dialog, such as "04" for a month;
     * they are null until a date is picked and "" after a reset.
     */
    private String year;
    private String month;
    private String date;
    private String vehicleCode;
    /**
     * Set from the card picker result and shown on the card label.
     */
    private String userCode;
    /**
     * Status code sent to the presenter; "" means no status filter, and the spinner sets the other
     * values.
     */
    private String state;
    private AuthorizationLoginListAdapter adapter;


    @Override
    protected AuthorizeListPre createPresenter() {
        return new AuthorizeListPre();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_business_manage_loginandfuel_authorization;
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //隐藏车队卡
        rlCardOption.setVisibility(View.GONE);
        rvAuthorize.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Starts with no data; rows arrive through the refresh and load-more callbacks.
        adapter = new AuthorizationLoginListAdapter(null);
        rvAuthorize.setAdapter(adapter);
        srAuthorize.setOnRefreshListener(this);
        //解决嵌套滑动冲突
        rvAuthorize.setNestedScrollingEnabled(false);
        // The adapter's own load-more hook does nothing. Paging is driven by the scroll listener
        // below, because the list has nested scrolling off and does not scroll by itself.
        adapter.setOnLoadMoreListener(() -> {

        }, rvAuthorize);
        //监听NestedScrollView的滑动改变事件,手动加载数据,控制是否正在加载,避免重复加载,
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 2000 − 800 = 1200; exact equality matches only at the very end.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (enableLoadMore) {
                        // Sends the same filter arguments as updateData, but to the paging
                        // request.
                        mPresenter.getMoreData((String) SPUtils.getSp("leaderToken", ""), 0, year, month, date, vehicleCode, "", "", state, "", "");
                    }
                }
            }
        });

        // The first load runs before the spinner listener is attached, with all filters still
        // null.
        updateData();
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Only rows in state "0", the code the spinner gives its second entry, open the detail
            // screen.
            if (adapter.getData().get(position).getState().equals("0")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginAuthorizeActivity.class);
                intent.putExtra("picture",adapter.getData().get(position).getPicture());
                // The raw creation time is passed through GetDay.GMTTransfer before it goes into
                // the Intent.
                intent.putExtra("createTime", GetDay.GMTTransfer(adapter.getData().get(position).getCreateTime()));
                intent.putExtra("vehicleCode", adapter.getData().get(position).getVehicleCode());
                intent.putExtra("id", adapter.getData().get(position).getId());
                getActivity().startActivity(intent);
            }
        });

        //加载下拉框信息
        initSpinner();

        // Registered last; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /* *
     * 加载下拉框
     */
    private void initSpinner() {
        // 将可选内容与ArrayAdapter连接起来
        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getActivity(), R.layout.spinner_license_layout, R.id.tv_license, Arrays.asList("状态", "审核中", "通过", "拒绝", "已失效"));
        // 设置下拉列表的风格
        adapter_state.setDropDownViewResource(R.layout.spinner_license_item);
        // 将adapter添加到spinner中
        spState.setAdapter(adapter_state);
        // 添加事件Spinner事件监听
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position maps to the status code one lower: position 1 sends "0" and
                // position 4 sends "3". Position 0, the "状态" header, clears the filter, and every
                // choice reloads the list.
                switch (position) {
                    //状态选择
                    case 0:
                        state = "";
                        updateData();
                        break;
                    case 1:
                        state = "0";
                        updateData();
                        break;
                    case 2:
                        state = "1";
                        updateData();
                        break;
                    case 3:
                        state = "2";
                        updateData();
                        break;
                    case 4:
                        state = "3";
                        updateData();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onRefresh() {
        // Reloads the list, then broadcasts "updateGetSwitch" for other subscribers.
        updateData();
        EventBus.getDefault().post("updateGetSwitch");
    }

    private void updateData() {
        // Set before the request so an empty result shows the empty layout.
        adapter.setEmptyView(R.layout.empty_layout);
        mPresenter.getRefreshData((String) SPUtils.getSp("leaderToken", ""), 0, year, month, date, vehicleCode, "", "", state, "", "");
    }


    @Override
    public void showRefreshView(Boolean b) {
        // Posted to the view so setRefreshing runs from its UI-thread queue, whichever thread the
        // presenter calls from.
        srAuthorize.post(() -> srAuthorize.setRefreshing(b));
    }

    @Override
    public void getLoginRefreshDataSuccess(List<LoginAuthorizeListBean> list) {
        // A new first page turns paging back on.
        enableLoadMore = true;
        adapter.setNewData(list);
        // Fewer than 10 rows means there is no further page, e.g. 7 rows ends load-more at once.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getLoginMoreDataSuccess(List<LoginAuthorizeListBean> list) {
        // Stays false if the page is empty; it is set back to true only after non-empty rows are
        // appended.
        enableLoadMore = false;
        if (list.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
            enableLoadMore = true;
        }
    }


    @Override
    public void getFuelMoreDataSuccess(List<FuelAuthorizeListBean> list) {

    }

    @Override
    public void getMoreDataFail() {
        // Marks the adapter's load-more as failed; enableLoadMore keeps its value.
        adapter.loadMoreFail();
    }

    @Override
    public void getFuelRefreshDataSuccess(List<FuelAuthorizeListBean> list) {

    }

    @OnClick({R.id.ll_pikeTime, R.id.rl_card_option, R.id.rl_number_option, R.id.rl_status_option, R.id.rl_reset})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_pikeTime:
                pickTime();
                break;
            case R.id.rl_card_option:
                intent.setClass(getActivity(), CardListActivity.class);
                // The request codes 1 and 2 are not checked on return; onActivityResult branches
                // on result codes.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_number_option:
                intent.setClass(getActivity(), VehicleListActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_status_option:
                // Status is chosen through the spinner, so a click on its row does nothing.
                break;
            case R.id.rl_reset:
                // Clears every filter to "" and restores the placeholder labels before reloading.
                year = "";
                month = "";
                date = "";
                state = "";
                userCode = "";
                vehicleCode = "";
                tvYear.setText("年份");
                tvMonth.setText("月份");
                tvDate.setText("日期");
                tvCardOption.setText("车队卡");
                tvNumberOption.setText("车牌号");
                // Setting a fresh adapter puts the spinner back on its first entry, which matches
                // the cleared state.
                initSpinner();
                updateData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data, no filter changes.
        if (data == null) {
            return;
        }
        // Result 1 carries "inCardNo" and result 2 carries "license", each read from the returned
        // Intent.
        if (resultCode == 1) {
            userCode = data.getStringExtra("inCardNo");
            tvCardOption.setText(userCode);
            updateData();
        }
        if (resultCode == 2) {
            vehicleCode = data.getStringExtra("license");
            tvNumberOption.setText(vehicleCode);
            updateData();
        }
    }


    /**
     * 选择时间
     */
    @SuppressLint("SetTextI18n")
    private void pickTime() {
        DatePickDialog dialog = new DatePickDialog(getActivity());
        //设置上下年分限制
        dialog.setYearLimt(5);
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
            // The chosen date is formatted as yyyy-MM-dd and split on "-", giving the year, a
            // two-digit month and a two-digit day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String value = format.format(date);
            String[] o = value.split("-");
            tvYear.setText(o[0] + "年");
            tvMonth.setText(o[1] + "月");
            tvDate.setText(o[2] + "日");
            year = o[0];
            month = o[1];
            // "this." is needed because the lambda parameter date shadows the field.
            this.date = o[2];
            updateData();
        });
        dialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked so that a fragment destroyed before initView registered does not try to
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** 订阅函数，用于处理消息 */
    @Subscribe
    public void Event(String message) {
        // Only this string reloads; any other string posted on the bus, including this fragment's
        // own "updateGetSwitch", is ignored.
        if (message.equals("updateLoginJurisdictionList")) {
            updateData();
        }
    }

}
