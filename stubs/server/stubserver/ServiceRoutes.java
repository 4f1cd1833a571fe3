// Stand-in API server, financial service, temporary credit, recommendations.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceRoutes {
    private static final long DAY = 24L * 3600 * 1000;

    public static void register(ApiServer s) {
        // The financial-service page that card/financialService points the app's web view at.
        s.routes.put("page/finance", r -> "<html><head><meta charset=\"utf-8\"><title>金融服务</title></head><body>"
                + "<h1>" + ApiServer.s(s.obj("fleet").get("name")) + " 金融服务</h1><p>临时授信、油卡分期，详询客服 "
                + ApiServer.s(s.obj("fleet").get("telService")) + "</p></body></html>");

        s.routes.put("card/financialService", r -> r.session("leader") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "financialService", s.url + "page/finance"));

        // Days a temporary credit line lasts.
        s.routes.put("card/creditTime", r -> r.session("leader") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "creditTime", ApiServer.s(s.obj("fleet").get("creditTime"))));

        // The leader's accounts, one row per card they hold (paged by pageNo).
        s.routes.put("card/userList", r -> {
            ApiServer.Session se = r.session("leader");
            if (se == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> card : s.rows("cards")) {
                if (owns(s, se.userCode, ApiServer.s(card.get("account")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("code", card.get("account"));
                    row.put("pan", card.get("pan"));
                    row.put("status", card.get("status"));
                    rows.add(row);
                }
            }
            return ApiServer.page(rows, r.i("pageNo", 1), r.i("pageSize", 10));
        });

        // A credit application for one of the leader's accounts and a card of it, pending ("0").
        s.routes.put("card/cardCredit", r -> {
            ApiServer.Session se = r.session("leader");
            if (se == null) {
                return ApiServer.notLoggedIn(false);
            }
            String userCode = r.p("userCode");
            if (!owns(s, se.userCode, userCode)) {
                return ApiServer.res("1", "账户不存在");
            }
            Map<String, Object> card = s.find("cards", "pan", r.p("cardNo"));
            if (card == null || !userCode.equals(card.get("account"))) {
                return ApiServer.res("1", "该账户下没有此卡");
            }
            if ("3".equals(card.get("status"))) {
                return ApiServer.res("1", "该账户已销户");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(r.p("money"));
            } catch (NumberFormatException e) {
                return ApiServer.res("1", "授信额度格式错误");
            }
            if (money.compareTo(new BigDecimal("200")) < 0) {
                return ApiServer.res("1", "申请临时授信额度最少200元");
            }
            long now = System.currentTimeMillis();
            int days = Integer.parseInt(ApiServer.s(s.obj("fleet").get("creditTime")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s.newId());
            row.put("userCode", userCode);
            row.put("cardNo", card.get("pan"));
            row.put("money", money.toPlainString());
            row.put("remark", r.p("remark"));
            row.put("createTime", ApiServer.time(now));
            row.put("expireTime", ApiServer.time(now + days * DAY));
            row.put("state", "0");
            s.rows("credits").add(0, row);
            return ApiServer.res("0", "申请已提交");
        });

        // The credit applications of the leader's accounts, newest first.
        s.routes.put("card/moneyList", r -> {
            ApiServer.Session se = r.session("leader");
            if (se == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : s.rows("credits")) {
                if (owns(s, se.userCode, ApiServer.s(row.get("userCode")))) {
                    rows.add(row);
                }
            }
            return ApiServer.page(rows, r.i("pageNum", 1), r.i("pageSize", 10));
        });

        // A recommended customer, under review ("2") until the operator decides.
        s.routes.put("apply/recommendApply", r -> {
            ApiServer.Session se = r.session("leader");
            if (se == null) {
                return ApiServer.notLoggedIn(false);
            }
            String bad = r.p("name").trim().isEmpty() ? "请输入被推荐车队或企业名称" : checkContact(r);
            if (bad != null) {
                return ApiServer.res("1", bad);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s.newId());
            row.put("userCode", se.userCode);
            row.put("name", r.p("name").trim());
            row.put("contacts", r.p("contacts").trim());
            row.put("phone", r.p("phone").trim());
            row.put("createTime", ApiServer.now());
            row.put("state", "2");
            s.rows("recommendations").add(0, row);
            return ApiServer.res("0", "提交成功");
        });

        // The leader's recommendations: state exact, sTime/eTime (yyyy-MM-dd) bound the day created; data {"results": [...]}.
        s.routes.put("apply/recommendApplyList", r -> {
            ApiServer.Session se = r.session("leader");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("results", new ArrayList<>());
            if (se == null) {
                return ApiServer.res("3", "登录失效，请重新登录", "data", data);
            }
            String state = r.p("state"), from = r.p("sTime"), to = r.p("eTime");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : s.rows("recommendations")) {
                String day = ApiServer.s(row.get("createTime")).substring(0, 10);
                if (se.userCode.equals(row.get("userCode")) && (state.isEmpty() || state.equals(row.get("state")))
                        && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    rows.add(row);
                }
            }
            data.put("results", ApiServer.page(rows, r.i("pageNum", 1), r.i("pageSize", 10)).get("data"));
            return ApiServer.res("0", "成功", "data", data);
        });

        // Corrects the contact person and phone of one of the leader's recommendations.
        s.routes.put("apply/updateRecomm", r -> {
            ApiServer.Session se = r.session("leader");
            if (se == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> row = s.find("recommendations", "id", r.p("id"));
            if (row == null || !se.userCode.equals(row.get("userCode"))) {
                return ApiServer.res("1", "推荐记录不存在");
            }
            String bad = checkContact(r);
            if (bad != null) {
                return ApiServer.res("1", bad);
            }
            row.put("contacts", r.p("contacts").trim());
            row.put("phone", r.p("phone").trim());
            return ApiServer.res("0", "修改成功");
        });
    }

    /** Whether the account is the leader's own or one under it. */
    static boolean owns(ApiServer s, String leader, String account) {
        Map<String, Object> row = s.find("accounts", "code", account);
        return row != null && (leader.equals(account) || leader.equals(row.get("companyCode")));
    }

    private static String checkContact(ApiServer.Req r) {
        if (r.p("contacts").trim().isEmpty()) {
            return "请输入联系人";
        }
        return r.p("phone").trim().matches("1\\d{10}") ? null : "请输入合法的手机号";
    }
}
