/*
 * Holds one vehicle as six String fields with getters only. Each returns the stored value
 * unchanged, so state is compared as text, not as a number, and an unset field reads as null.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One vehicle of the fleet; state "1" in use, "2" stopped. */
public class VehicleListBean {

    private String license;
    private String card;
    private String cat;
    private String userCode;
    private String state;
    private String latelyTime;

    public String getLicense() {
        return license;
    }

    public String getCard() {
        return card;
    }

    public String getCat() {
        return cat;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getState() {
        return state;
    }

    public String getLatelyTime() {
        return latelyTime;
    }
}
