package com.seldetix.haoxingyun.mvp.model;

/**
 * App server envelope: resultCode ("0" = success), message, and data of type T. Used raw when only the
 * code and message are read; raw, data is whatever Gson made of it (a JSON string stays a String).
 */
public class ResponseBean<T> {

    private String resultCode;
    private String message;
    private T data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
