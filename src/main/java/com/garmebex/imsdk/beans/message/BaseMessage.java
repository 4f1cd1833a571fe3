/*
 * Base chat message that is both a Sugar ORM record and the form in which messages travel to and
 * from the IM server. MessageFactory.getMessage fills its fields from a received IMData protobuf,
 * and getData turns an outgoing message back into one. Subclasses override getData or doPrepare.
 * sendStatus and the two callback interfaces let a subclass such as ImageMessage finish
 * asynchronous preparation before sending and report the result.
 */
package com.garmebex.imsdk.beans.message;

import android.text.TextUtils;

import com.cj.im.proto.IMDataProto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 消息对象基类（用于服务器传输消息）
 */
public class BaseMessage extends SugarRecord {
    /*
    消息类型
     */
    /**
     * 文本
     */
    public static final transient String MESSAGE_TYPE_TEXT = "text";
    /**
     * 图片
     */
    public static final transient String MESSAGE_TYPE_IMAGE = "image";
    /**
     * 文件
     */
    public static final transient String MESSAGE_TYPE_FILE = "file";
    /**
     * 音频
     */
    public static final transient String MESSAGE_TYPE_AUDIO = "audio";
    /**
     * 位置信息
     */
    public static final transient String MESSAGE_TYPE_POSITION = "position";
    /**
     * 系统信息
     */
    public static final transient String MESSAGE_TYPE_SYSTEM = "system";
    /**
     * 心跳消息
     */
    public static final transient String MESSAGE_TYPE_HEARTBEAT = "heartbeat";
    /**
     * 自定义消息
     */
    public static final transient String MESSAGE_TYPE_CUSTOM = "custom";

    /*
        目标类型
     */
    /**
     * sType：发送目标类型
     * 个人
     */
    public static final transient int TARGER_TYPE_PERSONAL =1;
    /**
     * sType：发送目标类型
     * 公共客服
     */
    public static final transient int TARGER_TYPE_CUSTOMER =2;


    /**
     * 发送准备完成
     */
    public static final transient int SEND_STATUS_PREPARED =1;
    /**
     * 发送中
     */
    public static final transient int SEND_STATUS_SENDING =2;
    /**
     * 重发
     */
    public static final transient int SEND_STATUS_RETRY =3;
    /**
     * 发送成功
     */
    public static final transient int SEND_STATUS_SEND_SUCCESS =4;
    /**
     * 发送失败
     */
    public static final transient int SEND_STATUS_SEND_FAIL =5;
    /**
     * 正在准备发送
     */
    public static final transient int SEND_STATUS_ON_PREPARE =6;

    /**
     * Filled from the server's init data by MessageFactory.getMessage, together with heartbeatMS,
     * timeoutMS, reconnectMS and reconnectMaxNum.
     */
    public boolean allowAccess;
    public long sendTime;
    /**
     * Envelope timestamp. getData fills it from System.nanoTime on first use and keeps it, so
     * rebuilding a message reuses the same value.
     */
    public long timestamp;
    /**超时时间*/
    public long timeoutMS;
    public String xToken;
    public long heartbeatMS;
    /**
     * Id of the IMData envelope; msgId instead holds the id of the inner MsgData as a string.
     */
    public String messageId;

    /**
     * IMData type of a received message; outgoing data uses 2 (MESSAGE_TYPE_MESSAGE in
     * ConstantValue), or 4 for heartbeats.
     */
    public int type;

    public String msgId;
    /**消息归属ID*/
    public String sessionId;
    /**目标Id（根据 sType确定看是 toUserId还是 empSId）*/
    public String empSId;
    /**消息归属对象类型（归属给个人还是客服）*/
    public int sType;
    public String customType;
    public String msgBody;
    public String msgSysId;

    /**对你最后一条消息的发送时间*/
    public long lastSendtime;
    /**消息对象类*/
    public String msgType;
    /**消息所属人 userId*/
    public String fromUserId;
    public String fromUserBusUserId;
    public String toUserId;

    /**是否本地消息（不用发送给服务器的）*/
    public boolean isLocal;

    /**消息发送状态：
     * {@link #SEND_STATUS_PREPARED}
     * {@link #SEND_STATUS_SENDING}
     * {@link #SEND_STATUS_RETRY}
     */
    public int sendStatus =SEND_STATUS_PREPARED;

    /**重发间隔（毫秒）*/
    public int reconnectMS;
    /**最大重发次数*/
    public int reconnectMaxNum;

    /**
     * JSON copies of the expand maps of the envelope, the init data and the message data; getData
     * reads back only msgExpandJson.
     */
    public String expandJson;
    public String initExpandJson;
    public String msgExpandJson;
    public String fromUserSysId;
    public String fromUserExpand;
    public String fromUserNickName;
    public String fromUserHeadImg;

    public BaseMessage(){

    }

    public BaseMessage(String msgType){
        this.msgType=msgType;
    }

    /**
     * True when lastSendtime is more than 30000 ms (30×1000) in the past; a lastSendtime of 0
     * always counts as timed out.
     */
    public boolean isTimeOut(){
        return lastSendtime<System.currentTimeMillis()-1000*30;
    }

    /**
     * 获取对象Data对象
     * @return
     */
    public IMDataProto.IMData getData(){
        // Builds a type-2 IMData whose MsgData carries sType, the target id, msgType, msgBody, the
        // optional expand map, customType and sendTime.
        IMDataProto.IMData.Builder builder=IMDataProto.IMData.newBuilder();
        if(timestamp==0){
            timestamp=System.nanoTime();
        }
        builder.setTimestamp(timestamp);
        builder.setType(2);
        IMDataProto.IMData.MsgData.Builder msgData=IMDataProto.IMData.MsgData.newBuilder();
        msgData.setSType(sType);
        // sType 1 sends toUserId and sType 2 sends empSId, each parsed with Long.valueOf, which
        // throws NumberFormatException for a null or non-numeric string; any other sType sets
        // neither id.
        switch (sType){
            case TARGER_TYPE_PERSONAL:
                msgData.setToUserId(Long.valueOf(toUserId));
                break;
            case TARGER_TYPE_CUSTOMER:
                msgData.setEmpSId(Long.valueOf(empSId));
                break;

        }
        msgData.setMsgType(msgType);
        msgData.setMsgBody(msgBody);
        // msgExpandJson must be a JSON object of string values; Gson turns it into a map, which is
        // merged into the MsgData expand map.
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
        // sendTime is required: zero throws NullPointerException, after timestamp has already been
        // filled, so callers must set it before building.
        if(sendTime==0){
            throw new NullPointerException("SendTime is Zore!");
        }
        msgData.setSendTime(sendTime);
        builder.setMsgData(msgData);
        return builder.build();
    }

    /**
     * 检查是否准备完成
     * @return
     */
    public boolean checkPrepare(){
        // True only while the status is SEND_STATUS_ON_PREPARE, the state in which ImageMessage
        // starts until its upload ends.
        return sendStatus==SEND_STATUS_ON_PREPARE;
    }

    /**
     * 发送准备回调
     */
    protected transient OnPrepareCallBack onPrepareCallBack;

    /**
     * Subclasses call this listener when doPrepare succeeds or fails; the field is transient, so
     * Gson leaves it out.
     */
    public void setOnPrepareCallBack(OnPrepareCallBack onPrepareCallBack) {
        this.onPrepareCallBack = onPrepareCallBack;
    }

    /**
     * 发送情况回调
     */
    protected transient OnSendStatusCallBack onSendStatusCallBack;

    /**
     * Returns the listener for sendSuccess and sendFail on this message; this is null when none
     * was set.
     */
    public OnSendStatusCallBack getOnSendStatusCallBack() {
        return onSendStatusCallBack;
    }

    public void setOnSendStatusCallBack(OnSendStatusCallBack onSendStatusCallBack) {
        this.onSendStatusCallBack = onSendStatusCallBack;
    }

    /**
     * 开始准备发送
     */
    public void doPrepare(){

    }


    /**
     * 发送准备回调
     */
    public interface OnPrepareCallBack{
        /**
         * 准备成功
         * @param message
         */
        void prepareSuccess(BaseMessage message);
        /**
         * 准备失败
         * @param message
         */
        void prepareFail(BaseMessage message);
    }

    /**
     * 发送情况回调
     */
    public interface OnSendStatusCallBack{
        /**
         * 发送成功回调
         * @param message
         */
        void sendSuccess(BaseMessage message);
        /**
         * 发送失败回调
         * @param message
         * @param msg 失败原因
         */
        void sendFail(BaseMessage message, String msg);
    }
}
