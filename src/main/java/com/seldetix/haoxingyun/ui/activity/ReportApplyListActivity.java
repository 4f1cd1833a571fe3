/*
 * Lists report applications page by page and returns the one the user taps to the calling screen.
 * The presenter does the loading: onRefresh asks it for the first page and onLoadMoreRequested for
 * the next, both filtered by the sureState extra. It answers through the ReportApplyListView
 * methods, which fill or extend the adapter, toggle the refresh spinner, or open
 * LeaderLoginActivity. Tapping an item finishes with result code 1 and an Intent carrying the
 * item's id and its create, start and end times, converted by GetDay.GMTTransfer.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ReportApplyListBean;
import com.seldetix.haoxingyun.mvp.presenter.ReportApplyListPre;
import com.seldetix.haoxingyun.mvp.view.ReportApplyListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.ReportApplyListAdapter;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

public class ReportApplyListActivity extends BaseActivity<ReportApplyListView, ReportApplyListPre> implements ReportApplyListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_reportList)
    RecyclerView rvReportList;
    @BindView(R.id.sr_reportList)
    SwipeRefreshLayout srReportList;
    /**
     * Holds the loaded items; the click handler reads the tapped bean back from its data list by
     * position.
     */
    private ReportApplyListAdapter adapter;
    /**
     * Filter read once in initView and passed unchanged to every page request.
     */
    private String sureState;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @Override
    protected ReportApplyListPre createPresenter() {
        return new ReportApplyListPre();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report_apply_list;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("申请列表");
        sureState = getIntent().getStringExtra("sureState");
        rvReportList.setLayoutManager(new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first page arrives through getRefreshDataSuccess.
        adapter = new ReportApplyListAdapter(null);
        rvReportList.setAdapter(adapter);
        srReportList.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,rvReportList);
        // Loads the first page right away instead of waiting for a swipe, after the refresh and
        // load-more listeners are attached.
        onRefresh();
        final ReportApplyListActivity activity=this;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("reportId", ((ReportApplyListBean) activity.adapter.getData().get(position)).getId());
                intent.putExtra("createTime", GetDay.GMTTransfer(((ReportApplyListBean) activity.adapter.getData().get(position)).getCreateTime()));
                intent.putExtra("startTime", GetDay.GMTTransfer(((ReportApplyListBean) activity.adapter.getData().get(position)).getStartTime()));
                intent.putExtra("endTime", GetDay.GMTTransfer(((ReportApplyListBean) activity.adapter.getData().get(position)).getEndTime()));
                // The result code is 1, not RESULT_OK (-1), so the caller has to check for 1.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The empty view is set on each refresh, so an empty result shows the empty layout instead
        // of a blank list.
        adapter.setEmptyView(R.layout.empty_layout);
        mPresenter.getRefreshData(sureState);
    }

    @Override
    public void showRefreshView(Boolean refresh) {
        // Posted to the view's message queue, so the spinner change runs on the UI thread.
        srReportList.post(() -> srReportList.setRefreshing(refresh));
    }

    @Override
    public void getRefreshDataSuccess(List<ReportApplyListBean> reportApplyListBeen) {
        adapter.setNewData(reportApplyListBeen);
        // Replacing the data resets paging. If the first page does not fill the screen, load-more
        // is turned off, because scrolling could never reach the end to request more.
        adapter.disableLoadMoreIfNotFullPage();

    }

    @Override
    public void getMoreDataSuccess(List<ReportApplyListBean> reportApplyListBeen) {
        // An empty page marks the end, so no further requests are made. A non-empty page is
        // appended and the adapter is ready to ask for the next one.
        if(reportApplyListBeen.size()!=0){
            adapter.addData(reportApplyListBeen);
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        // Marks the page load as failed in the adapter's footer so the user can retry.
        adapter.loadMoreFail();
    }

    @Override
    public void loginFail() {
        openAct(LeaderLoginActivity.class);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getMoreData(sureState);
    }

}
