/*
 * Shows each vehicle's type and plate number in a layout_vehicle_list_item row, each behind a
 * fixed label and passed through Regexp.checkNone, with no click targets or coded fields.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.VehicleListBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

/**
 * @function: 车辆信息列表适配器
 */

public class VehicleListAdapter extends BaseQuickAdapter<VehicleListBean, BaseViewHolder> {

    //构造方法
    public VehicleListAdapter(List<VehicleListBean> data) {
        super(R.layout.layout_vehicle_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleListBean item) {
        helper.setText(R.id.tv_cat, "车辆类型：" + Regexp.checkNone(item.getCat()))
                .setText(R.id.tv_license, "车牌号：" + Regexp.checkNone(item.getLicense()));
    }
}
