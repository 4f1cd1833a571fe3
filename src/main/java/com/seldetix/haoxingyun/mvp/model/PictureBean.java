package com.seldetix.haoxingyun.mvp.model;

/** Reply of pictureUrl: the licence and application picture URLs of an account. */
public class PictureBean {

    private String resultCode;
    private String message;
    private String licenseUrl;
    private String applicationUrl;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }
}
