/*
 * Loads a filtered list through Api.findTransInt one page at a time. getRefreshData resets
 * mCurrentPage to 1 and shows the refresh indicator, and getMoreData advances the counter before
 * its request and steps it back on any failure. Both forward the five filter strings unchanged, so
 * the page counter is the only part of the request that differs between a refresh and a load-more.
 * Result code "3" goes to the view's loginFail and other non-zero codes produce a toast.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.FindTransIntListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.FindTransIntListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class FindTransIntListPre extends BasePresenter<FindTransIntListView> {

    /**
     * Shared by both list methods; holds the page of the last request that has not failed.
     */
    private int mCurrentPage;

    /**
     * 获取刷新的数据
     */
    public void getRefreshData(String billStartTime, String billEndTime, String consigneeName, String status, String page) {
        mCurrentPage = 1;
        // mCurrentPage goes first, followed by the filter strings and the page string, in this
        // order.
        Api.findTransInt(mCurrentPage,billStartTime,billEndTime,consigneeName,status,page).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<FindTransIntListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown on subscribe and hidden in onComplete or onError, so the indicator
                        // is cleared whatever result code arrives.
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<FindTransIntListBean> responseBean) {
                        // "0" passes the list to the view, "3" goes to loginFail, and any other
                        // code toasts the server message or ResultInfo's text for the code.
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(responseBean.getData());
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Only these exception families produce a toast; other errors just hide
                        // the indicator.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showToast("连接超时，请检查您的网络状态");
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showToast("网络中断，请检查您的网络状态");
                        } else if (e instanceof IllegalStateException) {
                            ToastUtil.showToast("无效状态异常");
                        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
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

    /**
     * 获取更多的数据
     */
    public void getMoreData(String billStartTime, String billEndTime, String consigneeName, String status, String page) {
        // Advanced before the request so it names the page being asked for. Example: with the
        // counter at 2, this call asks for page 3, and a failure brings the counter back to 2.
        mCurrentPage++;
        Api.findTransInt(mCurrentPage,billStartTime,billEndTime,consigneeName,status,page).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<FindTransIntListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseListBean<FindTransIntListBean> responseBean) {
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().getMoreDataSuccess(responseBean.getData());
                                break;
                            case "3":
                                // Both failure codes step the counter back; only a "0" answer
                                // keeps the advanced page.
                                mCurrentPage--;
                                getView().loginFail();
                                break;
                            default:
                                mCurrentPage--;
                                ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the rollback has no check against the page that was requested, and
                        // it runs before the toast and the view check.
                        mCurrentPage--;
                        showErrorToast(e);
                        if (isViewAttached()) {
                            getView().getMoreDataFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
