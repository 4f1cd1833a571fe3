/*
 * Sends three requests for a confirmation screen through MySubscriber, each built with a
 * SubscriberListener and the flag true, and routes the server's result code to a
 * ConfirmAuthorizeView. The two state updates both report success through the same
 * stateUpdateSuccess call with no payload, so the view learns only that the last update it started
 * went through. getLastFuel instead passes the whole FundBean on. Code "3" always maps to
 * loginFail, and any other non-"0" code shows a toast. The listeners' onSubscribe, onDialog and
 * onError bodies are empty.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.view.ConfirmAuthorizeView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ConfirmAuthorizePre extends BasePresenter<ConfirmAuthorizeView> {

    /**
     * Passes state and logId to Api.loginStateUpdate unchanged. Only the result code of the
     * ResponseBean is read, never any data in it.
     */
    public void loginStateUpdate(String state, String logId) {
        Api.loginStateUpdate(state, logId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        // Same three-way split used throughout: "0" is success, "3" is a lost
                        // login, anything else is a toast. Adding a result code means adding a
                        // case to each of the three switches in this class.
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().stateUpdateSuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // Prefers the server message; an empty or null message falls back
                                // to the text ResultInfo gives for the code.
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage()) ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }, true));
    }

    /**
     * Sends state, userFuelInfoKey and discountMoney as strings, exactly as received. Success goes
     * to the same stateUpdateSuccess callback as loginStateUpdate, so the view has to track which
     * request it started.
     */
    public void fuelStateUpdate(String state, String userFuelInfoKey,String discountMoney) {
        Api.fuelStateUpdate(state, userFuelInfoKey,discountMoney)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().stateUpdateSuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage()) ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }, true));

    }


    /**
     * Asks for fuel data for the given state. On code "0" the FundBean itself, which also carries
     * the result code and message, is handed to getLastFuelSuccess.
     */
    public void getLastFuel(String state) {
        Api.getLastFuel(state)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<FundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(FundBean bean) {
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().getLastFuelSuccess(bean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage()) ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }, true));
    }
}
