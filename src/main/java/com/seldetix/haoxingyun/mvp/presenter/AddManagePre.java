/*
 * Runs three server requests for the AddManageView screen: a file upload, an account addition and
 * a picture lookup. Each builds an observable from Api, subscribes on the Android main thread and
 * passes a listener wrapped in MySubscriber, where only onNext holds logic and branches on the
 * response's result code. Code "0" hands the bean to a success method of the view from getView(),
 * and failures fall back to a toast with the server message, or the ResultInfo text for the code
 * when the message is empty.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.PictureBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.view.AddManageView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class AddManagePre extends BasePresenter<AddManageView> {
    /**
     * Unlike the other two calls, this upload has no separate branch for code "3": every code
     * other than "0", "3" included, ends in the toast and the view gets no failure callback.
     */
    public void uploadFile(File file) {
        Api.uploadFile(file)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UploadFileBean>(new SubscriberListener<UploadFileBean>() {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadFileBean response) {
                        // The result code must be non-null because equals is called on it; any
                        // other value, such as "1", takes the else branch.
                        if(response.getResultCode().equals("0")){
                            getView().uploadFileSuccess(response);
                        }else{
                            // Prefers the server message; with an empty or null message, for
                            // example code "5" and message "", the text comes from
                            // ResultInfo.getResultInfo("5").
                            ToastUtil.showToast(!TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : ResultInfo.getResultInfo(response.getResultCode()));
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                },true));
    }
    /**
     * The four strings go to Api.addAccount unchanged; no argument is checked here.
     */
    public void addAccount(String cphm,String pan,String path,String sign){
        Api.addAccount(cphm,pan,path,sign)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBean>(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean bean) {
                        // Switching on a String needs a non-null result code; code "3" goes to
                        // loginFail instead of the toast path.
                        switch (bean.getResultCode()){
                            case "0":
                                getView().addAccountSuccess(bean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // Only addAccount notifies the view on failure; the default branch
                                // of pictureUrl shows the toast alone.
                                getView().addAccountFail();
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

    public void pictureUrl(){
        Api.pictureUrl()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PictureBean>(new SubscriberListener<PictureBean>() {
                    @Override
                    public void onNext(PictureBean bean) {
                        switch (bean.getResultCode()){
                            case "0":
                                getView().pictureSuccess(bean);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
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
