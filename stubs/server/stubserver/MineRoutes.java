// Stand-in API server, the driver's profile, service number, about-us page, violations, logout, IM token.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MineRoutes {
    public static void register(ApiServer s) {
        // The IM token of the signed-in driver or leader: one per role and account, kept in "imTokens" for the IM server.
        s.routes.put("im/getUserToken", r -> {
            ApiServer.Session user = r.session("driver") != null ? r.session("driver") : r.session("leader");
            if (user == null) {
                return ApiServer.notLoggedIn(false);
            }
            for (Map<String, Object> row : s.rows("imTokens")) {
                if (user.role.equals(row.get("role")) && user.userCode.equals(row.get("userCode"))) {
                    return ApiServer.res("0", "成功", "data", row.get("token"));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("token", UUID.randomUUID().toString().replace("-", ""));
            row.put("role", user.role);
            row.put("userCode", user.userCode);
            s.rows("imTokens").add(row);
            return ApiServer.res("0", "成功", "data", row.get("token"));
        });
    }
}
