package com.seldetix.haoxingyun.mvp.model;

/** One account found for a plate. */
public class LicenseListBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
