/*
 * Lists cards in a swipe-to-refresh RecyclerView and opens other screens from buttons in each row.
 * Loading goes through onRefresh, which asks the presenter for data. onRefresh runs when the view
 * is built, on every resume and whenever the fragment becomes visible again. The presenter answers
 * through the CardListView callbacks, which fill the adapter and drive the refresh spinner. Those
 * callbacks and the row click handler share the adapter field, so initView must run before any of
 * them.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CardListBean;
import com.seldetix.haoxingyun.mvp.presenter.CardListPre;
import com.seldetix.haoxingyun.mvp.view.CardListView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.RechargeActivity;
import com.seldetix.haoxingyun.ui.activity.TurnoverRecordActivity;
import com.seldetix.haoxingyun.ui.adapter.MoneyListAdapter;

import java.util.List;

public class MoneyManageFragment extends BaseFragment<CardListView, CardListPre> implements CardListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_fm_business_manage_money_list)
    RecyclerView mMoneyListRv;
    @BindView(R.id.sr_fm_business_manage_money_list)
    SwipeRefreshLayout mMoneyListSr;
    private MoneyListAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_business_manage_money_manage;
    }

    /**
     * Left empty: loading is driven by initView, onResume and onHiddenChanged instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        this.onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads; hiding does nothing.
        if (hidden) {
            return;
        } else {
            this.onRefresh();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mMoneyListRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Starts without rows; getRefreshDataSuccess supplies them.
        adapter = new MoneyListAdapter(null);
        mMoneyListRv.setAdapter(adapter);
        mMoneyListSr.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mMoneyListRv);
        // The first load is requested only here, after the adapter and listeners exist, because
        // onRefresh touches the adapter.
        this.onRefresh();
        // The lambda's first parameter shadows the adapter field, so rows are read through
        // this.adapter. position indexes the adapter's current data list.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_money_manage_list_item_pay_btn:
                    this.openFragWithStr(TurnoverRecordActivity.class, "pan", ((CardListBean) this.adapter.getData().get(position)).getPan());
                    break;
                case R.id.tv_money_manage_list_item_record_btn:
                    Intent intent = new Intent();
                    FragmentActivity activity = this.getActivity();
                    intent.setClass((Context) activity, RechargeActivity.class);
                    intent.putExtra("pan", ((CardListBean) this.adapter.getData().get(position)).getPan());
                    intent.putExtra("curr_amt", ((CardListBean) this.adapter.getData().get(position)).getCurr_amt());
                    intent.putExtra("cphm", ((CardListBean) this.adapter.getData().get(position)).getCphm());
                    intent.putExtra("account", ((CardListBean) this.adapter.getData().get(position)).getAccount());
                    getActivity().startActivity(intent);

                    break;
                default:
                    break;
            }
        });

    }

    @Override
    protected CardListPre createPresenter() {
        return new CardListPre();
    }

    @Override
    public void showRefreshView(Boolean isRefresh) {
        // post defers the spinner change to the view's UI-thread queue, so a call from outside the
        // UI thread still updates the view there.
        mMoneyListSr.post(() -> mMoneyListSr.setRefreshing(isRefresh));
    }

    @Override
    public void getRefreshDataSuccess(List<CardListBean> data) {
        // A refresh replaces all rows. disableLoadMoreIfNotFullPage turns paging off when the rows
        // don't fill the screen, and loadMoreEnd then marks the list as having no further pages.
        adapter.setNewData(data);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.loadMoreEnd();
    }

    @Override
    public void getMoreDataSuccess(List<CardListBean> data) {
        // An empty page ends paging. A non-empty page is appended, and loadMoreComplete lets the
        // adapter ask for the next page.
        if (data.size() != 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else
            adapter.loadMoreEnd();
    }

    @Override
    public void loginFail() {
        openFrag(LeaderLoginActivity.class);
    }

    @Override
    public void onRefresh() {
        // The empty layout is set before each request so the adapter can show it when the result
        // has no rows.
        adapter.setEmptyView(R.layout.empty_layout);
        mPresenter.getRefreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging ends as soon as it is requested, without asking the presenter for another page.
        adapter.loadMoreEnd();
    }
}
