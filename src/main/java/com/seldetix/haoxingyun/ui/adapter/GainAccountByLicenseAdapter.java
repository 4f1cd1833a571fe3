/*
 * Lists license records by name and code, collapsing any row whose list entry is null instead of
 * failing on it.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.LicenseListBean;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class GainAccountByLicenseAdapter extends BaseQuickAdapter<LicenseListBean, BaseViewHolder> {
    public GainAccountByLicenseAdapter(List<LicenseListBean> data) {
        super(R.layout.layout_gain_license_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LicenseListBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_layout).getLayoutParams();
        // A null entry gets GONE and zero size; a non-null one restores wrap-content height and
        // full width, which a recycled, previously collapsed row needs.
        if(item==null){
            helper.setGone(R.id.ll_layout,false);
            layoutParams.height=0;
            layoutParams.width=0;
        }else{
            helper.setGone(R.id.ll_layout,true);
            layoutParams.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width= LinearLayout.LayoutParams.MATCH_PARENT;
        }
        // Text is only set for real items, so a null entry's hidden views may still hold an older
        // item's text.
        if(item!=null){
            helper.setText(R.id.tv_name, Regexp.checkNone(item.getName()))
                    .setText(R.id.tv_code, Regexp.checkNone(item.getCode()));
        }
    }
}
