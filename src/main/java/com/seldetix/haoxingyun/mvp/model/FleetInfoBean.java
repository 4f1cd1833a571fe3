/*
 * Holds one enterprise profile that Gson builds by field name. With no setters, the values are
 * whatever the reply carried.
 */
package com.seldetix.haoxingyun.mvp.model;

/** Fleet (enterprise) profile, carried in ResponseBean.data. addrress keeps the server's spelling. */
public class FleetInfoBean {

    private String name;
    private String code;
    private String contactor1;
    private String contactor2;
    /**
     * Renaming this field breaks the mapping, because Gson matches the JSON key by field name.
     */
    private String addrress;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getContactor1() {
        return contactor1;
    }

    public String getContactor2() {
        return contactor2;
    }

    public String getAddrress() {
        return addrress;
    }
}
