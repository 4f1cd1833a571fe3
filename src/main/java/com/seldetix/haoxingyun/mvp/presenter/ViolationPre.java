/*
 * Queries violations for a car by its car number and engine number and passes the answer to a
 * ViolationView. On result code "0", any error text inside the returned data is toasted, but the
 * whole response is still handed to getViolationSuccess. "3" reports a failed login, and other
 * codes toast the server's message or ResultInfo's text for the code.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ViolationBean;
import com.seldetix.haoxingyun.mvp.view.ViolationView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ViolationPre extends BasePresenter<ViolationView> {

    public void getViolation(String carNumber, String engineNumber) {
        Api.getViolation(carNumber, engineNumber)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseBean<ViolationBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<ViolationBean> responseBean) {
                        switch (responseBean.getResultCode()) {
                            case "0":
                                // This relies on data being present whenever the code is "0". A
                                // non-empty error string is shown but does not stop the success
                                // call, so the view gets both the message and the response.
                                if (!TextUtils.isEmpty(responseBean.getData().getError()))
                                    ToastUtil.showToast(responseBean.getData().getError());
                                getView().getViolationSuccess(responseBean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // A null or empty server message falls back to the ResultInfo
                                // lookup for the result code.
                                ToastUtil.showToast(TextUtils.isEmpty(responseBean.getMessage()) ? ResultInfo.getResultInfo(responseBean.getResultCode()) : responseBean.getMessage());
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
