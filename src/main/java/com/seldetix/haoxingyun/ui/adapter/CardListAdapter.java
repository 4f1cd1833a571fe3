/*
 * Binds card records to list rows, showing each card's pan, current amount and bound plate number,
 * and collapses the row whose account matches the account given at construction. The adapter keeps
 * that one account string for its whole life, while the list data is held by the base adapter.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CardListBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {


   /**
    * Account whose row is hidden; when it is null or empty no row is hidden, because the match
    * test needs both sides non-empty.
    */
   private String account;

    public CardListAdapter(List<CardListBean> data,String account) {
        super(R.layout.layout_card_list_item, data);
        this.account=account;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean item) {
        ViewGroup.LayoutParams layoutParams =  helper.getView(R.id.ll_layout).getLayoutParams();
        // hide the card that belongs to the current account
        if(!TextUtils.isEmpty(item.getAccount())&&!TextUtils.isEmpty(account)&&item.getAccount().equals(account)){
            helper.setGone(R.id.ll_layout,false);
            layoutParams.height=0;
            layoutParams.width=0;
        }else{
            // Rows are recycled, so this branch must undo a collapse left on the view by an
            // earlier bound item.
            helper.setGone(R.id.ll_layout,true);
            layoutParams.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width= LinearLayout.LayoutParams.MATCH_PARENT;
        }

            helper.setText(R.id.tv_money_manage_list_item_card_id, "卡号：" + Regexp.checkNone(item.getPan()))
                    .setText(R.id.tv_money_manage_list_item_money, Regexp.checkNone(item.getCurr_amt()))
                    .setText(R.id.tv_money_manage_list_item_car_number, "绑定车牌号：" + Regexp.checkNone(item.getCphm()));


    }
}
