/*
 * Binds transaction records to rows whose money, type and date labels and address visibility
 * depend on the txnId code. Code 22 is a top-up, 2 is a fuel purchase with its shop name as the
 * location, and 93 is an account service fee deduction. Plate and fleet card number are set for
 * every row before the branch. Every path, including the unknown-code and empty-code ones, writes
 * money, type and date and the address visibility, so a recycled holder cannot keep a previous
 * row's values in those views.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FindTransIntListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class TurnoverListAdapter extends BaseQuickAdapter<FindTransIntListBean, BaseViewHolder> {

    //构造方法
    public TurnoverListAdapter(List<FindTransIntListBean> data) {
        super(R.layout.layout_turnover_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTransIntListBean item) {
        // The plate label reads oldPan, while the card label reads pan.
        helper.setText(R.id.tv_turnover_list_item_car_number, "车牌号：" + Regexp.checkNone(item.getOldPan()))
                .setText(R.id.tv_turnover_list_item_card_id, "车队卡号：" + Regexp.checkNone(item.getPan()));
        if (!TextUtils.isEmpty(item.getTxnId())) {
            switch (item.getTxnId()) {
                case "22":
                    // Each case puts its own label before the amount, e.g. a top-up of "50" shows
                    // 充值金额：50元 when checkNone returns it unchanged.
                    helper.setText(R.id.tv_turnover_list_item_money, "充值金额：" + Regexp.checkNone(item.getTxnAmt()) + "元")
                            .setText(R.id.tv_turnover_list_item_type, "流水类型：充值")
                            .setText(R.id.tv_turnover_list_item_date, "充值时间：" + GetDay.GMTTransfer(item.getTxnDate()))
                            .setGone(R.id.tv_turnover_list_item_address, false);
                    break;
                case "2":
                    helper.setText(R.id.tv_turnover_list_item_money, "加油金额：" + Regexp.checkNone(item.getTxnAmt()) + "元")
                            .setText(R.id.tv_turnover_list_item_type, "流水类型：消费")
                            .setText(R.id.tv_turnover_list_item_date, "加油时间：" + GetDay.GMTTransfer(item.getTxnDate()))
                            .setText(R.id.tv_turnover_list_item_address, "加油地点：" + Regexp.checkNone(item.getShopName()))
                            .setGone(R.id.tv_turnover_list_item_address, true);
                    break;
                case "93":
                    helper.setText(R.id.tv_turnover_list_item_money, "扣款金额：" + Regexp.checkNone(item.getTxnAmt()) + "元")
                            .setText(R.id.tv_turnover_list_item_type, "流水类型：账户服务费")
                            .setText(R.id.tv_turnover_list_item_date, "扣款时间：" + GetDay.GMTTransfer(item.getTxnDate()))
                            .setGone(R.id.tv_turnover_list_item_address, false);
                    break;
                // Other type codes clear the type-dependent views and hide the address.
                default:
                    helper.setText(R.id.tv_turnover_list_item_money, "")
                            .setText(R.id.tv_turnover_list_item_type, "流水类型：")
                            .setText(R.id.tv_turnover_list_item_date, "")
                            .setText(R.id.tv_turnover_list_item_address, "")
                            .setGone(R.id.tv_turnover_list_item_address, false);
                    break;
            }
        } else {
            // A null or empty type shows the bare type label. Money, date and address are
            // cleared and the address is hidden.
            helper.setText(R.id.tv_turnover_list_item_type, "流水类型：")
                    .setText(R.id.tv_turnover_list_item_money, "")
                    .setText(R.id.tv_turnover_list_item_date, "")
                    .setText(R.id.tv_turnover_list_item_address, "")
                    .setGone(R.id.tv_turnover_list_item_address, false);
        }
    }

}
