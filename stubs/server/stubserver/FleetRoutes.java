// Stand-in API server, fleet paths: the leader's session and fleet profile.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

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
        // The fleet's flags for the added-services tab and the invoice menu (flat fields).
        s.routes.put("card/finSwitchAZ", r -> r.session("leader") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "finServiceSwitch", ApiServer.s(s.obj("fleet").get("finServiceSwitch"))));
        s.routes.put("card/invoiceSwitchAZ", r -> r.session("leader") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "invoiceSwitchAZ", ApiServer.s(s.obj("fleet").get("invoiceSwitchAZ"))));
    }
}
