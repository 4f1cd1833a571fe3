/*
 * Text message; both constructors set msgType to text, and the two-argument one also sets the
 * body, the recipient toUserId and a ready-to-send status.
 */
package com.garmebex.imsdk.beans.message;

/**
 * 文本消息
 */

public class TextMessage extends BaseMessage {

    public TextMessage(){
        super(BaseMessage.MESSAGE_TYPE_TEXT);
    }

    public TextMessage(String messageBody,String toUserId){
        super(BaseMessage.MESSAGE_TYPE_TEXT);
        this.msgBody=messageBody;
        this.sendStatus=BaseMessage.SEND_STATUS_PREPARED;
        this.toUserId=toUserId;
    }
}
