/*
 * Loads the first page of cards from Api.getActivityCards into a CardListView and shows the view's
 * refresh indicator while the request runs. Only page 1 is ever requested, and no paging state is
 * kept. Result code "0" delivers the list, "3" calls loginFail, and any other code shows the
 * server message or ResultInfo's text for the code.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.CardListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.CardListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class CardListNoBindPre extends BasePresenter<CardListView> {
    public void getRefreshData() {
        // The page is fixed at 1, so each call reloads the same first page; the subscription is
        // made on the Android main thread.
        Api.getActivityCards(1).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<CardListBean>>() {
                    // The indicator turns on before the response arrives. onError or onComplete
                    // turns it off, since only one of them ends the stream.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<CardListBean> cardListBeanResponseListBean) {
                        switch (cardListBeanResponseListBean.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(cardListBeanResponseListBean.getData());
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            // An empty or null server message falls back to
                            // ResultInfo.getResultInfo for the code.
                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(cardListBeanResponseListBean.getMessage()) ? cardListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(cardListBeanResponseListBean.getResultCode()));
                        }
                    }

                    // Exception types not named below hide the indicator but show no toast.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showToast("连接超时，请检查您的网络状态");
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showToast("网络中断，请检查您的网络状态");
                        } else if (e instanceof IllegalStateException) {
                            ToastUtil.showToast("无效状态异常");
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException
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
                });
    }
}
