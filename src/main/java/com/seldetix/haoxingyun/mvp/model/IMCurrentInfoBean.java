package com.seldetix.haoxingyun.mvp.model;

/** IM server reply of getSessionInfo; code 0 = success, only code and msg are read. */
public class IMCurrentInfoBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
