package com.garmebex.imsdk.beans;

/**
 * 常量设定
 */

public class ConstantValue {
    /**
     * 消息类型-初始化
     */
    public static final int MESSAGE_TYPE_INIT =1;
    /**
     * 消息类型-发送消息
     */
    public static final int MESSAGE_TYPE_MESSAGE =2;
    /**
     * 消息类型-返回结果
     */
    public static final int MESSAGE_TYPE_RESULT =3;
    /**
     * 消息类型-心跳消息
     */
    public static final int MESSAGE_TYPE_HEARTBEAT =4;
}
