/*
 * Lists the user's collected petrol stations with pull-to-refresh, paged loading and a name
 * search, and opens a station's detail screen on tap. Every reload goes through onRefresh, which
 * sends the current name filter to CollectionListPre; the presenter answers through the
 * ShopInfoListView callbacks, which replace or append the adapter's rows. The filter is set by the
 * search button and reset to empty when the text box is cleared. An "updateCollection" string on
 * EventBus, which PetrolStationDetailActivity posts after adding or removing a collection, also
 * triggers a reload.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.mvp.presenter.CollectionListPre;
import com.seldetix.haoxingyun.mvp.view.ShopInfoListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.PetrolStationListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//我的收藏-加油站列表
public class PetrolStationCollectActivity extends BaseActivity<ShopInfoListView, CollectionListPre>
        implements ShopInfoListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_search_back_btn)
    ImageView ivSearchBackBtn;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.et_search_petrol_station_name)
    EditText etSearchPetrolStationName;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.rv_rl_petrol_station_collect_list)
    RecyclerView rvRlPetrolStationCollectList;
    @BindView(R.id.sr_petrol_station_collect_list)
    SwipeRefreshLayout srPetrolStationCollectList;


    private PetrolStationListAdapter adapter;

    /**
     * Filter sent with every refresh and load-more request; empty until a search is submitted and
     * set back to empty when the box is cleared.
     */
    private String name = "";

    @Override
    public void initView() {
        super.initView();
        rvRlPetrolStationCollectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; they arrive through getRefreshDataSuccess.
        adapter = new PetrolStationListAdapter(null);
        rvRlPetrolStationCollectList.setAdapter(adapter);
        srPetrolStationCollectList.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rvRlPetrolStationCollectList);
        // The first load runs only after the adapter and refresh listener exist, because onRefresh
        // touches the adapter and the presenter.
        onRefresh();

        //点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the clicked row's code and distance; the detail screen parses distance as a
            // whole number and shows it in km.
            openActStr(PetrolStationDetailActivity.class, "code", this.adapter.getData().get(position).getCode(),
                    "distance", this.adapter.getData().get(position).getDistance());
        });
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        etSearchPetrolStationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing alone does not search; only clearing the box reloads here, dropping the
                // filter so the unfiltered list returns.
                if (TextUtils.isEmpty(etSearchPetrolStationName.getText().toString())) {
                    name = "";
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister to an instance that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void Event(String msg) {
        // Every String posted on the default bus reaches this method; only "updateCollection"
        // reloads the list.
        if (msg.equals("updateCollection")) {
            onRefresh();
        }
    }

    @Override
    protected CollectionListPre createPresenter() {
        return new CollectionListPre();
    }


    @OnClick({R.id.iv_search_back_btn, R.id.tv_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back_btn:
                finish();
                break;
            case R.id.tv_search_btn:
                // Trimmed so leading or trailing spaces do not change the filter.
                name = etSearchPetrolStationName.getText().toString().trim();
                onRefresh();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_petrol_station_collect;
    }

    @Override
    public void onRefresh() {
        // Set before each refresh so an empty result shows empty_layout.
        adapter.setEmptyView(R.layout.empty_layout);
        // Results come back through showRefreshView and getRefreshDataSuccess.
        mPresenter.getRefreshData(name);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getMoreData(name);
    }

    @Override
    public void showRefreshView(Boolean isShow) {
        // Posting defers the change to the view's message queue, so the spinner state is applied
        // on the UI thread.
        srPetrolStationCollectList.post(() -> srPetrolStationCollectList.setRefreshing(isShow));
    }

    @Override
    public void getRefreshDataSuccess(List<ShopInfoListBean> data) {
        adapter.setNewData(data);
        // If the first page does not fill the screen, load more is turned off so no further page
        // is requested.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getMoreDataSuccess(List<ShopInfoListBean> data) {
        // An empty page means the end: loadMoreEnd stops further requests, while a non-empty page
        // is appended and the next load is allowed.
        if (data.size() != 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        // Marks the load as failed, letting the user trigger it again.
        adapter.loadMoreFail();
    }

    @Override
    public void loginFail() {
        // Sends the user to the driver login screen when the presenter reports a login failure.
        openAct(DriverLoginActivity.class);
    }
}
