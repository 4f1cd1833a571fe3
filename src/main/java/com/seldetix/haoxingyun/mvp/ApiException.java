/*
 * Unchecked exception that carries a server error code string beside its message; MySubscriber
 * toasts that message when it is non-null.
 */
package com.seldetix.haoxingyun.mvp;

/**
 * 异常类
 */

public class ApiException extends RuntimeException {

    private String mErrorCode;

    public ApiException(String errorCode,String detailMessage) {
        super(detailMessage);
        mErrorCode=errorCode;
    }

    public String getmErrorCode() {
        return mErrorCode;
    }

    public void setmErrorCode(String mErrorCode) {
        this.mErrorCode = mErrorCode;
    }
}
