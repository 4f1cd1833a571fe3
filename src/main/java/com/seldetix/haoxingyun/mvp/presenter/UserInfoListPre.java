/*
 * Loads a paged user list for a UserInfoListView, filtered by a search text and a type.
 * getRefreshData starts again at page 1 and keeps the view's refresh indicator on from
 * subscription until error or completion. getMoreData asks for the next page and steps
 * mCurrentPage back on any failure. Both read the result code: "0" hands the list data to the
 * view, "3" calls loginFail, and other codes show a toast. Only getMoreData's error path calls
 * getMoreDataFail, after the inherited showErrorToast.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.model.UserInfoListBean;
import com.seldetix.haoxingyun.mvp.view.UserInfoListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class UserInfoListPre extends BasePresenter<UserInfoListView> {
    /**
     * Last requested page. It is 0 until the first refresh, so a load-more before any refresh asks
     * for page 1.
     */
    private int mCurrentPage;

    public void getRefreshData(String content, String type) {
        mCurrentPage = 1;
        // Page 1 is passed after the reset, so a refresh never continues from an earlier load-more
        // position.
        Api.getUserInfoList(mCurrentPage, content, type)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<UserInfoListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<UserInfoListBean> value) {
                        // Example: "3" calls loginFail with no toast; "4" with an empty message
                        // shows ResultInfo's text for "4".
                        switch (value.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(value.getData());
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
                        // The indicator is hidden here as well as in onComplete, since the stream
                        // ends in exactly one of the two.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Checked in this order; an exception matching none of these types gets no
                        // toast.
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

    public void getMoreData(String content, String type) {
        // The page is raised before the request and lowered again if it fails, so the next
        // load-more asks for the same page.
        mCurrentPage++;
        // Example: with the counter at 2 before this call, page 3 is asked for. On failure the
        // counter returns to 2, and the next call asks for page 3 again.
        Api.getUserInfoList(mCurrentPage, content, type)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<UserInfoListBean>>() {
                    // Load-more leaves the refresh indicator alone, so this callback and
                    // onComplete are empty.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseListBean<UserInfoListBean> value) {
                        // Only "0" reaches getMoreDataSuccess; other codes are handled as in
                        // refresh and give the page back.
                        switch (value.getResultCode()) {
                            case "0":
                                getView().getMoreDataSuccess(value.getData());
                                break;
                            case "3":
                                // Decremented before loginFail, so the counter is already back on
                                // the last loaded page when the view is called.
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
                        // Thrown errors, unlike non-"0" codes, also reach getMoreDataFail, after
                        // the counter is rolled back and the toast is shown.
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
