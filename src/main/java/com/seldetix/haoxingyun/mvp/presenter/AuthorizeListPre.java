/*
 * Loads paged authorization lists into an AuthorizeListView and picks the endpoint by requestType:
 * 1 calls Api.fuelJurisdictionList, and any other value calls Api.loginJurisdictionList.
 * getRefreshData resets the shared mCurrentPage to 1 and drives the view's refresh indicator,
 * while getMoreData advances the same counter and reports through the more-data callbacks instead.
 * Both request types share one counter, so switching requestType between a refresh and a load-more
 * keeps counting from the last page of either list. Each request subscribes on the Android main
 * thread, and only result code "0" hands data to the view.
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

public class AuthorizeListPre extends BasePresenter<AuthorizeListView> {
    /**
     * Page number sent with each list request. Both request types use it; getRefreshData sets it
     * to 1 and getMoreData moves it up, or back down on failure.
     */
    private int mCurrentPage;

    /**
     * Reloads the first page with the given filters. plateNumber and id2 reach only the fuel
     * request, and the login request takes the remaining filters.
     */
    public void getRefreshData(String plateNumber, int requestType, String id, String cardNo, String jurisdictionName, String stationCode, String orgIds, String sortField, String order, String status, String id2) {
        mCurrentPage = 1;
        // Only the value 1 selects the fuel list; every other requestType, including 0 or a
        // negative, falls through to the login list.
        if (requestType == 1) {
            Api.fuelJurisdictionList(plateNumber, mCurrentPage, id, cardNo, jurisdictionName, stationCode, orgIds, sortField, order, status, id2)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<FuelAuthorizeListBean>>() {
                        // The spinner turns on as soon as the subscription starts, before any
                        // response arrives.
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (isViewAttached()) {
                                getView().showRefreshView(true);
                            }
                        }

                        @Override
                        public void onNext(ResponseListBean<FuelAuthorizeListBean> fuelAuthorizeListBeanResponseListBean) {
                            // Any code other than "0" leaves the list untouched and shows the
                            // server message. When that message is empty or null, it shows the
                            // text ResultInfo.getResultInfo gives for the code.
                            if (fuelAuthorizeListBeanResponseListBean.getResultCode().equals("0")) {
                                getView().getFuelRefreshDataSuccess(fuelAuthorizeListBeanResponseListBean.getData());
                            } else {
                                ToastUtil.showToast(!TextUtils.isEmpty(fuelAuthorizeListBeanResponseListBean.getMessage()) ? fuelAuthorizeListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(fuelAuthorizeListBeanResponseListBean.getResultCode()));
                            }
                        }

                        // An error ends the stream without onComplete, so the spinner has to be
                        // turned off here as well. Exception types not matched below hide the
                        // spinner but show no toast.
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
                            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                                ToastUtil.showToast("参数解析错误");
                            }
                        }

                        // Normal end of the stream; this turns the spinner off after onNext has
                        // delivered the result.
                        @Override
                        public void onComplete() {
                            if (isViewAttached()) {
                                getView().showRefreshView(false);
                            }
                        }
                    });
        } else {
            // Login branch: it is handled like the fuel branch above, but without plateNumber and
            // id2 and with the login callbacks on the view.
            Api.loginJurisdictionList(mCurrentPage, id, cardNo, jurisdictionName, stationCode, orgIds, sortField, order, status)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<LoginAuthorizeListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (isViewAttached()) {
                                getView().showRefreshView(true);
                            }
                        }

                        @Override
                        public void onNext(ResponseListBean<LoginAuthorizeListBean> loginAuthorizeListBeanResponseListBean) {
                            if (loginAuthorizeListBeanResponseListBean.getResultCode().equals("0")) {
                                getView().getLoginRefreshDataSuccess(loginAuthorizeListBeanResponseListBean.getData());
                            } else {
                                ToastUtil.showToast(!TextUtils.isEmpty(loginAuthorizeListBeanResponseListBean.getMessage()) ? loginAuthorizeListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(loginAuthorizeListBeanResponseListBean.getResultCode()));
                            }
                        }

                        // Same mapping from exception type to toast as the fuel branch; unmatched
                        // types only hide the spinner.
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


    }

    /**
     * Requests the next page with the same filters. The counter goes up before the request, and
     * only getRefreshData sets it back to 1. A failed call steps it back, so the next one asks for
     * the same page again.
     */
    public void getMoreData(String plateNumber, int requestType, String id, String cardNo, String jurisdictionName, String stationCode, String orgIds, String sortField, String order, String status, String id2) {
        // The counter goes up before the call so that the new page number is sent. For example,
        // after a refresh it is 1 and this requests page 2.
        mCurrentPage++;
        if (requestType == 1) {
            Api.fuelJurisdictionList(plateNumber, mCurrentPage, id, cardNo, jurisdictionName, stationCode, orgIds, sortField, order, status, id2)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<FuelAuthorizeListBean>>() {

                        // Load-more does not touch the refresh indicator, so nothing happens on
                        // subscribe or on completion.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // Only result code "0" passes data to the view. A failure steps the page
                        // counter back and shows a toast. Load-more shows no spinner.
                        @Override
                        public void onNext(ResponseListBean<FuelAuthorizeListBean> fuelAuthorizeListBeanResponseListBean) {
                            if (fuelAuthorizeListBeanResponseListBean.getResultCode().equals("0")) {
                                getView().getFuelMoreDataSuccess(fuelAuthorizeListBeanResponseListBean.getData());
                            } else {
                                // The increment is undone so the failed page is requested again.
                                // For example, 3 goes back to 2, and the next load-more asks for
                                // 3.
                                mCurrentPage--;
                                ToastUtil.showToast(!TextUtils.isEmpty(fuelAuthorizeListBeanResponseListBean.getMessage()) ? fuelAuthorizeListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(fuelAuthorizeListBeanResponseListBean.getResultCode()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport or parsing error also rolls the page back, then passes
                            // the error to showErrorToast and tells the view the load failed.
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
        } else {
            // Login branch of load-more, using the same counter and the same rollback as the fuel
            // branch.
            Api.loginJurisdictionList(mCurrentPage, id, cardNo, jurisdictionName, stationCode, orgIds, sortField, order, status)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseListBean<LoginAuthorizeListBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseListBean<LoginAuthorizeListBean> loginAuthorizeListBeanResponseListBean) {
                            if (loginAuthorizeListBeanResponseListBean.getResultCode().equals("0")) {
                                getView().getLoginMoreDataSuccess(loginAuthorizeListBeanResponseListBean.getData());
                            } else {
                                // Unlike the error path, a result code other than "0" does not
                                // call getMoreDataFail; the view only gets the toast.
                                mCurrentPage--;
                                ToastUtil.showToast(!TextUtils.isEmpty(loginAuthorizeListBeanResponseListBean.getMessage()) ? loginAuthorizeListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(loginAuthorizeListBeanResponseListBean.getResultCode()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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
}
