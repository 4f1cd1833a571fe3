/*
 * Read-only holder that Gson fills by field name from one card transaction item. All fields,
 * including the amount and date, stay strings, so callers must parse them themselves.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One card transaction; txnId gives its kind. */
public class FindTransIntListBean {

    private String oldPan;
    private String pan;
    private String txnId;
    private String txnAmt;
    private String txnDate;
    private String shopName;

    public String getOldPan() {
        return oldPan;
    }

    public String getPan() {
        return pan;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getShopName() {
        return shopName;
    }
}
