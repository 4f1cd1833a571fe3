/*
 * Presenter for an instant-messaging screen: it asks Api for a session's message history page by
 * page, the user's session list and the current session's details, and hands each successful
 * result to the attached ImView. getRefreshData and getMoreData share mCurrentPage. The int field
 * starts at 0, so if getMoreData runs before any refresh it asks for page 1. Every response is
 * judged by its numeric code: 0 is success, and any other code only shows the server message as a
 * toast when that message is non-empty.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.IMCurrentInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMHistoryBean;
import com.seldetix.haoxingyun.mvp.model.ImChatListBean;
import com.seldetix.haoxingyun.mvp.view.ImView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 描述：消息列表接口 P层
 */

public class ImPre extends BasePresenter<ImView> {
    /**
     * Page number of the message list. getRefreshData resets it to 1 and getMoreData adds one
     * before each request and takes it back if that request fails.
     */
    private int mCurrentPage;

    /**
     * 下拉刷新数据
     */
    public void getRefreshData(String sessionId, String time) {
        mCurrentPage = 1;
        // The refresh always sends page 1 along with sessionId and time, so whatever page
        // load-more had reached is dropped.
        Api.getImMessageList(sessionId, mCurrentPage, time)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMHistoryBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IMHistoryBean bean) {
                        // A non-zero code with an empty message shows nothing at all, and the view
                        // gets no callback.
                        if (bean.getCode() != 0) {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } else {
                            // Only the list inside data reaches the view. The page count is not
                            // looked at on refresh, so page 1 is passed on even when its list is
                            // empty.
                            getView().getRefreshDataSuccess(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts, lost connections, illegal state and JSON or parse errors each
                        // map to a fixed toast, checked in this order. A throwable of any other
                        // type shows no toast. This refresh never calls showRefreshView, so there
                        // is no indicator to reset here.
                        if (e instanceof SocketTimeoutException) {//请求超时
                            ToastUtil.showToast("连接超时，请检查您的网络状态");
                        } else if (e instanceof ConnectException) { //网络连接超时
                            ToastUtil.showToast("网络中断，请检查您的网络状态");

                        } else if (e instanceof IllegalStateException) {
                            ToastUtil.showToast("无效状态异常");
                        } else if (e instanceof JsonParseException || e instanceof JSONException
                                || e instanceof ParseException) {
                            ToastUtil.showToast("参数解析错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 上拉加载数据
     */

    public void getMoreData(String sessionId, String time) {
        // The page is advanced before the request, so the number sent is the next page. onError
        // changes it back so the same page is asked for again.
        mCurrentPage++;

        Api.getImMessageList(sessionId, mCurrentPage, time)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMHistoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Turns the load indicator on as the request starts. onError and
                        // onComplete each turn it off again, and every call is guarded by
                        // isViewAttached because the view may detach while the request is in
                        // flight.
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(IMHistoryBean bean) {
                        // A non-zero code takes the page back and toasts any message. Otherwise the
                        // end of the list comes from the server's page count. With pages = 3,
                        // requests for pages 2 and 3 append items, and page 4 calls getEndDataSuccess.
                        if (bean.getCode() != 0) {
                            mCurrentPage--;
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } else if (mCurrentPage <= bean.getData().getPages()) {
                            getView().getMoreDataSuccess(bean.getData().getList());
                        } else {
                            // mCurrentPage is left at pages + 1 here. A further call moves it to
                            // pages + 2 and lands in this branch again for as long as the server's
                            // pages value holds.
                            getView().getEndDataSuccess();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the non-zero-code path, this path also tells the view that the
                        // load failed, after stepping the page back.
                        mCurrentPage--;
                        showErrorToast(e);
                        // Both view calls are guarded: the indicator set in onSubscribe is cleared
                        // first, and then getMoreDataFail is reported.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                            getView().getMoreDataFail();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // the indicator is cleared once on either ending.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                    }
                });
    }

    /**
     * 获取用户会话列表
     */
    public void getUserSessionList(String sessionId) {
        // A one-shot fetch that does not touch mCurrentPage. A transport error reaches the empty
        // onError, so nothing is shown on failure.
        Api.getUserSessionList(sessionId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImChatListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImChatListBean bean) {
                        // Code 0 passes the list inside data to the view. Any other code only
                        // toasts a non-empty message.
                        if (bean.getCode() == 0) {

                            getView().getUserSessionListSuccess(bean.getData().getList());
                        } else if (!TextUtils.isEmpty(bean.getMsg())) {
                            ToastUtil.showToast(bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取当前会话信息
     */
    public void getSessionInfo(String sessionId,String qmId) {
        // Wrapped in MySubscriber with the flag true, like the single requests in the other
        // presenters. On code 0 the whole bean goes to the view instead of only its data.
        Api.getSessionInfo(sessionId,qmId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<IMCurrentInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IMCurrentInfoBean bean) {
                        if (bean.getCode() ==0){
                            getView().getSessionInfoSuccess(bean);
                        }else if (!TextUtils.isEmpty(bean.getMsg())){
                            ToastUtil.showToast(bean.getMsg());
                        }

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },true));
    }

}
