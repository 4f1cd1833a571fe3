/*
 * Lists petrol stations near a place, loading them page by page through the presenter and letting
 * the user narrow the list by a typed name, a sort order and an oil grade. The location comes from
 * intent extras when a province is passed, and otherwise from values saved in SPUtils. The filter
 * state lives in the fields name, name2 and sort. onRefresh and onLoadMoreRequested both send the
 * current values with a page size of 10, so a changed field only counts from the next request. The
 * presenter answers through the ShopInfoListView callbacks, which fill or extend the adapter and
 * drive the swipe spinner.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.mvp.presenter.ShopInfoListPre;
import com.seldetix.haoxingyun.mvp.view.ShopInfoListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.PetrolStationListAdapter;
import com.seldetix.haoxingyun.ui.adapter.PsFilterOptionAdapter;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.SPUtils;

import java.util.Arrays;
import java.util.List;

public class SearchPetrolStationActivity extends BaseActivity<ShopInfoListView, ShopInfoListPre> implements ShopInfoListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search_petrol_station_name)
    EditText petrolStationNameEt;
    @BindView(R.id.sr_petrolList)
    SwipeRefreshLayout srPetrolList;
    @BindView(R.id.rv_search_petrol_station_list)
    RecyclerView petrolStationListRv;
    @BindView(R.id.rv_search_petrol_station_filter_smart_option)
    RecyclerView smartFilterRv;
    @BindView(R.id.rv_search_petrol_station_filter_oil_option)
    RecyclerView oilFilterRv;
    @BindView(R.id.fl_search_petrol_station_popup_menu)
    FrameLayout popupMenuFl;
    @BindView(R.id.tv_option_1)
    TextView option1;
    @BindView(R.id.tv_option_2)
    TextView option2;
    private PetrolStationListAdapter adapter;
    private String provinceName;
    private String cityName;
    private String latitude;
    private String longitude;
    /**
     * Oil grade filter sent with each request; empty means no grade filter, and only the oil
     * option list sets it.
     */
    private String name2 = "";
    /**
     * Search text, set by search() and reset when the box is cleared. Typing alone does not change it.
     */
    private String name = "";
    /**
     * Sort code sent with each request: "1" after the first smart option, "2" after the second;
     * the other rows leave it as it was.
     */
    private String sort = "1";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_petrol_station;
    }

    @Override
    protected ShopInfoListPre createPresenter() {
        return new ShopInfoListPre();
    }

    @Override
    public void initView() {
        super.initView();
        provinceName = getIntent().getStringExtra("provinceName");
        // A non-empty province extra means the caller supplied the whole location; otherwise all
        // four values come from preferences, each defaulting to an empty string.
        if (!TextUtils.isEmpty(provinceName)) {
            provinceName = getIntent().getStringExtra("provinceName");
            cityName = getIntent().getStringExtra("cityName");
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
        } else {
            longitude = (String) SPUtils.getSp("aMapLongitude", "");
            latitude = (String) SPUtils.getSp("aMapLatitude", "");
            provinceName = (String) SPUtils.getSp("aMapProvince", "");
            cityName = (String) SPUtils.getSp("aMapCity", "");
        }
        petrolStationListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data and must exist before onRefresh below, which sets its
        // empty view.
        adapter = new PetrolStationListAdapter(null);
        petrolStationListRv.setAdapter(adapter);
        srPetrolList.setOnRefreshListener(this);
        // Load-more is tied to this list, so scrolling to its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, petrolStationListRv);
        onRefresh();
        // The lambda's own adapter parameter shadows the field, so the row is read through
        // this.adapter; its code and distance are passed to the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> openActStr(PetrolStationDetailActivity.class, "code", this.adapter.getData().get(position).getCode(), "distance", this.adapter.getData().get(position).getDistance()));
        initFilterView();
        petrolStationNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box, or one left with spaces, resets the name filter and
                // reloads; other edits wait for the search button, and each further
                // whitespace-only edit reloads again.
                if (TextUtils.isEmpty(petrolStationNameEt.getText().toString().trim())) {
                    name = "";
                    onRefresh();
                }
            }
        });
    }

    private void initFilterView() {
        smartFilterRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The smart list is padded with empty entries to seven rows, the same count as the oil
        // list.
        PsFilterOptionAdapter smartFilterOptionAdapter = new PsFilterOptionAdapter(Arrays.asList("距离最近", "价格最低", "", "", "", "", ""));
        smartFilterRv.setAdapter(smartFilterOptionAdapter);
        oilFilterRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        PsFilterOptionAdapter oilFilterOptionAdapter = new PsFilterOptionAdapter(Arrays.asList("全部", "0#", "92#", "95#", "98#", "优途95#", "优途98#"));
        oilFilterRv.setAdapter(oilFilterOptionAdapter);
        smartFilterOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only positions 0 and 1 change sort and swap the oil list; a blank row still updates
            // the label and highlight but keeps the old sort, and picking a sort does not reload
            // by itself.
            if (position == 0) {
                sort = "1";
                oilFilterOptionAdapter.setNewData(Arrays.asList("全部", "0#", "92#", "95#", "98#", "优途95#", "优途98#"));
            }
            if (position == 1) {
                sort = "2";
                // Under sort "2" the all-grades entry is dropped, every grade moves up one row and
                // a blank pads the end, so position 0 becomes "0#".
                oilFilterOptionAdapter.setNewData(Arrays.asList("0#", "92#", "95#", "98#", "优途95#", "优途98#", ""));
            }
            String s = (String) adapter.getItem(position);
            option1.setText(s);
            smartFilterOptionAdapter.setIcon(position);
            smartFilterOptionAdapter.notifyDataSetChanged();
        });
        oilFilterOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            String s = (String) adapter.getItem(position);
            // Position 0 clears the filter only when its label is the all-grades entry; under sort
            // "2" it is "0#" and is used as the grade. Example: under sort "1", tapping row 2 sets
            // name2 to "92#".
            if (position == 0) {
                if (Regexp.checkStr(s).equals("全部")) {
                    name2 = "";
                } else {
                    name2 = (String) adapter.getItem(position);
                }
            } else {
                name2 = (String) adapter.getItem(position);
            }
            // Choosing a grade closes the popup and reloads at once with the new filter.
            popupMenuFl.setVisibility(View.GONE);
            option2.setText(s);
            oilFilterOptionAdapter.setIcon(position);
            oilFilterOptionAdapter.notifyDataSetChanged();
            onRefresh();
        });
    }

    @OnClick(R.id.iv_search_petrol_station_back_btn)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_search_petrol_station_search_btn)
    public void search() {
        name = petrolStationNameEt.getText().toString().trim();
        onRefresh();
    }

    @OnClick({R.id.rl_search_petrol_station_filter_option_1, R.id.rl_search_petrol_station_filter_option_2})
    public void onFilterChange(View view) {
        // Both header buttons open the same popup with both option lists shown.
        popupMenuFl.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            case R.id.rl_search_petrol_station_filter_option_1:
                smartFilterRv.setVisibility(View.VISIBLE);
                oilFilterRv.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_search_petrol_station_filter_option_2:
                smartFilterRv.setVisibility(View.VISIBLE);
                oilFilterRv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.v_search_petrol_station_popup_menu_shape)
    public void DismissPopupMenu() {
        popupMenuFl.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The empty view is set on each refresh so that an empty result shows the empty layout.
        adapter.setEmptyView(R.layout.empty_layout, petrolStationListRv);
        mPresenter.getRefreshData(provinceName, latitude, longitude, cityName, name2, sort, name, 10);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more sends the current filter fields, the same arguments as onRefresh, with the
        // same page size of 10.
        mPresenter.getMoreData(provinceName, latitude, longitude, cityName, name2, sort, name, 10);
    }

    @Override
    public void showRefreshView(Boolean isShow) {
        // Posting runs the change on the view's UI thread, after work already queued there.
        srPetrolList.post(() -> srPetrolList.setRefreshing(isShow));
    }

    @Override
    public void getRefreshDataSuccess(List<ShopInfoListBean> shopInfoListBeanList) {
        adapter.setNewData(shopInfoListBeanList);
        // A first page that does not fill the screen turns load-more off so it does not fire at
        // once.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getMoreDataSuccess(List<ShopInfoListBean> shopInfoListBeanList) {
        // An empty page ends paging with loadMoreEnd; a non-empty one is appended and the
        // load-more footer is reset.
        if (shopInfoListBeanList.size() != 0) {
            adapter.addData(shopInfoListBeanList);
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

    }
}
