/*
 * Lists user accounts in a pull-to-refresh RecyclerView that loads more pages on scroll and can be
 * filtered by a name typed into a search box. Tapping a row opens that account's detail screen.
 * initView wires the adapter and listeners, then triggers the first refresh. onRefresh and
 * onLoadMoreRequested ask the presenter for data, and the presenter answers through
 * getRefreshDataSuccess, getMoreDataSuccess or getMoreDataFail, which update the adapter. The name
 * field is shared state: the search button sets it, and every later refresh and load-more sends
 * it.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.widget.EditText;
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
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.AccountManageListAdapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

public class AccountManageActivity extends BaseActivity<UserInfoListView, UserInfoListPre> implements UserInfoListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.sr_account_manage_list)
    SwipeRefreshLayout mAccountManageListSr;
    @BindView(R.id.rv_account_manage_list)
    RecyclerView mAccountManageListRv;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.et_account_manage_search_name)
    EditText etAccountManageSearchName;
    @BindView(R.id.iv_account_manage_search_btn)
    ImageView ivAccountManageSearchBtn;


    /**
     * Search filter sent with every request. It stays null until the search button is first
     * pressed, so the refresh from initView passes null.
     */
    private String name;
    private AccountManageListAdapter adapter;

    @Override
    protected UserInfoListPre createPresenter() {
        return new UserInfoListPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("账户信息管理");
        mAccountManageListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; they arrive through setNewData after the first refresh
        // succeeds.
        adapter = new AccountManageListAdapter(null);
        mAccountManageListRv.setAdapter(adapter);
        mAccountManageListSr.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mAccountManageListRv);
        // Runs only after the adapter exists, because onRefresh sets the adapter's empty view.
        onRefresh();
        //单击事件适配
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_check_accountInfo:
                    // Passes the tapped row's code under the key "code", which
                    // AccountManageInfoDetailActivity reads to load that one account.
                    openActStr(AccountManageInfoDetailActivity.class, "code", ((UserInfoListBean) adapter.getData().get(i)).getCode());
                    break;

            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_account_manage;
    }

    @Override
    public void onRefresh() {
        // Set on each refresh so that a result with no rows shows the empty layout instead of a
        // blank list.
        adapter.setEmptyView(R.layout.empty_layout);
        // The second argument is empty here; the detail screen uses that slot to pass an account
        // code.
        mPresenter.getRefreshData(name, "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the same name as the last refresh, so further pages stay inside the current
        // filter.
        mPresenter.getMoreData(name, "");
    }

    @Override
    public void showRefreshView(Boolean showType) {
        // Posted to the view's queue, so the spinner state is changed on the UI thread.
        mAccountManageListSr.post(() -> mAccountManageListSr.setRefreshing(showType));
    }

    @Override
    public void getRefreshDataSuccess(List<UserInfoListBean> bean) {
        adapter.setNewData(bean);
        // Turns off load-more when the first page does not fill the screen, so no extra page
        // request fires at once.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getMoreDataSuccess(List<UserInfoListBean> bean) {
        // A non-empty page is appended and the loading footer is reset; an empty page marks the
        // end, so load-more stops asking.
        if (bean.size() != 0) {
            adapter.addData(bean);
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
        openAct(LeaderLoginActivity.class);
    }
    @OnClick(R.id.iv_account_manage_search_btn)
    public void onViewClicked() {
        // Reads the text even when it is blank, so clearing the box and searching replaces a null
        // filter with an empty string.
        name = etAccountManageSearchName.getText().toString();
        //执行刷新操作
        onRefresh();
    }
}
