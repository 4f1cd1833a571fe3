/*
 * Read-only holder that Gson fills by field name from one item of the leader's login request list.
 * id, state and picture are kept as the server's strings, and fields missing from an item stay
 * null.
 */
package com.seldetix.haoxingyun.mvp.model;

/** One driver login request awaiting or past the leader's decision. */
public class LoginAuthorizeListBean {

    private String id;
    private String vehicleCode;
    private String fleetCode;
    private String createTime;
    private String picture;
    private String state;

    public String getId() {
        return id;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getFleetCode() {
        return fleetCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPicture() {
        return picture;
    }

    public String getState() {
        return state;
    }
}
