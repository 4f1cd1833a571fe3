/*
 * Presenter for two single report requests, each sent through MySubscriber with the flag true and
 * answered to a ReportApplyView. reportApply submits a report for a car, rule and type. hasReport
 * queries by plate number and rule. A "0" result calls a view method with no arguments, "3" calls
 * loginFail, and other codes are toasted.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.view.ReportApplyView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 挂失申请P层
 */

public class ReportApplyPre extends BasePresenter<ReportApplyView> {

    /**
     * Submits the report. Only the result code matters here, because the response body is not
     * passed to the view.
     */
    public void reportApply(String carId, String ruleId, String type){
        // The listener's onSubscribe, onDialog and onError are empty, so this presenter itself
        // does nothing on subscription, dialog or failure events.
        Api.reportApply(carId, ruleId, type)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // For codes other than "0" and "3", a null or empty message falls back to
                        // ResultInfo's text for that code.
                        switch (responseBean.getResultCode()){
                            case "0":
                                getView().reportApplySuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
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
                },true));
    }

    /**
     * Checks by plate number and rule ID. A "0" reply only calls hasReportSuccess, without passing
     * any response data.
     */
    public void hasReport(String planeNum,String rulId){
        Api.hasReport(planeNum,rulId).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // The result codes are handled as in reportApply: "3" goes to loginFail,
                        // and any other non-"0" code shows the server message or the ResultInfo
                        // text.
                        switch (responseBean.getResultCode()){
                            case "0":
                                getView().hasReportSuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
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
                },true));
    }
}
