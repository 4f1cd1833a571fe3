package com.seldetix.haoxingyun.mvp.model;

/** Reply of a driver or leader login: the session token and, for leaders, the identity ("2"/"3"). */
public class LoginBean {

    private String resultCode;
    private String message;
    private String token;
    private String identity;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getIdentity() {
        return identity;
    }
}
