package com.seldetix.haoxingyun.mvp.model;

/** Reply of invoiceDay / creditTime; creditTime is a number of days as text. */
public class InvoiceDayBean {

    private String resultCode;
    private String message;
    private String creditTime;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getCreditTime() {
        return creditTime;
    }
}
