/*
 * Drives a driver profile screen: it sends seven independent requests through MySubscriber, each
 * built with the flag true, and forwards each result to its own DriverInfoView callback. No state
 * is kept between calls, so they can be made in any order. Each onNext follows the same rule: code
 * "0" calls the method's success callback, "3" calls loginFail, and any other code shows the
 * server message or, when that is empty, the ResultInfo text for the code. The onSubscribe,
 * onDialog and onError bodies are empty in every listener. Most responses are passed to the view
 * whole, not unwrapped.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.DriverInfoBean;
import com.seldetix.haoxingyun.mvp.model.FleetInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMTokenBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.view.DriverInfoView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DriverInfoPre extends BasePresenter<DriverInfoView>{

    /**
     * Requests Api.getBasicVehicle, which takes no arguments, and on code "0" passes the complete
     * DriverInfoBean to getBasicVehicleSuccess for the view to read.
     */
    public void getBasicVehicle(){

        Api.getBasicVehicle()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<DriverInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(DriverInfoBean bean) {
                        // Only a string result code of exactly "0" counts as success. "3" means
                        // the login has lapsed; every other value falls to the toast below.
                        switch (bean.getResultCode()){
                            case "0":
                                getView().getBasicVehicleSuccess(bean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // An empty or null server message falls back to
                                // ResultInfo.getResultInfo with the same code, so some text is
                                // always built for the toast.
                                ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage()) ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                                break;
                        }
                    }

                    // Left empty, so a failed request produces no view callback from this
                    // listener.
                    @Override
                    public void onError(Throwable e) {

                    }

                }, true));

    }


    /**
     * Calls the same Api.getBasicVehicle endpoint as getBasicVehicle. Only the success callback
     * differs: the DriverInfoBean goes to getEmergenceSuccess, so one response type serves both
     * screens.
     */
    public void getEmergence(){

        Api.getBasicVehicle()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<DriverInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(DriverInfoBean bean) {
                        switch (bean.getResultCode()){
                            case "0":
                                getView().getEmergenceSuccess(bean);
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
     * Forwards the telService string to Api.telService unchanged. The reply is read as a
     * DriverInfoBean and, on code "0", handed to getTelServiceSuccess.
     */
    public void telService(String telService){

        Api.telService(telService)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<DriverInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(DriverInfoBean bean) {
                        switch (bean.getResultCode()){
                            case "0":
                                getView().getTelServiceSuccess(bean);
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
     * Sends its string argument, also named telService here, to Api.aBoutUs. A "0" reply reaches
     * getAboutUsSuccess as a DriverInfoBean.
     */
    public void aBoutUs(String telService){

        Api.aBoutUs(telService)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<DriverInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(DriverInfoBean bean) {
                        switch (bean.getResultCode()){
                            case "0":
                                getView().getAboutUsSuccess(bean);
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
     * Takes no arguments. On code "0" the ResponseBean wrapper itself, not its FleetInfoBean
     * payload, is passed to getFleetInfoSuccess, so the view unwraps the data.
     */
    public void  getFleetInfo(){
        Api.getFleetInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean<FleetInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(ResponseBean<FleetInfoBean> bean) {
                        switch (bean.getResultCode()) {
                            case "0":
                                getView().getFleetInfoSuccess(bean);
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
     * Sends userId to Api.quitLogin. Only the result code is used: "0" calls quitLoginSuccess with
     * no data, and "3" still routes to loginFail.
     */
    public void quitLogin(String userId) {
        Api.quitLogin(userId)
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
                                getView().quitLoginSuccess();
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
     * Passes state to Api.getUserToken and reads the reply as an IMTokenBean, which on code "0"
     * goes whole to getTokenSuccess.
     */
    public void getUserToken(String state) {

        Api.getUserToken(state)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<IMTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onNext(IMTokenBean bean) {

                        // Same result-code split as the other requests in this class; a code other
                        // than "0" or "3" leaves the view without a token and only shows a toast.
                        switch (bean.getResultCode()) {

                            case "0":
                                getView().getTokenSuccess(bean);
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
