/*
 * Drives a card credit screen through a CardCreditView: submitting a credit with an invoice day
 * and type, fetching invoice-day options, fetching card types, and paging through the card type
 * list. The one-shot calls wrap a SubscriberListener in MySubscriber, and only their onNext has
 * handling here. The paging calls use plain RxJava Observers with their own spinner and error
 * handling. Every response branches on the result code: "0" passes data to the view, "3" calls
 * loginFail, and anything else shows the server message or ResultInfo's text for the code.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.CardTypeListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.CardCreditView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

public class CardCreditPre extends BasePresenter<CardCreditView> {
    /**
     * Page for the paged card type list. Only getRefreshData and getMoreData read or change it;
     * cardTypeList always asks for page 1.
     */
    private int mCurrentPage;

    /**
     * Sends a credit request for one card. Codes "0" and "3" each get their own view callback, and
     * every other code calls cardCreditFail before the toast so the screen can react to the
     * failure.
     */
    public void cardCredit(String cardNo, String creditNum, String invoiceDay, String type) {
        Api.cardCredit(cardNo, creditNum, invoiceDay, type)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().cardCreditSuccess();
                                break;
                            // Code "3" routes to loginFail instead of a toast, as in every other
                            // request in this presenter.
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                getView().cardCreditFail();
                                ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
                        }
                    }

                    // A failed request produces no view callback from this presenter, since the
                    // listener's error, dialog and subscribe hooks are empty.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                },true));
    }

    /**
     * Loads the invoice-day options for the credit form. The whole InvoiceDayBean goes to
     * creditTimeSuccess, not just a data field.
     */
    public void creditTime() {
        Api.creditTime()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<InvoiceDayBean>() {
                    @Override
                    public void onNext(InvoiceDayBean invoiceDayBean) {
                        switch (invoiceDayBean.getResultCode()) {
                            case "0":
                                getView().creditTimeSuccess(invoiceDayBean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            // Unlike cardCredit, a failure here calls no fail method on the view;
                            // only the toast is shown.
                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(invoiceDayBean.getMessage()) ? invoiceDayBean.getMessage() : ResultInfo.getResultInfo(invoiceDayBean.getResultCode()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                },true));
    }

    /**
     * Fetches card types with a fixed page of 1, apart from the counter that getRefreshData and
     * getMoreData use.
     */
    public void cardTypeList() {
        Api.cardTypeList(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseListBean<CardTypeListBean>>() {
                    @Override
                    public void onNext(ResponseListBean<CardTypeListBean> cardTypeListBeanResponseListBean) {
                        switch (cardTypeListBeanResponseListBean.getResultCode()) {
                            case "0":
                                getView().cardTypeListSuccess(cardTypeListBeanResponseListBean.getData());
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(cardTypeListBeanResponseListBean.getMessage()) ? cardTypeListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(cardTypeListBeanResponseListBean.getResultCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                },true));
    }

    /**
     * Resets paging to the first page and loads it, with the refresh indicator shown from
     * subscribe until an error or completion.
     */
    public void getRefreshData() {
        mCurrentPage = 1;
        Api.cardTypeList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<CardTypeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<CardTypeListBean> cardTypeListBeanResponseListBean) {
                        switch (cardTypeListBeanResponseListBean.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(cardTypeListBeanResponseListBean.getData());
                                break;
                            // Code "3" shows neither data nor a toast; if the stream completes,
                            // onComplete still turns the indicator off.
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(cardTypeListBeanResponseListBean.getMessage()) ? cardTypeListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(cardTypeListBeanResponseListBean.getResultCode()));
                        }
                    }

                    // An error skips onComplete, so the indicator is hidden here. Exception types
                    // not listed below show no toast.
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

    /**
     * Requests the next page, so page 1 after a refresh becomes 2. The counter goes up before the
     * request and goes back down when the request fails; only getRefreshData resets it. Result
     * codes are handled as in cardTypeList, and errors show the refresh's toasts.
     */
    public void getMoreData() {
        mCurrentPage++;
        Api.cardTypeList(mCurrentPage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<CardTypeListBean>>() {
                    // Load-more has no refresh indicator, so subscribe and complete do nothing.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseListBean<CardTypeListBean> cardTypeListBeanResponseListBean) {
                        switch (cardTypeListBeanResponseListBean.getResultCode()) {
                            case "0":
                                getView().getMoreDataSuccess(cardTypeListBeanResponseListBean.getData());
                                break;
                            case "3":
                                // Both branches other than "0" roll the page back. For example, a
                                // refresh leaves 1, this call asks for 2, and code "3" returns the
                                // counter to 1.
                                mCurrentPage--;
                                getView().loginFail();
                                break;
                            default:
                                mCurrentPage--;
                                ToastUtil.showToast(!TextUtils.isEmpty(cardTypeListBeanResponseListBean.getMessage()) ? cardTypeListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(cardTypeListBeanResponseListBean.getResultCode()));
                        }
                    }

                    // An error also rolls the page back and, unlike a bad result code, calls
                    // getMoreDataFail as well.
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
