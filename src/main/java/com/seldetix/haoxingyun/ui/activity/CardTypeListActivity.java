/*
 * Lets the user pick a card type from a paged, pull-to-refresh list in a dialog-style screen.
 * initView sets up the adapter and listeners and starts the first load. CardCreditPre fetches the
 * pages and reports back through CardCreditView, whose refresh and paging callbacks drive the
 * adapter and the spinner. Picking an active row returns its code as "account" and its pan as
 * "pan". The credit-related callbacks are left empty.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CardTypeListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;
import com.seldetix.haoxingyun.mvp.presenter.CardCreditPre;
import com.seldetix.haoxingyun.mvp.view.CardCreditView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.ui.adapter.CardTypeListAdapter;

import java.util.List;

/**
 * 卡种列表
 */
public class CardTypeListActivity extends BaseDialogActivity<CardCreditView, CardCreditPre> implements CardCreditView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.iv_cancel)
	ImageView ivCancel;
	@BindView(R.id.rv_cardTypeList)
	RecyclerView rvCardTypeList;
	@BindView(R.id.sr_cardTypeList)
	SwipeRefreshLayout srCardTypeList;
	CardTypeListAdapter adapter;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_card_type_list;
	}

	@Override
	protected CardCreditPre createPresenter() {
		return new CardCreditPre();
	}

	@Override
	public void initView() {
		super.initView();
		rvCardTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		adapter = new CardTypeListAdapter(null);
		rvCardTypeList.setAdapter(adapter);
		srCardTypeList.setOnRefreshListener(this);
		adapter.setOnLoadMoreListener(this, rvCardTypeList);
		// Placed after the adapter and listeners are ready, since onRefresh needs the adapter and
		// the presenter.
		onRefresh();
		adapter.setOnItemClickListener((adapter, view, position) -> {
			// 状态 "3" 表示已销户
			if (((CardTypeListBean) adapter.getData().get(position)).getStatus().equals("3")) {
				// A closed account is not returned, and the screen stays open so the user can pick
				// another row.
				showToast("该账户已销户");
			} else {
				Intent intent = new Intent();
				intent.putExtra("account", ((CardTypeListBean) adapter.getData().get(position)).getCode());
				intent.putExtra("pan", ((CardTypeListBean) adapter.getData().get(position)).getPan());
				// Callers get these extras with result code 1, not RESULT_OK, and must check for
				// that value.
				setResult(1, intent);
				finish();
			}
		});
	}

	@Override
	public void onRefresh() {
		adapter.setEmptyView(R.layout.empty_layout, rvCardTypeList);
		mPresenter.getRefreshData();
	}

	@Override
	public void onLoadMoreRequested() {
		// Asks the presenter for the next page; the answer arrives in getMoreDataSuccess or
		// getMoreDataFail.
		mPresenter.getMoreData();
	}

	@Override
	public void showRefreshView(Boolean refreshOrSuccess) {
		srCardTypeList.post(() -> srCardTypeList.setRefreshing(refreshOrSuccess));
	}

	@Override
	public void getRefreshDataSuccess(List<CardTypeListBean> data) {
		adapter.setNewData(data);
		adapter.disableLoadMoreIfNotFullPage(); //关闭自动调用
	}

	@Override
	public void getMoreDataSuccess(List<CardTypeListBean> data) {
		// A zero-size page means there are no more rows, so the footer switches to its end state
		// and stops further requests.
		if (data.size() != 0) {
			adapter.addData(data);
			adapter.loadMoreComplete();
		} else {
			adapter.loadMoreEnd();
		}
	}

	@Override
	public void getMoreDataFail() {
		// Keeps the loaded rows and shows the failure footer, from which the page can be requested
		// again.
		adapter.loadMoreFail();
	}

	@Override
	public void loginFail() {
		openAct(LeaderLoginActivity.class);
	}

	@Override
	public void cardTypeListSuccess(List<CardTypeListBean> cardTypeListBeans) {

	}

	@Override
	public void cardCreditSuccess() {

	}

	@Override
	public void cardCreditFail() {

	}

	@Override
	public void creditTimeSuccess(InvoiceDayBean msg) {

	}


	@OnClick(R.id.iv_cancel)
	public void onViewClicked() {
		finish();
	}
}
