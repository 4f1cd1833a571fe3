package com.seldetix.haoxingyun.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** IM server reply of getImMessageList: code 0 = success, data is one page of messages, newest first. */
public class IMHistoryBean {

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

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message. formUserBo (sic) is the sender, toUserBo the receiver. A non-text message is
         * shown as CENTER; a text sent by customer service (user type 4) as LEFT, any other as RIGHT.
         */
        public static class ListBean implements MultiItemEntity {

            public static final int LEFT = 0;
            public static final int RIGHT = 1;
            public static final int CENTER = 2;

            private String sendTime;
            private String msgType;
            private String msgBody;
            private UserBoBean formUserBo;
            private UserBoBean toUserBo;

            public String getSendTime() {
                return sendTime;
            }

            public String getMsgBody() {
                return msgBody;
            }

            public UserBoBean getFormUserBo() {
                return formUserBo;
            }

            public UserBoBean getToUserBo() {
                return toUserBo;
            }

            @Override
            public int getItemType() {
                if (!"text".equals(msgType)) {
                    return CENTER;
                }
                return formUserBo.type == 4 ? LEFT : RIGHT;
            }
        }

        /** A chat user; type 4 is customer service. */
        public static class UserBoBean {

            private int type;
            private String headImg;

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
