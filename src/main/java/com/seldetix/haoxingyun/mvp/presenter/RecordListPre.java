/*
 * Presenter for two paged record lists that share one page counter and one AuthorizeListView. A
 * type of 1 loads Api.getAllRecords as FuelAuthorizeListBean items, and any other type loads
 * Api.getLoginRecords as LoginAuthorizeListBean items. getRefreshData resets the counter to 1 and
 * drives the refresh indicator. getMoreData advances the counter and rolls it back when the result
 * code is not "0" or the request fails; only a request failure calls getMoreDataFail. No result
 * code is routed to loginFail here: every non-"0" code becomes a toast.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.FuelAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.LoginAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.AuthorizeListView;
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
 * 授权记录List
 */

public class RecordListPre extends BasePresenter<AuthorizeListView> {

    /**
     * One counter serves both record types. After a refresh of one type, getMoreData must be
     * called with that same type for the page numbers to follow on.
     */
    private int mCurrentPage;

    /**
     * Only the exact value 1 picks the fuel records, so 0, 2 or a negative type all load login
     * records.
     */
    public void getRefreshData(int type, String queryStartDate, String queryEndDate){
        // Set before branching so either record type starts from page 1.
        mCurrentPage = 1;
        if (type==1){
            Api.getAllRecords(mCurrentPage, queryStartDate, queryEndDate).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<FuelAuthorizeListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The indicator is shown only while a view is attached, because the
                            // subscription can start after the view has gone.
                            if (isViewAttached()) {
                                getView().showRefreshView(true);
                            }
                        }

                        @Override
                        public void onNext(ResponseListBean<FuelAuthorizeListBean> fuelAuthorizeListBeanResponseListBean) {
                            // The comparison is an exact string match, so "0" counts as success
                            // and "00" or " 0" does not. The list from getData goes straight to
                            // the view.
                            if (fuelAuthorizeListBeanResponseListBean.getResultCode().equals("0")){
                                getView().getFuelRefreshDataSuccess(fuelAuthorizeListBeanResponseListBean.getData());
                            }else {
                                // A null or empty server message falls back to ResultInfo's text
                                // for the code. The refresh indicator stays on until onComplete or
                                // onError.
                                ToastUtil.showToast(TextUtils.isEmpty(fuelAuthorizeListBeanResponseListBean.getMessage())
                                        ? ResultInfo.getResultInfo(fuelAuthorizeListBeanResponseListBean.getResultCode())
                                        : fuelAuthorizeListBeanResponseListBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Hiding the indicator before the toast keeps a failed refresh from
                            // leaving it on screen.
                            if (isViewAttached()) {
                                getView().showRefreshView(false);
                            }
                            // Only timeouts, connection failures, IllegalStateException and the
                            // three parse exception types get a toast. Any other Throwable just
                            // ends the refresh.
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
                            // A successful refresh turns its indicator off here.
                            if (isViewAttached()) {
                                getView().showRefreshView(false);
                            }
                        }
                    });
        }else {
            // The login-record branch mirrors the fuel branch step for step, but uses
            // LoginAuthorizeListBean and the view's login callbacks.
            Api.getLoginRecords(mCurrentPage, queryStartDate, queryEndDate).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<LoginAuthorizeListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (isViewAttached()) {
                                getView().showRefreshView(true);
                            }
                        }

                        @Override
                        public void onNext(ResponseListBean<LoginAuthorizeListBean> loginAuthorizeListBeanResponseListBean) {
                            // A success code delivers the login list to
                            // getLoginRefreshDataSuccess, and any other code is toasted without
                            // touching the page counter.
                            if (loginAuthorizeListBeanResponseListBean.getResultCode().equals("0")){
                                getView().getLoginRefreshDataSuccess(loginAuthorizeListBeanResponseListBean.getData());
                            }else {
                                ToastUtil.showToast(TextUtils.isEmpty(loginAuthorizeListBeanResponseListBean.getMessage())
                                        ? ResultInfo.getResultInfo(loginAuthorizeListBeanResponseListBean.getResultCode())
                                        : loginAuthorizeListBeanResponseListBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The same detached-view guard and exception-to-toast mapping as the
                            // fuel branch.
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

    /**
     * Loads the next page of the selected record type. As in getRefreshData, type 1 means fuel
     * records and anything else means login records.
     */
    public void getMoreData(int type, String queryStartDate, String queryEndDate){
        // Advanced once before branching. For example, after a refresh the counter is 1, so this
        // call requests page 2 of whichever type is given.
        mCurrentPage ++;
        if (type==1){
            Api.getAllRecords(mCurrentPage,queryStartDate,queryEndDate).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<FuelAuthorizeListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseListBean<FuelAuthorizeListBean> fuelAuthorizeListBeanResponseListBean) {
                            // On "0" the page's list goes to getFuelMoreDataSuccess, and the
                            // counter keeps its new value.
                            if (fuelAuthorizeListBeanResponseListBean.getResultCode().equals("0")){
                                getView().getFuelMoreDataSuccess(fuelAuthorizeListBeanResponseListBean.getData());
                            }else {
                                // A refused page is rolled back, so after a failed page 2 the next
                                // call asks for page 2 again. Only a toast follows;
                                // getMoreDataFail is not called in this case.
                                mCurrentPage --;
                                ToastUtil.showToast(TextUtils.isEmpty(fuelAuthorizeListBeanResponseListBean.getMessage())
                                        ? ResultInfo.getResultInfo(fuelAuthorizeListBeanResponseListBean.getResultCode())
                                        : fuelAuthorizeListBeanResponseListBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A request failure rolls back the counter, shows the inherited error
                            // toast, and then tells an attached view that loading more failed.
                            mCurrentPage --;
                            showErrorToast(e);
                            if (isViewAttached()) {
                                getView().getMoreDataFail();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            // Login records follow the same rollback rules as the fuel branch, with the
            // login-specific view callbacks.
            Api.getLoginRecords(mCurrentPage,queryStartDate,queryEndDate).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<LoginAuthorizeListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseListBean<LoginAuthorizeListBean> loginAuthorizeListBeanResponseListBean) {
                            if (loginAuthorizeListBeanResponseListBean.getResultCode().equals("0")){
                                getView().getLoginMoreDataSuccess(loginAuthorizeListBeanResponseListBean.getData());
                            }else {
                                // A non-"0" login result rolls back the page and toasts, without
                                // calling getMoreDataFail.
                                mCurrentPage --;
                                ToastUtil.showToast(TextUtils.isEmpty(loginAuthorizeListBeanResponseListBean.getMessage())
                                        ? ResultInfo.getResultInfo(loginAuthorizeListBeanResponseListBean.getResultCode())
                                        : loginAuthorizeListBeanResponseListBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A request failure rolls the page back before the toast and the
                            // getMoreDataFail callback.
                            mCurrentPage --;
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
}
