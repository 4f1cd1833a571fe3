/*
 * Reads a set of switch states, and updates one authority by id and status, for a
 * SwitchStatusView. getSwitch passes the returned SwitchStatusBean to the view, and
 * authorityUpdate passes its ResponseBean. Both wrap their listener in MySubscriber with true as
 * the extra argument and route result codes the same way: "0" to the success callback, "3" to
 * loginFail, and anything else to a toast. The toast uses the server message, or ResultInfo's text
 * when that message is empty. No state is kept in the presenter.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.SwitchStatusBean;
import com.seldetix.haoxingyun.mvp.view.SwitchStatusView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SwitchStatusPre extends BasePresenter<SwitchStatusView> {

    /**
     * The SwitchStatusBean carries its own result code and message, so it is checked and then
     * forwarded whole.
     */
    public void getSwitch() {
        Api.getSwitch()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<SwitchStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SwitchStatusBean value) {
                        switch (value.getResultCode()) {
                            case "0":
                                getView().getSwitchSuccess(value);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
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
     * Sends the id and the new status value unchanged; neither is range-checked here.
     */
    public void authorityUpdate(int id, int status) {
        Api.authorityUpdate(id, status)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        switch (value.getResultCode()) {
                            case "0":
                                getView().authorityUpdateSuccess(value);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // Example: code "2" with message text shows that text; with an
                                // empty message, ResultInfo supplies the text by code.
                                ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                                break;
                        }
                    }

                    // Empty, like onSubscribe and onDialog, so a thrown error leads to no call on
                    // the view from this listener.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                }, true));
    }
}
