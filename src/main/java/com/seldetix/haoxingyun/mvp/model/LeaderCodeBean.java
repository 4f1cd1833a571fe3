package com.seldetix.haoxingyun.mvp.model;

/** Reply of getCode: the phone number the SMS code was sent to. */
public class LeaderCodeBean {

    private String resultCode;
    private String message;
    private String phone;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }
}
