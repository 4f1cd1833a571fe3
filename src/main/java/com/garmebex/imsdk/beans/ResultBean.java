/*
 * Response wrapper; a code equal to CODE_SUCCESS (0) marks a successful call.
 */
package com.garmebex.imsdk.beans;

public class ResultBean<T> {
    public static final int CODE_SUCCESS = 0;
    /**结果编码*/
    public long code;
    /**消息*/
    public String msg;
    /**数据*/
    public T data;
}
