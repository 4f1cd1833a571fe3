/*
 * Binds each on-site violation from ViolationBean to a layout_violation_site_item row, copying
 * nine fields through Regexp.checkNone into the text views named after them. It has the same
 * fields as ViolationOffSiteAdapter minus notificationNumber, handledMark and collectionOrgan.
 * Like that adapter, it has no labels, branches or click targets.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ViolationBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class ViolationSiteAdapter extends BaseQuickAdapter<ViolationBean.SiteBean, BaseViewHolder> {

    //构造方法
    public ViolationSiteAdapter(List<ViolationBean.SiteBean> data) {
        super(R.layout.layout_violation_site_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationBean.SiteBean item) {
        // Every view is written on each bind, so a recycled holder never shows another violation's
        // values. A new view in the layout would need its own setText here to keep that true.
        helper.setText(R.id.tv_violation_site_decisionNumber, Regexp.checkNone(item.getDecisionNumber()))
                .setText(R.id.tv_violation_site_finedMark, Regexp.checkNone(item.getFinedMark()))
                .setText(R.id.tv_violation_site_violationPoints2, Regexp.checkNone(item.getViolationPoints2()))
                .setText(R.id.tv_violation_site_violationTime, Regexp.checkNone(item.getViolationTime()))
                .setText(R.id.tv_violation_site_fine, Regexp.checkNone(item.getFine()))
                .setText(R.id.tv_violation_site_violationCode, Regexp.checkNone(item.getViolationCode()))
                .setText(R.id.tv_violation_site_violationPoints, Regexp.checkNone(item.getViolationPoints()))
                .setText(R.id.tv_violation_site_violationLocation, Regexp.checkNone(item.getViolationLocation()))
                .setText(R.id.tv_violation_site_violationBehavior, Regexp.checkNone(item.getViolationBehavior()));
    }
}
