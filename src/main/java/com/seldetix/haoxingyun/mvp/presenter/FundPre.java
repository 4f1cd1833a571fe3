/*
 * Fetches three fund-related answers from the server: the financial service details, finSwitch and
 * invoiceSwitch. Each answer is parsed as a FundBean and, when its result code is "0", is sent to
 * its own view callback. Any other code shows the server message, or ResultInfo's text for the
 * code when the message is empty. The methods share no state and can be called in any order.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.view.FundView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FundPre extends BasePresenter<FundView> {

    /**
     * 获取金融服务详情
     */
    public void financialService() {
        // A "0" answer goes whole to getFundSuccess.
        Api.financialService().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<FundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FundBean responseBean) {
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().getFundSuccess(responseBean);
                                break;

                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                }, true));
    }

    /**
     * 是否开通
     */
    public void finSwitch() {
        Api.finSwitch().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<FundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FundBean responseBean) {
                        // Same bean type as financialService but a different callback, so the view
                        // tells the answers apart by which callback fires, not by their content.
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().getSwitchSuccess(responseBean);
                                break;

                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                }, true));
    }

    public void invoiceSwitch() {
        // Follows the same pattern and hands a "0" answer to invoiceSwitchSuccess.
        Api.invoiceSwitch().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<FundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FundBean responseBean) {
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().invoiceSwitchSuccess(responseBean);
                                break;

                            default:
                                // An empty server message falls back to ResultInfo's text for the
                                // code, so a toast always has some text to show.
                                ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                }, true));
    }
}
