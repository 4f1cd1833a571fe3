package com.garmebex.imsdk.beans;

public class UserInfoBean {
    /**
     * Ids are primitive longs, so a missing sysId or empGroupId reads as 0, never null.
     */
    public long id;
    /**
     * sysId
     * 商户Id 如果 id为商户id 这个值就为空，如果id为店铺Id 则此值
     * 为所在店铺的商户Id
     */
    public long sysId;
    /***状态 0:正常；1：删除；2：锁定*/
    public int status;
    /**客户类型:1店铺/2个人/3员工/4客服/默认为2*/
    public int type;
    /**昵称*/
    public String nickName;
    /**手机号*/
    public String phone;
    /**最后登录时间*/
    public String lastlogintime;
    /**BUS 端存储*/
    public String busUserId;
    /**空值扩展字段*/
    public String expand;
    /**空值扩展字段*/
    public String expand2;
    /**空值扩展字段*/
    public String expand3;
    /**创建时间*/
    public String createTime;
    /**更新时间*/
    public String updateTime;
    /**店铺Id  如果员工的店铺id为空则说明是商户*/
    public long empGroupId;
    /**头像*/
    public String headImg;
}
