package com.seldetix.haoxingyun.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;

import java.util.List;

/**
 * Search history rows. Each string is shown as given in search_content_tv, without the
 * Regexp.checkNone step the other adapters use.
 */
public class SearchRecordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //构造方法
    public SearchRecordsAdapter(List<String> data) {
        super(R.layout.history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_content_tv, item);
    }
}
