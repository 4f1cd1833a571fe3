/*
 * Presents a paged, pull-to-refresh user list in a dialog-style activity and returns the tapped
 * user's code to the caller. Data flows from the presenter into the adapter through the refresh
 * and load-more callbacks. Tapping a row sets result code 1 with the "code" extra and closes the
 * screen. The cancel icon closes it without setting a result.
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
import com.seldetix.haoxingyun.mvp.model.UserInfoListBean;
import com.seldetix.haoxingyun.mvp.presenter.UserInfoListPre;
import com.seldetix.haoxingyun.mvp.view.UserInfoListView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.ui.adapter.UserInfoListAdapter;

import java.util.List;

/**
 * 查询用户列表
 */
public class UserInfoListActivity extends BaseDialogActivity<UserInfoListView, UserInfoListPre>
    implements UserInfoListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.iv_cancel)
  ImageView ivCancel;
  @BindView(R.id.rv_userInfoList)
  RecyclerView rvUserInfoList;
  @BindView(R.id.sr_userInfoList)
  SwipeRefreshLayout srUserInfoList;
  private UserInfoListAdapter adapter;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_user_info_list;
  }

  @Override
  protected UserInfoListPre createPresenter() {
    return new UserInfoListPre();
  }

  @Override
  public void initView() {
    super.initView();
    rvUserInfoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // Created empty; rows come only from the presenter callbacks below.
    adapter = new UserInfoListAdapter(null);
    rvUserInfoList.setAdapter(adapter);

    srUserInfoList.setOnRefreshListener(this);
    adapter.setOnLoadMoreListener(this, rvUserInfoList);

    // Runs after the adapter and listeners are set, because onRefresh sets the adapter's empty
    // view.
    onRefresh();
    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
      Intent intent = new Intent();
      // position indexes the adapter's data list, so tapping the third row reads
      // getData().get(2).getCode().
      intent.putExtra("code", adapter.getData().get(position).getCode());
      // Result code 1 with the "code" extra is what the caller receives; the vehicle picker uses
      // 2, so a caller that opens both can tell them apart.
      setResult(1, intent);

      finish();
    });
  }

  @Override
  public void onRefresh() {
    adapter.setEmptyView(R.layout.empty_layout);
    // Both arguments are empty strings, on refresh and load-more alike.
    mPresenter.getRefreshData("", "");
  }

  @Override
  public void showRefreshView(Boolean show) {
    // Posted so the spinner change takes effect even when requested before the first layout.
    srUserInfoList.post(() -> srUserInfoList.setRefreshing(show));
  }

  @Override
  public void getRefreshDataSuccess(List<UserInfoListBean> data) {
    adapter.setNewData(data);
    // A first page shorter than the screen turns load-more off, so the footer makes no request for
    // a page that does not exist.
    adapter.disableLoadMoreIfNotFullPage();
  }

  @Override
  public void getMoreDataSuccess(List<UserInfoListBean> data) {
    // An empty page ends paging with the end footer; otherwise the rows are appended and the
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
    // Shows the retry footer; a retry calls onLoadMoreRequested again with the same arguments.
    adapter.loadMoreFail();
  }

  @Override
  public void loginFail() {
    openAct(LeaderLoginActivity.class);
  }

  @Override
  public void onLoadMoreRequested() {
    mPresenter.getMoreData("", "");
  }

  @OnClick(R.id.iv_cancel)
  public void onViewClicked() {
    // Closes without calling setResult.
    finish();
  }
}
