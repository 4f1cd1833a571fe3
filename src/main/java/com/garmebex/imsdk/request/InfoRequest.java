/*
 * Retrofit endpoints of the IM server: unread counts per session or in total, clearing them, the
 * paged session list, paged message history, and object storage tokens and object URLs. Every
 * method returns a Call of ResultBean wrapping its payload type, so the response converter and
 * RequestCallBack can unwrap code, msg and data the same way for all of them. Methods that come in
 * pairs share one path and differ only in whether sId is sent.
 */
package com.garmebex.imsdk.request;

import com.garmebex.imsdk.beans.MessageHistoryBean;
import com.garmebex.imsdk.beans.MessageSessionBean;
import com.garmebex.imsdk.beans.OSSTokenBean;
import com.garmebex.imsdk.beans.PagerBean;
import com.garmebex.imsdk.beans.ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path it has. The two POST methods send only query parameters and no form fields, so the
 * xToken interceptor in RequestUtils appends the token to their URL.
 */
public interface InfoRequest {
    /**
     * 获取session未读
     */
    @GET("/imsession/getSessionMsgCount")
    Call<ResultBean<Integer>> getUnRead(@Query("sId") String sIds);

    /**
     * 获取全部未读
     */
    @GET("/imsession/getSessionMsgCount")
    Call<ResultBean<Integer>> getAllUnRead();

    /**
     * 清除全部未读
     */
    @GET("/imsession/cleanSessionMsg")
    Call<ResultBean<Object>> cleanAllUnRead();

    /**
     * 清除session未读
     */
    @GET("/imsession/cleanSessionMsg")
    Call<ResultBean<Object>> cleanUnRead(@Query("sId") String sIds);

    /**
     * 获取用户会话列表
     */
    @GET("/imsession/getUserSessionList")
    Call<ResultBean<PagerBean<MessageSessionBean>>> getSessionList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 历史聊天记录
     */
    @GET("/msg/getImMessageList")
    Call<ResultBean<PagerBean<MessageHistoryBean>>> getMessageList(@Query("sId") long sId,
                                                                   @Query("toUserId") long toUserId,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("empSId") long empSId,
                                                                   @Query("fromUserId") long fromUserId,
                                                                   @Query("accessToken") String accessToken);

    //获取OssToken
    @POST("/sts/token")
    Call<ResultBean<OSSTokenBean>> getOSSToken(
            @Query("fileType") int fileType);

    //获取文件对象地址
    @POST("/sts/getObjectUrl")
    Call<ResultBean<String>> getObjectUrl(
            @Query("fileType") int fileType,
            @Query("key") String objectKey);
}
