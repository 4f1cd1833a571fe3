/*
 * Adapts an RxJava Observer to a SubscriberListener and adds a loading dialog and user-facing
 * error toasts. The constructor shows the dialog at once when asked and hands it to the listener
 * through onDialog. onSubscribe and onNext pass straight through. onError picks a toast by
 * exception type, forwards the error and then dismisses the dialog, and onComplete also dismisses
 * it. The listener may be null, in which case events are dropped after any toast.
 */
package com.seldetix.haoxingyun.mvp;

import android.app.Dialog;

import com.seldetix.haoxingyun.App;
import com.seldetix.haoxingyun.ui.widget.LoadingDialogUtil;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 处理类
 */

public class MySubscriber<T> implements Observer<T> {

    private SubscriberListener<T> subscriberListener;
    private boolean isShowDialog;
    private Dialog loadingDialog;

    public MySubscriber(SubscriberListener<T> subscriberListener,boolean isShowDialog) {
        this.subscriberListener = subscriberListener;
        this.isShowDialog=isShowDialog;
        // The dialog is fetched for the application context even when isShowDialog is false.
        loadingDialog = LoadingDialogUtil.getInstance(App.getContext());
        if (loadingDialog != null && isShowDialog) {
            try {
                // A failure to show is printed and does not stop the listener from receiving the
                // dialog.
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(subscriberListener!=null){
                subscriberListener.onDialog(loadingDialog);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if(subscriberListener!=null){
            subscriberListener.onSubscribe(disposable);
        }
    }

    @Override
    public void onNext(T t) {
        // Results pass through untouched, and the dialog stays up until onError or onComplete.
        if(subscriberListener!=null){
            subscriberListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Each branch toasts a fixed message, except ApiException, which toasts its own.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showToast("连接超时，请检查您的网络状态");
            if(subscriberListener!=null){
                subscriberListener.onError(e);
            }
        }else if (e instanceof ConnectException) {
            ToastUtil.showToast("网络中断，请检查您的网络状态");
            if(subscriberListener!=null){
                subscriberListener.onError(e);
            }
        } else if (e instanceof ApiException) {
            // ApiException shows its own message, if any, and is forwarded to the listener.
            ApiException m = (ApiException) e;
            if (m.getMessage() != null) {
                ToastUtil.showToast(m.getMessage());
            }
            if(subscriberListener!=null){
                subscriberListener.onError(e);
            }
        } else if (e instanceof IllegalStateException) {
            ToastUtil.showToast("无效状态异常");
            if(subscriberListener!=null){
                subscriberListener.onError(e);
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtil.showToast("参数解析错误");
            if(subscriberListener!=null){
                subscriberListener.onError(e);
            }
        } else {
            // A null throwable is only logged: no toast is shown and the listener is not called.
            if (e == null) {
                LogUtil.i("MySubscriber", "e=====");
            } else {
                ToastUtil.showToast("网络错误");
                if(subscriberListener!=null){
                    subscriberListener.onError(e);
                }
            }
        }
        // This runs after every branch, so the dialog closes even when the error was null.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
