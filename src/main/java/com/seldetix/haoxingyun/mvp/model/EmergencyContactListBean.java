/*
 * Read-only holder that Gson fills by field name from one emergency contact item. It has no
 * setters.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One emergency contact; code is its id. */
public class EmergencyContactListBean {

    private String code;
    private String contacts;
    private String ephone;

    public String getCode() {
        return code;
    }

    public String getContacts() {
        return contacts;
    }

    public String getEphone() {
        return ephone;
    }
}
