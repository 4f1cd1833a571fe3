/*
 * Shows a map with the device's position and a list of petrol stations for a city, with a city
 * picker to switch cities. On view creation it reads saved location values through SPUtils, sets
 * up the map and asks the presenter for the station list. getRefreshDataSuccess then fills the
 * list, replaces the station markers and centres the map on the first station. Picking a city
 * geocodes its name, moves the camera there and requests the list again. The fragment is also the
 * map's LocationSource: activate starts an AMap location client, whose fixes move the blue dot and
 * set the current city shown in the picker. deactivate or onStop shuts that client down.
 */
package com.seldetix.haoxingyun.ui.fragment.divider_home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.mvp.presenter.ShopInfoListPre;
import com.seldetix.haoxingyun.mvp.view.ShopInfoListView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.DriverHomeActivity;
import com.seldetix.haoxingyun.ui.activity.PetrolStationCollectActivity;
import com.seldetix.haoxingyun.ui.activity.PetrolStationDetailActivity;
import com.seldetix.haoxingyun.ui.activity.SearchActivity;
import com.seldetix.haoxingyun.ui.activity.SearchPetrolStationActivity;
import com.seldetix.haoxingyun.ui.adapter.PetrolStationListAdapter;
import com.seldetix.haoxingyun.ui.dialog.city_selected.City;
import com.seldetix.haoxingyun.ui.dialog.city_selected.CityPickerDialog;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PetrolStationFragment extends BaseFragment<ShopInfoListView, ShopInfoListPre> implements ShopInfoListView, AMapLocationListener, LocationSource {
    private CityPickerDialog mCityPickerDialog;
    private DriverHomeActivity activity;
    private TextView mSiteTv;
    private MapView mapView;
    private AMap aMap;
    private RecyclerView petrolStationListRv;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged forwards fixes to the map only
     * while this is non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * City name from the last successful fix with "市" removed. It stays null until a fix succeeds.
     */
    private String currentCity;
    /**
     * Set only by the city picker, so it is null until the user picks a city. It is still sent as
     * an extra to the station search screen.
     */
    private String chooseCity;
    private String chooseProvince;
    /**
     * Read once from SPUtils in onViewCreated. Choosing a city does not change it: getLatLng sends
     * these saved values again.
     */
    private String longitude;//加油站List经度
    private String latitude;//加油站List纬度
    /**
     * Markers added by the last refresh, kept so the next refresh can remove them before adding
     * new ones.
     */
    private final List<Marker> stationMarkers = new ArrayList<>();

    @Override
    protected ShopInfoListPre createPresenter() {
        return new ShopInfoListPre();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine_petrol_station;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DriverHomeActivity, or this cast throws ClassCastException.
        activity = (DriverHomeActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // checkPermission uses activity, which onAttach has already set by the time onCreate runs.
        super.onCreate(savedInstanceState);
        //检查权限
        checkPermission();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These views are looked up through the host activity rather than through view, so the ids
        // must resolve in the activity's view hierarchy.
        mapView = activity.findViewById(R.id.map_fragment_petrol_station);
        mSiteTv = activity.findViewById(R.id.tv_fragment_petrol_station_site);
        RelativeLayout mSiteRl = activity.findViewById(R.id.rl_fragment_petrol_station_site);
        TextView mCollectTv = activity.findViewById(R.id.tv_fragment_petrol_station_collect);
        Button mDestinationBtn = activity.findViewById(R.id.btn_fragment_petrol_station_destination);
        mSiteTv.setText("地理位置");//默认地理位置
        // The saved city, if not empty, replaces the default label.
        String aMapCity = (String) SPUtils.getSp("aMapCity", "");
        if (!TextUtils.isEmpty(aMapCity)) {
            mSiteTv.setText(aMapCity);
        }
        mSiteRl.setOnClickListener(view12 -> showCityPicker());
        mCollectTv.setOnClickListener(view1 -> {
            //跳转到收藏加油站页面
            Intent intent = new Intent(PetrolStationFragment.this.activity, PetrolStationCollectActivity.class);
            PetrolStationFragment.this.activity.startActivity(intent);

        });
        mDestinationBtn.setOnClickListener(view13 -> {
            //跳转到搜索页面
            Intent intent = new Intent(PetrolStationFragment.this.activity, SearchActivity.class);
            PetrolStationFragment.this.activity.startActivity(intent);

        });
        petrolStationListRv = activity.findViewById(R.id.rv_fragment_petrol_station_list);
        petrolStationListRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // mapView.onCreate must run before initLocation calls getMap on it.
        mapView.onCreate(savedInstanceState);

        initLocation();

        // Each value is an empty string when nothing has been saved yet.
        longitude = (String) SPUtils.getSp("aMapLongitude", "");//经度
        latitude = (String) SPUtils.getSp("aMapLatitude", "");//纬度
        String province = (String) SPUtils.getSp("aMapProvince", "");//省
        // The value stored under aMapCity, the same key that sets the label above, is what goes to
        // the presenter as the city argument.
        String cityCode = (String) SPUtils.getSp("aMapCity", "");//定位城市

        //获取城市加油站列表
        mPresenter.getRefreshData(province, latitude, longitude, cityCode, "", "1", "", 3);

    }


    /**
     * 初始化地图
     */
    private void initLocation() {
        // The map is set up only on the first call, while aMap is still null.
        if (aMap == null) {
            aMap = mapView.getMap();
            //初始化定位蓝色点样式类
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // 1000 * 60 * 60 * 8 = 28,800,000 ms, an interval of eight hours.
            myLocationStyle.interval(1000 * 60 * 60 * 8);
            //设置定位蓝色点的Style
            aMap.setMyLocationStyle(myLocationStyle);
            //移动地图的缩放等级
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            //设置定位蓝色点的show
            myLocationStyle.showMyLocation(true);
            // 设置定位监听
            aMap.setLocationSource(this);
            // The built-in locate button is hidden. Enabling my-location just below, after
            // setLocationSource(this), is what makes the map call activate on this fragment.
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(false);
            //设置可定位
            aMap.setMyLocationEnabled(true);
        }
    }

    private void showCityPicker() {

        // The dialog and its city list are built only when the picker first opens. jsonData is
        // null if city.json cannot be read.
        if (mCityPickerDialog == null) {
            String jsonData = loadJSONFromAsset();
            List<City> cityList = new Gson().fromJson(jsonData, new TypeToken<List<City>>() {
            }.getType());
            // Index letters for the picker: A to Z plus "#".
            String[] cities = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
            String[] hotCities = {"广州市", "深圳市", "长沙市", "珠海市", "清远市", "惠州市"};
            String[] recentCities = {"广州市", "深圳市", "长沙市"};
            mCityPickerDialog = new CityPickerDialog.Builder(getFragmentManager())
                    .setLetterListData(Arrays.asList(cities))
                    .setCityListData(cityList)
                    .setHotCityData(hotCities)
                    .setRecentlyVisitCity(recentCities)
                    .setOnCitySelectedListener(mOnCitySelectedListener)
                    .create();
        }
        // Set on every opening so the picker shows the latest fixed city. It is null before the
        // first successful fix.
        mCityPickerDialog.setLocationName(currentCity);
        mCityPickerDialog.show();
    }

    /**
     * Runs when the user picks a city. The pick is ignored if mSiteTv has not been looked up yet.
     */
    private CityPickerDialog.OnCitySelectedListener mOnCitySelectedListener = city -> {
        if (mSiteTv != null) {
            mSiteTv.setText(city.getName());
            chooseCity = city.getName();//选择的城市
            chooseProvince = city.getProvince();//省会
            //根据城市名字获取经纬度地图移动到指定城市
            getLatLng(chooseCity, chooseProvince);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时必须调用mapView. onResume ()
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时必须调用mapView. onPause ()
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The client is stopped, destroyed and dropped here. A new one is created only when
        // activate runs again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /*
     加载JSON文件
     */
    private String loadJSONFromAsset() {
        String json;
        try {
            InputStream is = getActivity().getAssets().open("city.json");
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8. Any IOException makes the method return null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * 检查是否拥有定位权限
     */
    private void checkPermission() {
        //判断是否获取到权限，如果没有，执行获取权限操作
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is requested only when neither location permission is held. The result,
            // with request code 11, goes to the activity's permission callback.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 11);

        } else {
            Log.e("DB", "PERMISSION GRANTED");
        }
    }

    @Override
    public void getRefreshDataSuccess(List<ShopInfoListBean> data) {
        //完成加油站列表加载和地图定位到指定城市。
        PetrolStationListAdapter adapter = new PetrolStationListAdapter(data);
        // Each refresh builds a new adapter and header, replacing the previous list completely.
        petrolStationListRv.setAdapter(adapter);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_petrol_station_list_header, null);

        adapter.addHeaderView(headView);

        LinearLayout llHeaderMoreBtn = headView.findViewById(R.id.ll_petrol_station_list_header_more_btn);
        TextView textView = headView.findViewById(R.id.tv_petrol_station_list_header_title);

        // The header always says 3, matching the last argument passed to getRefreshData in this
        // class.
        textView.setText("离你最近的" + 3 + "个加油站");
        llHeaderMoreBtn.setOnClickListener(v -> {
            Intent mIntent = new Intent();
            mIntent.setClass(getActivity(), SearchPetrolStationActivity.class);
            // chooseProvince and chooseCity are null here if no city has been picked yet.
            mIntent.putExtra("provinceName", chooseProvince);
            mIntent.putExtra("cityName", chooseCity);
            mIntent.putExtra("latitude", latitude);
            mIntent.putExtra("longitude", longitude);
            startActivity(mIntent);
        });
        adapter.setOnItemClickListener((adapter1, view, position) ->
                openFragWithStr(PetrolStationDetailActivity.class,
                        "code",
                        adapter.getData().get(position).getCode(),
                        "distance",
                        adapter.getData().get(position).getDistance()));

        // A null list skips this block. An empty list shows a toast and the empty layout.
        if (data != null) {
            if (data.size() <= 0) {
                showToast("暂无油站");
                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) petrolStationListRv.getParent());//没有油站就显示空页面
                adapter.setNewData(null);
            }
        }

        // Old markers are removed even when the new list is empty, so markers from an earlier city
        // do not stay on the map.
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        stationMarkers.clear();

        //显示当前城市加油站的定位
        if (data != null && !data.isEmpty() && data.get(0) != null) {
            //加油站列表集合不为空时，把地图缩放到12然后定位到第一个油站处
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));//缩放到12
            // The station's coordinates arrive as strings. Double.parseDouble throws if one is not
            // numeric, and the camera centres on whichever station comes first in the list.
            LatLng latLng = new LatLng(Double.parseDouble(data.get(0).getLatitude()), Double.parseDouble(data.get(0).getLongitude()));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));//定位到第一家油站的正中心
            // One marker is added per station, with its icon centred on the point by the 0.5f,
            // 0.5f anchor.
            for (int i = 0; i < data.size(); ++i) { //添加油站标记点
                // Markers of the previous refresh are removed above before these are added.
                stationMarkers.add(aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(new LatLng(Double.parseDouble(data.get(i).getLatitude()), Double.parseDouble(data.get(i).getLongitude())))//加油站经度纬度
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.petrol))));
            }
        }

    }

    /**
     * 根据城市名字获取经纬度, 并定位到该经纬度
     */
    private void getLatLng(String chooseCity, String provinceName) {
        // Looks up the coordinates of a city name asynchronously; the result arrives in
        // onGeocodeSearched.
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        // 地址查询条件
        GeocodeQuery query = new GeocodeQuery(chooseCity, chooseCity);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Non-success codes are ignored without any message. A success with no addresses
                // shows the toast below.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {

                        // Only the first geocoded address is used, at zoom 12.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        LatLonPoint latLonPoint = address.getLatLonPoint();

                        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

                        // The chosen city and province are sent, but with the saved latitude and
                        // longitude fields, not the geocoded point.
                        mPresenter.getRefreshData(provinceName, latitude, longitude, chooseCity, "", "1", "", 3);
                        LogUtil.i("地理编码", latLonPoint.getLatitude() + "========getLatlon=========" + latLonPoint.getLongitude());
                    } else {
                        ToastUtil.showToast("地址名出错");
                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });
        //异步获取
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void getMoreDataSuccess(List<ShopInfoListBean> data) {

    }

    @Override
    public void getMoreDataFail() {

    }

    @Override
    public void showRefreshView(Boolean isRefrash) {

    }

    @Override
    public void loginFail() {

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is ignored unless the map has activated this source and the fix is non-null.
        if (mListener != null && aMapLocation != null) {
            mListener.onLocationChanged(aMapLocation);
            if (aMapLocation.getErrorCode() == 0) {
                // replaceAll removes every "市" in the city name, so "广州市" becomes "广州".
                currentCity = aMapLocation.getCity().replaceAll("市", "");
                if (mCityPickerDialog != null) {
                    mCityPickerDialog.setLocationName(currentCity);
                }
            } else {
                showToast("定位失败：" + "错误码" + aMapLocation.getErrorCode());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Only one client is made; a later activate call while it exists just replaces mListener.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置网络请求超时时间,单位毫秒
            mLocationOption.setHttpTimeOut(30000);
            // Timeout is 30000 ms, 30 seconds. High-accuracy mode is used, and the address is
            // requested so getCity is filled in onLocationChanged.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing mListener first means any fix arriving during shutdown is ignored by
        // onLocationChanged.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

}
