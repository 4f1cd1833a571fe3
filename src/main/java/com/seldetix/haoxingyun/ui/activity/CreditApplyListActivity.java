/*
 * Shows a titled, pull-to-refresh list of credit applications that loads more pages as the user
 * scrolls. initView sets the title, attaches the adapter and listeners, then loads the first page
 * through CreditApplyListPre. The presenter reports back through the CreditApplyListView
 * callbacks. Rows have no click handling, and a failed login opens LeaderLoginActivity.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CreditApplyListBean;
import com.seldetix.haoxingyun.mvp.presenter.CreditApplyListPre;
import com.seldetix.haoxingyun.mvp.view.CreditApplyListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.CreditApplyListAdapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

/**
 * 小额临时授信申请列表
 */
public class CreditApplyListActivity extends BaseActivity<CreditApplyListView, CreditApplyListPre> implements CreditApplyListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.titleLayout)
	TitleLayout titleLayout;
	@BindView(R.id.rv_creditApply)
	RecyclerView rvCreditApply;
	@BindView(R.id.sr_creditApply)
	SwipeRefreshLayout srCreditApply;
	private CreditApplyListAdapter adapter;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_credit_apply_list;
	}

	@Override
	protected CreditApplyListPre createPresenter() {
		return new CreditApplyListPre();
	}

	@Override
	public void initView() {
		super.initView();

		titleLayout.setTitle("小额临时授信申请列表");

		rvCreditApply.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		adapter = new CreditApplyListAdapter(null);
		rvCreditApply.setAdapter(adapter);
		srCreditApply.setOnRefreshListener(this);
		adapter.setOnLoadMoreListener(this, rvCreditApply);
		// The first load is started by hand, because SwipeRefreshLayout calls onRefresh only when
		// the user pulls.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Set before each reload, so the empty layout appears if the reload returns no rows.
		adapter.setEmptyView(R.layout.empty_layout, rvCreditApply);
		mPresenter.getRefreshData();
	}

	@Override
	public void onLoadMoreRequested() {
		mPresenter.getMoreData();
	}

	@Override
	public void showRefreshView(Boolean refreshOrSuccess) {
		// post runs the change on the UI thread after any pending layout, so the spinner appears
		// even on the first load.
		srCreditApply.post(() -> srCreditApply.setRefreshing(refreshOrSuccess));
	}

	@Override
	public void getRefreshDataSuccess(List<CreditApplyListBean> data) {
		adapter.setNewData(data);
		adapter.disableLoadMoreIfNotFullPage(); //关闭自动调用
	}

	@Override
	public void getMoreDataSuccess(List<CreditApplyListBean> data) {
		// A zero-size page ends paging; otherwise the rows are appended and the adapter is ready
		// for the next request.
		if (data.size() != 0) {
			adapter.addData(data);
			adapter.loadMoreComplete();
		} else {
			adapter.loadMoreEnd();
		}
	}

	@Override
	public void getMoreDataFail() {
		// Keeps the loaded rows and shows the failure footer, from which the page can be retried.
		adapter.loadMoreFail();
	}

	@Override
	public void loginFail() {
		openAct(LeaderLoginActivity.class);
	}
}
