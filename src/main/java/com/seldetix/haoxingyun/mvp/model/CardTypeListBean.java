package com.seldetix.haoxingyun.mvp.model;

/** One card of a leader's account list; status "3" means closed. */
public class CardTypeListBean {

    private String code;
    private String pan;
    private String status;

    public String getCode() {
        return code;
    }

    public String getPan() {
        return pan;
    }

    public String getStatus() {
        return status;
    }
}
