// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): reports one fix read from the amap.fix.* system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long INTERVAL = 2000; // the SDK's default interval between fixes
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The fix arrives on the main looper: once with setOnceLocation(true), else again every 2 s until stopped. */
    public void startLocation() {
        handler.removeCallbacks(task);
        handler.post(task);
    }

    public void stopLocation() {
        handler.removeCallbacks(task);
    }

    public void onDestroy() {
        handler.removeCallbacks(task);
        listener = null;
    }

    private void deliver() {
        // Scheduled before the callback, so a stopLocation inside it cancels the next one.
        if (!option.onceLocation) handler.postDelayed(task, INTERVAL);
        if (listener != null) listener.onLocationChanged(fix());
    }

    private AMapLocation fix() {
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(Double.parseDouble(System.getProperty("amap.fix.latitude", "39.9087")));
        l.setLongitude(Double.parseDouble(System.getProperty("amap.fix.longitude", "116.3975")));
        l.setTime(System.currentTimeMillis());
        if (option.needAddress) {
            l.province = System.getProperty("amap.fix.province", "北京市");
            l.city = System.getProperty("amap.fix.city", "北京市");
            l.cityCode = System.getProperty("amap.fix.cityCode", "010");
            l.district = System.getProperty("amap.fix.district", "东城区");
            l.adCode = System.getProperty("amap.fix.adCode", "110101");
            l.address = System.getProperty("amap.fix.address", "北京市东城区东长安街1号");
        }
        return l;
    }
}
