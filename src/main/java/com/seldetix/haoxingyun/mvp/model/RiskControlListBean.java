/*
 * Holds one risk-controlled transaction with every field as a string. There are no setters, so it
 * is filled by Gson's reflection by field name. Since data arrives as a JSON string, callers parse
 * that string a second time into a list of this type.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One risk-controlled transaction, parsed from the JSON string in ResponseBean.data. */
public class RiskControlListBean {

    private String pan;
    private String txnAmt;
    private String systrace;
    private String atid;
    private String supplier;
    private String txnDate;
    private String memo;
    private String reason;
    private String controlMethod;

    public String getPan() {
        return pan;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getSystrace() {
        return systrace;
    }

    public String getAtid() {
        return atid;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getMemo() {
        return memo;
    }

    public String getReason() {
        return reason;
    }

    public String getControlMethod() {
        return controlMethod;
    }
}
