/*
 * Shows each customer's name and code, both passed through Regexp.checkNone, in the two text views
 * of a layout_user_info_list_item row. The row has no labels, click targets or state-dependent
 * views.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.UserInfoListBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

/**
 * @function: 客户信息列表适配器
 */

public class UserInfoListAdapter extends BaseQuickAdapter<UserInfoListBean, BaseViewHolder> {

    //构造方法
    public UserInfoListAdapter(List<UserInfoListBean> data) {
        super(R.layout.layout_user_info_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoListBean item) {
        helper.setText(R.id.tv_name, Regexp.checkNone(item.getName()))
                .setText(R.id.tv_code, Regexp.checkNone(item.getCode()));
    }
}
