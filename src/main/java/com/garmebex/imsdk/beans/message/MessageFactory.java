/*
 * Creates outgoing messages from a target id, a target type and a body, and turns a received
 * IMData protobuf into a BaseMessage. The builder methods route the id into toUserId or empSId by
 * sType, where BaseMessage.getData later reads it. getMessage picks the subclass by msgType, then
 * copies the fields of the envelope, the init data and the message data, serialising each expand
 * map to JSON.
 */
package com.garmebex.imsdk.beans.message;

import com.cj.im.proto.IMDataProto;
import com.google.gson.Gson;

public class MessageFactory {
    /**
     * 获取文本消息对象
     * @return
     */
    public static TextMessage getTextMessage(){
        return new TextMessage();
    }

    /**
     * 获取发送对象为个人的文本消息对象
     * @param toUserId 接收者
     * @param sType 接收对象类型
     * @param message 消息内容
     * @return
     */
    public static TextMessage getTextMessage(long toUserId,int sType,String message){
        TextMessage textMessage=new TextMessage();
        // sType 1 stores the id as toUserId and sType 2 as empSId; any other value stores neither,
        // yet sType is still set, so (7, 3, "hi") gives a message with no target id.
        switch (sType){
            case BaseMessage.TARGER_TYPE_PERSONAL:
                textMessage.toUserId=String.valueOf(toUserId);
                break;
            case BaseMessage.TARGER_TYPE_CUSTOMER:
                textMessage.empSId=String.valueOf(toUserId);
                break;
        }
        textMessage.sType=sType;
        textMessage.msgBody=message;
        return textMessage;
    }
    /**
     * 获取发送对象为个人的网络图片消息对象
     * @param toUserId 接收者
     * @param sType 接收对象类型
     * @param imageNetUrl 图片网络地址
     * @return
     */
    public static NetImageMessage getNetImageMessage(long toUserId, int sType, String imageNetUrl){
        NetImageMessage netImageMessage=new NetImageMessage();
        // Same routing as getTextMessage; imageNetUrl becomes msgBody directly, so no upload step
        // is needed.
        switch (sType){
            case BaseMessage.TARGER_TYPE_PERSONAL:
                netImageMessage.toUserId=String.valueOf(toUserId);
                break;
            case BaseMessage.TARGER_TYPE_CUSTOMER:
                netImageMessage.empSId=String.valueOf(toUserId);
                break;
        }
        netImageMessage.sType=sType;
        netImageMessage.msgBody=imageNetUrl;
        return netImageMessage;
    }

    public static BaseMessage getMessage(IMDataProto.IMData imData){
        Gson gson =new Gson();
        BaseMessage baseMessage;
        // Only msgType "text" yields a TextMessage; every other type, including "image", comes
        // back as a plain BaseMessage.
        if(imData.getMsgData()!=null) {
            switch (imData.getMsgData().getMsgType()){
                case BaseMessage.MESSAGE_TYPE_TEXT:
                    baseMessage=new TextMessage();
                    break;
                    default:
                        baseMessage=new BaseMessage();
                            break;
            }
        }else{
            baseMessage=new BaseMessage();
        }
        baseMessage.messageId=imData.getId();
        baseMessage.type=imData.getType();
        baseMessage.timestamp=imData.getTimestamp();
        if(imData.getExpandMap()!=null) {
            baseMessage.expandJson = gson.toJson(imData.getExpandMap());
        }
        if(imData.getInitData()!=null){
            IMDataProto.IMData.InitData initData= imData.getInitData();
            baseMessage.heartbeatMS=initData.getHeartbeatMS();
            baseMessage.timeoutMS=initData.getTimeoutMS();
            baseMessage.reconnectMaxNum=initData.getReconnectMaxNum();
            baseMessage.reconnectMS=initData.getReconnectMS();
            baseMessage.allowAccess=initData.getAllowAccess();
            if(initData.getExpandMap()!=null) {
                baseMessage.initExpandJson = gson.toJson(initData.getExpandMap());
            }
        }
        if(imData.getMsgData()!=null){
            IMDataProto.IMData.MsgData msgData=imData.getMsgData();
            // Numeric MsgData ids are stored as strings, so an unset id becomes "0"; a MsgData
            // with toUserId 42 and no empSId gives toUserId "42" and empSId "0".
            baseMessage.msgId=String.valueOf(msgData.getId());
            baseMessage.msgSysId=String.valueOf(msgData.getSysId());
            baseMessage.sessionId=String.valueOf(msgData.getSessionId());
            baseMessage.sType=msgData.getSType();
            baseMessage.empSId=String.valueOf(msgData.getEmpSId());
            baseMessage.toUserId=String.valueOf(msgData.getToUserId());
            baseMessage.msgType=msgData.getMsgType();
            baseMessage.customType=msgData.getCustomType();
            baseMessage.msgBody=msgData.getMsgBody();
            // Copying sendTime lets getData rebuild a received message without hitting its zero
            // check, as long as the server sent a sendTime.
            baseMessage.sendTime=msgData.getSendTime();
            // Expand maps are kept as JSON strings; getData parses msgExpandJson back into a map
            // when the message is built again.
            if(msgData.getExpandMap()!=null) {
                baseMessage.msgExpandJson = gson.toJson(msgData.getExpandMap());
            }
        }
        return baseMessage;
    }
}
