/*
 * Shows a driver's emergency contacts in a paged list with pull-to-refresh, and deletes a contact
 * when a child view in its row is clicked. Refresh and load-more requests go to the presenter,
 * which answers through the view callbacks that replace or append the adapter data. A successful
 * delete, or an "updateContacts" string posted on the EventBus, reloads from the first page. The
 * bus registration made in initView is removed in onDestroy. The add text opens the contact entry
 * screen.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.EmergencyContactListBean;
import com.seldetix.haoxingyun.mvp.presenter.EmergencyContactListPre;
import com.seldetix.haoxingyun.mvp.view.EmergencyContactListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.EmergencyContactAdapter;
import com.seldetix.haoxingyun.ui.dialog.city_selected.DividerItemDecoration;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 紧急联系人页
 */
public class AddEmergencyContactActivity extends BaseActivity<EmergencyContactListView, EmergencyContactListPre> implements EmergencyContactListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_addContact)
    TextView tvAddContact;
    @BindView(R.id.rv_emergency_contact)
    RecyclerView rvEmergencyContact;
    @BindView(R.id.sr_emergency_contact)
    SwipeRefreshLayout srEmergencyContact;
    /**
     * Created in initView with no data; refilled only by the presenter callbacks below.
     */
    private EmergencyContactAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_emergency_contact;
    }

    @Override
    protected EmergencyContactListPre createPresenter() {
        return new EmergencyContactListPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("司机紧急联系人设置");
        rvEmergencyContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvEmergencyContact.addItemDecoration(new DividerItemDecoration(context,ContextCompat.getColor(context, R.color.gary_1)));
        // Starts empty; the first page arrives through getRefreshDataSuccess after the onRefresh
        // call below.
        adapter = new EmergencyContactAdapter(null);
        rvEmergencyContact.setAdapter(adapter);
        srEmergencyContact.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rvEmergencyContact);
        // Any child click in a row counts as a delete: the position indexes the adapter's current
        // data to get the contact code. The lambda's own adapter parameter shadows the field,
        // hence this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPresenter.deleteContacts(this.adapter.getData().get(position).getCode());
        });

        // Loads the first page right away, so the list fills without a swipe.
        onRefresh();

        // Needed for Event(String) to receive refresh requests; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showRefreshView(Boolean show) {
        // post runs the change on the UI thread through the view's queue, so this works even when
        // called from another thread.
        srEmergencyContact.post(() -> srEmergencyContact.setRefreshing(show));
    }

    @Override
    public void getRefreshDataSuccess(List<EmergencyContactListBean> list) {
        adapter.setNewData(list);
        // Turns load-more off when the first page does not fill the screen, so a short list does
        // not request further pages.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getMoreDataSuccess(List<EmergencyContactListBean> list) {
        // An empty page marks the end: loadMoreEnd stops further requests. A non-empty page is
        // appended and the footer is reset for the next request.
        if(list.size() != 0){
            adapter.addData(list);
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void deleteContactsSuccess() {
        showToast("删除成功");
        // Reloads from the first page so the deleted row disappears.
        onRefresh();
    }

    @Override
    public void loginFail() {
        openAct(LeaderLoginActivity.class);
    }

    @Override
    public void onRefresh() {
        // Set on every refresh so an empty result shows the placeholder layout instead of a blank
        // list.
        adapter.setEmptyView(R.layout.empty_layout);
        mPresenter.getRefreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getMoreData();
    }


    @OnClick(R.id.tv_addContact)
    public void onViewClicked() {
        openAct(AddEmergencyContact2Activity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregister when the activity never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void Event(String msg) {
        // Only this exact string triggers a reload; any other String posted on the bus is ignored
        // here.
        if (msg.equals("updateContacts")) {
            onRefresh();
        }
    }
}
