/*
 * Loads an unfiltered vehicle list page by page and sends a block-up request for one vehicle id,
 * reporting to a VehicleListView. A refresh sets the shared page counter to 1 and shows the
 * refresh indicator until the stream ends with onError or onComplete. Load-more advances the
 * counter first and moves it back on any failure, so the same page is requested next time.
 * Responses branch on result code: "0" hands the data on, "3" signals a failed login, and other
 * codes toast the server's message or ResultInfo's text for the code.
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

public class VehicleListPre extends BasePresenter<VehicleListView> {

    /**
     * Number of the page last requested; it starts at 0, is set to 1 by getRefreshData, and
     * getMoreData moves it up and back down.
     */
    private int mCurrentPage;

    /**
     * This call always restarts at page 1, so after pages 1 to 4 were loaded the counter drops
     * from 4 to 1 and the first page is delivered through getRefreshDataSuccess.
     */
    public void getRefreshData() {
        mCurrentPage = 1;
        Api.getVehicleList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<VehicleListBean>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // The indicator is shown as the request is subscribed and is
                                   // hidden again in onError or onComplete, whichever ends the
                                   // stream.
                                   if (isViewAttached()) {
                                       getView().showRefreshView(true);
                                   }
                               }

                               @Override
                               public void onNext(ResponseListBean<VehicleListBean> responseListBean) {
                                   // "0" is success and "3" a failed login; every other code is a
                                   // server-side failure shown as a toast.
                                   switch (responseListBean.getResultCode()) {
                                       case "0":
                                           getView().getRefreshDataSuccess(responseListBean.getData());
                                           break;
                                       case "3":
                                           getView().loginFail();
                                           break;
                                       default:
                                           // The server's message is used when present; a null or
                                           // empty message falls back to the text ResultInfo gives
                                           // for the code.
                                           ToastUtil.showToast(TextUtils.isEmpty(responseListBean.getMessage()) ? ResultInfo.getResultInfo(responseListBean.getResultCode()) : responseListBean.getMessage());
                                           break;
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (isViewAttached()) {
                                       getView().showRefreshView(false);
                                   }
                                   // Only timeout, connection, illegal-state and parse failures
                                   // get a toast, each with its own text; other error types only
                                   // hide the indicator.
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
     * The counter is advanced before the request, so from page 1 this asks for page 2; called
     * before any refresh, it asks for page 1 because the counter starts at 0.
     */
    public void getMoreData() {
        mCurrentPage++;
        Api.getVehicleList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<VehicleListBean>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(ResponseListBean<VehicleListBean> responseListBean) {
                                   switch (responseListBean.getResultCode()) {
                                       case "0":
                                           getView().getMoreDataSuccess(responseListBean.getData());
                                           break;
                                       case "3":
                                           // Any non-zero code undoes the advance, so a failed
                                           // page 2 brings the counter back to 1 and the next
                                           // load-more asks for page 2 again.
                                           mCurrentPage--;
                                           getView().loginFail();
                                           break;
                                       default:
                                           mCurrentPage--;
                                           ToastUtil.showToast(TextUtils.isEmpty(responseListBean.getMessage()) ? ResultInfo.getResultInfo(responseListBean.getResultCode()) : responseListBean.getMessage());
                                           break;
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A transport or parse error undoes the advance in the same
                                   // way, leaving the counter on the last page that loaded; after
                                   // the base presenter's toast, the view is told the load failed.
                                   mCurrentPage--;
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


    public void blockUp(String id) {
        // Sends the block-up request through MySubscriber. Only onNext reacts, with the same
        // result-code branches as the list loads and blockUpSuccess on "0".
        Api.blockUp(id).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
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
