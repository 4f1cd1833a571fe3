/*
 * Presenter for one paged list of report applications filtered by plate number, shown in a
 * ReportApplyListView. getRefreshData resets the page counter to 1, shows the refresh indicator,
 * and sends the first page to getRefreshDataSuccess. getMoreData asks for the following page and
 * sends it to getMoreDataSuccess. Result code "3" calls loginFail, and other non-"0" codes are
 * toasted. On any failure of getMoreData the counter is moved back so the same page is asked for
 * next time.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.model.ReportApplyListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.ReportApplyListView;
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
 * 挂失申请列表P层
 */

public class ReportApplyListPre extends BasePresenter<ReportApplyListView> {

    /**
     * Last requested page, starting at 0. getRefreshData has to run first if the first getMoreData
     * is to request page 2.
     */
    private int mCurrentPage;

    /**
     * The plate number is not stored, so getMoreData must receive the same value for its pages to
     * belong to this list.
     */
    public void getRefreshData(String plateNum){
        // A refresh always restarts at page 1, whatever getMoreData has reached.
        mCurrentPage = 1;
        Api.reportApplyList(mCurrentPage,plateNum).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<ReportApplyListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<ReportApplyListBean> reportApplyListBeanResponseListBean) {
                        // "0" passes the list from getData to the view, "3" goes to loginFail, and
                        // other codes are toasted with the server message or the ResultInfo text
                        // when the message is empty.
                        switch (reportApplyListBeanResponseListBean.getResultCode()){
                            case "0":
                                getView().getRefreshDataSuccess(reportApplyListBeanResponseListBean.getData());
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(reportApplyListBeanResponseListBean.getMessage())
                                        ? ResultInfo.getResultInfo(reportApplyListBeanResponseListBean.getResultCode())
                                        : reportApplyListBeanResponseListBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden before the error toast so a failed refresh does
                        // not leave it running.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Other Throwable types get no toast here, only the hidden indicator.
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
                        // A successful refresh clears its indicator on completion.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                    }
                });
    }

    /**
     * Loads the next page without showing the refresh indicator.
     */
    public void getMoreData(String plateNum){
        // Incremented before the request. For example, if page 1 was loaded, this asks for page 2,
        // and a failure below sets the counter back to 1.
        mCurrentPage ++;
        Api.reportApplyList(mCurrentPage,plateNum).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<ReportApplyListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseListBean<ReportApplyListBean> reportApplyListBeanResponseListBean) {
                        switch (reportApplyListBeanResponseListBean.getResultCode()){
                            case "0":
                                getView().getMoreDataSuccess(reportApplyListBeanResponseListBean.getData());
                                break;
                            case "3":
                                // Rolled back before loginFail so the same page is requested after
                                // the login issue is handled.
                                mCurrentPage--;
                                getView().loginFail();
                                break;
                            default:
                                // Any other refusal also rolls back, so the next call repeats this
                                // page.
                                mCurrentPage--;
                                ToastUtil.showToast(TextUtils.isEmpty(reportApplyListBeanResponseListBean.getMessage())
                                        ? ResultInfo.getResultInfo(reportApplyListBeanResponseListBean.getResultCode())
                                        : reportApplyListBeanResponseListBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure rolls back the page, toasts through the inherited
                        // showErrorToast, and calls getMoreDataFail only if a view is attached.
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
