/*
 * Callbacks that MySubscriber forwards to; onDialog receives the loading dialog it shows.
 */
package com.seldetix.haoxingyun.mvp;

import android.app.Dialog;

import io.reactivex.disposables.Disposable;

/**
 * 回调类
 */

public interface SubscriberListener<T> {
    void onSubscribe(Disposable disposable);
    void onNext(T t);
    void onError(Throwable throwable);
    void onDialog(Dialog loadingDialog);
}
