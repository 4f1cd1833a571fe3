/*
 * Shows a paged, pull-to-refresh list of records for the card number passed in the "pan" extra.
 * initView builds the list and starts the first load. The presenter then reports back through the
 * view callbacks: a refresh replaces the adapter data, and each later page is appended until an
 * empty page ends paging. A login failure opens LeaderLoginActivity.
 */
package com.seldetix.haoxingyun.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FindTransIntListBean;
import com.seldetix.haoxingyun.mvp.presenter.FindTransIntListPre;
import com.seldetix.haoxingyun.mvp.view.FindTransIntListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.TurnoverListAdapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

/**
 * 消费记录
 */
public class TurnoverRecordActivity extends BaseActivity<FindTransIntListView, FindTransIntListPre>
    implements FindTransIntListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


  @BindView(R.id.titleLayout)
  TitleLayout titleLayout;
  @BindView(R.id.rv_fm_financial_manage_turnover_list)
  RecyclerView rvFmFinancialManageTurnoverList;
  @BindView(R.id.sr_fm_financial_manage_turnover_list)
  SwipeRefreshLayout srFmFinancialManageTurnoverList;
  private TurnoverListAdapter adapter;
  /**
   * Read once in initView and sent unchanged with every refresh and load-more request.
   */
  private String pan;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_turnover_record;
  }

  @Override
  protected FindTransIntListPre createPresenter() {
    return new FindTransIntListPre();
  }

  @Override
  public void initView() {
    super.initView();
    titleLayout.setTitle("消费记录");
    pan = getIntent().getStringExtra("pan");
    rvFmFinancialManageTurnoverList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // Starts with no data; rows arrive only through getRefreshDataSuccess and getMoreDataSuccess.
    adapter = new TurnoverListAdapter(null);
    rvFmFinancialManageTurnoverList.setAdapter(adapter);
    srFmFinancialManageTurnoverList.setOnRefreshListener(this);
    adapter.setOnLoadMoreListener(this, rvFmFinancialManageTurnoverList);
    // Must run last: onRefresh sets the adapter's empty view and sends pan, so the adapter must
    // exist and pan must already be read.
    onRefresh();
  }

  @Override
  public void showRefreshView(Boolean show) {
    // Posting defers the change to the view's message queue, so it takes effect even when
    // requested before the first layout.
    srFmFinancialManageTurnoverList.post(() -> srFmFinancialManageTurnoverList.setRefreshing(show));
  }

  @Override
  public void getRefreshDataSuccess(List<FindTransIntListBean> data) {
    adapter.setNewData(data);
    // If the first page does not fill the screen, load-more is switched off, so the footer does
    // not request a page that is not there.
    adapter.disableLoadMoreIfNotFullPage();
  }

  @Override
  public void getMoreDataSuccess(List<FindTransIntListBean> data) {
    // An empty page is the end signal: loadMoreEnd shows the end footer and stops further
    // requests. A non-empty page is appended, and paging stays open.
    if (data.size() != 0) {
      adapter.addData(data);
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd();
    }
  }

  @Override
  public void getMoreDataFail() {
    // Shows the retry footer; a retry calls onLoadMoreRequested again with the same arguments.
    adapter.loadMoreFail();
  }

  @Override
  public void loginFail() {
    openAct(LeaderLoginActivity.class);
  }

  @Override
  public void onRefresh() {
    adapter.setEmptyView(R.layout.empty_layout);
    // Refresh and load-more send identical arguments, so the presenter, not this activity, decides
    // which page comes back.
    mPresenter.getRefreshData("", "", "", "2", pan);
  }

  @Override
  public void onLoadMoreRequested() {
    mPresenter.getMoreData("", "", "", "2", pan);
  }
}
