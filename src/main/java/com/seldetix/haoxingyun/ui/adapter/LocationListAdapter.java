/*
 * Lists AMap search tips by name and address and opens SearchResultActivity for a tapped tip,
 * passing its name, address and point as intent extras. The activity given at construction is kept
 * and used both as the intent's context and to start the screen.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.ui.activity.SearchResultActivity;
import com.seldetix.haoxingyun.util.ToastUtil;

import java.util.List;

public class LocationListAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    private Activity activity;

    public LocationListAdapter(Activity activity,List<Tip> data) {
        super(R.layout.history_layout_location_tips_item, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_location_list_item_location, item.getName())
                .setText(R.id.tv_location_list_item_address, item.getAddress());
        // A new listener is set on every bind, replacing the one a recycled row had, so the lambda
        // captures the item now shown.
        helper.itemView.setOnClickListener(v -> {
            // open the search result for the chosen tip
            if (item.getPoint() == null) {
                ToastUtil.showToast("地址出错");
            }else {
                Intent intent = new Intent();
                intent.setClass(activity, SearchResultActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("address",item.getAddress());
                intent.putExtra("point", item.getPoint());
                activity.startActivity(intent);
            }
        });


    }
}
