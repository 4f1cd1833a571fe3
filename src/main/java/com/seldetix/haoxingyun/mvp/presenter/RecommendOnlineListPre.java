/*
 * Presenter for a paged recommendation list and two one-shot recommendation requests, all
 * reporting to a RecommendOnlineListView. getRefreshData sets the shared page counter to 1 and
 * loads the first page. It shows the refresh indicator from subscription until the request
 * completes or fails. getMoreData moves the counter forward, sends the next page to the view, and
 * moves the counter back when the result code or the request fails. recommendApply and
 * updateRecomm pass their calls through MySubscriber. Every response handler sends code "3" to
 * loginFail and toasts any other non-"0" code, preferring the server message over the ResultInfo
 * text.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.RecommendOnlineListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.view.RecommendOnlineListView;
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
 * 推荐上网列表p层
 */

public class RecommendOnlineListPre extends BasePresenter<RecommendOnlineListView> {

    /**
     * Number of the last page requested, shared by getRefreshData and getMoreData. It starts at 0,
     * so getRefreshData must run first if getMoreData is to ask for page 2 rather than page 1.
     */
    private int mCurrentPage;

    /**
     * getMoreData takes the plate number and dates again rather than storing them, so the same
     * values must be passed there for later pages to continue this query.
     */
    public void getRefreshData(String plateNum, String queryStartDate, String queryEndDate){
        // Reset before the request so a refresh always starts from the first page, however far
        // getMoreData has advanced the counter.
        mCurrentPage = 1;
        Api.recommendApplyList(mCurrentPage,plateNum, queryStartDate, queryEndDate).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<RecommendOnlineListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view may already be detached when the subscription starts, so the
                        // indicator is shown only when a view is attached.
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<RecommendOnlineListBean> recommendOnlineListBeanResponseBean) {
                        // Code "0" hands the page's results list to the view, "3" goes to
                        // loginFail, and any other code is toasted. The refresh indicator is
                        // hidden later, in onComplete or onError, not here.
                        switch (recommendOnlineListBeanResponseBean.getResultCode()){
                            case "0":
                                getView().getRefreshDataSuccess(recommendOnlineListBeanResponseBean.getData().getResults());
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // TextUtils.isEmpty treats null and "" alike, so a missing server
                                // message falls back to the code's ResultInfo text. For example,
                                // code "5" with a null message toasts
                                // ResultInfo.getResultInfo("5").
                                ToastUtil.showToast(TextUtils.isEmpty(recommendOnlineListBeanResponseBean.getMessage())
                                        ? ResultInfo.getResultInfo(recommendOnlineListBeanResponseBean.getResultCode())
                                        : recommendOnlineListBeanResponseBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden first so an error never leaves the refresh
                        // spinner running; a toast is then chosen by exception type.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Only timeouts, connection failures, IllegalStateException and the three
                        // parse exception types get a toast. Any other Throwable only hides the
                        // indicator.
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
                        // Normal completion is where a successful refresh hides its indicator.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                    }
                });
    }

    /**
     * Requests the page after mCurrentPage and passes its results to getMoreDataSuccess. No
     * loading indicator is shown for this call.
     */
    public void getMoreData(String plateNum, String queryStartDate, String queryEndDate){
        // Advanced before the request so the call asks for the next page, and each failure branch
        // below undoes it. For example, page 2 becomes 3, code "7" moves it back to 2, and the
        // next call asks for page 3 again.
        mCurrentPage ++;
        Api.recommendApplyList(mCurrentPage,plateNum, queryStartDate, queryEndDate).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean<RecommendOnlineListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<RecommendOnlineListBean> recommendOnlineListBeanResponseBean) {
                        switch (recommendOnlineListBeanResponseBean.getResultCode()){
                            case "0":
                                getView().getMoreDataSuccess(recommendOnlineListBeanResponseBean.getData().getResults());
                                break;
                            case "3":
                                // Rolled back so the page that was refused is requested again on
                                // the next getMoreData.
                                mCurrentPage--;
                                getView().loginFail();
                                break;
                            default:
                                // Any other non-"0" code also rolls back the page before the
                                // toast.
                                mCurrentPage--;
                                ToastUtil.showToast(TextUtils.isEmpty(recommendOnlineListBeanResponseBean.getMessage())
                                        ? ResultInfo.getResultInfo(recommendOnlineListBeanResponseBean.getResultCode())
                                        : recommendOnlineListBeanResponseBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure rolls back the counter as well. The toast comes from
                        // the inherited showErrorToast, and the view gets no separate failure
                        // callback here.
                        mCurrentPage--;
                        showErrorToast(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends one recommendation request for the ID card number, car and rule, and on code "0"
     * passes the whole ResponseBean to recommendSuccess. Page state is not touched.
     */
    public void recommendApply(String idCardNo, String carId, String ruleId){
        Api.recommendApply(idCardNo, carId, ruleId).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean recommendOnlineListBeanResponseBean) {
                        switch (recommendOnlineListBeanResponseBean.getResultCode()){
                            case "0":
                                getView().recommendSuccess(recommendOnlineListBeanResponseBean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(recommendOnlineListBeanResponseBean.getMessage())
                                        ? ResultInfo.getResultInfo(recommendOnlineListBeanResponseBean.getResultCode())
                                        : recommendOnlineListBeanResponseBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },true));
    }

    /**
     * Follows the same flow as recommendApply, but calls Api.updateRecomm and reports code "0"
     * through updateRecommSuccess.
     */
    public void updateRecomm(String idCardNo, String carId, String ruleId){
        Api.updateRecomm(idCardNo, carId, ruleId).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean recommendOnlineListBeanResponseBean) {
                        switch (recommendOnlineListBeanResponseBean.getResultCode()){
                            case "0":
                                getView().updateRecommSuccess(recommendOnlineListBeanResponseBean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(recommendOnlineListBeanResponseBean.getMessage())
                                        ? ResultInfo.getResultInfo(recommendOnlineListBeanResponseBean.getResultCode())
                                        : recommendOnlineListBeanResponseBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },true));
    }
}
