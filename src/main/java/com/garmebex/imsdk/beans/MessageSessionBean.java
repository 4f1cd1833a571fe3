package com.garmebex.imsdk.beans;

/**
 * 聊天列表会话消息实体
 */

public class MessageSessionBean {
    public long id;
    /**
     * userId(消息接收者的客户ID 普通用户的=>0)
     */
    public long userId;
    /**
     * toUserId(消息发送者的客户ID 客服的=>0)
     */
    public long toUserId;
    /**
     * 消息发送者
     */
    public UserInfoBean userInfo;

    /**
     * 消息接收者
     */
    public UserInfoBean toUserInfo;

    /**
     * sId(当前消息所属商户ids或Emp Id => sType=2时有值)
     */
    public long sId;

    /**
     * Times are strings, so comparing or sorting them depends on their text format rather than a
     * parsed date.
     */
    public String createTime;
    public int isCreate;
    public String updateTime;
    public int msgNum;
    /**
     * status
     * 0: 正常
     * 1：删除
     * 2：锁定
     */
    public int status;
}
