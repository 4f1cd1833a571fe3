/*
 * Runs a chat screen on top of the ServiceConnectCore messaging singleton and an ImPre presenter
 * that fetches sessions and message history. initView gives the token to the singleton, connects,
 * and asks for the session list. getUserSessionListSuccess keeps the first session's id in sId and
 * requests its first page, and pull-to-refresh or scrolling to the end asks for further pages of
 * that session. Text and images are sent through the singleton. A confirmed text send, and some
 * pushed texts, re-run the session-list request, which reloads the first page; isFirstLoad and
 * replyAwaited decide which pushed texts do this. onDestroy detaches the connect listener and the
 * EventBus subscription.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.seldetix.haoxingyun.mvp.model.IMCurrentInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMHistoryBean;
import com.seldetix.haoxingyun.mvp.model.ImChatListBean;
import com.seldetix.haoxingyun.mvp.presenter.ImPre;
import com.seldetix.haoxingyun.mvp.view.ImView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.IMAdapter;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.widget.TitleLayout;
import com.garmebex.imsdk.beans.event.NewMessageEvent;
import com.garmebex.imsdk.beans.message.BaseMessage;
import com.garmebex.imsdk.beans.message.ImageMessage;
import com.garmebex.imsdk.core.ServiceConnectCore;

import java.util.ArrayList;
import java.util.List;

import net.arvin.selector.SelectorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IMActivity extends BaseActivity<ImView, ImPre> implements ImView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.rv_im)
    RecyclerView rvIm;
    @BindView(R.id.srl_im)
    SwipeRefreshLayout srlIm;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.iv_send_image)
    ImageView ivSendImage;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private IMAdapter adapter;
    private String IMToken; //用户token
    private String sId = "";  //最近会话id
    private boolean isFirstLoad = false;    //判断是否主动推送
    /**
     * Set when the user taps send and cleared by the next pushed text, which reloads even if the
     * send's own acknowledgement reloaded (and set isFirstLoad) first.
     */
    private boolean replyAwaited = false;

    @Override
    protected ImPre createPresenter() {
        return new ImPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("在线客服");
        IMToken = getIntent().getStringExtra("IMToken");
        // The token and the listener are set on the shared singleton before connectService, so the
        // connection uses this token and reports to this screen.
        ServiceConnectCore.getInstance().setToken(IMToken);
        ServiceConnectCore.getInstance().setConnectListener(new ConnectListener());
        ServiceConnectCore.getInstance().connectService();
        // reverseLayout true stacks items from the bottom up. Index 0 sits at the bottom, and
        // pages that getMoreDataSuccess appends appear above what is already shown.
        rvIm.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        // Starts with no items; data arrives only after a session id is known.
        adapter = new IMAdapter(null);
        rvIm.setAdapter(adapter);
        srlIm.setOnRefreshListener(this);
        srlIm.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rvIm);
        rvIm.setNestedScrollingEnabled(false);
        // Starts the chain: session list, then sId, then the first page. Paging needs sId, so it
        // cannot happen before this chain completes.
        mPresenter.getUserSessionList(IMToken);
        // Until this registration, texts posted through EventBus do not reach Event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        // With no session id there is nothing to page, so the spinner that the swipe started is
        // turned off here.
        if (!TextUtils.isEmpty(sId)) {
            // A pull here fetches further history through getMoreData, the same call used by
            // load-more, not the first page again.
            mPresenter.getMoreData(IMToken, sId);
        } else {
            srlIm.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!TextUtils.isEmpty(sId)) {
            mPresenter.getMoreData(IMToken, sId);
        }
    }

    @Override
    public void getSessionInfoSuccess(IMCurrentInfoBean data) {

    }

    @Override
    public void showRefreshView(Boolean show) {
        // View.post runs the change on the UI thread through the view's message queue.
        srlIm.post(() -> srlIm.setRefreshing(show));
    }

    @Override
    public void getRefreshDataSuccess(List<IMHistoryBean.DataBean.ListBean> data) {
        // A first page is now shown. From here on a pushed text reloads only while replyAwaited is
        // set (see Event).
        isFirstLoad = true;
        adapter.setNewData(data);
        // Turns off load-more when the first page does not fill the list, so a short history does
        // not trigger onLoadMoreRequested.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void getMoreDataSuccess(List<IMHistoryBean.DataBean.ListBean> data) {
        // An empty page means the history is exhausted: loadMoreEnd shows the end footer and stops
        // further requests. A non-empty page is appended and the footer is reset for the next
        // request.
        if (data.size() != 0) {
            adapter.addData(data);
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
    public void getEndDataSuccess() {
        adapter.loadMoreEnd();
    }

    @Override
    public void getUserSessionListSuccess(List<ImChatListBean.DataBean.ListBean> data) {
        // Only the first session is used, so the list must hold at least one entry. An empty id
        // shows an error toast and requests no history, which leaves sId empty, so refresh and
        // load-more send no request.
        sId = data.get(0).getSId();
        if (TextUtils.isEmpty(sId)) {
            showToast("获取当前会话出错");
        } else {
            // The empty view is attached to the RecyclerView's parent and is shown while the
            // adapter has no items.
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rvIm.getParent());
            mPresenter.getRefreshData(IMToken, sId);
            LogUtil.i("IMActivity", sId + "===========sId");
        }
    }

    @Override
    public void loginFail() {

    }

    private class ConnectListener implements ServiceConnectCore.onConnectListener {

        @Override
        public void connectSuccess() {
            LogUtil.i("IMActivity", "On Connect");
        }

        @Override
        public void onReconnected(int i) {
            LogUtil.i("IMActivity", "On onReconnected");
        }

        @Override
        public void disConnected() {
            LogUtil.i("IMActivity", "DisConnected");
        }

        @Override
        public void connectError() {
            showToast("连接聊天通讯出错");
            LogUtil.i("IMActivity", "Connect Error");
        }
    }

    @OnClick({R.id.iv_send_image, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send_image:
                // Opens the picture selector for a single picture with request code 1001;
                // onActivityResult checks for the same code.
                SelectorHelper.selectPictures(this, 1, 1001);
                break;
            case R.id.tv_send:
                // Trace: after the first page loads, isFirstLoad is true and replyAwaited is
                // false, so pushed texts are ignored. This click sets them to false and true. The
                // send acknowledgement reloads and sets isFirstLoad back to true. The next pushed
                // text still reloads once because replyAwaited is true, and that reload clears it.
                isFirstLoad = false;
                replyAwaited = true;
                // The field is cleared right after the message is handed to sendMessage, not when
                // the acknowledgement arrives.
                if (!TextUtils.isEmpty(etMessage.getText().toString())) {
                    BaseMessage baseMessage = new BaseMessage();
                    baseMessage.sType = 2;
                    baseMessage.msgType = "text";
                    baseMessage.empSId = "-1010";
                    baseMessage.msgBody = etMessage.getText().toString();
                    // Set before sending: the acknowledgement can arrive at once.
                    baseMessage.setOnSendStatusCallBack(new BaseMessage.OnSendStatusCallBack() {
                        @Override
                        public void sendSuccess(BaseMessage baseMessage) {
                            // A confirmed send re-runs the session-list request, which refreshes
                            // sId and reloads the first page, so the sent message appears in the
                            // fetched history.
                            mPresenter.getUserSessionList(IMToken);
                        }

                        @Override
                        public void sendFail(BaseMessage baseMessage, String s) {
                            showToast("发送失败，" + s);
                        }
                    });
                    ServiceConnectCore.getInstance().sendMessage(baseMessage);
                    etMessage.setText("");
                } else {
                    showToast("不能发送空白消息");
                }
                ServiceConnectCore.getAllUnRead(new ServiceConnectCore.UnreadCallBack() {
                    @Override
                    public void onSuccess(Integer integer) {

                    }

                    @Override
                    public void onResuestError(String s) {

                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked picture goes to customer service as an image message, like the text above.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Only the first path is sent, which matches the one-picture limit passed to
            // selectPictures.
            ArrayList<String> paths = data.getStringArrayListExtra("key_back_pictures");
            if (paths != null && paths.size() > 0) {
                ImageMessage imageMessage = new ImageMessage(paths.get(0), null, null);
                imageMessage.sType = 2;
                imageMessage.empSId = "-1010";
                ServiceConnectCore.getInstance().sendMessage(imageMessage);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_im;
    }

    @Override
    public void onDestroy() {
        // This runs before super.onDestroy because ConnectListener is an inner class that holds
        // this activity, and the singleton would otherwise keep a reference to it after the screen
        // is gone.
        ServiceConnectCore.getInstance().setConnectListener(null);
        super.onDestroy();
        // Checked first so that unregister runs only for a subscriber that was registered in
        // initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void Event(NewMessageEvent event) {
        // Only text pushes are acted on; any other message type falls through to the empty default
        // branch.
        switch (event.getBaseMessage().msgType) {
            case "text":
                String msgBody = event.getBaseMessage().msgBody;
                // Reloads while no first page has loaded yet, or once after the user's send. The
                // session-list request leads to getRefreshData, which sets isFirstLoad to true
                // again.
                if (!isFirstLoad || replyAwaited) {
                    replyAwaited = false;
                    mPresenter.getUserSessionList(IMToken);
                    LogUtil.i("IMActivity", "msgBody1====" + msgBody);
                }
                LogUtil.i("IMActivity", "msgBody2====" + msgBody);
                break;
            default:

                break;
        }
    }

}
