/*
 * Presents a paged, pull-to-refresh vehicle list in a dialog-style activity and hands the tapped
 * vehicle's license back to the caller. initView prepares the list, starts the first load and
 * installs the row listener. The presenter then answers through the callbacks, which replace the
 * data, append to it or close paging. The cancel icon finishes without setting a result.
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
import com.seldetix.haoxingyun.mvp.model.VehicleListBean;
import com.seldetix.haoxingyun.mvp.presenter.VehicleList2Pre;
import com.seldetix.haoxingyun.mvp.view.VehicleListView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.ui.adapter.VehicleListAdapter;

import java.util.List;

/**
 * 车辆列表
 */
public class VehicleListActivity extends BaseDialogActivity<VehicleListView, VehicleList2Pre>
    implements VehicleListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.sr_cardList)
  SwipeRefreshLayout srCardList;
  @BindView(R.id.rv_cardList)
  RecyclerView rvCardList;
  @BindView(R.id.iv_cancel)
  ImageView ivCancel;

  /**
   * Created empty in initView; rows come only from the presenter callbacks.
   */
  private VehicleListAdapter adapter;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_vehicle_list;
  }

  @Override
  protected VehicleList2Pre createPresenter() {
    return new VehicleList2Pre();
  }

  @Override
  public void initView() {
    super.initView();
    rvCardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new VehicleListAdapter(null);
    rvCardList.setAdapter(adapter);

    srCardList.setOnRefreshListener(this);
    // Ties load-more to this list, so scrolling to its end calls onLoadMoreRequested.
    adapter.setOnLoadMoreListener(this, rvCardList);

    // Comes after the adapter exists, because onRefresh sets the adapter's empty view.
    onRefresh();
    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
      Intent intent = new Intent();
      // position is the tapped row's index in the adapter data, so the third row yields
      // getData().get(2).getLicense().
      intent.putExtra("license", adapter.getData().get(position).getLicense());
      // Result code 2 with the "license" extra is what the caller receives before the screen
      // closes.
      setResult(2, intent);

      finish();
    });
  }

  @Override
  public void blockUpSuccess() {
  }

  @Override
  public void showRefreshView(Boolean show) {
    // Posted so the spinner change applies even when requested before the first layout.
    srCardList.post(() -> srCardList.setRefreshing(show));
  }

  @Override
  public void getRefreshDataSuccess(List<VehicleListBean> data) {
    adapter.setNewData(data);
    // A first page too short to fill the screen switches load-more off, so no page beyond it is
    // requested.
    adapter.disableLoadMoreIfNotFullPage();
  }

  @Override
  public void getMoreDataSuccess(List<VehicleListBean> data) {
    // An empty page ends paging with the end footer; a non-empty one is appended and paging stays
    // open.
    if (data.size() != 0) {
      adapter.addData(data);
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd();
    }
  }

  @Override
  public void getMoreDataFail() {
    // Shows the retry footer; a retry calls onLoadMoreRequested again.
    adapter.loadMoreFail();
  }

  @Override
  public void loginFail() {
    openAct(LeaderLoginActivity.class);
  }

  @Override
  public void onRefresh() {
    // The empty layout appears whenever the refreshed list has no rows.
    adapter.setEmptyView(R.layout.empty_layout);
    // Refresh and load-more send the same two empty strings; the presenter decides which page each
    // returns.
    mPresenter.getRefreshData("", "");
  }

  @Override
  public void onLoadMoreRequested() {
    mPresenter.getMoreData("", "");
  }

  @OnClick(R.id.iv_cancel)
  public void onViewClicked() {
    finish();
  }
}
