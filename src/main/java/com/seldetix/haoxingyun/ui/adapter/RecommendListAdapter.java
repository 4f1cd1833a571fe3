/*
 * Binds each recommendation result to a layout_recommend_list_item row. Name, contacts and phone
 * go through Regexp.checkNone, the creation time goes through GetDay.GMTTransfer, and the state
 * code picks a status label. The two modify buttons are registered as child-click targets, so
 * their taps reach the adapter's item-child click listener set by the owning screen instead of the
 * row click.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.RecommendOnlineListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<RecommendOnlineListBean.ResultsBean, BaseViewHolder> {

    //构造方法
    public RecommendListAdapter(List<RecommendOnlineListBean.ResultsBean> data) {
        // BaseQuickAdapter inflates this layout for each new holder and calls convert for each
        // position bound from the given list.
        super(R.layout.layout_recommend_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendOnlineListBean.ResultsBean item) {
        helper.setText(R.id.tv_recommend_name, Regexp.checkNone(item.getName()))
                .setText(R.id.tv_recommend_contacts, Regexp.checkNone(item.getContacts()))
                .setText(R.id.tv_recommend_time, GetDay.GMTTransfer(item.getCreateTime()))
                .setText(R.id.tv_recommend_phone, Regexp.checkNone(item.getPhone()))
                .addOnClickListener(R.id.tv_recommend_list_item_contacts_modify_btn)
                .addOnClickListener(R.id.tv_recommend_list_item_contact_way_modify_btn);
        // Only states "0" (success), "1" (failed) and "2" (under review) set a status label. A
        // null, empty or other state leaves tv_recommend_status blank.
        helper.setText(R.id.tv_recommend_status, "");
        // The blank reset above matters because holders are recycled. Without it, a row with an
        // unmapped state would keep the previous row's label.
        if (!TextUtils.isEmpty(item.getState())) {
            switch (item.getState()) {
                case "0":
                    helper.setText(R.id.tv_recommend_status, "推荐成功");
                    break;
                case "1":
                    helper.setText(R.id.tv_recommend_status, "推荐失败");
                    break;
                case "2":
                    helper.setText(R.id.tv_recommend_status, "审核中");
                    break;
                default:
                    break;
            }
        }
    }
}
