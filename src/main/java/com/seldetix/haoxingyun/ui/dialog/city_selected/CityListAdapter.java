package com.seldetix.haoxingyun.ui.dialog.city_selected;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;

import java.util.List;

/**
 * One name row per city, below the picker's header view.
 */
public class CityListAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    private LinearLayoutManager layoutManager;

    public CityListAdapter(List<City> data) {
        super(R.layout.item_city_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.tv_item_city_name, item.getName());
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Puts the first city of the letter's section at the top. A letter without cities does nothing.
     */
    public void scrollToSection(String letter) {
        List<City> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (letter.equals(data.get(i).getLetter())) {
                // The rows that are not cities are the header rows in front of them.
                layoutManager.scrollToPositionWithOffset(i + getItemCount() - data.size(), 0);
                return;
            }
        }
    }
}
