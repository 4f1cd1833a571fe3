/*
 * Runs a two-tab screen. One tab is a form that submits a new recommendation, and the other is a
 * filterable, paged list of past recommendations. The state code from the spinner and the start
 * and end dates from the date pickers are kept in fields. Those fields are passed to the presenter
 * on every refresh and on every bottom-of-scroll load. The presenter answers through the view
 * callbacks, which fill or extend the adapter, reset the form, or open another screen. The
 * activity registers with EventBus in initView and unregisters in onDestroy, so an
 * "updateRecommend" string posted elsewhere reloads the list.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.RecommendOnlineListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.presenter.RecommendOnlineListPre;
import com.seldetix.haoxingyun.mvp.view.RecommendOnlineListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.RecommendListAdapter;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @filename: RecommendOnlineActivity
 * @function: 线上推荐
 */
public class RecommendOnlineActivity extends BaseActivity<RecommendOnlineListView, RecommendOnlineListPre>
        implements RecommendOnlineListView , SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_recommend_online_menu_recommend_text)
    TextView mRecommendMenuTv;
    @BindView(R.id.v_recommend_online_menu_recommend_divider)
    View     mRecommendMenuDivider;
    @BindView(R.id.tv_recommend_online_menu_list_text)
    TextView mListMenuTv;
    @BindView(R.id.v_recommend_online_menu_list_divider)
    View     mListMenuDivider;
    @BindView(R.id.sv_recommend_online_list)
    NestedScrollView svRecommendOnlineList;
    @BindView(R.id.cl_recommend_online_recommend)
    ConstraintLayout mRecommendCl;
    @BindView(R.id.rv_recommend_online_recommend_list)
    RecyclerView     mRecommendListRv;
    @BindView(R.id.et_recommend_online_recommend_name)
    EditText         mEtRecommendOnlineRecommendName;
    @BindView(R.id.et_recommend_online_recommend_client_name)
    EditText         mEtRecommendOnlineRecommendClientName;
    @BindView(R.id.et_recommend_online_recommend_client_phone)
    EditText         mEtRecommendOnlineRecommendClientPhone;
    @BindView(R.id.btn_recommend_online_recommend_submit)
    Button           mBtnRecommendOnlineRecommendSubmit;
    @BindView(R.id.titleLayout)
    TitleLayout      titleLayout;
    @BindView(R.id.sr_recommend_online_recommend_list)
    SwipeRefreshLayout srRecommendOnlineRecommendList;
    @BindView(R.id.sp_state)
    Spinner            spState;
    @BindView(R.id.tv_recommend_online_start_time)
    TextView           tvRecommendOnlineStartTime;
    @BindView(R.id.tv_recommend_online_end_time)
    TextView           tvRecommendOnlineEndTime;
    /**
     * Gates scroll-triggered paging. A refresh sets it to true, and each load-more result clears
     * it, restoring it only when that page had rows. After an empty page, scrolling to the bottom
     * requests nothing until the next refresh.
     */
    private boolean enableLoadMore = true;
    private RecommendListAdapter adapter;
    /**
     * Status filter code chosen in the spinner. It is "" for the first entry and "0", "1" or "2"
     * for the others. It stays null until onItemSelected runs.
     */
    private String state;
    /**
     * Filter dates as "yyyy-MM-dd" strings. Each stays null until its picker is confirmed.
     */
    private String eTime;
    private String sTime;

    @Override
    protected RecommendOnlineListPre createPresenter() {
        return new RecommendOnlineListPre();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recommend_online;
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("线上推荐客户");
        mRecommendListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data; the first setNewData from a refresh fills it.
        adapter = new RecommendListAdapter(null);

        mRecommendListRv.setAdapter(adapter);
        srRecommendOnlineRecommendList.setOnRefreshListener(this);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, so paging
        // is driven by its scroll listener below.
        mRecommendListRv.setNestedScrollingEnabled(false);
        // This load-more callback is empty; more pages are requested only from the scroll view
        // listener.
        adapter.setOnLoadMoreListener(() -> {

        }, mRecommendListRv);
        svRecommendOnlineList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX,
                                       int scrollY, int oldScrollX, int oldScrollY) {
                // Holds only at the very bottom: content height minus viewport height. For
                // example, with content 2400 px and viewport 1600 px, it matches at scrollY 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (enableLoadMore) {
                        // Sends the current filters in the order state, end date, start date,
                        // which is the same order onRefresh uses.
                        mPresenter.getMoreData(state,eTime,sTime);
                    }
                }
            }
        });
        // Both modify buttons open the same edit screen, carrying the clicked row's fields as
        // extras.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_recommend_list_item_contacts_modify_btn:
                case R.id.tv_recommend_list_item_contact_way_modify_btn:
                    Intent intent = new Intent();
                    intent.setClass(this, ChangeContactsActivity.class);

                    // Each extra is read from the adapter row at the clicked position; createTime
                    // goes through GetDay.GMTTransfer instead of Regexp.checkNone.
                    intent.putExtra("name", Regexp.checkNone(this.adapter.getData().get(position).getName()));
                    intent.putExtra("contacts", Regexp.checkNone(this.adapter.getData().get(position).getContacts()));
                    intent.putExtra("createTime", GetDay.GMTTransfer(this.adapter.getData().get(position).getCreateTime()));
                    intent.putExtra("phone", Regexp.checkNone(this.adapter.getData().get(position).getPhone()));
                    intent.putExtra("id", Regexp.checkNone(this.adapter.getData().get(position).getId()));
                    intent.putExtra("state", Regexp.checkNone(this.adapter.getData().get(position).getState()));

                    startActivity(intent);
                    break;
                default:
            }
        });
        initSpinner();
        // Registered after the views are ready, because an incoming event calls onRefresh, which
        // uses the adapter and the list.
        EventBus.getDefault().register(this);
    }

    private void initSpinner(){
        // The array order must match the switch below: position 1 maps to "0", position 2 to "1",
        // and position 3 to "2".
        String[] strings = {"全部","推荐成功","推荐失败","审核中"};
        ArrayAdapter<String> sp18Adapter = new ArrayAdapter<>(this, R.layout.spinner_license_layout,R.id.tv_license,
               Arrays.asList(strings));
        sp18Adapter.setDropDownViewResource(R.layout.spinner_license_item);
        spState.setAdapter(sp18Adapter);
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // For example, choosing "推荐失败" at position 2 sets state to "1". The new filter is
                // used only on the next refresh or load.
                switch (arg2) {
                    case 0:
                        state = "";
                        break;
                    case 1:
                        state = "0";
                        break;
                    case 2:
                        state = "1";
                        break;
                    case 3:
                        state = "2";
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @OnClick({R.id.cl_recommend_online_menu_item_recommend, R.id.cl_recommend_online_menu_item_list,
            R.id.btn_recommend_online_recommend_submit, R.id.btn_recommend_query,
            R.id.tv_recommend_online_end_time, R.id.tv_recommend_online_start_time})
    public void onViewClicked(View view) {
        // Red marks the selected tab and black_4 marks the other one.
        int c_red = ContextCompat.getColor(this, R.color.theme_red);
        int c_sub = ContextCompat.getColor(this, R.color.black_4);
        switch (view.getId()) {
            case R.id.tv_recommend_online_end_time:
                pickEndTime(tvRecommendOnlineEndTime);
                break;
            case R.id.tv_recommend_online_start_time:
                pickStartTime(tvRecommendOnlineStartTime);
                break;
            // Shows the submission form and hides the list's refresh container.
            case R.id.cl_recommend_online_menu_item_recommend:
                mRecommendMenuTv.setTextColor(c_red);
                mRecommendMenuDivider.setVisibility(View.VISIBLE);
                mListMenuTv.setTextColor(c_sub);
                mListMenuDivider.setVisibility(View.GONE);
                mRecommendCl.setVisibility(View.VISIBLE);
                srRecommendOnlineRecommendList.setVisibility(View.GONE);
                break;
            case R.id.cl_recommend_online_menu_item_list:
                // Asks the input method to hide the keyboard for the clicked view's window before
                // the form is hidden.
                InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                m.hideSoftInputFromWindow(view.getWindowToken(), 0);
                mListMenuTv.setTextColor(c_red);
                mListMenuDivider.setVisibility(View.VISIBLE);
                mRecommendMenuTv.setTextColor(c_sub);
                mRecommendMenuDivider.setVisibility(View.GONE);
                srRecommendOnlineRecommendList.setVisibility(View.VISIBLE);
                mRecommendCl.setVisibility(View.GONE);
                // Opening the list tab reloads it with the current filters.
                onRefresh();
                break;
            case R.id.btn_recommend_online_recommend_submit:
                //提交推荐信息
                String recommendName = mEtRecommendOnlineRecommendName.getText().toString().trim();
                String recommendClientName = mEtRecommendOnlineRecommendClientName.getText().toString().trim();
                String recommendClientPhone = mEtRecommendOnlineRecommendClientPhone.getText().toString().trim();
                // The checks run in order; the first one that fails shows a toast and returns
                // without calling the presenter.
                if (TextUtils.isEmpty(recommendName)) {
                    showToast("请输入被推荐车队或企业名称");
                    return;
                }
                if (TextUtils.isEmpty(recommendClientName)) {
                    showToast("请输入被推荐人名称");
                    return;
                }
                if (TextUtils.isEmpty(recommendClientPhone)) {
                    showToast("请输入被推荐人手机号");
                    return;
                }
                // Phone format is checked only after the empty checks pass.
                if (!Regexp.checkMobile(recommendClientPhone)) {
                    showToast("请输入合法的被推荐人手机号");
                    return;
                }
                // The arguments are person name, then fleet or company name, then phone, which
                // differs from the order the fields are read above.
                mPresenter.recommendApply(recommendClientName, recommendName, recommendClientPhone);
                break;
            case R.id.btn_recommend_query:
                // The query button reuses the refresh path, so it applies whatever state and dates
                // are currently stored.
                onRefresh();
                break;
            default:
        }
    }

    @Override
    public void showRefreshView(Boolean show) {
        // Posting the change to the view's queue makes setRefreshing run on the UI thread.
        srRecommendOnlineRecommendList.post(()-> srRecommendOnlineRecommendList.setRefreshing(show));
    }

    @Override
    public void getRefreshDataSuccess(List<RecommendOnlineListBean.ResultsBean> list) {
        // A fresh page re-enables scroll paging and replaces all rows.
        enableLoadMore = true;
        adapter.setNewData(list);
        // A first page with fewer than 10 rows is treated as the last page. For example, 7 rows
        // calls loadMoreEnd at once.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataSuccess(List<RecommendOnlineListBean.ResultsBean> data) {
        // Cleared first, so an empty page leaves paging off.
        enableLoadMore = false;
        if (data.size() != 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
            enableLoadMore = true;
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void recommendSuccess(ResponseBean responseBean) {
        // Clears all three form fields before opening the result screen with result =
        // "recommendSuccess".
        mEtRecommendOnlineRecommendName.setText("");
        mEtRecommendOnlineRecommendClientPhone.setText("");
        mEtRecommendOnlineRecommendClientName.setText("");
        openActStr(CreditResultActivity.class, "result", "recommendSuccess");
    }

    @Override
    public void updateRecommSuccess(ResponseBean responseBean) {
        showToast("修改成功");
        // Reloads so the edited row shows its new values.
        onRefresh();
    }

    @Override
    public void loginFail() {
        // Opens the leader login screen when the presenter reports a login failure.
        openAct(LeaderLoginActivity.class);
    }

    @Override
    public void onRefresh() {
        // Sets the empty placeholder before each request, so a refresh that returns no rows shows
        // it.
        adapter.setEmptyView(R.layout.empty_layout, mRecommendListRv);
        mPresenter.getRefreshData(state,eTime,sTime);
    }

    /**
     * Opens a year-month-day picker. On confirm, it stores the date as "yyyy-MM-dd" in sTime and
     * shows it on the given label; nothing is reloaded until a refresh.
     */
    private void pickStartTime(TextView tv){
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(1);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(date -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            sTime = format.format(date);
            tv.setText(sTime);
        });
        dialog.show();
    }
    /**
     * Same as pickStartTime, but it fills eTime.
     */
    private void pickEndTime(TextView tv){
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(1);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(date -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            eTime = format.format(date);
            tv.setText(eTime);
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first so that unregister runs only on an activity that is still
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives every String posted on the default bus; only "updateRecommend" reloads the list,
     * and any other string is ignored.
     */
    @Subscribe
    public void Event(String event) {
        if (event.equals("updateRecommend")) {
            onRefresh();
        }
    }
}
