/*
 * Renders each restricted-transaction record as a row of labelled card number, amount in yuan,
 * terminal serial, terminal id, merchant, trade date and memo, then turns two coded fields into
 * text. The reason view is reset to its bare label and overwritten only for a known code. The
 * control-method view is written on every path: codes 0 to 2 map to forbid transaction, forbid
 * report or follow-up afterwards, an unknown code shows "other", and a null or empty code shows
 * "none".
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.RiskControlListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class RiskControlAdapter extends BaseQuickAdapter<RiskControlListBean, BaseViewHolder> {

    //构造方法
    public RiskControlAdapter(List<RiskControlListBean> data) {
        super(R.layout.layout_risk_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskControlListBean item) {
        // The amount goes after its label as checkNone returns it, with 元 appended and no number
        // formatting done here.
        helper.setText(R.id.tv_risk_list_item_car_number, "车队卡号：" + Regexp.checkNone(item.getPan()))
                .setText(R.id.tv_risk_list_item_money, "交易金额：" + Regexp.checkNone(item.getTxnAmt()) + "元")
                .setText(R.id.tv_risk_list_item_terminal_serial_number, "终端流水号：" + Regexp.checkNone(item.getSystrace()))
                .setText(R.id.tv_risk_list_item_pos_id, "终端号：" + Regexp.checkNone(item.getAtid()))
                .setText(R.id.tv_risk_list_item_merchant, "商户：" + Regexp.checkNone(item.getSupplier()))
                .setText(R.id.tv_risk_list_item_trade_date, "交易日期：" + GetDay.GMTTransfer(item.getTxnDate()))
                .setText(R.id.tv_risk_list_item_address, "备注：" + Regexp.checkNone(item.getMemo()));
        // Reason codes "0" to "3" map to over the single-card limit, risk rule, merchant
        // restriction and goods restriction. An unknown code, null or empty shows the label alone.
        helper.setText(R.id.tv_risk_list_item_limited_reason, "限制原因：");
        if (!TextUtils.isEmpty(item.getReason())) {
            switch (item.getReason()) {
                case "0":
                    helper.setText(R.id.tv_risk_list_item_limited_reason, "限制原因：超单卡限额");
                    break;
                case "1":
                    helper.setText(R.id.tv_risk_list_item_limited_reason, "限制原因：违反风控规则");
                    break;
                case "2":
                    helper.setText(R.id.tv_risk_list_item_limited_reason, "限制原因：违反商户限定");
                    break;
                case "3":
                    helper.setText(R.id.tv_risk_list_item_limited_reason, "限制原因：违反商品限定");
                    break;
                default:
                    break;
            }
        }
        // Unlike the reason, this view needs no reset before the switch. Every branch, including
        // default and the else below, writes it, so a recycled row never shows a stale mode.
        if (!TextUtils.isEmpty(item.getControlMethod())) {
            switch (item.getControlMethod()) {
                case "0":
                    helper.setText(R.id.tv_risk_list_item_control_mode, "控制方式：禁止交易");
                    break;
                case "1":
                    helper.setText(R.id.tv_risk_list_item_control_mode, "控制方式：禁止报告 ");
                    break;
                case "2":
                    helper.setText(R.id.tv_risk_list_item_control_mode, "控制方式：事后督促");
                    break;
                default:
                    helper.setText(R.id.tv_risk_list_item_control_mode, "控制方式：其他");
                    break;
            }
        } else {
            helper.setText(R.id.tv_risk_list_item_control_mode, "控制方式：无");
        }
    }

}
