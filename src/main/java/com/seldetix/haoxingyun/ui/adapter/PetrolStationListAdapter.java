/*
 * Shows petrol stations with name, address, photo, distance in kilometres and their highest
 * discount per litre, hiding the discount text when the rate is zero or less.
 */
package com.seldetix.haoxingyun.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.util.ImageLoaderUtils;
import com.seldetix.haoxingyun.util.Regexp;

import java.util.List;

public class PetrolStationListAdapter extends BaseQuickAdapter<ShopInfoListBean, BaseViewHolder> {

    public PetrolStationListAdapter(List<ShopInfoListBean> data) {
        super(R.layout.layout_petrol_station_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfoListBean item) {
        // The rate must parse as a double; setVisible uses INVISIBLE rather than GONE, so tv_price
        // keeps its space when hidden.
        if(Double.parseDouble(item.getConcessionalRate())<=0.00){
            helper.setVisible(R.id.tv_price,false);
        }else{
            helper.setVisible(R.id.tv_price,true);
        }
        int str = Integer.parseInt(Regexp.checkZone(item.getDistance()));
        // metres rounded to one decimal place in km
        double dis=Math.round((double)str / 100);
        helper.setText(R.id.tv_name, Regexp.checkNone(item.getName()))
                .setText(R.id.tv_address, Regexp.checkNone(item.getAddress()))
                .setText(R.id.tv_price, "最高优惠"+item.getConcessionalRate() + "元/升")
                .setText(R.id.tv_distance, String.valueOf(dis/10)+"km");
        ImageLoaderUtils.displayImage(item.getPictureUrl(), (ImageView) helper.getView(R.id.iv_photo));

    }
}
