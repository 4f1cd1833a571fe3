// Stand-in API server, vehicles, their records, accounts, emergency contacts.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class VehicleRoutes {
    private static final String[] ACCOUNT_FIELDS = {"code", "name", "loginTime", "state", "fleetCode", "contacts", "ephone",
            "phone", "remarks", "createTime"};
    private static final String[] LOGIN_FIELDS = {"id", "userCode", "vehicleCode", "fleetCode", "createTime", "picture", "state"};
    private static final String[] FUEL_FIELDS = {"id", "userCode", "vehicleCode", "fuelPayCarNo", "createTime", "lastTime", "money",
            "address", "state"};

    public static void register(ApiServer s) {
        // CarListActivity: the company's vehicles, filtered by state ("" all) and a plate part; the plate picker
        // (VehicleListActivity) sends both empty.
        s.routes.put("vehicle/getCarList", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(true);
            }
            String plate = r.p("vehicleCode").trim().toUpperCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : vehicles(s, leader)) {
                if ((r.p("state").isEmpty() || r.p("state").equals(v.get("state"))) && ApiServer.s(v.get("license")).contains(plate)) {
                    out.add(carRow(s, v));
                }
            }
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // Api.getVehicleList (no caller at present): the company's vehicles, paged.
        s.routes.put("vehicle/getVehicleList", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> v : vehicles(s, leader)) {
                out.add(carRow(s, v));
            }
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // Stops a vehicle in use ("1") or resumes a stopped one ("2").
        s.routes.put("vehicle/blockUp", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> v = vehicle(s, leader, r.p("vehicleCode"));
            if (v == null) {
                return ApiServer.res("1", "车辆不存在");
            }
            v.put("state", "1".equals(v.get("state")) ? "2" : "1");
            return ApiServer.res("0", "成功");
        });
        // A vehicle's login and refuel requests in every state, newest first; userCode may be a vehicle's
        // comma-separated accounts.
        s.routes.put("loginApp/getLoginRecords", r -> records(s, r, "loginRequests", LOGIN_FIELDS));
        s.routes.put("fuelApp/getAllRecords", r -> records(s, r, "fuelRequests", FUEL_FIELDS));
        // AddNewCarActivity, after the photo upload: a new vehicle in use for one of the company's accounts.
        s.routes.put("apply/addVehicle", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            String plate = r.p("vehicleCode").trim().toUpperCase();
            if (plate.isEmpty() || r.p("picture").isEmpty()) {
                return ApiServer.res("1", "车辆信息不完整");
            }
            if (!accounts(s, leader).contains(r.p("userCode"))) {
                return ApiServer.res("1", "账户不存在");
            }
            if (s.find("vehicles", "license", plate) != null) {
                return ApiServer.res("1", "车辆已存在");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("license", plate);
            v.put("users", r.p("userCode"));
            v.put("picture", r.p("picture"));
            v.put("state", "1");
            v.put("cat", r.p("type"));
            v.put("type", r.p("type"));
            v.put("engine", r.p("engine"));
            v.put("vin", r.p("vin"));
            v.put("latelyTime", "");
            s.rows("vehicles").add(v);
            return ApiServer.res("0", "新增车辆成功");
        });
        // The company's accounts (the token's), by name part and exact code.
        s.routes.put("user/getUserInfoList", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : members(s, leader)) {
                if (ApiServer.s(a.get("name")).contains(r.p("name")) && (r.p("code").isEmpty() || r.p("code").equals(a.get("code")))) {
                    out.add(pick(a, ACCOUNT_FIELDS));
                }
            }
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // One row per account, with its emergency contact (the app hides rows without one).
        s.routes.put("user/getContactsList", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : members(s, leader)) {
                out.add(pick(a, new String[]{"code", "contacts", "ephone"}));
            }
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.routes.put("user/contactsUpdate", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> a = accounts(s, leader).contains(r.p("code")) ? s.find("accounts", "code", r.p("code")) : null;
            if (a == null) {
                return ApiServer.res("1", "账户不存在");
            }
            if (r.p("name").trim().isEmpty() || !r.p("phone").matches("1\\d{10}")) {
                return ApiServer.res("1", "联系人信息有误");
            }
            a.put("contacts", r.p("name").trim());
            a.put("ephone", r.p("phone"));
            return ApiServer.res("0", "成功");
        });
        s.routes.put("user/deleteContacts", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> a = accounts(s, leader).contains(r.p("userCode")) ? s.find("accounts", "code", r.p("userCode")) : null;
            if (a == null) {
                return ApiServer.res("1", "账户不存在");
            }
            a.put("contacts", "");
            a.put("ephone", "");
            return ApiServer.res("0", "成功");
        });
    }

    /** The accounts a leader manages: those of its company, else (a single account) itself. */
    private static List<Map<String, Object>> members(ApiServer s, ApiServer.Session leader) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.rows("accounts")) {
            if (leader.userCode.equals(a.get("companyCode"))) {
                out.add(a);
            }
        }
        if (out.isEmpty() && s.find("accounts", "code", leader.userCode) != null) {
            out.add(s.find("accounts", "code", leader.userCode));
        }
        return out;
    }

    private static List<String> accounts(ApiServer s, ApiServer.Session leader) {
        List<String> codes = new ArrayList<>();
        for (Map<String, Object> a : members(s, leader)) {
            codes.add(ApiServer.s(a.get("code")));
        }
        return codes;
    }

    /** The vehicles used by the leader's accounts ("users" is a comma-separated list of account codes). */
    private static List<Map<String, Object>> vehicles(ApiServer s, ApiServer.Session leader) {
        List<String> codes = accounts(s, leader);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.rows("vehicles")) {
            if (Arrays.stream(ApiServer.s(v.get("users")).split(",")).anyMatch(codes::contains)) {
                out.add(v);
            }
        }
        return out;
    }

    private static Map<String, Object> vehicle(ApiServer s, ApiServer.Session leader, String plate) {
        for (Map<String, Object> v : vehicles(s, leader)) {
            if (plate.equals(v.get("license"))) {
                return v;
            }
        }
        return null;
    }

    /** A vehicle as VehicleListBean: its card is the one bound to the plate. */
    private static Map<String, Object> carRow(ApiServer s, Map<String, Object> v) {
        Map<String, Object> card = s.find("cards", "cphm", ApiServer.s(v.get("license")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("license", v.get("license"));
        row.put("card", card == null ? "" : card.get("pan"));
        row.put("latelyTime", ApiServer.s(v.get("latelyTime")));
        row.put("state", v.get("state"));
        row.put("userCode", v.get("users"));
        row.put("cat", v.get("cat"));
        return row;
    }

    private static Object records(ApiServer s, ApiServer.Req r, String section, String[] fields) {
        ApiServer.Session leader = r.session("leader");
        if (leader == null) {
            return ApiServer.notLoggedIn(true);
        }
        List<String> mine = accounts(s, leader);
        List<String> users = Arrays.asList(r.p("userCode").split(","));
        Predicate<Map<String, Object>> wanted = row -> mine.contains(ApiServer.s(row.get("userCode")))
                && (r.p("vehicleCode").isEmpty() || r.p("vehicleCode").equals(row.get("vehicleCode")))
                && (r.p("userCode").isEmpty() || users.contains(ApiServer.s(row.get("userCode"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.rows(section)) {
            if (wanted.test(row)) {
                out.add(pick(row, fields));
            }
        }
        out.sort((a, b) -> ApiServer.s(b.get("createTime")).compareTo(ApiServer.s(a.get("createTime"))));
        return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    private static Map<String, Object> pick(Map<String, Object> row, String[] fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) {
            out.put(f, ApiServer.s(row.get(f)));
        }
        return out;
    }
}
