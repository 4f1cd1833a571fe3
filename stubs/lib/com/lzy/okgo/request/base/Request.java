// Stand-in for OkGo 3.x (com.lzy.okgo.request.base): chained request builder shared by GET and POST.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /** Values are String or (POST only) java.io.File; a repeated key replaces the old value. */
    protected final Map<String, Object> params = new LinkedHashMap<>();
    private Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    /** A null key or value is left out, as OkGo does. */
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    public R params(String key, String value) {
        return put(key, value);
    }

    public R params(String key, int value) {
        return put(key, String.valueOf(value));
    }

    protected R put(String key, Object value) {
        if (key != null && value != null) params.put(key, value);
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** Builder with url, method and body; headers are added by newCall. */
    protected abstract okhttp3.Request.Builder builder();

    /** A fresh OkHttp call for this request (one per subscription). */
    public Call newCall() {
        okhttp3.Request.Builder b = builder();
        for (Map.Entry<String, String> e : headers.entrySet()) b.header(e.getKey(), e.getValue());
        return OkGo.getInstance().getOkHttpClient().newCall(b.build());
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
