// Stand-in API server, refuel requests: the payment code, applying, the request lists.
// Rows of data "fuelRequests": {id, userCode, vehicleCode, fleetCode, money, address, longitude, latitude, deviceToken,
// createTime, lastTime (the vehicle's last approval before this request), state "0" reviewing / "1" approved /
// "2" rejected / "3" expired, fuelPayCarNo, zfCode (payment code, digits), approveTime}.
// An approved request is valid for fleet.fuelapplyTime minutes after approveTime.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class RefuelRoutes {
    private static final Random RANDOM = new Random();

    public static void register(ApiServer s) {
        s.routes.put("fuelApp/judgeFuel", r -> {
            ApiServer.Session d = r.session("driver");
            if (d == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> q = latest(s, d);
            if (q == null) {
                return ApiServer.res("0", "暂无加油申请", "result", "");
            }
            switch (ApiServer.s(q.get("state"))) {
                case "0":
                    return ApiServer.res("11", "加油申请等待车队长审核");
                case "1":
                    Map<String, Object> m = ApiServer.res("0", "成功", "result", q.get("zfCode"));
                    m.put("zfCode", q.get("zfCode"));
                    return m;
                case "2":
                    return ApiServer.res("9", "加油申请已被拒绝");
                default:
                    return ApiServer.res("9", "加油码已失效，请重新申请");
            }
        });
        // After a "9": "1" = apply again at once (the fleet approves without review), "2" = ask the driver, "" = nothing to do.
        s.routes.put("fuelApp/affirmBox", r -> {
            ApiServer.Session d = r.session("driver");
            if (d == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> q = latest(s, d);
            String state = q == null ? "" : ApiServer.s(q.get("state"));
            if (!state.equals("2") && !state.equals("3")) {
                return ApiServer.res("0", "成功", "result", "");
            }
            return ApiServer.res("0", "成功", "result", "0".equals(ApiServer.s(s.obj("fleet").get("examineSwitch"))) ? "1" : "2");
        });
        s.routes.put("fuelApp/onekeyrefueling", r -> {
            ApiServer.Session d = r.session("driver");
            if (d == null) {
                return ApiServer.notLoggedIn(false);
            }
            if (!r.p("money").isEmpty() && !r.p("money").matches("\\d+(\\.\\d{1,2})?")) {
                return ApiServer.res("6", "加油金额有误");
            }
            Map<String, Object> q = latest(s, d);
            String state = q == null ? "" : ApiServer.s(q.get("state"));
            if (state.equals("0")) {
                return ApiServer.res("11", "加油申请等待车队长审核");
            }
            if (state.equals("1")) {
                return ApiServer.res("0", "加油码有效", "zfCode", q.get("zfCode"));
            }
            Map<String, Object> account = s.find("accounts", "code", d.userCode);
            Map<String, Object> card = boundCard(s, d.vehicleCode);
            q = new LinkedHashMap<>();
            q.put("id", s.newId());
            q.put("userCode", d.userCode);
            q.put("vehicleCode", d.vehicleCode);
            q.put("fleetCode", account != null ? account.get("fleetCode") : s.obj("fleet").get("code"));
            q.put("money", r.p("money"));
            q.put("address", r.p("address"));
            q.put("longitude", r.p("longitude"));
            q.put("latitude", r.p("latitude"));
            q.put("deviceToken", r.p("deviceToken"));
            q.put("createTime", ApiServer.now());
            q.put("lastTime", lastApproval(s, d.vehicleCode));
            q.put("state", "0");
            q.put("fuelPayCarNo", card != null ? ApiServer.s(card.get("pan")) : ""); // the leader approves with it
            q.put("zfCode", "");
            q.put("approveTime", "");
            s.rows("fuelRequests").add(q);
            if ("0".equals(ApiServer.s(s.obj("fleet").get("examineSwitch"))) && card != null) {
                approve(q, ApiServer.s(card.get("pan")));
                return ApiServer.res("0", "加油申请已通过", "zfCode", q.get("zfCode"));
            }
            return ApiServer.res("11", "加油申请已提交，请等待车队长审核");
        });
        s.routes.put("fuelApp/getExpirationTime", r -> r.session("driver") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "fuelapplyTime", ApiServer.s(s.obj("fleet").get("fuelapplyTime"))));
        // A driver's own requests, or (leader) the fleet's requests filtered; newest first, paged.
        s.routes.put("fuelApp/fuelJurisdictionList", r -> {
            ApiServer.Session d = r.session("driver"), l = r.session("leader");
            if (d == null && l == null) {
                return ApiServer.notLoggedIn(true);
            }
            expire(s);
            String fleet = "";
            if (l != null) {
                Map<String, Object> account = s.find("accounts", "code", l.userCode);
                fleet = account != null ? ApiServer.s(account.get("fleetCode")) : ApiServer.s(s.obj("fleet").get("code"));
            }
            String day = r.p("year") + "-" + r.p("month") + "-" + r.p("day");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : s.rows("fuelRequests")) {
                String created = ApiServer.s(q.get("createTime"));
                boolean keep = d != null ? d.userCode.equals(q.get("userCode"))
                        : fleet.equals(q.get("fleetCode")) && ApiServer.match(r.p("userCode"), q.get("userCode"))
                        && ApiServer.match(r.p("fleetCode"), q.get("fleetCode"))
                        && ApiServer.match(r.p("fuelPayCarNo"), q.get("fuelPayCarNo"))
                        && (r.p("year").isEmpty() || created.startsWith(r.p("year")))
                        && (r.p("month").isEmpty() || created.startsWith(r.p("year") + "-" + r.p("month")))
                        && (r.p("day").isEmpty() || created.startsWith(day));
                if (keep && ApiServer.match(r.p("vehicleCode"), q.get("vehicleCode"))
                        && ApiServer.match(r.p("state"), q.get("state"))) {
                    Map<String, Object> row = new LinkedHashMap<>(q);
                    row.remove("zfCode");
                    row.remove("deviceToken");
                    out.add(row);
                }
            }
            out.sort((a, b) -> {
                int c = ApiServer.s(b.get("createTime")).compareTo(ApiServer.s(a.get("createTime")));
                return c != 0 ? c : Long.compare(num(b.get("id")), num(a.get("id")));
            });
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
    }

    /** Approves a request with a card, as the leader's decision or the fleet without review does: a fresh payment code. */
    public static void approve(Map<String, Object> request, String cardNo) {
        request.put("state", "1");
        request.put("fuelPayCarNo", cardNo);
        request.put("zfCode", String.format(Locale.US, "%018d", Math.floorMod(RANDOM.nextLong(), 1000000000000000000L)));
        request.put("approveTime", ApiServer.now());
    }

    /** Approved requests older than the fleet's validity (fuelapplyTime minutes) become expired, state "3". */
    public static void expire(ApiServer s) {
        long valid = (long) (Double.parseDouble(ApiServer.s(s.obj("fleet").get("fuelapplyTime"))) * 60000);
        for (Map<String, Object> q : s.rows("fuelRequests")) {
            long approved = millis(q.get("approveTime"));
            if ("1".equals(q.get("state")) && approved > 0 && System.currentTimeMillis() > approved + valid) {
                q.put("state", "3");
            }
        }
    }

    /** The driver's newest request for the vehicle the session drives, or null. */
    private static Map<String, Object> latest(ApiServer s, ApiServer.Session d) {
        expire(s);
        Map<String, Object> last = null;
        for (Map<String, Object> q : s.rows("fuelRequests")) {
            if (d.userCode.equals(q.get("userCode")) && d.vehicleCode.equals(q.get("vehicleCode"))
                    && (last == null || ApiServer.s(q.get("createTime")).compareTo(ApiServer.s(last.get("createTime"))) >= 0)) {
                last = q;
            }
        }
        return last;
    }

    /** The time of the vehicle's last approval, "" if none. */
    private static String lastApproval(ApiServer s, String vehicleCode) {
        String last = "";
        for (Map<String, Object> q : s.rows("fuelRequests")) {
            String t = ApiServer.s(q.get("approveTime"));
            if (vehicleCode.equals(q.get("vehicleCode")) && t.compareTo(last) > 0) {
                last = t;
            }
        }
        return last;
    }

    /** The open card bound to the plate (cphm), or null. */
    static Map<String, Object> boundCard(ApiServer s, String plate) {
        for (Map<String, Object> c : s.rows("cards")) {
            if (plate.equals(c.get("cphm")) && !"3".equals(c.get("status"))) {
                return c;
            }
        }
        return null;
    }

    private static long num(Object id) {
        try {
            return Long.parseLong(ApiServer.s(id));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long millis(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(ApiServer.s(time)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
