// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): a fix with its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String province = "", city = "", cityCode = "", district = "", adCode = "", address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 = success; the fix from the setting never fails. */
    public int getErrorCode() {
        return 0;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
