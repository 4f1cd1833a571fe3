/*
 * Shows each card's pan, balance and bound plate number, and registers the record and pay buttons
 * as child clicks, so the screen's child-click listener receives them with the row position.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CardListBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class MoneyListAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {
    public MoneyListAdapter(List<CardListBean> data) {
        super(R.layout.layout_money_manage_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean item) {
        // Uses the same card record as CardListAdapter but never hides a row, and labels the
        // amount as a balance.
        helper.setText(R.id.tv_money_manage_list_item_card_id, "卡号：" + Regexp.checkNone(item.getPan()))
                .setText(R.id.tv_money_manage_list_item_money, "余额：" + Regexp.checkNone(item.getCurr_amt()))
                .setText(R.id.tv_money_manage_list_item_car_number, "绑定车牌号：" + Regexp.checkNone(item.getCphm()));
        helper.addOnClickListener(R.id.tv_money_manage_list_item_record_btn)
                .addOnClickListener(R.id.tv_money_manage_list_item_pay_btn);


    }
}
