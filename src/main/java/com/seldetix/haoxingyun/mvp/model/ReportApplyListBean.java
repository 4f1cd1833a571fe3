/*
 * Describes one report-application record as twelve independent string fields with a getter and
 * setter each; nothing is parsed, validated or linked between fields, so the record is only as
 * consistent as whatever fills it.
 */
package com.seldetix.haoxingyun.mvp.model;

public class ReportApplyListBean {

    private String id;
    private String fleetCode;
    /**
     * Start and end times are plain strings, so no order between them is enforced and comparing
     * them needs parsing first; an end earlier than the start is accepted as is.
     */
    private String startTime;
    private String endTime;
    /**
     * The field and its accessors are spelled eamil, so getEamil and setEamil must be used as
     * written.
     */
    private String eamil;
    /**
     * The two state fields are independent strings; setting one never changes the other.
     */
    private String sureState;
    private String reportState;
    private String invoice;
    private String createTime;
    private String sureTime;
    private String results;
    private String respMsg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFleetCode() {
        return fleetCode;
    }

    public void setFleetCode(String fleetCode) {
        this.fleetCode = fleetCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEamil() {
        return eamil;
    }

    public void setEamil(String eamil) {
        this.eamil = eamil;
    }

    public String getSureState() {
        return sureState;
    }

    public void setSureState(String sureState) {
        this.sureState = sureState;
    }

    public String getReportState() {
        return reportState;
    }

    public void setReportState(String reportState) {
        this.reportState = reportState;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSureTime() {
        return sureTime;
    }

    public void setSureTime(String sureTime) {
        this.sureTime = sureTime;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }
}
