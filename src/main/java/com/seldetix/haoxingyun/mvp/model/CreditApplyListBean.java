/*
 * Gson fills the private fields by name from one element of a credit application list. There are
 * no setters or constructor arguments, so values come from the JSON, and absent keys stay null.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One temporary credit application. */
public class CreditApplyListBean {

    private String userCode;
    private String createTime;
    private String expireTime;
    private String money;
    private String remark;
    private String state;

    public String getUserCode() {
        return userCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }
}
