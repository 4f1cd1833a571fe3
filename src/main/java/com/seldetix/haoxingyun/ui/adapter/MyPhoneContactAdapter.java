/*
 * Shows phone contacts as rows of name and phone number, written as given without passing through
 * Regexp.checkNone.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.MyPhoneBean;

import java.util.List;

public class MyPhoneContactAdapter extends BaseQuickAdapter<MyPhoneBean,BaseViewHolder> {
    public MyPhoneContactAdapter(List<MyPhoneBean> data) {
        super(R.layout.layout_my_phone_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPhoneBean item) {
        // Setting both views on every bind overwrites whatever a recycled row held.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone,item.getPhone());
    }
}
