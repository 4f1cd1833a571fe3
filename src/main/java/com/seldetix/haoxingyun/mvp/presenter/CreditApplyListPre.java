/*
 * Loads a paged list of CreditApplyListBean entries from Api.moneyList and hands each page to a
 * CreditApplyListView, with no keyword filter. getRefreshData restarts at page 1 and drives the
 * refresh indicator, while getMoreData asks for the next page. Both share mCurrentPage, which
 * getMoreData increments before the request and steps back when the page fails. Unlike the
 * indicator callbacks, each onNext returns at once when the view has detached, so a late response
 * neither updates the view nor shows a toast. Result code "0" delivers data, "3" reports a login
 * failure, and any other code shows the server or ResultInfo message.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.CreditApplyListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.CreditApplyListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class CreditApplyListPre extends BasePresenter<CreditApplyListView> {

    /**
     * 当前页
     */
    private int mCurrentPage;

    /**
     * Resets mCurrentPage to 1 so later getMoreData calls page on from the first page. The
     * indicator opens in onSubscribe and closes in either onError or onComplete.
     */
    public void getRefreshData() {
        mCurrentPage = 1;
        Api.moneyList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<CreditApplyListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }
                    @Override
                    public void onNext(@NonNull ResponseListBean<CreditApplyListBean> bean) {
                        // The screen may be gone by the time the answer comes.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Reached only while the view is attached, so getView() can be called in
                        // every branch below.
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(bean.getData());
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage()) ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Only these exception types raise a toast. Any other error just closes
                        // the indicator silently.
                        if (e instanceof SocketTimeoutException) {
                            //"连接超时"
                            ToastUtil.showToast("连接超时，请检查您的网络状态");
                        } else if (e instanceof ConnectException) {
                            //"网络中断"
                            ToastUtil.showToast("网络中断，请检查您的网络状态");
                        } else if (e instanceof IllegalStateException) {
                            //"状态异常"
                            ToastUtil.showToast("无效状态异常");
                        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                            //"解析错误"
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
     * After a refresh at page 1, a call requests page 2. A code "3", any other non-"0" code, or an
     * error returns the counter to 1, so the next call retries page 2. Called before any refresh,
     * it moves from the default 0 to page 1.
     */
    public void getMoreData() {
        mCurrentPage++;
        Api.moneyList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<CreditApplyListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ResponseListBean<CreditApplyListBean> bean) {
                        // The screen may be gone by the time the answer comes.
                        if (!isViewAttached()) {
                            // This early return happens before the switch, so mCurrentPage keeps
                            // its advanced value whatever result code the response held.
                            return;
                        }
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().getMoreDataSuccess(bean.getData());
                                break;
                            case "3":
                                mCurrentPage--;
                                getView().loginFail();
                                break;
                            default:
                                mCurrentPage--;
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage()) ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Rolls the page back, shows the error toast through showErrorToast, then
                        // lets the view leave its load-more state if it is still attached.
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
