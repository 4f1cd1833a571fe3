/*
 * Turns the response text into the caller's type while normalising the data of a ResultBean. The
 * body is first parsed as a raw ResultBean to inspect code and data, and data is set to null when
 * code is not 0 or data is an empty JSON object or array. Kept data is parsed straight from the
 * original text; cleared data is rebuilt by serializing the bean again.
 */
package com.garmebex.imsdk.request;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.garmebex.imsdk.beans.ResultBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class F2FGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private Type type;

    public F2FGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        String body = responseBody.string();
        try {
            // Without a type argument Gson parses an object in data into a LinkedTreeMap and an
            // array into an ArrayList, which the instanceof checks below rely on.
            ResultBean resultBean = gson.fromJson(body, ResultBean.class);
            if (resultBean.code != 0) {
                resultBean.data = null;
            } else if (resultBean.data instanceof LinkedTreeMap) {
                if (((LinkedTreeMap<?, ?>) resultBean.data).size() == 0) {
                    resultBean.data = null;
                }
            } else if (resultBean.data instanceof ArrayList) {
                if (((ArrayList<?>) resultBean.data).size() == 0) {
                    resultBean.data = null;
                }
            }
            // Data that is kept is parsed from the original body with the caller's type, which
            // gives data its real generic type. Otherwise the result is serialized again and parsed.
            if (resultBean.data != null) {
                return gson.fromJson(body, type);
            }
            // A default Gson omits null fields, so data is absent from this JSON and comes back
            // null in the caller's type while code and msg are kept.
            String data = new Gson().toJson(resultBean);
            return gson.fromJson(data, type);
        } finally {
            // Runs whether parsing succeeds or throws, so the response is released in both cases.
            responseBody.close();
        }
    }
}
