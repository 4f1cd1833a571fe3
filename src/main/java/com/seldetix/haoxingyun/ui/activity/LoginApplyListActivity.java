/*
 * Shows a paged, pull-to-refresh list of login authorization requests for the vehicle and user
 * passed in the starting Intent. initView wires the RecyclerView, adapter and both listeners, then
 * starts the first load itself. RecordListPre fetches pages and answers through the
 * AuthorizeListView callbacks; here only the login callbacks, showRefreshView and getMoreDataFail
 * do anything. A refresh replaces the adapter's data, and load-more appends pages until an empty
 * one ends paging.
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
import com.seldetix.haoxingyun.ui.adapter.AuthorizationLoginListAdapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

public class LoginApplyListActivity extends BaseActivity<AuthorizeListView, RecordListPre> implements AuthorizeListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_authorize)
    RecyclerView rvAuthorize;
    @BindView(R.id.sr_authorize)
    SwipeRefreshLayout srAuthorize;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    private AuthorizationLoginListAdapter adapter;
    /**
     * Read from the Intent in initView and sent unchanged with every refresh and load-more
     * request; it is null if the caller left out the extra.
     */
    private String vehicleCode;
    private String userCode;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_apply_list;
    }

    @Override
    protected RecordListPre createPresenter() {
        return new RecordListPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("登录申请列表");
        vehicleCode = getIntent().getStringExtra("vehicleCode");
        userCode = getIntent().getStringExtra("userCode");

        rvAuthorize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AuthorizationLoginListAdapter(null);
        rvAuthorize.setAdapter(adapter);

        srAuthorize.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rvAuthorize);
        // Called directly because registering the listener does not start a refresh, and this
        // fills the list when the screen opens.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The empty view is set again on each refresh, so an empty result shows the empty layout
        // instead of a blank list.
        adapter.setEmptyView(R.layout.empty_layout, rvAuthorize);
        mPresenter.getRefreshData(0, vehicleCode, userCode);
    }

    @Override
    public void showRefreshView(Boolean isShow) {
        // Posted to the layout's queue, so the spinner changes on the UI thread whatever thread
        // the presenter calls from.
        srAuthorize.post(() -> srAuthorize.setRefreshing(isShow));
    }

    @Override
    public void getLoginRefreshDataSuccess(List<LoginAuthorizeListBean> list) {
        adapter.setNewData(list);
        // If the first page does not fill the list, load-more is turned off so the footer does not
        // request a second page at once.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getFuelRefreshDataSuccess(List<FuelAuthorizeListBean> list) {
    }

    @Override
    public void getLoginMoreDataSuccess(List<LoginAuthorizeListBean> list) {
        // An empty page is the end signal, and loadMoreEnd stops further requests; a non-empty
        // page is appended and paging stays open.
        if (list.size() != 0) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loginFail() {
    }

    @Override
    public void getFuelMoreDataSuccess(List<FuelAuthorizeListBean> list) {
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getMoreData(0, vehicleCode, userCode);
    }
}
