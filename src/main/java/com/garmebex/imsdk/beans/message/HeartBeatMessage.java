/*
 * Heartbeat message whose getData builds an IMData of type 4
 * (ConstantValue.MESSAGE_TYPE_HEARTBEAT) rather than 2. Unlike the base build, it adds msgType and
 * msgBody only when they are non-empty and does not require sendTime. errorTime is a counter kept
 * for callers.
 */
package com.garmebex.imsdk.beans.message;

import android.text.TextUtils;

import com.cj.im.proto.IMDataProto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmebex.imsdk.beans.ConstantValue;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 心跳消息
 */

public class HeartBeatMessage extends BaseMessage {
    /**
     * Counter that is only stored and read through getErrorTime and setErrorTime; nothing in this
     * class changes it.
     */
    private int errorTime=0;

    public HeartBeatMessage(){
        super(BaseMessage.MESSAGE_TYPE_HEARTBEAT);
    }

    @Override
    public IMDataProto.IMData getData(){
        IMDataProto.IMData.Builder builder=IMDataProto.IMData.newBuilder();
        // Same lazy timestamp as BaseMessage.getData: it is set on the first build and kept on
        // later ones.
        if(timestamp==0){
            timestamp=System.nanoTime();
        }
        builder.setTimestamp(timestamp);
        builder.setType(ConstantValue.MESSAGE_TYPE_HEARTBEAT);
        IMDataProto.IMData.MsgData.Builder msgData=IMDataProto.IMData.MsgData.newBuilder();
        msgData.setSType(sType);
        switch (sType){
            case TARGER_TYPE_PERSONAL:
                msgData.setToUserId(Integer.valueOf(toUserId));
                break;
            case TARGER_TYPE_CUSTOMER:
                msgData.setEmpSId(Long.valueOf(empSId));
                break;

        }
        // A null or empty msgType or msgBody is skipped, so a heartbeat without a body still
        // builds.
        if(!TextUtils.isEmpty(msgType)){
            msgData.setMsgType(msgType);
        }
        if(!TextUtils.isEmpty(msgBody)) {
            msgData.setMsgBody(msgBody);
        }
        if(!TextUtils.isEmpty(msgExpandJson)){
            Gson gson=new Gson();
            Type type=new TypeToken<Map<String,String>>(){
            }.getType();
            Map<String,String> expandMap=gson.fromJson(msgExpandJson,type);
            msgData.putAllExpand(expandMap);
        }
        if(!TextUtils.isEmpty(customType)){
            msgData.setCustomType(customType);
        }
        // A zero sendTime is sent as it is, whereas BaseMessage.getData throws on zero.
        msgData.setSendTime(sendTime);
        builder.setMsgData(msgData);
        return builder.build();
    }

    public int getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(int errorTime) {
        this.errorTime = errorTime;
    }
}
