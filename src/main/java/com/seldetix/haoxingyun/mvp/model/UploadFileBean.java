package com.seldetix.haoxingyun.mvp.model;

/** Reply of a file upload: the stored file's URL. */
public class UploadFileBean {

    private String resultCode;
    private String message;
    private String fileUrl;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
