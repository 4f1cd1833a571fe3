package com.seldetix.haoxingyun.mvp.model;

import java.util.List;

/** App server envelope whose data is a JSON array of T; data may be null. */
public class ResponseListBean<T> {

    private String resultCode;
    private String message;
    private List<T> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
