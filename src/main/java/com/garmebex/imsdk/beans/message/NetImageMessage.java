/*
 * Image message for a picture that is already online: msgBody holds its network address, so it
 * starts in SEND_STATUS_PREPARED and needs no upload.
 */
package com.garmebex.imsdk.beans.message;

/**
 * 网络图片消息
 */

public class NetImageMessage extends BaseMessage {
    public NetImageMessage(){
        super(BaseMessage.MESSAGE_TYPE_IMAGE);
    }

    public NetImageMessage(String imageNetUrl,String toUserId){
        super(BaseMessage.MESSAGE_TYPE_IMAGE);
        this.msgBody=imageNetUrl;
        this.sendStatus=BaseMessage.SEND_STATUS_PREPARED;
        this.toUserId=toUserId;
    }
}
