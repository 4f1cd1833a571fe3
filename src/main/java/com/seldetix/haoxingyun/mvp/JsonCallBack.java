package com.seldetix.haoxingyun.mvp;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Converter for OkGo requests: parses the body into T, the type argument of the anonymous subclass
 * (kept whole, e.g. ResponseBean&lt;ViolationBean&gt;). Any business resultCode is returned as is; the
 * presenters branch on it. An empty body is an error, since Rx may not emit null.
 */
public abstract class JsonCallBack<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            T data = new Gson().fromJson(response.body().charStream(), type);
            if (data == null) {
                throw new ApiException(String.valueOf(response.code()), "返回数据为空");
            }
            return data;
        } finally {
            response.close();
        }
    }
}
