/*
 * Shows a paged, pull-to-refresh list of fuel applications for the vehicle and token passed in the
 * starting Intent. initView reads the extras, picks the state filter, wires the list and starts
 * the first refresh. AuthorizeListPre loads pages, using the same fixed argument list for refresh
 * and load-more. It answers through the fuel callbacks of AuthorizeListView, while the login
 * callbacks here are empty. A refresh replaces the adapter's data, and load-more appends pages
 * until an empty one ends paging.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FuelAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.LoginAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.presenter.AuthorizeListPre;
import com.seldetix.haoxingyun.mvp.view.AuthorizeListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.AuthorizationFuelList2Adapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

public class MyFuelApplyListActivity extends BaseActivity<AuthorizeListView, AuthorizeListPre> implements AuthorizeListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_authorize)
    RecyclerView rvAuthorize;
    @BindView(R.id.sr_authorize)
    SwipeRefreshLayout srAuthorize;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    private AuthorizationFuelList2Adapter adapter;
    private String vehicleCode;
    /**
     * Read once from the Intent and passed as the first argument of every request.
     */
    private String token;

    // 申请状态筛选，空为全部
    private String state = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_fuel_apply_list;
    }

    @Override
    protected AuthorizeListPre createPresenter() {
        return new AuthorizeListPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("加油申请列表");
        token = getIntent().getStringExtra("token");
        vehicleCode = getIntent().getStringExtra("vehicleCode");
        // The extra named "leader" must hold exactly "leader" to set the filter to "1"; null,
        // empty or any other value keeps the default, and "Leader" does not match.
        String type = getIntent().getStringExtra("leader");
        if (!TextUtils.isEmpty(type) && type.equals("leader")) {
            state = "1";
        }

        rvAuthorize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AuthorizationFuelList2Adapter(null);
        rvAuthorize.setAdapter(adapter);

        srAuthorize.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rvAuthorize);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        adapter.setEmptyView(R.layout.empty_layout, rvAuthorize);
        // Only token, vehicleCode and state vary; the other positional arguments are fixed.
        // onLoadMoreRequested sends the same list, so both kinds of request use one filter.
        mPresenter.getRefreshData(token,1, "", "", "", vehicleCode, "", "", state, "", "");
    }

    @Override
    public void showRefreshView(Boolean isShow) {
        // Posted so the spinner changes on the UI thread whatever thread the presenter calls from.
        srAuthorize.post(() -> srAuthorize.setRefreshing(isShow));
    }

    @Override
    public void getFuelRefreshDataSuccess(List<FuelAuthorizeListBean> list) {
        adapter.setNewData(list);
        // Load-more is turned off when the first page does not fill the list, so a short list does
        // not ask for another page at once.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void loginFail() {
    }

    @Override
    public void getLoginRefreshDataSuccess(List<LoginAuthorizeListBean> list) {
    }

    @Override
    public void getLoginMoreDataSuccess(List<LoginAuthorizeListBean> list) {
    }

    @Override
    public void getFuelMoreDataSuccess(List<FuelAuthorizeListBean> list) {
        // An empty page calls loadMoreEnd, which shows the end footer and stops further load-more
        // requests.
        if (list.size() != 0) {
            adapter.addData(list);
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
        mPresenter.getMoreData(token,1, "", "", "", vehicleCode, "", "", state, "", "");
    }
}
