package com.seldetix.haoxingyun.mvp.model;

/** Reply of getSwitch: the leader's login and fuel approval switches, 1 = on, 0 = off. */
public class SwitchStatusBean {

    private String resultCode;
    private String message;
    private int loginSwitch;
    private int examineSwitch;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public int getLoginSwitch() {
        return loginSwitch;
    }

    public int getExamineSwitch() {
        return examineSwitch;
    }
}
