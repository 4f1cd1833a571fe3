/*
 * Image message that must upload a local file before it can be sent. The three-argument
 * constructor puts it in SEND_STATUS_ON_PREPARE. doPrepare uploads imageLocalUrl through
 * UploadUtils; on completion it stores the uploaded file's network address as msgBody, sets
 * SEND_STATUS_PREPARED and calls prepareSuccess, and on error it calls prepareFail. Each upload
 * event is also forwarded to uploadCallBack when one is set.
 */
package com.garmebex.imsdk.beans.message;

import com.garmebex.imsdk.beans.FileUploadBean;
import com.garmebex.imsdk.core.ServiceConnectCore;
import com.garmebex.imsdk.utils.UploadUtils;

import java.util.List;

/**
 * 图片消息
 */

public class ImageMessage extends BaseMessage {
    /**
     * Path of the image on the device; only the constructor with arguments sets it.
     */
    public String imageLocalUrl;
    public UploadUtils.UploadCallBack uploadCallBack;

    public ImageMessage(){
        super(BaseMessage.MESSAGE_TYPE_IMAGE);
    }

    public ImageMessage(String imageLocalUrl,String toUserId,UploadUtils.UploadCallBack uploadCallBack){
        super(BaseMessage.MESSAGE_TYPE_IMAGE);
        this.imageLocalUrl=imageLocalUrl;
        this.uploadCallBack=uploadCallBack;
        // Marks the message as needing doPrepare before sending; checkPrepare returns true in this
        // state.
        this.sendStatus=BaseMessage.SEND_STATUS_ON_PREPARE;
        this.toUserId=toUserId;
    }

    @Override
    public void doPrepare(){
        super.doPrepare();
        //启动上传文件
        FileUploadBean fileUploadBean=new FileUploadBean(FileUploadBean.FILETYPE_IMAGE);
        fileUploadBean.fileUrl=imageLocalUrl;
        UploadUtils uploadUtils=new UploadUtils(ServiceConnectCore.getApplicationContext(), fileUploadBean, 0, new UploadUtils.UploadCallBack() {

            @Override
            public void uploadStart(int position, List<FileUploadBean> list) {
                if(uploadCallBack!=null){
                    uploadCallBack.uploadStart(position,list);
                }
            }

            @Override
            public void uploadComplete(int position, List<FileUploadBean> list) {
                sendStatus=BaseMessage.SEND_STATUS_PREPARED;
                // Reads only the first list entry because a single file is uploaded; its
                // fileNetUrl becomes the body that getData sends.
                msgBody=list.get(0).fileNetUrl;
                // prepareSuccess runs before the caller's uploadComplete, so the message is
                // already ready to send when that callback fires.
                if(onPrepareCallBack!=null){
                    onPrepareCallBack.prepareSuccess(ImageMessage.this);

                }
                if(uploadCallBack!=null){
                    uploadCallBack.uploadComplete(position,list);
                }
            }

            @Override
            public void uploadProgress(int position, List<FileUploadBean> list) {
                if(uploadCallBack!=null){
                    uploadCallBack.uploadProgress(position,list);
                }
            }

            @Override
            public void uploadSuccess(int position, FileUploadBean fileUploadBean) {
                if(uploadCallBack!=null){
                    uploadCallBack.uploadSuccess(position,fileUploadBean);
                }
            }

            @Override
            public void uploadError(int position, int errorType) {
                // Failure also sets SEND_STATUS_PREPARED, so checkPrepare returns false
                // afterwards; msgBody is left unchanged.
                sendStatus=BaseMessage.SEND_STATUS_PREPARED;
                if(onPrepareCallBack!=null){
                    onPrepareCallBack.prepareFail(ImageMessage.this);
                }
                if(uploadCallBack!=null){
                    uploadCallBack.uploadError(position,errorType);
                }
            }
        });
        uploadUtils.startUpload();
    }
}
