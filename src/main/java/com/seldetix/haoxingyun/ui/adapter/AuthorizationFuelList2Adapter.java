/*
 * Fills each row of the fuel authorization record list from a FuelAuthorizeListBean and puts a
 * label in front of every field. Vehicle code and address pass through Regexp.checkNone, the card
 * number through Regexp.checkCard and the creation time through GetDay.GMTTransfer. It uses the
 * same row layout as AuthorizationFuelListAdapter but never changes the confirm and reject
 * buttons, so it only displays records.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FuelAuthorizeListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

/**
 * Des：授权记录列表
 */
public class AuthorizationFuelList2Adapter extends BaseQuickAdapter<FuelAuthorizeListBean, BaseViewHolder> {

    public AuthorizationFuelList2Adapter(List<FuelAuthorizeListBean> data) {
        super(R.layout.layout_authorization_refuel_record_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuelAuthorizeListBean item) {
        helper.setText(R.id.tv_refuel_record_list_item_car_number, "车牌号："+Regexp.checkNone(item.getVehicleCode())) //车牌号
                .setText(R.id.tv_refuel_record_list_item_card_id, "车队卡号："+Regexp.checkCard(item.getFuelPayCarNo()))//车队卡号
                .setText(R.id.tv_refuel_record_list_item_date, "申请时间："+GetDay.GMTTransfer(item.getCreateTime()))//申请时间
                .setText(R.id.tv_refuel_record_list_item_money, "加油金额："+item.getMoney()+"元")//加油金额
                .setText(R.id.tv_refuel_record_list_item_address, "加油地点："+Regexp.checkNone(item.getAddress()));//加油地点
        // The bare label is written before the switch because rows are recycled. State codes "0"
        // to "3" map to under review, approved, rejected and expired, and any other code keeps
        // just the label.
        helper.setText(R.id.tv_refuel_record_list_item_status,"状态：");
        if (!TextUtils.isEmpty(item.getState())) {
            switch (item.getState()) {
                case "0":
                    helper.setText(R.id.tv_refuel_record_list_item_status, "状态：审核中");//状态
                    break;
                case "1":
                    helper.setText(R.id.tv_refuel_record_list_item_status, "状态：通过");//状态
                    break;
                case "2":
                    helper.setText(R.id.tv_refuel_record_list_item_status, "状态：拒绝");//状态
                    break;
                case "3":
                    helper.setText(R.id.tv_refuel_record_list_item_status, "状态：已失效");//状态
                    break;
            }
        }
    }
}
