/*
 * Binds each card-type record to a row that shows its code and pan behind fixed label prefixes,
 * with both values passed through Regexp.checkNone.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CardTypeListBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class CardTypeListAdapter extends BaseQuickAdapter<CardTypeListBean, BaseViewHolder> {
    public CardTypeListAdapter(List<CardTypeListBean> data) {
        super(R.layout.layout_card_type_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeListBean item) {
        // Both setters chain on the same holder, so the two labels are rewritten together on every
        // bind.
        helper.setText(R.id.tv_account, "账户：" + Regexp.checkNone(item.getCode()))
                .setText(R.id.tv_pan, "卡号：" + Regexp.checkNone(item.getPan()));
    }
}
