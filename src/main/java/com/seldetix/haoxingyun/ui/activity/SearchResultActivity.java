/*
 * Shows one searched place on an AMap map, marks petrol stations around it and offers navigation
 * to it in one of three map apps. The place comes in as a Parcelable point in AMap coordinates
 * (temp), which is also converted to a GPS point for navigation. A reverse geocode of temp
 * supplies the province and city, and only then does the first station request go out; later zoom
 * changes request more stations. The map's location layer drives activate and deactivate, which
 * start and stop a location client, and each location result recentres on the searched point
 * rather than the device. The MapView is forwarded the activity's lifecycle calls.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.mvp.presenter.ShopInfoListPre;
import com.seldetix.haoxingyun.mvp.view.ShopInfoListView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.util.GaodeToGPS;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.NavigationUtils;
import com.seldetix.haoxingyun.widget.BottomPopupOption;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

public class SearchResultActivity extends BaseActivity<ShopInfoListView, ShopInfoListPre> implements ShopInfoListView, AMapLocationListener, LocationSource {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_search_result_location)
    TextView tvSearchResultLocation;
    @BindView(R.id.tv_search_result_address)
    TextView tvSearchResultAddress;
    @BindView(R.id.map_search_result)
    MapView mMapView;

    @BindView(R.id.tv_navigation)
    TextView tvNavigation;

    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * temp is the searched point as received; latLonPoint is its GPS conversion, used by the first
     * and third navigation options.
     */
    private LatLonPoint temp,latLonPoint;
    private String provinceName;
    private String cityName;
    /**
     * Zoom level of the last station request; a finished camera move at a different zoom triggers
     * another.
     */
    float getZoomB = 14f;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_result;
    }

    @Override
    protected ShopInfoListPre createPresenter() {
        return new ShopInfoListPre();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleLayout.setTitle("搜索结果");
        Intent intent = getIntent();
        tvSearchResultLocation.setText(intent.getStringExtra("name"));
        tvSearchResultAddress.setText(intent.getStringExtra("address"));
        // The point extra is read below without a null check, so callers must pass it.
        temp = intent.getParcelableExtra("point");
        LogUtil.i("SearchResultActivity:Gaode",temp.getLatitude()+"====="+temp.getLongitude()+"==="+intent.getStringExtra("address"));
        latLonPoint = GaodeToGPS.toGPSPoint(temp.getLatitude(),temp.getLongitude());
        LogUtil.i("SearchResultActivity:GPS",latLonPoint.getLatitude()+"====="+latLonPoint.getLongitude());
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        // initLocation reads getMap, so it must follow mMapView.onCreate just above.
        initLocation();
        // The station list waits for this asynchronous reverse geocode.
        getProvinceAndCity();
    }

    private void initLocation() {
        //初始化地图控制器对象
        if (aMap == null) {
            // The null check limits setup to one pass if initLocation runs again.
            aMap = mMapView.getMap();
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // 28800000 ms is eight hours between location results in continuous mode.
            myLocationStyle.interval(28800000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            aMap.setMyLocationStyle(myLocationStyle);
            // 显示定位点
            myLocationStyle.showMyLocation(true);
            // 设置定位源
            aMap.setLocationSource(this);
            // 设置默认定位按钮是否显示，非必需设置。
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            aMap.setMyLocationEnabled(true);

            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // provinceName is set only after a successful reverse geocode, so zooming
                    // before that sends nothing. Example: zooming from 14 to 15 sends a request
                    // and stores 15; panning at 15 sends none.
                    if (getZoomB != cameraPosition.zoom && provinceName != null) {
                        getZoomB = cameraPosition.zoom;
                        // The zoom request passes empty grade, sort and name filters with page
                        // size 10, always around temp rather than the new camera centre.
                        mPresenter.getMoreData(provinceName, String.valueOf(temp.getLatitude()), String.valueOf(temp.getLongitude()), cityName, "", "", "", 10);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is passed on to the MapView, which needs them to draw and release
        // the map.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    /**
     * Each station gets a marker and existing markers are never cleared, so later results add to
     * them; a latitude or longitude that is not a number makes Double.parseDouble throw.
     */
    @Override
    public void getRefreshDataSuccess(List<ShopInfoListBean> shopInfoListBeanList) {
        for (int i = 0; i < shopInfoListBeanList.size(); i++) {
            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(Double.parseDouble(shopInfoListBeanList.get(i).getLatitude()), Double.parseDouble(shopInfoListBeanList.get(i).getLongitude())))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.petrol)));
        }
    }

    @Override
    public void getMoreDataSuccess(List<ShopInfoListBean> shopInfoListBeanList) {
        // Further pages are drawn the same way as the first.
        getRefreshDataSuccess(shopInfoListBeanList);
    }

    @Override
    public void getMoreDataFail() {

    }

    private void getProvinceAndCity() {
        /*
         * 逆地理编码，获取省份和城市后加载列表
         * */

        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // The province and city are read only when the search succeeded.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                    LogUtil.e("SearchResultActivity", "rCode:" + rCode);
                    return;
                }
                // When the search fails, provinceName stays null, so neither this request nor any
                // zoom request is sent.
                provinceName = result.getRegeocodeAddress().getProvince();
                cityName = result.getRegeocodeAddress().getCity();
                // The first request uses empty filters and page size 10, centred on the raw AMap
                // point.
                mPresenter.getRefreshData(provinceName, String.valueOf(temp.getLatitude()), String.valueOf(temp.getLongitude()), cityName, "", "", "", 10);
                LogUtil.e("SearchResultActivity", "formatAddress:" + provinceName + "=====" + cityName);
                LogUtil.e("SearchResultActivity", "rCode:" + rCode);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // The query uses temp in AMap coordinates with a radius of 200.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(temp, 200, "autonavi"));
    }

    @OnClick(R.id.tv_navigation)
    public void onViewClicked() {
        NavigationUtils navigation = new NavigationUtils();
        // The three labels map to positions 0, 1 and 2 in the switch below.
        BottomPopupOption gaodeMap = new BottomPopupOption(this);
        gaodeMap.setItemText("高德地图", "百度地图", "腾讯地图");
        gaodeMap.showPopupWindow();
        gaodeMap.setItemClickListener(position -> {
            gaodeMap.dismiss();
            // Options 0 and 2 take the GPS point; option 1 instead converts the raw point with
            // gaoDeToBaidu.
            switch (position) {
                case 0:
                    navigation.navigation(latLonPoint, 0);
                    break;
                case 1:
                    LatLonPoint baiDuPoint = GaodeToGPS.gaoDeToBaidu(temp.getLatitude(), temp.getLongitude());
                    LogUtil.i("SearchResultActivity:baidu",baiDuPoint.getLatitude()+"====="+baiDuPoint.getLongitude());
                    navigation.navigation(baiDuPoint, 1);
                    break;
                case 2:
                    navigation.navigation(latLonPoint, 2);
                    break;
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Location results are ignored once deactivate has cleared mListener.
        if (aMapLocation != null && mListener != null) {
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            // Error code 0 means success; the camera then moves to the searched point and another
            // marker is added there on every result.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(temp.getLatitude(), temp.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));// 移动地图
                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon57)));
            } else {
                // Any other code is shown to the user in a toast.
                String errText = "定位失败：" + "错误码" + aMapLocation.getErrorCode();
                showToast(errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is built only when none exists; deactivate and onStop both destroy it and set
        // it to null, so the next activate builds a new one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            // 30 * 1000 ms is a 30 s network timeout.
            mLocationOption.setHttpTimeOut(30 * 1000);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取地址信息
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here releases the client even when the map does not call deactivate; a later
        // activate builds a new one.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void showRefreshView(Boolean isShow) {

    }

    @Override
    public void loginFail() {

    }

}
