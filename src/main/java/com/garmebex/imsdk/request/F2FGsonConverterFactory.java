/*
 * Plugs Gson-based body conversion into Retrofit for the IM SDK's requests. Both converter kinds
 * share the one Gson held by the factory, so each Retrofit built with create() uses one Gson for
 * all types.
 */
package com.garmebex.imsdk.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters of this package: responses through F2FGsonResponseBodyConverter (the
 * {code,msg,data} envelope), request bodies through F2FGsonRequestBodyConverter (objects as forms).
 */
public class F2FGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static F2FGsonConverterFactory create() {
        return new F2FGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This never returns null. Retrofit takes the first factory that claims a type, so it
        // hands every response type to this factory.
        return new F2FGsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new F2FGsonRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
