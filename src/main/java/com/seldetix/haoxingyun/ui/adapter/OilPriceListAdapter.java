/*
 * Shows fuel prices per litre with a discounted price or a no-discount note, toggling a discount
 * badge to match.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.OilPriceBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class OilPriceListAdapter extends BaseQuickAdapter<OilPriceBean, BaseViewHolder> {

    public OilPriceListAdapter(List<OilPriceBean> data) {
        super(R.layout.layout_oil_price_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilPriceBean item) {

        helper.setText(R.id.tv_oil_price_list_item_label_1, Regexp.checkNone(item.getName()))
                .setText(R.id.tv_oil_price_list_item_label_2, item.getStandard()+"元/升");
        // A price of exactly "-" marks no discount: label 3 gets the no-discount text and
        // tv_discount is removed from layout; any other value is shown as is. getPrice must not
        // return null here.
        if(item.getPrice().equals("-")){

            helper.setText(R.id.tv_oil_price_list_item_label_3,"暂无优惠");
            helper.setGone(R.id.tv_discount,false);
        }else{
                helper.setText(R.id.tv_oil_price_list_item_label_3, item.getPrice());
                helper.setGone(R.id.tv_discount,true);
        }


    }
}
