/*
 * Loads a paged shop list for a ShopInfoListView, filtered by text, region levels, sort field and
 * order, and an inChat flag. getRefreshData resets the page to 1 and shows the refresh indicator
 * until the request errors or completes. getMoreData moves to the next page and steps back on any
 * failure. Only result code "0" counts as success and passes the list's data to the view; every
 * other code shows a toast. mCurrentPage is the only state the two methods share.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.mvp.view.ShopInfoListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class ShopInfoListPre extends BasePresenter<ShopInfoListView> {
    /**
     * Page counter shared by both loaders. It starts at 0, so a getMoreData before any refresh
     * asks for page 1.
     */
    private int mCurrentPage;

    /**
     * All eight arguments go straight to Api.getShopInfoList, along with page 1.
     */
    public void getRefreshData(String content, String province, String city, String area
    , String street, String orderField, String order, int inChat) {
        mCurrentPage = 1;
        Api.getShopInfoList(mCurrentPage, content, province, city, area, street, orderField, order, inChat)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<ShopInfoListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<ShopInfoListBean> value) {
                        // Only getData() is handed to the view. equals is called on the code
                        // itself, so the response must carry a non-null result code.
                        if (value.getResultCode().equals("0")) {
                            getView().getRefreshDataSuccess(value.getData());
                        } else {
                            // Example: a failing code with a non-empty message shows that message;
                            // with an empty message, the text comes from ResultInfo for that code.
                            ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the indicator here stops it staying on when the stream ends in an
                        // error instead of completing.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Only timeout, connection, illegal-state and the three parse exception
                        // types get a toast. Any other exception is dropped once the indicator is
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

    public void getMoreData(String content, String province, String city, String area
            , String street, String orderField, String order, int inChat) {
        // The page advances before the request and is stepped back if it fails.
        mCurrentPage++;
        // Example: with the counter at 3, this asks for page 4. A failure brings the counter back
        // to 3, so the same page is requested next time.
        Api.getShopInfoList(mCurrentPage, content, province, city, area, street, orderField, order, inChat)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<ShopInfoListBean>>() {
                    // Load-more shows no refresh indicator, so this callback and onComplete are
                    // empty.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseListBean<ShopInfoListBean> value) {
                        // Only a successful result code passes its data on as more results.
                        if (value.getResultCode().equals("0")) {
                            getView().getMoreDataSuccess(value.getData());
                        } else {
                            // Rolling back keeps the failed page as the next one to request.
                            mCurrentPage--;
                            ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The counter drops before the view is told. Any load-more started from
                        // within getMoreDataFail therefore asks for the same page again.
                        mCurrentPage--;
                        showErrorToast(e);
                        // getMoreDataFail is called only for thrown errors. A non-"0" code in
                        // onNext shows a toast but does not call it.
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
