/*
 * Shows a list of cards in a dialog-style screen and returns the picked card to the caller. The
 * account name from the launching intent goes to the adapter and the presenter loads the list.
 * Tapping a row sets result code 1 with the card's pan under "inCardNo" and closes; the cancel
 * icon closes without setting a result.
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
import com.seldetix.haoxingyun.mvp.presenter.CardListPre;
import com.seldetix.haoxingyun.mvp.view.CardListView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.ui.adapter.CardListAdapter;

import java.util.List;

public class CardListActivity
        extends BaseDialogActivity<CardListView, CardListPre>
        implements CardListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.sr_cardList)
    SwipeRefreshLayout srCardList;
    @BindView(R.id.rv_cardList)
    RecyclerView rvCardList;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    /**
     * Created in initView with no data and the account name; each refresh replaces its data.
     */
    private CardListAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        String accountName = getIntent().getStringExtra("account");
        rvCardList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CardListAdapter(null, accountName);
        rvCardList.setAdapter(adapter);

        srCardList.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rvCardList);

        // Loads the list as soon as the views are ready; the result comes back through
        // getRefreshDataSuccess.
        onRefresh();

        CardListActivity activity = this;

        //item点击监听
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("inCardNo", ((CardListBean) activity.adapter.getData().get(position)).getPan());
            // Result code 1 marks a pick; closing through the cancel icon leaves the default
            // cancelled result.
            activity.setResult(1, intent);
            activity.finish();
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_card_list;
    }

    @Override
    protected CardListPre createPresenter() {
        return new CardListPre();
    }

    @Override
    public void showRefreshView(Boolean fact) {
        CardListActivity activity = this;
        // Posting runs the change on the main thread through the swipe layout's message queue.
        srCardList.post(() -> activity.srCardList.setRefreshing(fact));
    }

    @Override
    public void getRefreshDataSuccess(List<CardListBean> list) {
        adapter.setNewData(list);
        // Turns load-more off when the loaded items do not fill the visible list.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getMoreDataSuccess(List<CardListBean> list) {
        // An empty page marks the end; otherwise the items are appended and further loading stays
        // allowed.
        if (list.size() != 0) {
            adapter.addData(list);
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
        // Every load-more request from the adapter is answered by marking the list as ended, so
        // this screen asks for no further page.
        adapter.loadMoreEnd();
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        finish();
    }
}
