/*
 * Presenter for one-key refuelling: oneKeyRefueling requests fuel at a given gun of a given
 * station, and getExpirationTime fetches how much of the one-key validity period is left. Each
 * passes its response bean to OneKeyFuelView. Result codes are strings. oneKeyRefueling also sends
 * "3" to loginFail and "11" to waitAuthorize, while getExpirationTime turns every code but "0"
 * into a toast.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.model.OneKeyFuelBean;
import com.seldetix.haoxingyun.mvp.view.OneKeyFuelView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 描述：一键加油 P层
 */

public class OneKeyFuelPre extends BasePresenter<OneKeyFuelView> {

    /**
     * 一键加油
     */
    public void oneKeyRefueling(String gunNo, String stationId) {
        // gunNo and stationId are sent to Api exactly as passed, with no checks in this presenter.
        Api.oneKeyRefueling(gunNo, stationId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<OneKeyFuelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OneKeyFuelBean bean) {
                        switch (bean.getResultCode()) {
                            //一键加油成功
                            case "0":
                                getView().oneKeyFuelSuccess(bean);
                                break;
                            case "3":
                                //未登录
                                getView().loginFail();
                                break;
                            // Code "11" neither toasts nor passes the bean on; the view only
                            // learns that authorization is needed.
                            case "11":
                                //需认证
                                getView().waitAuthorize();
                                break;
                            default:
                                // For any other code with an empty message, the toast text comes
                                // from ResultInfo.getResultInfo for that code.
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
     * 获取一键加油有效期剩余时间
     */
    public void getExpirationTime() {
        Api.getExpirationTime()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<FundBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FundBean bean) {
                        // Only "0" is singled out here, so a "3" is toasted like any other failure
                        // and does not reach loginFail.
                        switch (bean.getResultCode()) {
                            case "0":
                                // The whole FundBean is handed over, and the remaining time is
                                // read from it by the view, not by this presenter.
                                getView().getExpirationTimeSuccess(bean);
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
