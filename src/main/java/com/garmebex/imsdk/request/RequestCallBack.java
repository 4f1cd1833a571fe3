/*
 * Base Retrofit callback that reduces each ResultBean response to one of two subclass calls:
 * onSuccess with data when code is 0, otherwise onResuestError with a code and message. A failed
 * HTTP status passes that status, while a missing body or an exception thrown during handling
 * passes Long.MIN_VALUE with a fixed message. Transport failures are logged and reported the same
 * way, some of them also showing a toast unless onErrorShow returns true; an IOException on a
 * cancelled call is dropped silently.
 */
package com.garmebex.imsdk.request;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.garmebex.imsdk.beans.ResultBean;
import com.garmebex.imsdk.core.ServiceConnectCore;
import com.garmebex.imsdk.utils.LogUtils;
import com.garmebex.imsdk.utils.NetworkUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallBack<T> implements Callback<ResultBean<T>> {


    /**
     * Static and mutable, so one setErrorMessage call changes the message for every callback in
     * the process.
     */
    private static String ErrorMessage = "请求失败";
    private static final String DataException = "数据处理错误";
    private static final String BodyException = "返回数据解析失败";


    public static void setErrorMessage(String errorMessage){
        ErrorMessage = errorMessage;
    }


    @Override
    public void onResponse(@NonNull Call<ResultBean<T>> call, @NonNull Response<ResultBean<T>> response) {
        if (response.isSuccessful()) {
            try {
                ResultBean<T> body = response.body();
                if (body != null) {
                    if (body.code == 0) {
                        //未做空指针异常检查 子类需要处理数据空指针异常
                        onSuccess(body.data);
                    } else {
                        onResuestError(body.code, body.msg);
                    }
                } else {
                    onResuestError(Long.MIN_VALUE, ErrorMessage);
                    LogUtils.e("Result body is Empty");
                }
            } catch (ClassCastException e) {
                LogUtils.e(e, e.getMessage());
                onResuestError(Long.MIN_VALUE, BodyException);
            } catch (Exception e) {
                LogUtils.e(e, e.getMessage());
                onResuestError(Long.MIN_VALUE, DataException);
            }
        } else {//请求异常
            // The raw HTTP status, for example 404, becomes the error code.
            onResuestError(response.raw().code(), ErrorMessage);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResultBean<T>> call, @NonNull Throwable t) {
        // error is not reassigned below, so every failure reaches onResuestError with the current
        // ErrorMessage.
        String error = ErrorMessage;
        if (t instanceof SocketTimeoutException) {
            // Integer.MIN_VALUE is passed here, not the Long.MIN_VALUE used in onResuestError.
            if (!onErrorShow(Integer.MIN_VALUE, t)) {
                Toast.makeText(ServiceConnectCore.getApplicationContext(), "请求错误", Toast.LENGTH_LONG).show();
            }
        } else if (t instanceof ConnectException || t instanceof RuntimeException) {
            // 不提示
        } else if (t instanceof UnknownHostException) {
            // For an unknown host the toast appears only when the device reports no network.
            if (!NetworkUtils.isNetworkAvailable(ServiceConnectCore.getApplicationContext())) {
                if (!onErrorShow(Integer.MIN_VALUE, t)) {
                    Toast.makeText(ServiceConnectCore.getApplicationContext(), "请求错误", Toast.LENGTH_LONG).show();
                }
            }
        } else if (t instanceof IOException) {
            // SocketTimeoutException, ConnectException and UnknownHostException are IOExceptions
            // matched above, so this cancellation check applies only to other IOExceptions; a
            // cancelled call skips logging and onResuestError.
            if (call.isCanceled()) {
                //取消了请求不管
                return;
            }
        }
        LogUtils.e(t, t.getMessage());
        onResuestError(Long.MIN_VALUE, error);
    }

    /**
     * Hook for subclasses: returning true means they showed their own message and the default
     * toast is skipped.
     */
    public boolean onErrorShow(long code, Throwable e) {
        return false;
    }

    /**
     * 请求失败回调
     *
     * @param code    业务错误码或HTTP状态码，异常时为 Long.MIN_VALUE
     * @param message 错误信息
     */
    public abstract void onResuestError(long code, String message);


    /**
     * 请求成功回调
     */
    public abstract void onSuccess(T data) ;
}
