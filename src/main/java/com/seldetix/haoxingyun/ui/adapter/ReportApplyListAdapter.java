/*
 * Fills each report-application row with labelled start, end and application dates, each passed
 * through GetDay.GMTTransfer. It also shows the receiving email through Regexp.checkNone and a
 * confirmation-state label.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ReportApplyListBean;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

/**
 * @function: 报告申请列表适配器
 */

public class ReportApplyListAdapter extends BaseQuickAdapter<ReportApplyListBean, BaseViewHolder> {

    //构造方法
    public ReportApplyListAdapter(List<ReportApplyListBean> data) {
        super(R.layout.layout_report_apply_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportApplyListBean item) {
        helper.setText(R.id.tv_startTime, "开始日期:" + GetDay.GMTTransfer(item.getStartTime()))
                .setText(R.id.tv_endTime, "结束日期:" + GetDay.GMTTransfer(item.getEndTime()))
                .setText(R.id.tv_createTime, "申请日期:" + GetDay.GMTTransfer(item.getCreateTime()))
                .setText(R.id.tv_email, "接收邮箱:" + Regexp.checkNone(item.getEamil()));
        // "1" shows pending and "2" shows confirmed. Any other value, null or empty shows the bare
        // label.
        helper.setText(R.id.tv_sureState, "确认状态:");
        // Writing the bare label first matters because view holders are reused. Without it, a
        // recycled row would keep the previous item's pending or confirmed text when this item's
        // state is unmapped.
        if (!TextUtils.isEmpty(item.getSureState())) {
            // The emptiness check above keeps equals from being called on a null state.
            if (item.getSureState().equals("1")) {
                helper.setText(R.id.tv_sureState, "确认状态:待确认");
            } else if (item.getSureState().equals("2")) {
                helper.setText(R.id.tv_sureState, "确认状态:已确认");
            }
        }
    }
}
