// Stand-in for the AMap search SDK's servers: the small place list (places.txt) that tips and geocoding answer from.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** One line of places.txt: name, district, city, province, adcode, latitude, longitude. */
    public static final class Place {
        public final String name, district, city, province, adcode;
        public final LatLonPoint point;

        Place(String[] f) {
            name = f[0];
            district = f[1];
            city = f[2];
            province = f[3];
            adcode = f[4];
            point = new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
        }

        /** e.g. 广东省广州市海珠区; a municipality's province is not repeated. */
        public String address() {
            return (province.equals(city) ? "" : province) + city + district;
        }
    }

    private static List<Place> all;

    public static synchronized List<Place> all() {
        if (all == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(Places.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) list.add(new Place(line.trim().split("\\s*,\\s*")));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            all = list;
        }
        return all;
    }

    /** No city ("" or null) means everywhere; "广州" and "广州市" both mean 广州市. */
    public static boolean inCity(Place p, String city) {
        return city == null || city.isEmpty() || p.city.startsWith(city);
    }

    /** Answers are delivered on the main looper, like the SDK's async calls. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
