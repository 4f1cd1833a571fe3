// Stand-in for OkGo 3.x (com.lzy.okgo.convert): turns the raw OkHttp response into the result object.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
