/*
 * Sends the driver login screen's network requests (photo upload, account lookup by plate number,
 * the latelyLogin call and the password login) and turns each server answer into a view callback
 * or a toast. Each method builds its request through Api, subscribes once with a MySubscriber
 * wrapping a SubscriberListener, and decides what to do from the result code in onNext. The
 * presenter keeps no state between calls, so they can be made in any order.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.LatelyLoginBean;
import com.seldetix.haoxingyun.mvp.model.LicenseListBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.view.DriverLoginView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Holds no fields of its own; every answer reaches the screen through getView() inherited from
 * BasePresenter.
 */
public class DriverLoginPre extends BasePresenter<DriverLoginView> {

    /**
     * 上传图片
     */
    public void uploadFile(File headPortraitImg) {
        Api.uploadFile(headPortraitImg).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<UploadFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadFileBean responseBean) {
                        // Only result code "0" counts as success; the whole bean goes to the view,
                        // so the view reads the upload result from it directly.
                        if (responseBean.getResultCode().equals("0")) {
                            getView().uploadFileSuccess(responseBean);
                        } else {
                            // The toast text is the server's message when it is non-empty,
                            // otherwise the text ResultInfo gives for the code; for example, an
                            // empty message with code "7" shows ResultInfo.getResultInfo("7").
                            ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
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
     * 通过车牌号获取关联账号
     */
    public void gainAccountByLicense(String backPlateNumber) {
        Api.gainAccountByLicense(backPlateNumber).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseListBean<LicenseListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseListBean<LicenseListBean> responseBean) {
                        if (responseBean.getResultCode().equals("0")) {
                            // Unlike uploadFile, only the data list inside the response is passed
                            // on, not the response wrapper.
                            getView().getLicenseSuccess(responseBean.getData());
                        } else {
                            ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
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

    public void latelyLogin(String account, String password, String loginway) {
        // The account, password and loginway strings are forwarded to Api.latelyLogin unchanged
        // and in this order.
        Api.latelyLogin(account, password, loginway).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<LatelyLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LatelyLoginBean latelyLoginBean) {
                        // Four codes are routed by hand: "0" passes the whole bean to
                        // latelyLoginSuccess, "11" goes to loginWaitSuccess, "13" goes to
                        // latelyLoginReject, and "5" only shows a toast.
                        switch (latelyLoginBean.getResultCode()) {
                            case "0":
                                getView().latelyLoginSuccess(latelyLoginBean);
                                break;
                            case "11":
                                getView().loginWaitSuccess();
                                break;
                            case "13":
                                getView().latelyLoginReject();
                                break;
                            // Code "5" calls no view method, so the screen is left as it was apart
                            // from the toast; every code not listed falls to latelyLoginFail with
                            // no toast at all.
                            case "5":
                                ToastUtil.showToast(!TextUtils.isEmpty(latelyLoginBean.getMessage()) ? latelyLoginBean.getMessage() : ResultInfo.getResultInfo(latelyLoginBean.getResultCode()));
                                break;
                            default:
                                getView().latelyLoginFail();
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
     * 登陆
     */
    public void login(String accountNumber, String login_password, String auth, String publicKey) {
        // The four strings are forwarded to Api.driverLogin in the order received.
        Api.driverLogin(accountNumber, login_password, auth, publicKey).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Only "0" and "11" reach the view; "11" uses the same loginWaitSuccess
                        // callback as latelyLogin, so both login paths end in the same view state
                        // for that code.
                        switch (loginBean.getResultCode()) {
                            case "0":
                                getView().loginSuccess(loginBean);
                                break;
                            case "11":
                                getView().loginWaitSuccess();
                                break;
                            default:
                                // Every other code, including "13" and "5" that latelyLogin
                                // handles separately, only produces a toast here, built by the
                                // same message-or-ResultInfo rule.
                                ToastUtil.showToast(!TextUtils.isEmpty(loginBean.getMessage()) ? loginBean.getMessage() : ResultInfo.getResultInfo(loginBean.getResultCode()));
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
