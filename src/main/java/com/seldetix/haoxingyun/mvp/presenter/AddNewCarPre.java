/*
 * Drives the AddNewCarView screen through two requests, a file upload and a vehicle addition, each
 * subscribed on the Android main thread through a MySubscriber-wrapped listener whose only logic
 * sits in onNext. A result code of "0" reports success to the view; other codes show the server
 * message or, when it is empty, the ResultInfo text for that code.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.view.AddNewCarView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class AddNewCarPre extends BasePresenter<AddNewCarView> {
    /**
     * Same flow as the upload in AddManagePre: the whole UploadFileBean reaches uploadFileSuccess
     * on code "0", and any other code, "3" included, only shows a toast.
     */
    public void uploadFile(File file){
        Api.uploadFile(file)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UploadFileBean>(new SubscriberListener<UploadFileBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(UploadFileBean response) {
                        if(response.getResultCode().equals("0")){
                            getView().uploadFileSuccess(response);
                        }else{
                            ToastUtil.showToast(!TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : ResultInfo.getResultInfo(response.getResultCode()));
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                },true));

    }

    /**
     * All six strings go to Api.addVehicle as given; start and end are neither compared nor parsed
     * here.
     */
    public void addVehicle(String cphm,String alias,String operation,String start,String end,String remark){
        Api.addVehicle(cphm,alias,operation,start,end,remark)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBean>(new SubscriberListener<ResponseBean>() {


                    @Override
                    public void onNext(ResponseBean bean) {
                        switch (bean.getResultCode()){
                            case "0":
                                // Success calls addVehicleSuccess with no arguments, so the
                                // response bean is dropped once its code is read.
                                getView().addVehicleSuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // Failure codes other than "3" give the view no callback, so the
                                // toast is the only feedback.
                                ToastUtil.showToast(!TextUtils.isEmpty(bean.getMessage()) ? bean.getMessage() : ResultInfo.getResultInfo(bean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                },true));
    }
}
