// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): province and city of a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city;

    RegeocodeAddress(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
