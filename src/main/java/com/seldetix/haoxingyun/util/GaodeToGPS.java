/*
 * Pure static arithmetic on coordinates, latitude before longitude in each signature. toGPSPoint
 * runs the transformLat and transformLng series on the point measured from latitude 35 and
 * longitude 105, turns their results into degree offsets and subtracts them. gaoDeToBaidu instead
 * adjusts the point in polar form and then shifts it.
 */
package com.seldetix.haoxingyun.util;

import com.amap.api.services.core.LatLonPoint;

/**
 * Coordinate conversions from Gaode (GCJ-02) to GPS (WGS-84) and to Baidu (BD-09).
 */
public class GaodeToGPS {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 to WGS-84: subtracts the GCJ-02 offset computed at the given point.
     */
    public static LatLonPoint toGPSPoint(double lat, double lng) {
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = transformLat(x, y);
        double dLng = transformLng(x, y);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // With magic = 1 − EE·sin²(lat), the longitude scale also carries cos(lat), so one series
        // value moves longitude by more degrees the farther the point is from the equator.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        // The offset is evaluated once, at the given point, and is not refined by iteration.
        return new LatLonPoint(lat - dLat, lng - dLng);
    }

    public static LatLonPoint gaoDeToBaidu(double lat, double lng) {
        // z and theta are the polar radius and angle of (lng, lat), each nudged by a small term;
        // turned back into a point, they get 0.006 added to latitude and 0.0065 to longitude.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLonPoint(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
