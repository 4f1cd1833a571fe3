/*
 * Presenter for the recharge centre: it moves balance from one card to another, creates an H5
 * payment order, requests an authentication code and submits that code, sending each result to
 * RechargeView. cardTransfer, toH5Pay and authCode share one switch on the string result code: "0"
 * is success, "3" calls loginFail and anything else toasts. getCode only tests for "0". The
 * presenter holds no state, so any order of calls is left to the view.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.LeaderCodeBean;
import com.seldetix.haoxingyun.mvp.model.RechargeBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.view.RechargeView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 描述：充值中心模块的 P层
 */

public class RechargePre extends BasePresenter<RechargeView> {

    /**
     * 余额转移
     */
    public void cardTransfer(String sourceNo, String targetNo, String amount) {
        // The source card, target card and amount are sent as strings without parsing. On "0" the
        // view gets no data, only cardTransferSuccess.
        Api.cardTransfer(sourceNo, targetNo, amount)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        switch (bean.getResultCode()) {
                            //转移成功
                            case "0":
                                getView().cardTransferSuccess();
                                break;
                            case "3":
                                //未登录
                                getView().loginFail();
                                break;
                            default:
                                // An empty message falls back to ResultInfo's text for the code,
                                // so a rejected transfer shows that text instead of nothing.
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
     * H5支付
     */
    public void toH5Pay(String amount, String openId, String payType) {
        // amount, openId and payType pass through unchanged. The RechargeBean returned on "0" is
        // handed over whole to toH5PaySuccess.
        Api.toH5Pay(amount, openId, payType)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<RechargeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RechargeBean bean) {
                        switch (bean.getResultCode()) {
                            //获取支付订单成功
                            case "0":
                                getView().toH5PaySuccess(bean);
                                break;
                            case "3":
                                //未登录
                                getView().loginFail();
                                break;
                            default:
                                // Failures other than not logged in only toast, so the view gets
                                // no separate callback for a payment order that was not created.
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
     * 获取认证码
     */
    public void getCode(String account) {
        // Makes the same Api.getCode request as the leader login presenter, with the same
        // handling: any code but "0" toasts, so "3" does not call loginFail here.
        Api.getCode(account)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<LeaderCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LeaderCodeBean bean) {
                        //成功
                        if (bean.getResultCode().equals("0")) {
                            getView().getCodeSuccess(bean);
                        } else {
                            ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage())
                                    ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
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
     * 认证操作
     */
    public void authCode(String code) {
        // Submits the entered code. Success carries no data, and "3" goes to loginFail as it does
        // for transfers and payments.
        Api.authCode(code)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        switch (bean.getResultCode()) {
                            //认证成功
                            case "0":
                                getView().authCodeSuccess();
                                break;
                            case "3":
                                //未登录
                                getView().loginFail();
                                break;
                            default:
                                // A failed check leaves the view without a callback; the only sign
                                // of it is this toast.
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
