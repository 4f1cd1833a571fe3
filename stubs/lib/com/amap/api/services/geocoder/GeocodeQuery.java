// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeQuery): a place name and its city ("" = everywhere).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
