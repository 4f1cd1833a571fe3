/*
 * Fills each row of the login authorization list from a LoginAuthorizeListBean. It shows the
 * labelled vehicle and fleet codes and the creation time through GetDay.GMTTransfer, and loads the
 * picture url into the header image with ImageLoaderUtils. The state code then sets the status
 * label and whether the confirm and reject buttons show; only state "0" (under review) shows them.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.LoginAuthorizeListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.ImageLoaderUtils;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

/**
 * authorized:授权
 * Des：授权记录列表
 */
public class AuthorizationLoginListAdapter extends BaseQuickAdapter<LoginAuthorizeListBean, BaseViewHolder> {
    public AuthorizationLoginListAdapter(List<LoginAuthorizeListBean> data) {
        super(R.layout.layout_authorization_login_record_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginAuthorizeListBean item) {
        // The vehicle and fleet codes pass through Regexp.checkNone before the label is put in
        // front.
        helper.setText(R.id.tv_login_record_list_item_car_number, "车牌号："+Regexp.checkNone(item.getVehicleCode())) //车牌号
                .setText(R.id.tv_login_record_list_item_card_id, "所属车队："+ Regexp.checkNone(item.getFleetCode()))//所属车队
                .setText(R.id.tv_login_record_list_item_date, "申请时间："+ GetDay.GMTTransfer(item.getCreateTime()));//申请时间
        //头像
        ImageLoaderUtils.displayImage(item.getPicture(),(ImageView)helper.getView(R.id.iv_login_record_list_item_header_photo));
        // Both buttons are hidden first because a recycled row may still show them from an earlier
        // pending item; setGone with false hides a view and with true shows it.
        helper.setGone(R.id.tv_login_record_list_item_confirm_btn, false);//确认按钮
        helper.setGone(R.id.tv_login_record_list_item_reject_btn, false);//拒绝按钮
        // The status falls back to the bare label when the state is null, empty or not recognised.
        helper.setText(R.id.tv_login_record_list_item_status,"状态：");
        if (!TextUtils.isEmpty(item.getState())) {
            // For example, state "2" hides both buttons and shows the rejected label, while "0" is
            // the only case that makes them visible.
            switch (item.getState()) {
                case "0":
                    helper.setGone(R.id.tv_login_record_list_item_confirm_btn, true);//确认按钮
                    helper.setGone(R.id.tv_login_record_list_item_reject_btn, true);//拒绝按钮
                    helper.setText(R.id.tv_login_record_list_item_status, "状态：审核中");//状态
                    break;
                case "1":
                    helper.setGone(R.id.tv_login_record_list_item_confirm_btn, false);//确认按钮
                    helper.setGone(R.id.tv_login_record_list_item_reject_btn, false);//拒绝按钮
                    helper.setText(R.id.tv_login_record_list_item_status, "状态：通过");//状态
                    break;
                case "2":
                    helper.setGone(R.id.tv_login_record_list_item_confirm_btn, false);//确认按钮
                    helper.setGone(R.id.tv_login_record_list_item_reject_btn, false);//拒绝按钮
                    helper.setText(R.id.tv_login_record_list_item_status, "状态：拒绝");//状态
                    break;
                case "3":
                    helper.setGone(R.id.tv_login_record_list_item_confirm_btn, false);//确认按钮
                    helper.setGone(R.id.tv_login_record_list_item_reject_btn, false);//拒绝按钮
                    helper.setText(R.id.tv_login_record_list_item_status, "状态：已失效");//状态
                    break;
            }
        }
    }
}
