// Stand-in API server, fleet paths: the leader's session and fleet profile.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class FleetRoutes {
    public static void register(ApiServer s) {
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
        // The SMS step: a new 6-digit code for the account, kept as the last one sent (data "smsCodes": userCode -> code);
        // answers the bound phone. No session needed (the login screen asks for it).
        s.routes.put("fleet/getCode", r -> {
            Map<String, Object> account = s.find("accounts", "code", r.p("userCode"));
            if (account == null) {
                return ApiServer.res("4", "该账户不存在");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            smsCodes(s).put(r.p("userCode"), code);
            return ApiServer.res("0", "短信发送成功", "phone", ApiServer.s(account.get("phone")));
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
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> smsCodes(ApiServer s) {
        return (Map<String, Object>) s.data.computeIfAbsent("smsCodes", k -> new LinkedHashMap<String, Object>());
    }
}
