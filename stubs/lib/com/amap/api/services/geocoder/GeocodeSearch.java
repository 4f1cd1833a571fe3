// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch): geocoding on the place list, answered on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The nearest place's province and city. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint q = query.point;
        double cos = Math.cos(Math.toRadians(q.getLatitude())), best = Double.MAX_VALUE;
        Places.Place nearest = null;
        for (Places.Place p : Places.all()) {
            // The longitude gap is scaled by cos(latitude) so both gaps count as rough distances,
            // and the nearest listed place is returned, whereas the SDK reverse-geocodes the point
            // itself.
            double dLat = p.point.getLatitude() - q.getLatitude(), dLng = (p.point.getLongitude() - q.getLongitude()) * cos;
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = p;
            }
        }
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(nearest.province, nearest.city));
        // The rCode is always the success code in this stub, while the SDK passes an error code
        // when a search fails.
        Places.post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /** Places in the query's city whose name equals (listed first), contains or is contained in the query's name. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>(), partly = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (!Places.inCity(p, query.city)) continue;
            if (p.name.equals(query.locationName)) found.add(new GeocodeAddress(p.point));
            else if (p.name.contains(query.locationName) || query.locationName.contains(p.name)) partly.add(new GeocodeAddress(p.point));
        }
        found.addAll(partly);
        GeocodeResult result = new GeocodeResult(found);
        Places.post(() -> listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
