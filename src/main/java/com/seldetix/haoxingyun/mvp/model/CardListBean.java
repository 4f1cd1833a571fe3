/*
 * Holds one card-list entry as five string fields, each with a plain getter and setter pair that
 * does no validation, conversion or defaulting, so every field reads null until its setter runs.
 */
package com.seldetix.haoxingyun.mvp.model;

public class CardListBean {

    /**
     * Kept as text, so any numeric use of this amount needs parsing by the caller.
     */
    private String curr_amt;
    private String cust_no;
    private String cphm;
    private String pan;
    private String account;

    public String getCurr_amt() {
        return curr_amt;
    }

    public void setCurr_amt(String curr_amt) {
        this.curr_amt = curr_amt;
    }

    public String getCust_no() {
        return cust_no;
    }

    public void setCust_no(String cust_no) {
        this.cust_no = cust_no;
    }

    public String getCphm() {
        return cphm;
    }

    public void setCphm(String cphm) {
        this.cphm = cphm;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
