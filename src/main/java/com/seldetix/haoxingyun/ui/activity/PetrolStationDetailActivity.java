/*
 * Shows one petrol station's details from the code and distance passed in the intent, and lets the
 * user collect or uncollect it and start navigation in a map app. initView formats the distance
 * and asks ShopInfoPre for the station; getShopInfoSuccess fills the name, phone, address, poster,
 * discount text, collection icon and oil price list, and stores the coordinates and collection
 * state that the click handler reads. A collect or uncollect success reloads the station and posts
 * "updateCollection" on EventBus so list screens refresh. Navigation opens a popup of three map
 * apps and passes the picked index with the station's point to NavigationUtils.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.OilPriceBean;
import com.seldetix.haoxingyun.mvp.model.ShopInfoBean;
import com.seldetix.haoxingyun.mvp.presenter.ShopInfoPre;
import com.seldetix.haoxingyun.mvp.view.ShopInfoView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.OilPriceListAdapter;
import com.seldetix.haoxingyun.util.ImageLoaderUtils;
import com.seldetix.haoxingyun.util.NavigationUtils;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.widget.BottomPopupOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//油站详情
public class PetrolStationDetailActivity extends BaseActivity<ShopInfoView, ShopInfoPre>
        implements ShopInfoView {


    @BindView(R.id.iv_petrol_station_detail_toolbar_back_btn)
    ImageView ivPetrolStationDetailToolbarBackBtn;
    @BindView(R.id.tv_petrol_station_detail_toolbar_title)
    TextView tvPetrolStationDetailToolbarTitle;
    @BindView(R.id.iv_petrol_station_detail_poster)
    ImageView ivPetrolStationDetailPoster;
    @BindView(R.id.iv_petrol_station_collect_icon)
    ImageView ivPetrolStationCollectIcon;
    @BindView(R.id.tv_petrol_station_detail_discounts)
    TextView tvPetrolStationDetailDiscounts;
    @BindView(R.id.iv_petrol_station_detail_location_icon)
    ImageView ivPetrolStationDetailLocationIcon;
    @BindView(R.id.tv_petrol_station_detail_location)
    TextView tvPetrolStationDetailLocation;
    @BindView(R.id.ll_petrol_station_detail_distance)
    LinearLayout llPetrolStationDetailDistance;
    @BindView(R.id.rl_petrol_station_detail)
    RelativeLayout rlPetrolStationDetail;
    @BindView(R.id.v_petrol_station_detail_divider)
    View vPetrolStationDetailDivider;
    @BindView(R.id.iv_petrol_station_detail_phone_icon)
    ImageView ivPetrolStationDetailPhoneIcon;
    @BindView(R.id.tv_petrol_station_detail_phone)
    TextView tvPetrolStationDetailPhone;
    @BindView(R.id.ll_petrol_station_detail_discounts)
    LinearLayout llPetrolStationDetailDiscounts;
    @BindView(R.id.rl_petrol_station_detail_toolbar)
    RelativeLayout rlPetrolStationDetailToolbar;
    @BindView(R.id.tv_petrol_station_detail_distance)
    TextView tvPetrolStationDetailDistance;
    @BindView(R.id.rv_petrol_station_detail_oil_price_list)
    RecyclerView rvPetrolStationDetailOilPriceList;

    /**
     * Station key sent with getShopInfo and addCollection.
     */
    private String code;
    private String longitude;
    private String latitude;
    /**
     * "0" means not collected: it picks the unavailable icon, and a tap then adds the collection.
     */
    private String collectionState;
    /**
     * Needed to delete the collection; set from each shop info result.
     */
    private String collectionId;


    @Override
    public void initView() {
        super.initView();
        code = getIntent().getStringExtra("code");
        String distance = getIntent().getStringExtra("distance");

        // Integer.parseInt throws NumberFormatException if the checked string is not a whole
        // number.
        int int_distance = Integer.parseInt(Regexp.checkZone(distance));
        // Rounds to one decimal km, treating the value as metres: 1234 gives 12.34, rounded to 12,
        // then 1.2km; 1250 gives 12.5, rounded to 13, then 1.3km.
        double round_distance = Math.round(int_distance / 100.0);
        tvPetrolStationDetailDistance.setText(String.valueOf((double) (round_distance) / 10) + "km");


        // The answer arrives in getShopInfoSuccess.
        mPresenter.getShopInfo(code);

        // Only the layout manager is set here; the adapter is created when the station data
        // arrives.
        rvPetrolStationDetailOilPriceList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected ShopInfoPre createPresenter() {
        return new ShopInfoPre();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_petrol_station_detail;
    }

    @Override
    public void getShopInfoSuccess(ShopInfoBean bean) {
        tvPetrolStationDetailToolbarTitle.setText(bean.getData().getName());
        tvPetrolStationDetailPhone.setText(Regexp.checkPhone(bean.getData().getMobile()));
        // Parts are joined with no separators between them.
        String location = bean.getData().getProvinceName() + bean.getData().getCityName()
                + bean.getData().getAreaName() + bean.getData().getAddress();
        tvPetrolStationDetailLocation.setText(location);
        ImageLoaderUtils.displayImage(bean.getData().getPictureUrl(), ivPetrolStationDetailPoster);
        collectionState = bean.getCollectionState();
        // "0" shows the not-collected icon; any other value shows the collected one.
        if (collectionState.equals("0")) {
            ivPetrolStationCollectIcon.setImageResource(R.drawable.ic_collect_unavailable);
        } else {
            ivPetrolStationCollectIcon.setImageResource(R.drawable.ic_collect_available);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder("最高优惠" + bean.getData().getConcessionalRate()
                + "元/升");

        int colorBalck = ContextCompat.getColor(this, R.color.black_1);
        int colorRed = ContextCompat.getColor(this, R.color.theme_red);
        // Characters 0 to 4 cover the four-character prefix, drawn black.
        ssb.setSpan(new ForegroundColorSpan(colorBalck), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end is the full text length, so the rate and the unit after it are drawn red.
        ssb.setSpan(new ForegroundColorSpan(colorRed), 4,
                ("最高优惠" + bean.getData().getConcessionalRate() + "元/升").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPetrolStationDetailDiscounts.setText(ssb);

        longitude = bean.getData().getLongitude();
        latitude = bean.getData().getLatitude();
        collectionId = bean.getCollectionId();

        //填充数据
        Type type = new TypeToken<List<OilPriceBean>>() {
        }.getType();
        // getOilPrices holds a JSON array as text; the TypeToken keeps the List<OilPriceBean>
        // element type for Gson.
        List<OilPriceBean> data = new Gson().fromJson(bean.getData().getOilPrices(), type);
        OilPriceListAdapter mAdapter = new OilPriceListAdapter(data);
        rvPetrolStationDetailOilPriceList.setAdapter(mAdapter);
        // A fresh adapter is built on every success, including reloads after collecting, so the
        // header is added once per adapter.
        View holderView = LayoutInflater.from(this).inflate(R.layout.layout_oil_price_list_item_header, null);
        mAdapter.addHeaderView(holderView);
    }

    @Override
    public void addCollectionSuccess() {
        showToast("添加收藏成功");
        // Reloading fetches the new collectionState and collectionId so the next tap toggles the
        // right way.
        mPresenter.getShopInfo(code);
        // PetrolStationCollectActivity listens for this string and reloads its list.
        EventBus.getDefault().post("updateCollection");
    }

    @Override
    public void deleteCollection() {
        showToast("删除收藏成功");
        mPresenter.getShopInfo(code);
        EventBus.getDefault().post("updateCollection");
    }

    @Override
    public void loginFail() {
        openAct(DriverLoginActivity.class);
    }


    @OnClick({R.id.iv_petrol_station_detail_toolbar_back_btn, R.id.iv_petrol_station_collect_icon, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_petrol_station_detail_toolbar_back_btn:
                finish();
                break;
            case R.id.iv_petrol_station_collect_icon:
                // The return keeps an add from falling into the delete branch below.
                if (!TextUtils.isEmpty(collectionState) && collectionState.equals("0")) {
                    //添加收藏
                    mPresenter.addCollection(code);
                    return;
                }
                // Reached for any state other than "0", also while collectionState is still empty
                // before the station has loaded; without an id no request is sent.
                if (!TextUtils.isEmpty(collectionId)) {
                    //删除收藏
                    mPresenter.deleteCollection(collectionId);
                } else {
                    showToast("删除收藏出错");
                }

                break;
            case R.id.ll_location:
                // Missing coordinates or a "0" value stop navigation with an error toast.
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)
                        || latitude.equals("0") || longitude.equals("0")) {
                    showToast("地址错误");
                    return;
                }


                // LatLonPoint takes latitude first; Double.valueOf throws if either string is not
                // a number.
                LatLonPoint mLatLonPoint = new LatLonPoint(Double.valueOf(latitude), Double.valueOf(longitude));

                //开启导航
                NavigationUtils mNavigationUtils = new NavigationUtils();
                BottomPopupOption option = new BottomPopupOption(this);
                // Item order sets the index 0, 1 or 2 handed to navigation.
                option.setItemText("高德地图", "百度地图", "腾讯地图");
                option.showPopupWindow();
                option.setItemClickListener(position -> {
                    // The popup is closed before navigation starts.
                    option.dismiss();
                    // Each known position is passed through unchanged; any other position does
                    // nothing.
                    switch (position) {
                        case 0:
                            mNavigationUtils.navigation(mLatLonPoint, 0);
                            break;
                        case 1:
                            mNavigationUtils.navigation(mLatLonPoint, 1);
                            break;
                        case 2:
                            mNavigationUtils.navigation(mLatLonPoint, 2);
                            break;
                    }
                });


                break;
        }
    }
}
