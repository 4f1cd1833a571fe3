/*
 * Gson fills this by field name from the leader's switch or setting replies. Because each call
 * fills only its own field, every other value getter returns null for that reply. resultCode and
 * message sit at the top level beside the values, not in an envelope.
 */
package com.seldetix.haoxingyun.mvp.model;

/** Reply shared by the leader's switch and setting queries; each call fills only its own field. */
public class FundBean {

    private String resultCode;
    private String message;
    private String finServiceSwitch;
    private String invoiceSwitchAZ;
    private String lastTime;
    private String fuelapplyTime;
    private String financialService;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getFinServiceSwitch() {
        return finServiceSwitch;
    }

    public String getInvoiceSwitchAZ() {
        return invoiceSwitchAZ;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getFuelapplyTime() {
        return fuelapplyTime;
    }

    public String getFinancialService() {
        return financialService;
    }
}
