/*
 * Fills an invoice-application row with the title, tax number and creation time, then maps the
 * invoice type code and the review state code to status texts. Every path through both checks
 * writes its TextView, so a recycled row never keeps the previous item's type or state.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.InvoiceApplyListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class InvoiceApplyListAdapter extends BaseQuickAdapter<InvoiceApplyListBean, BaseViewHolder> {
    public InvoiceApplyListAdapter(List<InvoiceApplyListBean> data) {
        super(R.layout.layout_invoice_apply_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceApplyListBean item) {
        helper.setText(R.id.tv_title, "抬头:" +Regexp.checkNone(item.getTitle()))
                .setText(R.id.tv_taxNo, "税号:" + Regexp.checkNone(item.getTaxNo()))
                .setText(R.id.tv_createTime, "申请时间:" + GetDay.GMTTransfer(item.getCreateTime()));
        if (!TextUtils.isEmpty(item.getType())) {
            // Types "1" and "2" pick the two invoice kinds; an empty, null or unknown code shows
            // the bare label.
            switch (item.getType()) {
                case "1":
                    helper.setText(R.id.tv_type, "发票类型:电子发票");
                    break;
                case "2":
                    helper.setText(R.id.tv_type, "发票类型:纸质发票");
                    break;
                    default:
                        helper.setText(R.id.tv_type,"发票类型:");
                        break;
            }
        }else{
            helper.setText(R.id.tv_type,"发票类型:");
        }
        if (!TextUtils.isEmpty(item.getApplyState())) {
            // States "0", "1" and "2" map to three review outcomes; for example "3" falls to the
            // default and shows only the label.
            switch (item.getApplyState()) {
                case "0":
                    helper.setText(R.id.tv_applyState, "发票状态:未审核");
                    break;
                case "1":
                    helper.setText(R.id.tv_applyState, "发票状态:通过");
                    break;
                case "2":
                    helper.setText(R.id.tv_applyState, "发票状态:未通过");
                    break;
                default:
                    helper.setText(R.id.tv_applyState,"发票状态:");
                    break;
            }
        }else{
            helper.setText(R.id.tv_applyState,"发票状态:");
        }
    }
}
