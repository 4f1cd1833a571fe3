/*
 * Binds each off-site violation from ViolationBean to a layout_violation_offsite_item row by
 * copying twelve fields, each through Regexp.checkNone, into the text view named after it. There
 * are no labels, branches or click targets. Every view is written on each bind, so recycled rows
 * carry nothing over. Compared with ViolationSiteAdapter, this row also shows notificationNumber,
 * handledMark and collectionOrgan.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ViolationBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class ViolationOffSiteAdapter extends BaseQuickAdapter<ViolationBean.OffSiteBean, BaseViewHolder> {

    //构造方法
    public ViolationOffSiteAdapter(List<ViolationBean.OffSiteBean> data) {
        super(R.layout.layout_violation_offsite_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationBean.OffSiteBean item) {
        // View ids and getters pair one to one by name, so adding a field needs both a layout view
        // and a line here.
        helper.setText(R.id.tv_violation_offsite_decisionNumber, Regexp.checkNone(item.getDecisionNumber()))
                .setText(R.id.tv_violation_offsite_finedMark, Regexp.checkNone(item.getFinedMark()))
                .setText(R.id.tv_violation_offsite_violationPoints2, Regexp.checkNone(item.getViolationPoints2()))
                .setText(R.id.tv_violation_offsite_violationTime, Regexp.checkNone(item.getViolationTime()))
                .setText(R.id.tv_violation_offsite_fine, Regexp.checkNone(item.getFine()))
                .setText(R.id.tv_violation_offsite_violationCode, Regexp.checkNone(item.getViolationCode()))
                .setText(R.id.tv_violation_offsite_violationPoints, Regexp.checkNone(item.getViolationPoints()))
                .setText(R.id.tv_violation_offsite_notificationNumber, Regexp.checkNone(item.getNotificationNumber()))
                .setText(R.id.tv_violation_offsite_handledMark, Regexp.checkNone(item.getHandledMark()))
                .setText(R.id.tv_violation_offsite_violationLocation, Regexp.checkNone(item.getViolationLocation()))
                .setText(R.id.tv_violation_offsite_collectionOrgan, Regexp.checkNone(item.getCollectionOrgan()))
                .setText(R.id.tv_violation_offsite_violationBehavior, Regexp.checkNone(item.getViolationBehavior()));
    }

}
