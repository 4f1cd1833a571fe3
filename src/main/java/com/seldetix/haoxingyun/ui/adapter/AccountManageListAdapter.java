/*
 * Fills each row of the account list from a UserInfoListBean. The name and fleet card number pass
 * through Regexp.checkNone, the last login time through GetDay.GMTTransfer, and the state code
 * becomes a status label. Clicks on the view-account-info button are reported through the
 * adapter's child-click listener.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.UserInfoListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

/**
 * 账户管理列表
 */
public class AccountManageListAdapter extends BaseQuickAdapter<UserInfoListBean, BaseViewHolder> {
    public AccountManageListAdapter(List<UserInfoListBean> data) {
        super(R.layout.layout_account_manage_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoListBean item) {
        helper.setText(R.id.tv_account_manage_list_item_account_name, Regexp.checkNone(item.getName()))//账户名
                .setText(R.id.tv_account_manage_List_item_motorcade_card_number, Regexp.checkNone(item.getCode()))//车队卡号
                .setText(R.id.tv_account_manage_list_item_recently_login_time, GetDay.GMTTransfer(item.getLoginTime()))//最近登录时间
                .addOnClickListener(R.id.tv_check_accountInfo);//查看账户信息


        //账户状态
        helper.setText(R.id.tv_car_List_item_status, "");
        // Rows are recycled, so the status text is cleared first; a null, empty or unknown state
        // such as "2" leaves it blank instead of showing a previous row's value.
        if (!TextUtils.isEmpty(item.getState())) {
            switch (item.getState()) {
                case "0":
                    helper.setText(R.id.tv_car_List_item_status, "在用");
                    break;
                case "1":
                    helper.setText(R.id.tv_car_List_item_status, "禁用");
                    break;
            }
        }
    }
}
