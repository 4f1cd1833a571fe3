package com.seldetix.haoxingyun.mvp.model;

import java.util.List;

/** IM server reply of getUserSessionList: code 0 = success, data is a page of sessions. */
public class ImChatListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One chat session; sId identifies it in the message history request. */
        public static class ListBean {

            private String sId;

            public String getSId() {
                return sId;
            }
        }
    }
}
