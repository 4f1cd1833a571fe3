package com.seldetix.haoxingyun.mvp.model;

/** Reply of oneKeyRefueling / judgeFuel / affirmBox: the payment code and a result string. */
public class OneKeyFuelBean {

    private String resultCode;
    private String message;
    private String zfCode;
    private String result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getZfCode() {
        return zfCode;
    }

    public String getResult() {
        return result;
    }
}
