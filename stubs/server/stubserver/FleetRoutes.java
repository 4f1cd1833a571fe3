// Stand-in API server, fleet paths: the leader's SMS login, session and fleet profile, the approval switches,
// deciding driver logins (data "loginRequests", see DriverRoutes) and refuels (data "fuelRequests", see RefuelRoutes),
// and the fleet's cards without a vehicle.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class FleetRoutes {
    private static final Random RANDOM = new Random();

    public static void register(ApiServer s) {
        // A new 6-digit code for the account, kept in data "smsCodes" (userCode -> code); the answer names the phone it went to.
        s.routes.put("fleet/getCode", r -> {
            Map<String, Object> account = s.find("accounts", "code", r.p("userCode"));
            if (account == null) {
                return ApiServer.res("4", "账号不存在");
            }
            smsCodes(s).put(r.p("userCode"), String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
            return ApiServer.res("0", "短信发送成功", "phone", ApiServer.s(account.get("phone")));
        });
        // The code sent last to the account logs it in once; the push id (AZToken) is kept on the account.
        s.routes.put("fleet/login", r -> {
            Map<String, Object> account = s.find("accounts", "code", r.p("userCode"));
            if (account == null) {
                return ApiServer.res("4", "账号不存在");
            }
            if (r.p("code").isEmpty() || !r.p("code").equals(smsCodes(s).get(r.p("userCode")))) {
                return ApiServer.res("12", "验证码错误");
            }
            smsCodes(s).remove(r.p("userCode"));
            account.put("AZToken", r.p("AZToken"));
            Map<String, Object> m = ApiServer.res("0", "登录成功", "token", s.login("leader", r.p("userCode"), null).token);
            m.put("identity", ApiServer.s(account.get("identity")));
            return m;
        });
        // RechargeActivity's SMS check before a transfer: the last code sent to the session's account, used once.
        s.routes.put("fleet/authCode", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            if (r.p("code").isEmpty() || !r.p("code").equals(smsCodes(s).get(leader.userCode))) {
                return ApiServer.res("12", "验证码错误");
            }
            smsCodes(s).remove(leader.userCode);
            return ApiServer.res("0", "成功");
        });
        // Also RoleActivity's session probe: "0" with the fleet for a valid leader token, else "3".
        s.routes.put("fleet/getFleetInfo", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> fleet = new LinkedHashMap<>();
            for (String key : new String[]{"name", "addrress", "code", "contactor1", "contactor2"}) {
                fleet.put(key, s.obj("fleet").get(key));
            }
            return ApiServer.res("0", "成功", "data", fleet);
        });
        // LeaderHomeActivity's added-services tab and FinancialManageFragment's invoice menu follow these flat switches.
        s.routes.put("card/finSwitchAZ", r -> r.session("leader") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "finServiceSwitch", s.obj("fleet").get("finServiceSwitch")));
        s.routes.put("card/invoiceSwitchAZ", r -> r.session("leader") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "invoiceSwitchAZ", s.obj("fleet").get("invoiceSwitchAZ")));

        // The approval switches, as ints: 1 = driver logins (loginSwitch) / refuels (examineSwitch) wait for the leader.
        s.routes.put("fleet/getSwitch", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> m = ApiServer.res("0", "成功", "loginSwitch", Integer.parseInt(ApiServer.s(s.obj("fleet").get("loginSwitch"))));
            m.put("examineSwitch", Integer.parseInt(ApiServer.s(s.obj("fleet").get("examineSwitch"))));
            return m;
        });
        // state 1 on / 0 off, type 1 login / 2 fuel. Keeping one switch on is the app's rule (AuthorizationFragment).
        s.routes.put("fleet/authorityUpdate", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(false);
            }
            String key = r.p("type").equals("1") ? "loginSwitch" : r.p("type").equals("2") ? "examineSwitch" : null;
            if (key == null || !r.p("state").matches("[01]")) {
                return ApiServer.res("6", "参数错误");
            }
            s.obj("fleet").put(key, r.p("state"));
            return ApiServer.res("0", "设置成功");
        });

        // The driver logins of the leader's fleet, filtered by the day of createTime, plate, state and account; newest first.
        s.routes.put("loginApp/loginJurisdictionList", r -> {
            String fleet = fleetOf(s, r.session("leader"));
            if (fleet == null) {
                return ApiServer.notLoggedIn(true);
            }
            String day = r.p("year") + "-" + r.p("month") + "-" + r.p("day");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : s.rows("loginRequests")) {
                String created = ApiServer.s(q.get("createTime"));
                if (fleet.equals(q.get("fleetCode")) && ApiServer.match(r.p("vehicleCode"), q.get("vehicleCode"))
                        && ApiServer.match(r.p("state"), q.get("state")) && ApiServer.match(r.p("userCode"), q.get("userCode"))
                        && (r.p("year").isEmpty() || created.startsWith(r.p("year")))
                        && (r.p("month").isEmpty() || created.startsWith(r.p("year") + "-" + r.p("month")))
                        && (r.p("day").isEmpty() || created.startsWith(day))) {
                    Map<String, Object> row = new LinkedHashMap<>(q);
                    row.remove("AZToken");
                    out.add(row);
                }
            }
            out.sort((a, b) -> ApiServer.s(b.get("createTime")).compareTo(ApiServer.s(a.get("createTime"))));
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // Decides a pending login: "1" lets the driver's next latelyLogin in ("0"), "2" refuses it ("13").
        s.routes.put("loginApp/stateUpdate", r -> {
            String fleet = fleetOf(s, r.session("leader"));
            if (fleet == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> q = s.find("loginRequests", "id", r.p("id"));
            Map<String, Object> refused = undecidable(q, fleet, r.p("state"));
            if (refused != null) {
                return refused;
            }
            q.put("state", r.p("state"));
            return ApiServer.res("0", "操作成功");
        });

        // Decides a pending refuel: "1" approves it with the card (the driver's judgeFuel then answers the payment code) and
        // binds that card to the vehicle if it had none; "2" rejects it.
        s.routes.put("fuelApp/stateUpdate", r -> {
            String fleet = fleetOf(s, r.session("leader"));
            if (fleet == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> q = s.find("fuelRequests", "id", r.p("id"));
            Map<String, Object> refused = undecidable(q, fleet, r.p("state"));
            if (refused != null) {
                return refused;
            }
            if (r.p("state").equals("2")) {
                q.put("state", "2");
                return ApiServer.res("0", "操作成功");
            }
            String plate = ApiServer.s(q.get("vehicleCode"));
            Map<String, Object> card = s.find("cards", "pan", r.p("cardNo"));
            Map<String, Object> bound = RefuelRoutes.boundCard(s, plate);
            if (card == null || "3".equals(card.get("status")) || !fleet.equals(s.fleetOf(card.get("account")))
                    || (bound == null ? !ApiServer.s(card.get("cphm")).isEmpty() : bound != card)) {
                return ApiServer.res("6", "请选择可用的车队卡");
            }
            card.put("cphm", plate);
            RefuelRoutes.approve(q, r.p("cardNo"));
            return ApiServer.res("0", "操作成功");
        });
        // When the vehicle's last approved refuel was (approveTime; expired ones count), "" if never.
        s.routes.put("fuelApp/getLastFuel", r -> {
            String fleet = fleetOf(s, r.session("leader"));
            if (fleet == null) {
                return ApiServer.notLoggedIn(false);
            }
            RefuelRoutes.expire(s);
            String last = "";
            for (Map<String, Object> q : s.rows("fuelRequests")) {
                String t = ApiServer.s(q.get("approveTime"));
                if (r.p("vehicleCode").equals(q.get("vehicleCode")) && fleet.equals(q.get("fleetCode"))
                        && ("1".equals(q.get("state")) || "3".equals(q.get("state"))) && t.compareTo(last) > 0) {
                    last = t;
                }
            }
            return ApiServer.res("0", "成功", "lastTime", last);
        });
        // The fleet's open cards bound to no vehicle (CardListNoBindActivity).
        s.routes.put("card/getActivityCards", r -> {
            String fleet = fleetOf(s, r.session("leader"));
            if (fleet == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.rows("cards")) {
                if (fleet.equals(s.fleetOf(c.get("account"))) && !"3".equals(c.get("status"))
                        && ApiServer.s(c.get("cphm")).isEmpty()) {
                    out.add(c);
                }
            }
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> smsCodes(ApiServer s) {
        return (Map<String, Object>) s.data.computeIfAbsent("smsCodes", k -> new LinkedHashMap<String, Object>());
    }

    /** The fleet code of the leader's account, or null without a leader session. */
    static String fleetOf(ApiServer s, ApiServer.Session leader) {
        if (leader == null) {
            return null;
        }
        String fleet = s.fleetOf(leader.userCode);
        return fleet.isEmpty() ? ApiServer.s(s.obj("fleet").get("code")) : fleet;
    }

    /** Why this request can't be decided so: unknown or another fleet's, already decided, or a state other than "1"/"2". */
    private static Map<String, Object> undecidable(Map<String, Object> q, String fleet, String state) {
        if (q == null || !fleet.equals(q.get("fleetCode"))) {
            return ApiServer.res("6", "申请不存在");
        }
        if (!"0".equals(q.get("state"))) {
            return ApiServer.res("6", "该申请已处理");
        }
        return state.equals("1") || state.equals("2") ? null : ApiServer.res("6", "参数错误");
    }
}
