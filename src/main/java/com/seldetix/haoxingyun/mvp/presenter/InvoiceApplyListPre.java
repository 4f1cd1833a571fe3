/*
 * Presenter for the invoice application screen: it pages through the user's invoice application
 * records, submits a new application and fetches which stations and dates can be invoiced, passing
 * results to InvoiceApplyListView. Each response carries a string result code: "0" is success and
 * "3" calls loginFail. Any other code toasts the server message, or the text ResultInfo gives for
 * the code when the message is empty. getRefreshData and getMoreData share mCurrentPage, and
 * stepBackPage only undoes an increment if no later request has moved the counter since.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.InvoiceApplyListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.InvoiceApplyListView;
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
 * 描述：发票申请列表 P层
 */

public class InvoiceApplyListPre extends BasePresenter<InvoiceApplyListView> {

    /**
     * The last page requested. It starts at 0, getRefreshData sets it to 1, getMoreData advances
     * it, and stepBackPage winds it back when a load-more fails.
     */
    private int mCurrentPage;

    /**
     * 获取记录列表 下拉刷新
     */
    public void getRefreshData() {
        mCurrentPage = 1;

        // The refresh sends page 1 and keeps the refresh indicator on from onSubscribe until
        // onError or onComplete.
        Api.invoiceApplyList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<InvoiceApplyListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<InvoiceApplyListBean> bean) {
                        // A refresh rejected by its result code leaves mCurrentPage at 1, since
                        // none of these branches touch it.
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(bean.getData());
                                break;
                            case "3":
                                //未登录
                                getView().loginFail();
                                break;
                            default:
                                // An empty server message is replaced by the text
                                // ResultInfo.getResultInfo returns for the code.
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage())
                                        ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is cleared before any toast, guarded because the view may
                        // have detached. The error mapping below matches ImPre.getRefreshData, and
                        // throwables of other types show no toast.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }

                        if (e instanceof SocketTimeoutException) {//请求超时
                            ToastUtil.showToast("连接超时，请检查您的网络状态");
                        } else if (e instanceof ConnectException) { //网络连接超时
                            ToastUtil.showToast("网络中断，请检查您的网络状态");

                        } else if (e instanceof IllegalStateException) {
                            ToastUtil.showToast("无效状态异常");
                        } else if (e instanceof JsonParseException || e instanceof JSONException
                                || e instanceof ParseException) {
                            ToastUtil.showToast("参数解析错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A successful stream ends here after onNext, so the indicator is turned
                        // off on both the error ending and the normal ending.
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                    }
                });
    }

    /**
     * 获取记录列表 上拉加载更多
     */
    public void getMoreData() {
        // The page is advanced before the request. A failed load-more steps it back, and the next
        // refresh returns it to 1.
        mCurrentPage++;
        // Records which page this request is for, so the callbacks can tell whether mCurrentPage
        // has since moved (by another getMoreData or by a refresh) before they undo the increment.
        final int page = mCurrentPage;

        Api.invoiceApplyList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<InvoiceApplyListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseListBean<InvoiceApplyListBean> bean) {
                        // The data is passed on only for result code "0". No end-of-list check
                        // is made here.
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().getMoreDataSuccess(bean.getData());
                                break;
                            case "3":
                                //未登录
                                stepBackPage(page);
                                // The not-logged-in case also winds the page back first, so the
                                // same page is asked for after the user logs in again.
                                getView().loginFail();
                                break;
                            default:
                                // Example: a refresh sets the counter to 1, and a load-more then
                                // sends page 2. If that load-more gets code "5" and no other
                                // request has run in between, the counter goes back to 1 and a
                                // retry sends 2 again.
                                stepBackPage(page);
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage())
                                        ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page is stepped back before the failure is reported, so a retry
                        // started from getMoreDataFail sends the same page number.
                        stepBackPage(page);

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

    /**
     * Undoes this request's increment only while the counter still equals page. Example: load-more
     * A sends 2 and a refresh then resets the counter to 1; when A fails, 1 does not equal 2, so
     * the refresh's page is kept. If two load-mores send 2 and 3 and the one for 2 fails, the
     * counter stays at 3.
     */
    private void stepBackPage(int page) {
        if (mCurrentPage == page) {
            mCurrentPage = page - 1;
        }
    }

    /**
     * 发票申请提交
     */
    public void invoiceApply(String amountTax, String centralTax, String companyName, String invoiceOrderNo
            , String invoiceTax, String localTax, String stationIds, String type, String user) {

        // The application fields are passed in the order Api.invoiceApply takes them. As in every
        // MySubscriber call in these presenters, the listener's own onError does nothing.
        Api.invoiceApply(amountTax, centralTax, companyName, invoiceOrderNo, invoiceTax, localTax, stationIds, type, user)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        // Code "0" reports success without passing any data from the bean; the
                        // view only learns that the application went through.
                        switch (bean.getResultCode()) {
                            case "0":
                                //申请成功
                                getView().invoiceApplySuccess();
                                break;
                            case "3":
                                //未登录
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage())
                                        ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true));
    }

    /**
     * 获取可开票油站和日期
     */
    public void invoiceDay() {
        // Takes no arguments. On "0" the whole InvoiceDayBean goes to invoiceDaySuccess, and
        // nothing from it is kept in the presenter.
        Api.invoiceDay()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<InvoiceDayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InvoiceDayBean bean) {
                        switch (bean.getResultCode()) {
                            case "0":
                                //可开票日期获取成功
                                getView().invoiceDaySuccess(bean);
                                break;
                            case "3":
                                //未登录
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage())
                                        ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true));
    }
}
