/*
 * Describes one file upload job. The caller fills fileUrl, fileType and uploadId. The result
 * fields hold progress, the OSS object key, the network address and the complete, error and delete
 * flags. The OSSAsyncTask is transient, so Gson leaves it out. ImageMessage creates one with
 * FILETYPE_IMAGE and reads fileNetUrl after the upload.
 */
package com.garmebex.imsdk.beans;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public class FileUploadBean {
    /**文件类型——未知*/
    public static final int FILETYPE_UNKNOW =0;
    /**文件类型——图片*/
    public static final int FILETYPE_IMAGE =1;
    /**文件类型——音频*/
    public static final int FILETYPE_AUDIO =2;
    /**文件类型——视频*/
    public static final int FILETYPE_VIDIO =3;

    //需要的参数
    /**文件完整路径（手机）*/
    public String fileUrl;
    /**对应的SessionBeanId*/
    public int uploadId;
    /**类型：1-图片2-音频（参考上面定义的类型）*/
    public int fileType;

    //结果
    /**文件上传或其他操作是否完成*/
    public boolean isComplete =false;
    /**文件上传或其他操作失败*/
    public boolean isError =false;
    /**文件上传完的网络地址*/
    public String fileNetUrl;
    /**异步任务task*/
    public transient OSSAsyncTask task;
    /**文件总容量*/
    public long totalSize;
    /**当前上传容量*/
    public long currentSize;
    /**文件删除成功*/
    public boolean isDeleteComplete =false;
    /**文件删除失败*/
    public boolean isDeleteError =false;
    /**文件在oss上的存储名*/
    public String OSSObjectKey;
    /**是否在上传队列等待*/
    public boolean isPrepare =false;
    /**在上传Map上的Key值*/
    public String mapKey;

    public FileUploadBean(){

    }

    /**
     * Sets only the type; fileUrl and uploadId are set afterwards, as ImageMessage does with
     * fileUrl.
     */
    public FileUploadBean(int fileType){
        this.fileType=fileType;
    }
}
