/*
 * Shows a paged list of InvoiceApplyListBean items with pull-to-refresh and load-more. initView
 * sets up the list and calls onRefresh itself to fetch the first page, which the presenter returns
 * through getRefreshDataSuccess. Scrolling to the end calls getMoreData, and the presenter answers
 * through getMoreDataSuccess or getMoreDataFail. The presenter controls the spinner through
 * showRefreshView, and its loginFail callback opens LeaderLoginActivity.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.InvoiceApplyListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;
import com.seldetix.haoxingyun.mvp.presenter.InvoiceApplyListPre;
import com.seldetix.haoxingyun.mvp.view.InvoiceApplyListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.InvoiceApplyListAdapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

public class InvoiceApplyListActivity extends BaseActivity<InvoiceApplyListView, InvoiceApplyListPre> implements InvoiceApplyListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.sr_invoiceList)
    SwipeRefreshLayout srInvoiceList;
    @BindView(R.id.rv_invoiceList)
    RecyclerView rvInvoiceList;

    private InvoiceApplyListAdapter adapter;

    @Override
    protected InvoiceApplyListPre createPresenter() {
        return new InvoiceApplyListPre();
    }


    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("发票申请列表");
        rvInvoiceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InvoiceApplyListAdapter(null);
        rvInvoiceList.setAdapter(adapter);
        srInvoiceList.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rvInvoiceList);
        // Calling onRefresh directly loads the first page without a swipe. The spinner appears
        // only if the presenter calls showRefreshView.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The one-argument form inflates the empty view into the adapter's RecyclerView, so the
        // adapter must already be attached; initView attaches it before calling onRefresh.
        adapter.setEmptyView(R.layout.empty_layout);
        mPresenter.getRefreshData();
    }

    @Override
    public void showRefreshView(Boolean show) {
        // View.post applies the change on the UI thread through the view's message queue.
        srInvoiceList.post(() -> srInvoiceList.setRefreshing(show));
    }

    @Override
    public void getRefreshDataSuccess(List<InvoiceApplyListBean> data) {
        adapter.setNewData(data);
        // A first page too short to fill the list turns load-more off, so onLoadMoreRequested does
        // not fire for it.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getMoreDataSuccess(List<InvoiceApplyListBean> data) {
        // An empty page ends paging with the end footer; otherwise the items are appended and the
        // footer is reset for the next request.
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
    public void loginFail() {
        // Opens the leader login screen; this activity stays on the back stack.
        openAct(LeaderLoginActivity.class);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getMoreData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_invoice_apply_list;
    }

    @Override
    public void invoiceDaySuccess(InvoiceDayBean data) {

    }

    @Override
    public void invoiceApplySuccess() {

    }
}
