/*
 * Lists vehicles with status tabs, a search box, pull-to-refresh and scroll-driven paging, and
 * opens per-vehicle screens from buttons inside each row. onRefresh and the scroll listener call
 * the presenter's getRefreshData or getMoreData with the current state and vehicleCode, and the
 * presenter answers through the VehicleListView callbacks, which replace or append the adapter's
 * data. The enableLoadMore flag, shared by the scroll listener and those callbacks, stops paging
 * requests after an empty page until the next successful refresh. A posted "updateCar" string and
 * a successful block-up both reload the first page.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.VehicleListBean;
import com.seldetix.haoxingyun.mvp.presenter.VehicleList2Pre;
import com.seldetix.haoxingyun.mvp.view.VehicleListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.CarListAdapter;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarListActivity
        extends BaseActivity<VehicleListView, VehicleList2Pre>
        implements VehicleListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sr_car_list)
    SwipeRefreshLayout srCarList;
    @BindView(R.id.rv_car_list)
    RecyclerView mCarListRv;
    @BindView(R.id.tv_car_list_status_all)
    TextView tvCarListStatusAll;
    @BindView(R.id.tv_car_list_status_in_use)
    TextView tvCarListStatusInUse;
    @BindView(R.id.tv_car_list_status_non_use)
    TextView tvCarListStatusNonUse;
    @BindView(R.id.et_car_list_search_name)
    EditText et_car_list_search_name;
    @BindView(R.id.et_car_list_search_btn)
    ImageView et_car_list_search_btn;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    private CarListAdapter adapter;
    /**
     * True lets the scroll listener request the next page; an empty page clears it and each
     * successful refresh sets it again.
     */
    private boolean enableLoadMore = true;

    /**
     * Search text sent with every request; null until the search button is first pressed.
     */
    private String vehicleCode;
    /**
     * Status filter sent with every request: null at start, "" for the all tab, "1" for in use and
     * "2" for not in use.
     */
    private String state;

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("车辆管理");
        // Shows the title bar's action button, which opens AddNewCarActivity.
        titleLayout.setVisibleAction(true);
        titleLayout.setAction("新增车辆");
        CarListActivity activity = this;
        titleLayout.setOnActionListener((v) -> {
            activity.openAct(AddNewCarActivity.class);
        });
        mCarListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list sits inside the NestedScrollView and scrolls with it, so paging is driven by
        // the scroll view's listener below and the adapter's load-more listener only logs.
        mCarListRv.setNestedScrollingEnabled(false);

        // Starts with no data; the first page arrives through getRefreshDataSuccess.
        adapter = new CarListAdapter(null);
        adapter.bindToRecyclerView(mCarListRv);
        srCarList.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(() -> LogUtil.i("CarListActivity", "onLoadMoreRequested===="), mCarListRv);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // It fires only when the new scroll Y lands exactly at the bottom.
            // For example, content 2400 with viewport 1800 fires at 600.
            if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                LogUtil.i("CarListActivity", "enableLoadMore====" + enableLoadMore);
                if (enableLoadMore) {
                    // Only the filter and search text are passed; no page number is sent from
                    // here.
                    mPresenter.getMoreData(state, vehicleCode);
                }
            }
        });

        // Loads the first page as soon as the views are set up.
        onRefresh();

        //holder中的 item点击监听
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes adapter.getData(), so each case reads the tapped row's bean; the
            // switch tells the row's buttons apart by view id.
            switch (view.getId()) {
                // Passes the row's license under the key vehicleCode, together with its userCode.
                case R.id.tv_car_list_item_look_registration:
                    //查看行驶证
                    activity.openActStr(LoginApplyListActivity.class,
                            "vehicleCode", ((VehicleListBean) activity.adapter.getData().get(position)).getLicense(),
                            "userCode", ((VehicleListBean) activity.adapter.getData().get(position)).getUserCode());
                    break;
                // The violation screen gets the stored leaderToken, read with "" as the default,
                // plus the row's license.
                case R.id.tv_car_List_item_car_violation_situation:
                    //查看 违章
                    activity.openActStr(ViolationActivity.class,
                            "token", (String) SPUtils.getSp("leaderToken", ""),
                            "license", ((VehicleListBean) activity.adapter.getData().get(position)).getLicense());
                    break;
                case R.id.tv_car_list_item_look_driving_license:
                    //查看驾驶证
                    activity.openAct(DriveLicenseActivity.class);
                    break;
                // Asks the presenter to block up the row's vehicle by license; blockUpSuccess then
                // reloads the list.
                case R.id.tv_car_list_violation_not_have:
                    activity.mPresenter.blockUp(((VehicleListBean) activity.adapter.getData().get(position)).getLicense());
                    break;
                case R.id.tv_fuelList:
                    //油品申请
                    activity.openActStr(FuelApplyListActivity.class,
                            "vehicleCode", ((VehicleListBean) activity.adapter.getData().get(position)).getLicense(),
                            "userCode", ((VehicleListBean) activity.adapter.getData().get(position)).getUserCode());
                    break;
                default:
                    break;
            }

        });

        // Subscribes to string events on the default bus so Event can reload the list; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_car_list;
    }

    @Override
    protected VehicleList2Pre createPresenter() {
        return new VehicleList2Pre();
    }

    @Override
    public void showRefreshView(Boolean fact) {
        CarListActivity activity = this;
        // Posting runs the change on the main thread through the swipe layout's message queue.
        srCarList.post(() -> activity.srCarList.setRefreshing(fact));
    }

    @Override
    public void getRefreshDataSuccess(List<VehicleListBean> list) {
        // A new first page turns scroll paging back on even if an earlier page came back empty.
        enableLoadMore = true;
        adapter.setNewData(list);
        // Ten items count as one full page: 7 items, for example, means there is nothing more, so
        // the adapter shows its end state.
        if (list.size() < 10) {//没到一页就是到底了
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataSuccess(List<VehicleListBean> list) {
        // Paging stays off unless this page has items, so an empty page stops further requests
        // until the next refresh.
        enableLoadMore = false;
        if (list.size() != 0) {
            adapter.addData(list);
            adapter.loadMoreComplete();
            enableLoadMore = true;
        } else {
            LogUtil.i("CarListActivity", "loadMoreEnd()");
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        // Scroll paging asks for the page again on the next scroll to the end.
    }

    @Override
    public void blockUpSuccess() {
        // A vehicle was blocked up, so the list is reloaded from the first page with the current
        // filter and search text.
        onRefresh();
    }

    @Override
    public void loginFail() {
        // On a failed login the leader login screen is opened.
        openAct(LeaderLoginActivity.class);
    }

    @Override
    public void onRefresh() {
        // The empty layout is set before the request, so it is what shows if the reloaded list has
        // no items.
        adapter.setEmptyView(R.layout.empty_layout, mCarListRv);
        mPresenter.getRefreshData(state, vehicleCode);
    }

    @OnClick({R.id.tv_car_list_status_all, R.id.tv_car_list_status_in_use, R.id.tv_car_list_status_non_use,
            R.id.et_car_list_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab highlights itself with the selected background and theme_red text, greys
            // the other two, stores its status code and reloads, keeping the search text.
            case R.id.tv_car_list_status_all:
                tvCarListStatusAll.setBackgroundResource(R.drawable.car_list_option_selected_bg);
                tvCarListStatusInUse.setBackgroundResource(R.drawable.car_list_option_unselected_bg);
                tvCarListStatusNonUse.setBackgroundResource(R.drawable.car_list_option_unselected_bg);

                tvCarListStatusAll.setTextColor(getResources().getColor(R.color.theme_red));
                tvCarListStatusInUse.setTextColor(getResources().getColor(R.color.black_3));
                tvCarListStatusNonUse.setTextColor(getResources().getColor(R.color.black_3));
                state = "";
                onRefresh();
                break;
            case R.id.tv_car_list_status_in_use:
                tvCarListStatusAll.setBackgroundResource(R.drawable.car_list_option_unselected_bg);
                tvCarListStatusInUse.setBackgroundResource(R.drawable.car_list_option_selected_bg);
                tvCarListStatusNonUse.setBackgroundResource(R.drawable.car_list_option_unselected_bg);

                tvCarListStatusAll.setTextColor(getResources().getColor(R.color.black_3));
                tvCarListStatusInUse.setTextColor(getResources().getColor(R.color.theme_red));
                tvCarListStatusNonUse.setTextColor(getResources().getColor(R.color.black_3));
                state = "1";
                onRefresh();
                break;
            case R.id.tv_car_list_status_non_use:
                tvCarListStatusAll.setBackgroundResource(R.drawable.car_list_option_unselected_bg);
                tvCarListStatusInUse.setBackgroundResource(R.drawable.car_list_option_unselected_bg);
                tvCarListStatusNonUse.setBackgroundResource(R.drawable.car_list_option_selected_bg);

                tvCarListStatusAll.setTextColor(getResources().getColor(R.color.black_3));
                tvCarListStatusInUse.setTextColor(getResources().getColor(R.color.black_3));
                tvCarListStatusNonUse.setTextColor(getResources().getColor(R.color.theme_red));
                state = "2";
                onRefresh();
                break;
            case R.id.et_car_list_search_btn:
                // Search keeps the current status filter; an empty box sends an empty string.
                vehicleCode = et_car_list_search_name.getText().toString();
                onRefresh();
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is checked first so unregister runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void Event(String Event) {
        if (Event.equals("updateCar")) {
            onRefresh();
        }
    }
}
