package com.seldetix.haoxingyun.mvp.presenter;

import com.google.gson.JsonParseException;
import com.seldetix.haoxingyun.util.ToastUtil;

import org.json.JSONException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

/** Holds the view of a presenter between attachView and detachView; getView() is null when detached. */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /**
     * The toast the list presenters show for a failed request: a timeout, a broken connection, an
     * illegal state or a parse error. Any other error shows nothing.
     */
    protected static void showErrorToast(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            ToastUtil.showToast("连接超时，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            ToastUtil.showToast("网络中断，请检查您的网络状态");
        } else if (e instanceof IllegalStateException) {
            ToastUtil.showToast("无效状态异常");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ToastUtil.showToast("参数解析错误");
        }
    }
}
