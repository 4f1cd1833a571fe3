package com.garmebex.imsdk.beans;

public class OSSTokenBean {
    /**
     * 缓存标识
     */
    public static final String CACHE_TAG="OssTokenBean";

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String bucket;
    public String endpoint;
    public String dir;
    public String expiration;
    public String oss_url;

    /**上次加载token的时间*/
    public long lastLoadTime;

    /**
     * True while less than 300000 ms (5×60×1000) have passed since lastLoadTime. A lastLoadTime of
     * 0 always gives false.
     */
    public boolean isCanUse(){
        return lastLoadTime>System.currentTimeMillis()-1000*60*5;

    }
}
