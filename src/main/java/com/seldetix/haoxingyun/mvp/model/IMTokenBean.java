package com.seldetix.haoxingyun.mvp.model;

/** Reply of getUserToken: data is the IM token itself. */
public class IMTokenBean {

    private String resultCode;
    private String message;
    private String data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
