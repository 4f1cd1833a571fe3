/*
 * Read-only holder that Gson fills by field name from one item of a refuel authorisation list.
 * Every field is a string, including money and state, and any key absent from the JSON leaves its
 * field null, so callers check before parsing or comparing.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One refuel request awaiting or past the leader's decision. */
public class FuelAuthorizeListBean {

    private String id;
    private String vehicleCode;
    private String fuelPayCarNo;
    private String createTime;
    private String lastTime;
    private String money;
    private String address;
    private String state;

    public String getId() {
        return id;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getFuelPayCarNo() {
        return fuelPayCarNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getMoney() {
        return money;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }
}
