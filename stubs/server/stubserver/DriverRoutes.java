// Stand-in API server, driver login: accounts by plate, quick login, photo upload, photo login.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DriverRoutes {
    /** Largest upload accepted; a bigger file gets "10". */
    static final int MAX_UPLOAD = 500 * 1024;

    public static void register(ApiServer s) {
        // The accounts bound to a plate, as {code, name}; an unknown plate is "7".
        s.routes.put("vehicle/gainAccountByLicense", r -> {
            Map<String, Object> vehicle = s.find("vehicles", "license", r.p("license"));
            if (vehicle == null) {
                return ApiServer.res("7", "该车牌未绑定账号", "data", new ArrayList<>());
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String code : users(vehicle)) {
                Map<String, Object> account = s.find("accounts", "code", code);
                if (account != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("code", code);
                    row.put("name", account.get("name"));
                    out.add(row);
                }
            }
            return ApiServer.res("0", "成功", "data", out);
        });

        // The newest login request of this account and plate decides: approved "0" + token, pending "11",
        // rejected "13"; none (or the plate not bound to the account) "7", which sends the app to the photo login.
        s.routes.put("loginApp/latelyLogin", r -> {
            String userCode = r.p("userCode"), plate = r.p("vehicleCode");
            Map<String, Object> refused = refusal(s, userCode, plate);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> request = null;
            for (Map<String, Object> row : s.rows("loginRequests")) {
                if (userCode.equals(row.get("userCode")) && plate.equals(row.get("vehicleCode"))) {
                    request = row;
                }
            }
            String state = request == null ? "" : ApiServer.s(request.get("state"));
            switch (state) {
                case "1":
                    return ApiServer.res("0", "登录成功", "token", s.login("driver", userCode, plate).token);
                case "0":
                    return ApiServer.res("11", "等待车队长授权");
                case "2":
                    return ApiServer.res("13", "登录请求已被拒绝");
                default:
                    return ApiServer.res("7", "请拍照登录");
            }
        });

        // Multipart part "file", no token: stored and served at the answered fileUrl.
        s.routes.put("upload/uploadFile", r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                return ApiServer.res("6", "请选择文件");
            }
            if (file.length > MAX_UPLOAD) {
                return ApiServer.res("10", "图片大于500KB");
            }
            return ApiServer.res("0", "上传成功", "fileUrl", s.store(file, ".jpg"));
        });
        // Api.uploadFileIcon takes the same multipart upload.
        s.routes.put("upload/uploadFileIcon", s.routes.get("upload/uploadFile"));

        // A new login request with the photo; it waits for the leader ("11") unless the fleet's login
        // approval switch is off, then it is approved at once ("0" + token).
        s.routes.put("loginApp/login", r -> {
            String userCode = r.p("userCode"), plate = r.p("license");
            Map<String, Object> refused = refusal(s, userCode, plate);
            if (refused != null) {
                return refused;
            }
            if (r.p("url").isEmpty()) {
                return ApiServer.res("6", "请上传照片");
            }
            boolean wait = !"0".equals(s.obj("fleet").get("loginSwitch"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s.newId());
            row.put("userCode", userCode);
            row.put("vehicleCode", plate);
            row.put("fleetCode", s.find("accounts", "code", userCode).get("fleetCode"));
            row.put("picture", r.p("url"));
            row.put("address", r.p("address"));
            row.put("AZToken", r.p("AZToken"));
            row.put("createTime", ApiServer.now());
            row.put("state", wait ? "0" : "1");
            s.rows("loginRequests").add(row);
            return wait ? ApiServer.res("11", "登录请求已发送，等待车队长授权")
                    : ApiServer.res("0", "登录成功", "token", s.login("driver", userCode, plate).token);
        });
    }

    /** Why this account can't log in with this plate: "4" unknown, "5" disabled, "7" not bound; else null. */
    private static Map<String, Object> refusal(ApiServer s, String userCode, String plate) {
        Map<String, Object> account = s.find("accounts", "code", userCode);
        if (account == null) {
            return ApiServer.res("4", "账号不存在");
        }
        if ("1".equals(account.get("state"))) {
            return ApiServer.res("5", "账号已停用");
        }
        Map<String, Object> vehicle = s.find("vehicles", "license", plate);
        if (vehicle == null || !users(vehicle).contains(userCode)) {
            return ApiServer.res("7", "该车辆未绑定此账号");
        }
        return null;
    }

    private static List<String> users(Map<String, Object> vehicle) {
        String users = ApiServer.s(vehicle.get("users"));
        return users.isEmpty() ? new ArrayList<>() : Arrays.asList(users.split(","));
    }
}
