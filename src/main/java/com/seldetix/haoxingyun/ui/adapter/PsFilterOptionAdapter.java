/*
 * Shows filter options as text rows and marks the one selected row with an icon.
 */
package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;

import java.util.List;

public class PsFilterOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no row is selected, since no layout position is negative.
     */
    private int selectPos=-1;
    public PsFilterOptionAdapter(List<String> data) {
        super(R.layout.layout_search_ps_filter_option_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int index = helper.getLayoutPosition();
            helper.setText(R.id.tv_name,item);
            helper.setVisible(R.id.iv_icon,false);
        if(selectPos==index){
            helper.setVisible(R.id.iv_icon,true);
        }
    }

    /**
     * Only stores the position; the caller must refresh the adapter so rows rebind and the icon
     * moves.
     */
    public void setIcon(int layoutPosition) {
        this.selectPos=layoutPosition;
    }
}
