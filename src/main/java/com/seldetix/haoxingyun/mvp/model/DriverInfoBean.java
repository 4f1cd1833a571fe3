/*
 * Carries a result code, a message and six further text fields in one object; each setter stores
 * its argument unchanged and each getter returns the stored reference, so nothing is derived or
 * checked here and unset fields stay null.
 */
package com.seldetix.haoxingyun.mvp.model;

public class DriverInfoBean {

    /**
     * Kept as a String, so a check such as equals("0") is textual and a value like "00" or " 0"
     * would not match.
     */
    private String resultCode;
    private String message;
    private String aBoutUs;
    private String telService;
    private String license;
    private String ePhone;
    private String picture;
    private String contacts;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Accessor names keep the field's mixed casing, getaBoutUs here and getEPhone below, so they
     * must be called exactly as spelled.
     */
    public String getaBoutUs() {
        return aBoutUs;
    }

    public void setaBoutUs(String aBoutUs) {
        this.aBoutUs = aBoutUs;
    }

    public String getTelService() {
        return telService;
    }

    public void setTelService(String telService) {
        this.telService = telService;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getEPhone() {
        return ePhone;
    }

    public void setEPhone(String ePhone) {
        this.ePhone = ePhone;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }
}
