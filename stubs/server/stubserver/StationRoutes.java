// Stand-in API server, petrol stations: lists, detail, favourites.
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StationRoutes {
    private static final String[] LIST_FIELDS = {"code", "name", "address", "latitude", "longitude", "concessionalRate", "pictureUrl"};
    private static final String[] DETAIL_FIELDS = {"name", "mobile", "provinceName", "cityName", "areaName", "address", "pictureUrl",
            "concessionalRate", "longitude", "latitude"};

    public static void register(ApiServer s) {
        // Stations of a province/city, by name and oil grade, nearest ("1" or "") or cheapest ("2") first, paged.
        s.routes.put("shop/getShopInfoList", r -> {
            String province = place(r.p("provinceName")), city = place(r.p("cityName")), grade = r.p("name2");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> st : s.rows("stations")) {
                if ((province.isEmpty() || province.equals(place(ApiServer.s(st.get("provinceName")))))
                        && (city.isEmpty() || city.equals(place(ApiServer.s(st.get("cityName")))))
                        && ApiServer.s(st.get("name")).contains(r.p("name"))
                        && (grade.isEmpty() || price(st, grade) != null)) {
                    found.add(item(st, r));
                }
            }
            Comparator<Map<String, Object>> nearest = Comparator.comparingLong(m -> Long.parseLong((String) m.get("distance")));
            if ("2".equals(r.p("sort"))) {
                Comparator<Map<String, Object>> cheapest = grade.isEmpty()
                        ? Comparator.comparingDouble(m -> -Double.parseDouble((String) m.get("concessionalRate")))
                        : Comparator.comparingDouble(m -> price(s.find("stations", "code", (String) m.get("code")), grade));
                found.sort(cheapest.thenComparing(nearest));
            } else {
                found.sort(nearest);
            }
            return ApiServer.page(found, r.i("pageNum", 1), r.i("pageSize", 10));
        });

        // One station, with oilPrices as a JSON string, and whether this driver collected it.
        s.routes.put("shop/getShopInfo", r -> {
            ApiServer.Session driver = r.session("driver");
            if (driver == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> st = s.find("stations", "code", r.p("code"));
            if (st == null) {
                return ApiServer.res("7", "油站不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : DETAIL_FIELDS) {
                data.put(key, ApiServer.s(st.get(key)));
            }
            data.put("oilPrices", new Gson().toJson(st.get("oilPrices")));
            Map<String, Object> c = collection(s, driver.userCode, r.p("code"));
            Map<String, Object> out = ApiServer.res("0", "成功", "data", data);
            out.put("collectionState", c == null ? "0" : "1");
            out.put("collectionId", c == null ? "" : ApiServer.s(c.get("id")));
            return out;
        });

        s.routes.put("shop/addCollection", r -> {
            ApiServer.Session driver = r.session("driver");
            if (driver == null) {
                return ApiServer.notLoggedIn(false);
            }
            if (s.find("stations", "code", r.p("stationCode")) == null) {
                return ApiServer.res("7", "油站不存在");
            }
            if (collection(s, driver.userCode, r.p("stationCode")) == null) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", s.newId());
                c.put("userCode", driver.userCode);
                c.put("stationCode", r.p("stationCode"));
                s.rows("collections").add(c);
            }
            return ApiServer.res("0", "收藏成功");
        });

        s.routes.put("shop/deleteCollection", r -> {
            ApiServer.Session driver = r.session("driver");
            if (driver == null) {
                return ApiServer.notLoggedIn(false);
            }
            boolean removed = s.rows("collections").removeIf(c -> ApiServer.s(c.get("id")).equals(r.p("id"))
                    && ApiServer.s(c.get("userCode")).equals(driver.userCode));
            return removed ? ApiServer.res("0", "删除成功") : ApiServer.res("7", "收藏不存在");
        });

        // This driver's favourites, newest first, by name, with the distance from the given point.
        s.routes.put("shop/collectionList", r -> {
            ApiServer.Session driver = r.session("driver");
            if (driver == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : s.rows("collections")) {
                Map<String, Object> st = s.find("stations", "code", ApiServer.s(c.get("stationCode")));
                if (st != null && ApiServer.s(c.get("userCode")).equals(driver.userCode)
                        && ApiServer.s(st.get("name")).contains(r.p("name"))) {
                    found.add(0, item(st, r));
                }
            }
            return ApiServer.page(found, r.i("pageNum", 1), r.i("pageSize", 10));
        });
    }

    /** A province or city name without its trailing 省/市: the app sends both "广州市" and "广州". */
    private static String place(String name) {
        return name.endsWith("市") || name.endsWith("省") ? name.substring(0, name.length() - 1) : name;
    }

    private static Map<String, Object> collection(ApiServer s, String userCode, String stationCode) {
        for (Map<String, Object> c : s.rows("collections")) {
            if (ApiServer.s(c.get("userCode")).equals(userCode) && ApiServer.s(c.get("stationCode")).equals(stationCode)) {
                return c;
            }
        }
        return null;
    }

    /** What the grade costs at the station (the standard price where there is no discount, "-"), or null if not sold. */
    @SuppressWarnings("unchecked")
    private static Double price(Map<String, Object> st, String grade) {
        for (Map<String, Object> oil : (List<Map<String, Object>>) st.get("oilPrices")) {
            if (grade.equals(oil.get("name"))) {
                String price = ApiServer.s(oil.get("price"));
                return Double.parseDouble(price.equals("-") ? ApiServer.s(oil.get("standard")) : price);
            }
        }
        return null;
    }

    /** A list row: the station's fields and its distance in whole metres from the request's point ("0" without one). */
    private static Map<String, Object> item(Map<String, Object> st, ApiServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : LIST_FIELDS) {
            m.put(key, ApiServer.s(st.get(key)));
        }
        long distance = 0;
        try {
            distance = Math.round(metres(Double.parseDouble(r.p("latitude")), Double.parseDouble(r.p("longitude")),
                    Double.parseDouble((String) m.get("latitude")), Double.parseDouble((String) m.get("longitude"))));
        } catch (NumberFormatException ignored) {
        }
        m.put("distance", String.valueOf(distance));
        return m;
    }

    /** Great-circle distance (haversine, mean Earth radius). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }
}
