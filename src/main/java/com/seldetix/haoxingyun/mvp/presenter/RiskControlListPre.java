/*
 * Loads a paged, filtered risk-control list for a RiskControlListView and sends each response to
 * that view. getRefreshData starts paging again at page 1 and drives the view's refresh indicator
 * from subscription to error or completion. getMoreData asks for the page after the one held in
 * mCurrentPage. Both methods pass the same four filter values to Api.getRiskControlList and read
 * each ResponseBean's result code: "0" goes to the view, "3" calls loginFail, and any other code
 * shows a toast. If getMoreData runs before any refresh, the counter starts from 0 and asks for
 * page 1.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.view.RiskControlListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class RiskControlListPre extends BasePresenter<RiskControlListView> {
    /**
     * Last page asked for. A refresh sets it to 1, each load-more raises it by one, and a failed
     * load-more lowers it by one again.
     */
    private int mCurrentPage;

    /**
     * Starts the list again at page 1 with the given filters. The view gets the whole ResponseBean
     * here, not only a data list.
     */
    public void getRefreshData(String content, String startTime, String endTime, String level) {
        mCurrentPage = 1;
        // The request is subscribed on the Android main thread.
        Api.getRiskControlList(mCurrentPage, content, startTime, endTime, level)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view check skips the indicator when no view is attached at
                        // subscription time.
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        // Result codes are compared as strings. Example: code "5" with an empty
                        // message shows the text ResultInfo maps to "5", while a non-empty message
                        // is shown as it is.
                        switch (value.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(value);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is turned off here as well as in onComplete, because an
                        // Observer gets either onError or onComplete, not both.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Exceptions are matched in this order, and only these types produce a
                        // toast. Any other throwable ends the refresh with only the indicator
                        // hidden.
                        if (e instanceof SocketTimeoutException) {//请求超时
                            ToastUtil.showToast("连接超时，请检查您的网络状态");
                        } else if (e instanceof ConnectException) {//连接错误
                            ToastUtil.showToast("网络中断，请检查您的网络状态");
                        } else if (e instanceof IllegalStateException) {//其它错误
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

    public void getMoreData(String content, String startTime, String endTime, String level) {
        // The page is raised before the request and lowered again on error, so a failed load-more
        // asks for the same page on the next call.
        mCurrentPage++;
        // Example: after a refresh the counter is 1, so this call asks for page 2. If that request
        // fails, the counter goes back to 1 and the next call asks for page 2 again.
        Api.getRiskControlList(mCurrentPage, content, startTime, endTime, level)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    // Load-more does not use the refresh indicator, so this callback and
                    // onComplete do nothing.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        // Result codes are handled as in getRefreshData; a failed page is asked
                        // for again.
                        switch (value.getResultCode()) {
                            case "0":
                                getView().getMoreDataSuccess(value);
                                break;
                            case "3":
                                // The counter is rolled back, so the page that returned code "3"
                                // is asked for again on the next load-more.
                                mCurrentPage--;
                                getView().loginFail();
                                break;
                            default:
                                mCurrentPage--;
                                ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors also give the page back. The toast text here comes from
                        // the inherited showErrorToast rather than the type checks used in
                        // refresh.
                        mCurrentPage--;
                        showErrorToast(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
