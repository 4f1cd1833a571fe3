package com.seldetix.haoxingyun.mvp.model;

/** Reply of toH5Pay: the H5 payment page URL and its domain. */
public class RechargeBean {

    private String resultCode;
    private String message;
    private String url;
    private String domain;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getDomain() {
        return domain;
    }
}
