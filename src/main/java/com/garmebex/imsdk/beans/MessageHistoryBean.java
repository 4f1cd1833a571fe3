package com.garmebex.imsdk.beans;

/**
 * 历史聊天记录消息实体
 */

public class MessageHistoryBean {
    /**
     * Plain data holder. Per the field notes, sType 1 fills the two user ids and sType 2 fills
     * sId.
     */
    public long id;

    //消息接收发送方信息
    /**消息接收者的客户ID=>sType=1时有值消息的接收者是person*/
    public long fromUserId;
    /**消息发送者的客户ID=>sType=1时有值消息的发送者是person*/
    public long toUserId;
    /**消息发送者的客户信息*/
    public UserInfoBean formUserBo;
    /**消息接收者的客户信息*/
    public UserInfoBean toUserBo;

    //消息的归属
    /**当前消息所属商户ids或Emp Id => sType=2时有值*/
    public long sId;
    /**消息类型：1-商户消息，2-店铺消息（消息的接收发送对象具体是人还是商家）*/
    public int sType;

    /**归属商户sysId*/
    public long sysId;
    /**归属员工empId*/
    public long empSid;
    /**空值扩展字段1*/
    public String ext1;
    /**空值扩展字段2*/
    public String ext2;
    /**创建时间*/
    public String sendTime;
    /**接收时间*/
    public String receiveTime;
    /**消息类型*/
    public String msgType;
    /**自定义消息类型*/
    public String customType;
    /**消息内容*/
    public String msgBody;
    /**0:已读1:未读*/
    public int isReceive;
}
