// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeQuery): the point to look up.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** Radius and coordinate type ("autonavi") do not change which place is nearest. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
