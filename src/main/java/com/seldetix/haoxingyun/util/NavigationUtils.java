package com.seldetix.haoxingyun.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.services.core.LatLonPoint;
import com.seldetix.haoxingyun.App;

/**
 * Starts driving navigation to a point in an installed map app. type 0 = Gaode (point in WGS-84),
 * 1 = Baidu (point in BD-09), 2 = Tencent (point in WGS-84).
 */
public class NavigationUtils {

    public void navigation(LatLonPoint point, int type) {
        String lat = String.valueOf(point.getLatitude());
        String lng = String.valueOf(point.getLongitude());
        String uri;
        String pkg;
        String name;
        switch (type) {
            case 0:
                // dev=1: the point is GPS, the app applies its own offset.
                uri = "androidamap://navi?sourceApplication=haoxingyun&lat=" + lat + "&lon=" + lng + "&dev=1&style=2";
                pkg = "com.autonavi.minimap";
                name = "高德地图";
                break;
            case 1:
                uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                        + "|name:目的地&coord_type=bd09ll&mode=driving";
                pkg = "com.baidu.BaiduMap";
                name = "百度地图";
                break;
            default:
                uri = "qqmap://map/routeplan?type=drive&to=目的地&tocoord=" + lat + "," + lng
                        + "&coord_type=1&referer=haoxingyun";
                pkg = "com.tencent.map";
                name = "腾讯地图";
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("请先安装" + name);
        }
    }
}
