/*
 * Loads a vehicle list page by page, filtered by a search text and a status, and sends a block-up
 * request for one vehicle id, reporting each outcome to the attached VehicleListView. A refresh
 * resets the shared page counter to 1 and drives the refresh indicator from subscription until the
 * stream ends. Load-more moves the counter forward before its request and back again when the page
 * fails, so a failed page is asked for again on the next load-more. Every response is branched on
 * its result code: "0" passes the data on, "3" reports a failed login, and any other code shows a
 * toast with the server's message or a looked-up text.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.model.VehicleListBean;
import com.seldetix.haoxingyun.mvp.view.VehicleListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class VehicleList2Pre extends BasePresenter<VehicleListView> {

    /**
     * Number of the page last requested: 0 until the first refresh or load-more, set to 1 by a
     * refresh and stepped up or down by load-more; both methods share it, so overlapping refresh
     * and load-more calls both change it.
     */
    private int mCurrentPage;

    /**
     * Callers must pass the same search and status to later getMoreData calls, because the
     * presenter keeps neither and each page is requested with whatever values are passed in.
     */
    public void getRefreshData(final String search, final String status) {
        // Resetting before the request discards any load-more progress: after pages 1 to 3 were
        // loaded the counter drops from 3 back to 1.
        mCurrentPage = 1;
        Api.getCarList(mCurrentPage, search, status)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<VehicleListBean>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // onSubscribe runs before any response arrives, so the
                                   // indicator appears as the request starts; the check is needed
                                   // because the view may already be detached.
                                   if (isViewAttached()) {
                                       getView().showRefreshView(true);
                                   }
                               }

                               @Override
                               public void onNext(ResponseListBean<VehicleListBean> responseListBean) {
                                   // The screen may be gone by the time the answer comes.
                                   if (!isViewAttached()) {
                                       return;
                                   }
                                   // "0" means the page loaded and goes to getRefreshDataSuccess,
                                   // "3" reports a failed login, and every other code is treated
                                   // as a server-side failure.
                                   switch (responseListBean.getResultCode()) {
                                       case "0":
                                           getView().getRefreshDataSuccess(responseListBean.getData());
                                           break;
                                       case "3":
                                           getView().loginFail();
                                           break;
                                       default:
                                           // The server's message wins when present; when it is
                                           // null or empty, the code itself is looked up in
                                           // ResultInfo, so a response with a code such as "7" and
                                           // no message shows the text ResultInfo gives for "7".
                                           ToastUtil.showToast(TextUtils.isEmpty(responseListBean.getMessage()) ? ResultInfo.getResultInfo(responseListBean.getResultCode()) : responseListBean.getMessage());
                                           break;
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // In RxJava onError and onComplete end the stream and only one
                                   // of them runs, so the indicator is hidden on exactly one of
                                   // these paths; onNext never hides it.
                                   if (isViewAttached()) {
                                       getView().showRefreshView(false);
                                   }
                                   // Only timeout, connection, illegal-state and parse exceptions
                                   // get a toast, each with its own text; any other error type
                                   // only hides the indicator.
                                   if (e instanceof SocketTimeoutException) {
                                       ToastUtil.showToast("连接超时，请检查您的网络状态");
                                   } else if (e instanceof ConnectException) {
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
                                   if (isViewAttached()) {
                                       getView().showRefreshView(false);
                                   }
                               }
                           }
                );
    }


    /**
     * The counter is advanced before the request so the call carries the new number: from 1 it
     * becomes 2 and page 2 is requested. Called before any refresh, it requests page 1 because the
     * counter starts at 0.
     */
    public void getMoreData(final String search, final String status) {
        mCurrentPage++;
        Api.getCarList(mCurrentPage, search, status)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<VehicleListBean>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(ResponseListBean<VehicleListBean> responseListBean) {
                                   // The screen may be gone by the time the answer comes.
                                   if (!isViewAttached()) {
                                       return;
                                   }
                                   switch (responseListBean.getResultCode()) {
                                       case "0":
                                           getView().getMoreDataSuccess(responseListBean.getData());
                                           break;
                                       case "3":
                                           // A failed login leaves the page unloaded, so the
                                           // advance is undone: a failed page 2 returns the
                                           // counter to 1, and the next load-more requests page 2
                                           // again.
                                           mCurrentPage--;
                                           getView().loginFail();
                                           break;
                                       default:
                                           // Any other non-zero code undoes the advance in the
                                           // same way.
                                           mCurrentPage--;
                                           ToastUtil.showToast(TextUtils.isEmpty(responseListBean.getMessage()) ? ResultInfo.getResultInfo(responseListBean.getResultCode()) : responseListBean.getMessage());
                                           break;
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // The requested page was not loaded, so the next load-more asks for it again.
                                   mCurrentPage--;
                                   // showErrorToast comes from the base presenter; unlike the
                                   // refresh path, a failure here also calls getMoreDataFail so
                                   // the view learns the page did not load, and the counter is
                                   // moved back even if no view is attached.
                                   showErrorToast(e);
                                   if (isViewAttached()) {
                                       getView().getMoreDataFail();
                                   }
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }


    /**
     * The block-up request goes through MySubscriber. Only onNext acts on the answer; the
     * subscribe, dialog and error callbacks are empty.
     */
    public void blockUp(String id) {
        Api.blockUp(id).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // The screen may be gone by the time the answer comes.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Uses the same result-code branches as the list loads, with "0" confirmed
                        // through blockUpSuccess.
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().blockUpSuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(responseBean.getMessage()) ? ResultInfo.getResultInfo(responseBean.getResultCode()) : responseBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true));
    }

}
