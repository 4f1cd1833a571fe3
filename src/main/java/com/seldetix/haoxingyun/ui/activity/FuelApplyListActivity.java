/*
 * Lists fuel applications in a pull-to-refresh list that loads more rows as the user scrolls.
 * initView reads the vehicle and user codes from the launching intent and starts the first load
 * through onRefresh. The presenter fetches with those codes and answers through the fuel
 * callbacks, which either replace the list or append a page. showRefreshView lets the presenter
 * drive the spinner, and a failed load-more is passed back to the adapter so its footer can offer
 * a retry.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FuelAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.LoginAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.presenter.RecordListPre;
import com.seldetix.haoxingyun.mvp.view.AuthorizeListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.AuthorizationFuelList2Adapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

/**
 * 功    能：加油申请列表
 */

public class FuelApplyListActivity extends BaseActivity<AuthorizeListView, RecordListPre> implements AuthorizeListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.sr_authorize)
    SwipeRefreshLayout srAuthorize;
    @BindView(R.id.rv_authorize)
    RecyclerView rvAuthorize;
    private AuthorizationFuelList2Adapter adapter;
    /**
     * Filters sent with every refresh and load-more request; either is null if the launching
     * intent did not carry it.
     */
    private String vehicleCode, userCode;

    @Override
    protected RecordListPre createPresenter() {
        return new RecordListPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("加油申请列表");

        vehicleCode = getIntent().getStringExtra("vehicleCode");
        userCode = getIntent().getStringExtra("userCode");

        rvAuthorize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A null list gives the adapter an empty starting list, so rows arrive only through
        // setNewData and addData.
        adapter = new AuthorizationFuelList2Adapter(null);
        rvAuthorize.setAdapter(adapter);

        srAuthorize.setOnRefreshListener(this);
        // Passing rvAuthorize lets the adapter watch that list for scrolling near its end and then
        // call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvAuthorize);
        // The first load takes the same path as a pull gesture, so the empty view is set before
        // the first request.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Set on each refresh so that an empty result shows empty_layout instead of a blank list.
        adapter.setEmptyView(R.layout.empty_layout, rvAuthorize);
        mPresenter.getRefreshData(1, vehicleCode, userCode);
    }

    @Override
    public void showRefreshView(Boolean refresh) {
        // Posting queues the change on the view's message queue, so it runs on the main thread
        // after any pending layout pass.
        srAuthorize.post(() -> srAuthorize.setRefreshing(refresh));
    }

    /**
     * The login-record callbacks come from the shared view interface; this screen shows only fuel
     * records, so they do nothing.
     */
    @Override
    public void getLoginRefreshDataSuccess(List<LoginAuthorizeListBean> data) {}

    @Override
    public void getLoginMoreDataSuccess(List<LoginAuthorizeListBean> data) {}

    @Override
    public void getFuelRefreshDataSuccess(List<FuelAuthorizeListBean> data) {
        adapter.setNewData(data);
        // Turns off load-more when the first page does not fill the screen, so a short list does
        // not at once request another page.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getFuelMoreDataSuccess(List<FuelAuthorizeListBean> data) {
        // An empty page ends paging: loadMoreEnd shows the end footer and stops further requests.
        // For example, 10 rows are appended and the footer resets for the next scroll, while 0
        // rows end the list.
        if (data.size() != 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The activity keeps no page counter and sends the same arguments as a refresh, so any
        // paging position lives in the presenter.
        mPresenter.getMoreData(1, vehicleCode, userCode);
    }

    /**
     * 加油授权不跳转
     */
    @Override
    public void loginFail() {}

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_fuel_apply_list;
    }
}
