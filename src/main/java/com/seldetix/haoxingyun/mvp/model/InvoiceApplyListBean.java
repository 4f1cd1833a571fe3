/*
 * Read-only holder that Gson fills by field name from one invoice application item. type and
 * applyState stay raw strings, so callers compare them as text.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One invoice application. */
public class InvoiceApplyListBean {

    private String title;
    private String taxNo;
    private String createTime;
    private String type;
    private String applyState;

    public String getTitle() {
        return title;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getApplyState() {
        return applyState;
    }
}
