/*
 * Fills each row of the vehicle list from a VehicleListBean and registers five child views for the
 * adapter's child-click callback: the stop/restore toggle, fuel list, registration card, violation
 * status and driving license. The toggle's text and the status label follow the vehicle's state.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.VehicleListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

/**
 * Des：车辆列表
 */
public class CarListAdapter extends BaseQuickAdapter<VehicleListBean, BaseViewHolder> {
    public CarListAdapter(List<VehicleListBean> data) {
        super(R.layout.layout_car_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleListBean item) {
        helper.setText(R.id.tv_car_List_item_motorcade_card_number, Regexp.checkCard(item.getCard()))//车队卡号
                .setText(R.id.tv_car_list_item_plate_number, "车牌号："+Regexp.checkNone(item.getLicense()))//车牌号
                 .setText(R.id.tv_car_List_item_recently_login_time, GetDay.GMTTransfer(item.getLatelyTime()))//近期登录时间
                .addOnClickListener(R.id.tv_car_list_violation_not_have)
                .addOnClickListener(R.id.tv_fuelList)
                .addOnClickListener(R.id.tv_car_list_item_look_registration)//查看登记卡
                .addOnClickListener(R.id.tv_car_List_item_car_violation_situation)//车辆违章情况
                .addOnClickListener(R.id.tv_car_list_item_look_driving_license);//查看行驶证
        // Defaults are set before the state check because rows are recycled: the toggle reads
        // "stop vehicle" and the status is blank, and a null, empty or unknown state keeps these
        // defaults.
        helper.setText(R.id.tv_car_list_violation_not_have, "停用车辆");
        helper.setText(R.id.tv_car_List_item_car_status, "");
        if (!TextUtils.isEmpty(item.getState())) {

            // State "1" (in use) offers stopping the vehicle, and state "2" (stopped) changes the
            // text to "restore", so the same view serves both actions.
            if (item.getState().equals("1")) {
                //在用
                helper.setText(R.id.tv_car_list_violation_not_have, "停用车辆");
                helper.setText(R.id.tv_car_List_item_car_status, "在用");
            } else if (item.getState().equals("2")) {
                //停用
                helper.setText(R.id.tv_car_list_violation_not_have, "恢复在用");
                helper.setText(R.id.tv_car_List_item_car_status, "停用");
            }
        }




    }
}
