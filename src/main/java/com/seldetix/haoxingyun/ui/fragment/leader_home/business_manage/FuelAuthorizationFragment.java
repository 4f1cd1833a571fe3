/*
 * Shows a pageable list of fuel authorization records, filtered by date, fleet card, plate number
 * and state. Every filter change, reset, pull-to-refresh or "updateFuelJurisdictionList" event
 * goes through updateData, which asks AuthorizeListPre for the first page using the token stored
 * under "leaderToken". The results return through getFuelRefreshDataSuccess, which replaces the
 * list. Scrolling the outer NestedScrollView to its bottom requests more rows through getMoreData,
 * and enableLoadMore stops further requests after an empty page until the next refresh succeeds.
 * Tapping a record in state "0" opens FuelAuthorizeActivity, and refreshing also posts
 * "updateGetSwitch" so that the parent reloads its switches.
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
import com.seldetix.haoxingyun.ui.activity.FuelAuthorizeActivity;
import com.seldetix.haoxingyun.ui.activity.VehicleListActivity;
import com.seldetix.haoxingyun.ui.adapter.AuthorizationFuelListAdapter;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe ： 首页 业务管理 授权管理 加油
 */
public class FuelAuthorizationFragment extends BaseFragment<AuthorizeListView, AuthorizeListPre> implements AuthorizeListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_authorize)
    RecyclerView rvAuthorize;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_pikeTime)
    LinearLayout llPikeTime;
    @BindView(R.id.sr_authorize)
    SwipeRefreshLayout srAuthorize;
    @BindView(R.id.tv_number_option)
    TextView tvNumberOption;
    @BindView(R.id.tv_card_option)
    TextView tvCardOption;
    @BindView(R.id.rl_card_option)
    RelativeLayout rlCardOption;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.rl_number_option)
    RelativeLayout rlNumberOption;
    @BindView(R.id.rl_status_option)
    RelativeLayout rlStatusOption;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private AuthorizationFuelListAdapter adapter;
    /**
     * Gate for the scroll listener's load-more request: it is cleared when a further page comes
     * back and set again if that page had rows or a refresh succeeds.
     */
    private boolean enableLoadMore = true;
    /**
     * Filter values passed to every list request; they are null until a filter is chosen and
     * become empty strings after a reset.
     */
    private String year, month, date, vehicleCode, fuelPayCarNo, state;


    @Override
    protected AuthorizeListPre createPresenter() {
        return new AuthorizeListPre();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_business_manage_loginandfuel_authorization;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rvAuthorize.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first updateData call fills it.
        adapter = new AuthorizationFuelListAdapter(null);
        rvAuthorize.setAdapter(adapter);
        srAuthorize.setOnRefreshListener(this);
        //关闭rv嵌套滑动
        rvAuthorize.setNestedScrollingEnabled(false);
        adapter.setOnLoadMoreListener(() -> {

        }, rvAuthorize);

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only at the exact bottom, where the scroll range is the child's height minus
            // the viewport height. For example, a 2400 px child in a 1600 px view fires at scrollY
            // 800. The load-more request reuses the current filters.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                if (enableLoadMore) {
                    mPresenter.getMoreData((String) SPUtils.getSp("leaderToken", ""), 1, year, month, date, vehicleCode, "", "", state, "", fuelPayCarNo);
                }
            }
        });

        updateData();
        //查看详情
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Only records in state "0", the value that the spinner's second entry selects, open
            // the detail screen; a tap on any other record does nothing. The two times pass
            // through GetDay.GMTTransfer before they go into the extras.
            if (((FuelAuthorizeListBean) this.adapter.getData().get(position)).getState().equals("0")) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FuelAuthorizeActivity.class);
                intent.putExtra("lastTime", GetDay.GMTTransfer(((FuelAuthorizeListBean) this.adapter.getData().get(position)).getLastTime()));
                intent.putExtra("createTime", GetDay.GMTTransfer(((FuelAuthorizeListBean) this.adapter.getData().get(position)).getCreateTime()));
                intent.putExtra("vehicleCode", ((FuelAuthorizeListBean) this.adapter.getData().get(position)).getVehicleCode());
                intent.putExtra("cardNo", ((FuelAuthorizeListBean) this.adapter.getData().get(position)).getFuelPayCarNo());
                intent.putExtra("id", ((FuelAuthorizeListBean) this.adapter.getData().get(position)).getId());
                intent.putExtra("address", ((FuelAuthorizeListBean) this.adapter.getData().get(position)).getAddress());
                getActivity().startActivity(intent);
            }
        });
        initSpinner();
        EventBus.getDefault().register(this);
    }

    private void initSpinner() {
        // Positions 0 to 4 of these labels map to the state values "", "0", "1", "2" and "3" in
        // the listener below.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_license_layout,
                R.id.tv_license, Arrays.asList("状态", "审核中", "通过", "拒绝", "已失效"));
        //设置下拉时显示的样式
        arrayAdapter.setDropDownViewResource(R.layout.spinner_license_item);
        //设置Spinner的Adapter
        spState.setAdapter(arrayAdapter);
        // Each selection reloads from the first page with the new state, and position 0 clears the
        // state filter.
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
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
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // The post asks AuthorizationFragment, which subscribes to this string, to reload its
        // switches.
        updateData();
        //通知更新授权开关状态
        EventBus.getDefault().post("updateGetSwitch");
    }

    private void updateData() {
        // Set before each request so that an empty result shows empty_layout.
        adapter.setEmptyView(R.layout.empty_layout);
        mPresenter.getRefreshData((String) SPUtils.getSp("leaderToken", ""), 1, year, month, date, vehicleCode, "", "", state, "", fuelPayCarNo);
    }

    @Override
    public void showRefreshView(Boolean b) {
        // Posted to the view's queue so that the refresh indicator changes on the UI thread, after
        // any pending layout.
        srAuthorize.post(() -> srAuthorize.setRefreshing(b));
    }

    @Override
    public void getLoginRefreshDataSuccess(List<LoginAuthorizeListBean> response) {

    }

    @Override
    public void getLoginMoreDataSuccess(List<LoginAuthorizeListBean> response) {

    }

    @Override
    public void getFuelRefreshDataSuccess(List<FuelAuthorizeListBean> response) {
        //刷新数据请求成功，允许加载更多
        enableLoadMore = true;
        // Replaces the list; fewer than 10 rows, for example 7, means there is no further page, so
        // the adapter's load-more footer is ended.
        adapter.setNewData(response);
        if (response.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getFuelMoreDataSuccess(List<FuelAuthorizeListBean> response) {
        // An empty page leaves enableLoadMore false, so later scrolls to the bottom send nothing
        // until a refresh succeeds; a non-empty page is appended and turns it back on.
        enableLoadMore = false;
        if (response.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(response);
            adapter.loadMoreComplete();
            enableLoadMore = true;
        }
    }

    @Override
    public void getMoreDataFail() {
        // Marks the load-more footer as failed; enableLoadMore is left as it is.
        adapter.loadMoreFail();
    }

    @Override
    protected void lazyLoadData() {

    }

    @OnClick({R.id.ll_pikeTime, R.id.rl_card_option, R.id.rl_number_option, R.id.rl_status_option, R.id.rl_reset})
    public void onViewClicked(View view) {
        // The card and plate pickers are started for a result; onActivityResult reads the result
        // code, not these request codes.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_pikeTime:
                pickTime();
                break;
            case R.id.rl_card_option:
                intent.setClass(getActivity(), CardListActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_number_option:
                intent.setClass(getActivity(), VehicleListActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_status_option:
                break;
            case R.id.rl_reset:
                // Reset clears every filter to an empty string and restores the placeholder
                // labels. initSpinner sets a fresh adapter, which puts the spinner back on its
                // first entry.
                year = "";
                month = "";
                date = "";
                state = "";
                fuelPayCarNo = "";
                vehicleCode = "";
                tvYear.setText("年份");
                tvMonth.setText("月份");
                tvDate.setText("日期");
                tvCardOption.setText("车队卡");
                tvNumberOption.setText("车牌号");
                initSpinner();
                updateData();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, such as when a picker is left with the back button, the current filters
        // stay as they are.
        if (data == null) {
            return;
        }
        // 选择车队卡
        if (resultCode == 1) {
            // The branches test resultCode, so a result of 1 is read as a card pick and 2 as a
            // plate pick, whichever activity returned it.
            fuelPayCarNo = data.getStringExtra("inCardNo");
            tvCardOption.setText(fuelPayCarNo);
            updateData();
        }
        // 选择车牌号
        if (resultCode == 2) {
            vehicleCode = data.getStringExtra("license");
            tvNumberOption.setText(vehicleCode);
            updateData();
        }
    }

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
            // Formatting as yyyy-MM-dd and splitting on "-" yields year, month and day strings,
            // with the month and day padded to two digits, such as "05".
            String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
            String[] split = time.split("-");
            tvYear.setText(split[0] + "年");
            tvMonth.setText(split[1] + "月");
            tvDate.setText(split[2] + "日");
            year = split[0];
            month = split[1];
            // The lambda parameter date hides the field, so the field is reached through this.
            this.date = split[2];
            updateData();
        });
        dialog.show();
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if initView registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 事件接收
    @Subscribe
    public void Event(String message) {
        // Only "updateFuelJurisdictionList" reloads the list, which runs updateData with the
        // current filters.
        if (message.equals("updateFuelJurisdictionList")) {
            updateData();
        }

    }

}
