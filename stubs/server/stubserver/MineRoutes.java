// Stand-in API server, the driver's profile, service number, about-us page, violations, logout, IM token.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MineRoutes {
    public static void register(ApiServer s) {
        // The logged-in vehicle's plate and photo, and the emergency contact set on the driver's account.
        s.routes.put("vehicle/getBasicVehicle", r -> {
            ApiServer.Session d = r.session("driver");
            if (d == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> vehicle = s.find("vehicles", "license", d.vehicleCode);
            Map<String, Object> account = s.find("accounts", "code", d.userCode);
            Map<String, Object> m = ApiServer.res("0", "成功", "license", d.vehicleCode);
            m.put("picture", vehicle == null ? "" : ApiServer.s(vehicle.get("picture")));
            m.put("ePhone", account == null ? "" : ApiServer.s(account.get("ephone")));
            m.put("contacts", account == null ? "" : ApiServer.s(account.get("contacts")));
            return m;
        });
        s.routes.put("vehicle/telService", r -> anyRole(r) == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "telService", ApiServer.s(s.obj("fleet").get("telService"))));
        s.routes.put("vehicle/aBoutUs", r -> anyRole(r) == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "aBoutUs", s.url + "page/about"));
        // The about-us page; its link calls the app's JS bridge to close the page.
        s.routes.put("page/about", r -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>关于我们</title></head><body>"
                + "<h3>" + ApiServer.s(s.obj("fleet").get("name")) + "</h3><p>车队加油卡服务，客服电话 "
                + ApiServer.s(s.obj("fleet").get("telService")) + "</p>"
                + "<a href=\"javascript:android.closeWebView()\">返回</a></body></html>");
        // Violations of a plate: site and offSite lists; an unknown plate answers the error text with empty lists.
        s.routes.put("vehicle/getViolation", r -> {
            if (anyRole(r) == null) {
                return ApiServer.notLoggedIn(false);
            }
            String license = r.p("license");
            Map<String, Object> data = new LinkedHashMap<>();
            @SuppressWarnings("unchecked")
            Map<String, Object> found = (Map<String, Object>) s.obj("violations").get(license);
            List<?> site = found == null ? new ArrayList<>() : (List<?>) found.get("site");
            List<?> offSite = found == null ? new ArrayList<>() : (List<?>) found.get("offSite");
            boolean unpaid = false;
            for (List<?> list : new List<?>[]{site, offSite}) {
                for (Object v : list) {
                    unpaid |= "0".equals(((Map<?, ?>) v).get("finedMark"));
                }
            }
            Map<String, Object> carStatus = new LinkedHashMap<>();
            carStatus.put("canPay", unpaid ? "1" : "0");
            data.put("carStatus", carStatus);
            data.put("error", s.find("vehicles", "license", license) == null ? "未查询到车辆" + license + "的信息" : "");
            data.put("site", site);
            data.put("offSite", offSite);
            return ApiServer.res("0", "成功", "data", data);
        });
        s.routes.put("loginApp/quitLogin", r -> {
            if (anyRole(r) == null) {
                return ApiServer.notLoggedIn(false);
            }
            s.sessions.remove(r.token);
            return ApiServer.res("0", "退出成功");
        });
        // The IM token of the user (one per role and account), kept in "imTokens" for the IM stand-in.
        s.routes.put("im/getUserToken", r -> {
            ApiServer.Session u = anyRole(r);
            if (u == null) {
                return ApiServer.notLoggedIn(false);
            }
            for (Map<String, Object> row : s.rows("imTokens")) {
                if (u.role.equals(row.get("role")) && u.userCode.equals(row.get("userCode"))) {
                    return ApiServer.res("0", "成功", "data", row.get("token"));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("token", "im" + UUID.randomUUID().toString().replace("-", ""));
            row.put("role", u.role);
            row.put("userCode", u.userCode);
            s.rows("imTokens").add(row);
            return ApiServer.res("0", "成功", "data", row.get("token"));
        });
    }

    private static ApiServer.Session anyRole(ApiServer.Req r) {
        ApiServer.Session d = r.session("driver");
        return d != null ? d : r.session("leader");
    }
}
