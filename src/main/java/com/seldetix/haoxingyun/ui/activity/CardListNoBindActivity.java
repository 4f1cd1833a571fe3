/*
 * Shows a pull-to-refresh list of cards in a dialog-style screen and hands the chosen card back to
 * the caller. initView wires the adapter and listeners, then calls onRefresh, which asks
 * CardListNoBindPre for data. The presenter answers through the CardListView callbacks, which fill
 * the adapter and toggle the spinner. Tapping a row returns its pan as "inCardNo" and closes the
 * screen.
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
import com.seldetix.haoxingyun.mvp.model.CardListBean;
import com.seldetix.haoxingyun.mvp.presenter.CardListNoBindPre;
import com.seldetix.haoxingyun.mvp.view.CardListView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.ui.adapter.CardListAdapter;

import java.util.List;

public class CardListNoBindActivity extends BaseDialogActivity<CardListView, CardListNoBindPre> implements CardListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.rv_cardList)
	RecyclerView rvCardList;
	@BindView(R.id.sr_cardList)
	SwipeRefreshLayout srCardList;
	@BindView(R.id.iv_cancel)
	ImageView ivCancel;
	private CardListAdapter adapter;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_card_list;
	}

	@Override
	protected CardListNoBindPre createPresenter() {
		return new CardListNoBindPre();
	}

	@Override
	public void initView() {
		super.initView();
		// The "account" extra is only handed on to the adapter, and it is null if the caller did
		// not set it.
		String account = getIntent().getStringExtra("account");
		rvCardList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		adapter = new CardListAdapter(null, account);
		rvCardList.setAdapter(adapter);
		srCardList.setOnRefreshListener(this);
		adapter.setOnLoadMoreListener(this, rvCardList);
		// Runs only after the adapter exists, because onRefresh uses both the adapter and
		// mPresenter.
		onRefresh();
		adapter.setOnItemClickListener((adapter, view, position) -> {
			Intent intent = new Intent();
			intent.putExtra("inCardNo", ((CardListBean) adapter.getData().get(position)).getPan());
			// Result code 1 is not RESULT_OK (-1), so the caller must test for 1 to read
			// "inCardNo".
			setResult(1,intent);
			finish();
		});
	}

	@Override
	public void showRefreshView(Boolean refreshOrSuccess) {
		// post queues the change on the view's UI thread, so it takes effect whichever thread the
		// presenter calls from.
		srCardList.post(() -> srCardList.setRefreshing(refreshOrSuccess));
	}

	@Override
	public void getRefreshDataSuccess(List<CardListBean> data) {
		adapter.setNewData(data);
		adapter.disableLoadMoreIfNotFullPage(); //关闭自动调用
	}

	@Override
	public void getMoreDataSuccess(List<CardListBean> data) {
		// An empty page puts the footer in its end state so no more pages are requested; a
		// non-empty page is appended and the footer is reset for the next request.
		if (data.size() != 0) {
			adapter.addData(data);
			adapter.loadMoreComplete();
		} else {
			adapter.loadMoreEnd();
		}
	}

	@Override
	public void loginFail() {
		openAct(LeaderLoginActivity.class);
	}

	@Override
	public void onRefresh() {
		adapter.setEmptyView(R.layout.empty_layout, rvCardList);
		mPresenter.getRefreshData();
	}

	@Override
	public void onLoadMoreRequested() {
		// Ends paging at once without calling the presenter, so only the refreshed page is ever
		// shown from here.
		adapter.loadMoreEnd();
	}

	@OnClick(R.id.iv_cancel)
	public void onViewClicked() {
		finish();
	}
}
