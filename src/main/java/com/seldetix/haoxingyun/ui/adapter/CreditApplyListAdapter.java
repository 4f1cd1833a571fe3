/*
 * Fills a credit-application row with the applying account, creation and expiry times formatted by
 * GetDay.GMTTransfer, the credit amount with a currency suffix, a remark and a status text. Text
 * fields go through Regexp.checkNone, times through GMTTransfer, and the status text is chosen
 * from the state code.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.CreditApplyListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class CreditApplyListAdapter extends BaseQuickAdapter<CreditApplyListBean, BaseViewHolder> {
    public CreditApplyListAdapter(List<CreditApplyListBean> data) {
        super(R.layout.layout_credit_apply_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditApplyListBean item) {
        helper.setText(R.id.tv_cardCode, "申请的账户：  " + Regexp.checkNone(item.getUserCode()))
                .setText(R.id.tv_startTime, "申请时间： " + GetDay.GMTTransfer(item.getCreateTime()))
                .setText(R.id.tv_expireTime, "授信有效期：  " + GetDay.GMTTransfer(item.getExpireTime()))
                .setText(R.id.tv_money, "授信额度：  " + Regexp.checkNone(item.getMoney()) + "元")
                .setText(R.id.tv_remark, "备注：  " + Regexp.checkNone(item.getRemark()));
        // Only states 0, 1 and 2 write a status into tv_state. An empty state or another code
        // shows the bare label.
        helper.setText(R.id.tv_state, "状态：");
        // Writing the bare label before this check is what clears the status a recycled row showed
        // for a previous item.
        if(!TextUtils.isEmpty(item.getState())){
            // Matching is exact string equality, so codes such as "00" or " 1" fall to the default
            // and keep the bare label.
            switch (item.getState()){
                case "0":
                    helper.setText(R.id.tv_state,"状态：审核中");
                    break;
                case "1":
                    helper.setText(R.id.tv_state,"状态：通过");
                    break;
                case "2":
                    helper.setText(R.id.tv_state,"状态：未通过");
                    break;
                    default:
                        break;

            }
        }
    }
}
