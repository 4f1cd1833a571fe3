/*
 * Gson fills resultCode, message and token by field name. token is null when the reply omits it.
 */
package com.seldetix.haoxingyun.mvp.model;

/** Reply of latelyLogin: the driver's session token. */
public class LatelyLoginBean {

    private String resultCode;
    private String message;
    private String token;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
