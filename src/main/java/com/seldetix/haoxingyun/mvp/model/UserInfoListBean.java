/*
 * Holds one account's details as ten String fields with getters only and no setters or constructor
 * arguments. Each getter returns its field unchanged, so an unset field reads as null.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One account of the fleet. */
public class UserInfoListBean {

    private String code;
    private String name;
    private String fleetCode;
    private String contacts;
    private String ephone;
    private String phone;
    private String remarks;
    /**
     * Kept as text with no check or conversion, so a caller compares it against string values.
     */
    private String state;
    /**
     * Both times stay plain strings. No format is checked, parsed or converted here.
     */
    private String createTime;
    private String loginTime;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFleetCode() {
        return fleetCode;
    }

    public String getContacts() {
        return contacts;
    }

    public String getEphone() {
        return ephone;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLoginTime() {
        return loginTime;
    }
}
