/*
 * Search screen that combines saved search history with AMap input tips. initView inflates the
 * history and tips panels, loads saved records from RecordsDao into tempList, and copies them in
 * reverse order into searchRecordsList for the history adapter. Typing non-empty text hides the
 * history and requests tips asynchronously, and onGetInputtips shows the results. Clearing the
 * text hides the tips and rebuilds the history. Submitting through the keyboard search action or
 * the cancel button saves the text as a record.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.pojo.RecordsDao;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.LocationListAdapter;
import com.seldetix.haoxingyun.ui.adapter.SearchRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, Inputtips.InputtipsListener {
    private RecyclerView recordsListLv;
    private SearchRecordsAdapter recordsAdapter;
    private LocationListAdapter locationListAdapter;
    private RecordsDao recordsDao;
    private View recordsHistoryView; //历史搜索记录页面
    private View historyFootView; //搜索记录清理窗口
    private TextView clearAllRecordsTv, searchCancel; //删除所有历史搜索记录  和 取消按钮
    private EditText searchContentEt; //搜索框输入内容
    private ImageView searchBack; //返回按钮
    private LinearLayout searchRecordsLl; //历史搜索布局
    private LinearLayout aMapTipsShowLl;//高德提示布局
    /**
     * Records in stored order, with new searches appended; searchRecordsList is rebuilt from it in
     * reverse.
     */
    private List<String> tempList; //临时记录历史记录内容（List）
    /**
     * The list given to SearchRecordsAdapter; reversedList refills this same object instead of
     * replacing it, so the reference the adapter holds stays current.
     */
    private List<String> searchRecordsList;

    private View aMapTipsView;//高德提示布局
    private RecyclerView rvGaoDeTips;
    /**
     * Tips from the last successful query; emptied when the input is cleared.
     */
    private List<Tip> mCurrentTipList;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_serach;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs first because the panels it inflates are added to the containers just below.
        initRecordsView();
        searchRecordsLl = (LinearLayout) findViewById(R.id.search_content_show_ll);
        aMapTipsShowLl = (LinearLayout) findViewById(R.id.aMap_tips_show_ll);
        searchContentEt = (EditText) findViewById(R.id.input_search_content_et);
        searchCancel = (TextView) findViewById(R.id.tv_search_cancel);
        searchBack = (ImageView) findViewById(R.id.iv_search_back);
        searchRecordsLl.addView(recordsHistoryView);
        aMapTipsShowLl.addView(aMapTipsView);
        // Needs the containers found above, since checkRecordsSize sets the visibility of
        // searchRecordsLl.
        initData();
        bindAdapter();
        initListener();
    }

    /**
     * 初始化历史搜索记录页面
     */
    @SuppressLint("InflateParams")
    private void initRecordsView() {
        recordsHistoryView = LayoutInflater.from(this).inflate(R.layout.history_layout, null);
        historyFootView = LayoutInflater.from(this).inflate(R.layout.history_foot_view, null);
        aMapTipsView = LayoutInflater.from(this).inflate(R.layout.history_layout_location_tips, null);

        rvGaoDeTips = aMapTipsView.findViewById(R.id.rv_gaoDe_tips);


        recordsListLv = (RecyclerView) recordsHistoryView.findViewById(R.id.search_records_lv);
        clearAllRecordsTv = (TextView) historyFootView.findViewById(R.id.clear_all_records_tv);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        recordsDao = new RecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();

        // Example: if the records come back as [a, b], reversedList gives [b, a], so the last
        // record is shown first.
        tempList.addAll(recordsDao.getRecordsList());

        reversedList();
        checkRecordsSize();
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        recordsListLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGaoDeTips.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        recordsAdapter = new SearchRecordsAdapter(searchRecordsList);
        recordsListLv.setAdapter(recordsAdapter);
        // The footer holds the clear-all button, so it shows together with the history list.
        recordsAdapter.addFooterView(historyFootView);

        //添加点击事件
        recordsAdapter.setOnItemClickListener((adapter, view, position) -> searchContentEt.setText((String) adapter.getItem(position)));
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        clearAllRecordsTv.setOnClickListener(this);
        searchCancel.setOnClickListener(this);
        searchBack.setOnClickListener(this);
        // Only the keyboard search action saves a record. A text that already exists is not added
        // to tempList again, but addRecords is still called. Example: tempList [a, b] becomes [a,
        // b, c] after searching c, and once the text is cleared the history shows [c, b, a].
        // Returning false lets the default action handling run as well.
        searchContentEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchContentEt.getText().toString().length() > 0) {
                    String content = searchContentEt.getText().toString();
                    if (!recordsDao.isHasRecord(content)) {
                        tempList.add(content);
                    }
                    recordsDao.addRecords(content);

                } else {
                    showToast("搜索内容不能为空");
                }
            }
            return false;
        });
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newText = searchContentEt.getText().toString();
                // Each non-empty change starts a new query with an empty city string, and the
                // history panel hides while the tips show.
                if (!TextUtils.isEmpty(newText)) {
                    aMapTipsShowLl.setVisibility(View.VISIBLE);
                    searchRecordsLl.setVisibility(View.GONE);
                    InputtipsQuery inputQuery = new InputtipsQuery(newText, "");
                    Inputtips inputTips = new Inputtips(getApplicationContext(), inputQuery);
                    inputTips.setInputtipsListener(SearchActivity.this);
                    inputTips.requestInputtipsAsyn();
                } else {
                    aMapTipsShowLl.setVisibility(View.GONE);
                    // Both stay null until the first successful tips response.
                    if (locationListAdapter != null && mCurrentTipList != null) {
                        mCurrentTipList.clear();
                        locationListAdapter.notifyDataSetChanged();
                    }
                    // Rebuilt here so that searches saved while typing appear, with the newest
                    // first.
                    reversedList();
                    checkRecordsSize();
                    recordsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 检查搜索记录大小
     */
    private void checkRecordsSize() {
        // An empty history hides the whole panel, footer included.
        if (searchRecordsList.size() == 0) {

            searchRecordsLl.setVisibility(View.GONE);
        } else {

            searchRecordsLl.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_all_records_tv:
                // Clearing tempList before reversedList empties the shared list the adapter shows,
                // and the stored records are deleted as well.
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                recordsAdapter.notifyDataSetChanged();
                searchRecordsLl.setVisibility(View.GONE);
                break;
            case R.id.tv_search_cancel:
                // Saves the current text the same way the keyboard search action does; the page
                // stays open.
                if (searchContentEt.getText().toString().length() > 0) {
                    String content = searchContentEt.getText().toString();
                    if (!recordsDao.isHasRecord(content)) {
                        tempList.add(content);
                    }
                    recordsDao.addRecords(content);
                } else {
                    showToast("搜索内容不能为空");
                }

                break;
            case R.id.iv_search_back:
                this.finish();
                break;
        }

    }

    /**
     * 将查询到的数据逆向添加 （最近查询内容显示在上方）
     */
    private void reversedList() {
        searchRecordsList.clear();
        // Walks from the last index down to 0; an empty tempList leaves searchRecordsList empty.
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Each successful response gets a new adapter over the returned list; a failure keeps the
        // previous tips and shows the error code.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            mCurrentTipList = list;
            locationListAdapter = new LocationListAdapter(this, mCurrentTipList);
            rvGaoDeTips.setAdapter(locationListAdapter);
            locationListAdapter.notifyDataSetChanged();
        } else {
            showToast("查询高德数据出错，" + rCode);
        }
    }
}
