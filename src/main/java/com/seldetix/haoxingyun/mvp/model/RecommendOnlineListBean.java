/*
 * Maps one page of recommendations: Gson reads the results array into ResultsBean items by field
 * name. Only results is modelled, so any other keys of the page are ignored.
 */
package com.seldetix.haoxingyun.mvp.model;

import java.util.List;

/** One page of the leader's customer recommendations, carried in ResponseBean.data. */
public class RecommendOnlineListBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        // Null when the page has no results key. An empty array gives an empty list.
        return results;
    }

    /** One recommendation; state "0", "1" or "2". */
    public static class ResultsBean {

        private String id;
        private String name;
        private String contacts;
        private String phone;
        private String createTime;
        private String state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getState() {
            return state;
        }
    }
}
