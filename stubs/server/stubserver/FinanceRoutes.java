// Stand-in API server, risk control, statements, invoices.
package stubserver;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class FinanceRoutes {
    public static void register(ApiServer s) {
        // RiskFragment: the fleet's risk-controlled transactions; cardNo is the plate, sTime/eTime yyyyMMdd.
        // data is a string holding the page's JSON array, also on errors (the app casts it to String).
        s.routes.put("riskcontrol/getRiskControlList", r -> {
            if (r.session("leader") == null) {
                return ApiServer.res("3", "登录失效，请重新登录", "data", "[]");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : s.rows("risks")) {
                if (inFleet(s, r, row.get("pan")) && ApiServer.match(r.p("pan"), row.get("pan"))
                        && ApiServer.match(r.p("cardNo"), row.get("cphm")) && inDays(r, "sTime", "eTime", day(row.get("txnDate")))) {
                    out.add(row);
                }
            }
            Map<String, Object> page = ApiServer.page(newestFirst(out, "txnDate"), r.i("pageNo", 1), r.i("pageSize", 10));
            page.put("data", new Gson().toJson(page.get("data")));
            return page;
        });
        // ElectronicStatementsFragment1: "0" when the fleet's cards have flow rows in [start, end] (yyyyMMdd)
        // and no statement of that same period was applied for.
        s.routes.put("finance/hasReport", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(false);
            }
            if (!r.p("start").matches("\\d{8}") || !r.p("end").matches("\\d{8}") || r.p("start").compareTo(r.p("end")) > 0) {
                return ApiServer.res("1", "报表时间段有误");
            }
            for (Map<String, Object> report : s.rows("reports")) {
                if (fleet(s, r).equals(report.get("fleetCode")) && day(report.get("startTime")).equals(r.p("start"))
                        && day(report.get("endTime")).equals(r.p("end"))) {
                    return ApiServer.res("1", "该时间段的报表已申请");
                }
            }
            for (Map<String, Object> flow : s.rows("flows")) {
                if (inFleet(s, r, flow.get("pan")) && inDays(r, "start", "end", day(flow.get("txnDate")))) {
                    return ApiServer.res("0", "成功");
                }
            }
            return ApiServer.res("1", "该时间段内没有交易记录");
        });
        // A new statement of the fleet, waiting for confirmation (sureState "1"); start/end "yyyyMMdd HH:mm:ss".
        s.routes.put("finance/reportApply", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(false);
            }
            SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US);
            in.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            in.setLenient(false);
            Map<String, Object> row = new LinkedHashMap<>();
            try {
                row.put("startTime", ApiServer.time(in.parse(r.p("start")).getTime()));
                row.put("endTime", ApiServer.time(in.parse(r.p("end")).getTime()));
            } catch (ParseException e) {
                return ApiServer.res("1", "报表时间段有误");
            }
            if (!r.p("email").contains("@")) {
                return ApiServer.res("1", "请输入正确的电子邮箱");
            }
            row.put("id", "R" + s.newId());
            row.put("fleetCode", fleet(s, r));
            row.put("eamil", r.p("email"));
            row.put("sureState", "1");
            row.put("reportState", "0");
            row.put("invoice", "0");
            row.put("createTime", ApiServer.now());
            row.put("sureTime", "");
            s.rows("reports").add(row);
            return ApiServer.res("0", "成功");
        });
        // ReportApplyListActivity: the fleet's statements, sureState "" all / "1" waiting / "2" confirmed.
        s.routes.put("finance/reportApplyList", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : s.rows("reports")) {
                if (fleet(s, r).equals(row.get("fleetCode")) && ApiServer.match(r.p("sureState"), row.get("sureState"))) {
                    out.add(row);
                }
            }
            return ApiServer.page(newestFirst(out, "createTime"), r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // InvoiceApplyFragment: the days an invoice may be applied for, as a flat creditTime.
        s.routes.put("finance/invoiceDay", r -> r.session("leader") == null ? ApiServer.notLoggedIn(false)
                : ApiServer.res("0", "成功", "creditTime", ApiServer.s(s.data.get("invoiceDay"))));
        // One invoice (applyState "0") for a confirmed statement of the fleet that has none yet.
        s.routes.put("finance/invoiceApply", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> report = s.find("reports", "id", r.p("reportId"));
            if (report == null || !fleet(s, r).equals(report.get("fleetCode"))) {
                return ApiServer.res("1", "报表不存在");
            }
            if (!"2".equals(report.get("sureState"))) {
                return ApiServer.res("1", "报表未确认，不能申请发票");
            }
            if ("1".equals(report.get("invoice"))) {
                return ApiServer.res("1", "该报表已申请发票");
            }
            String type = r.p("type");
            if (r.p("title").isEmpty() || ("2".equals(r.p("personType")) && r.p("taxNo").isEmpty())
                    || ("1".equals(type) ? r.p("email").isEmpty()
                    : !"2".equals(type) || r.p("contacts").isEmpty() || r.p("phone").isEmpty() || r.p("address").isEmpty())) {
                return ApiServer.res("1", "发票信息不完整");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", "I" + s.newId());
            row.put("reportId", r.p("reportId"));
            row.put("fleetCode", fleet(s, r));
            for (String key : new String[]{"title", "taxNo", "type", "personType", "email", "contacts", "phone", "address"}) {
                row.put(key, r.p(key));
            }
            row.put("applyState", "0");
            row.put("createTime", ApiServer.now());
            s.rows("invoices").add(row);
            report.put("invoice", "1");
            return ApiServer.res("0", "成功");
        });
        // InvoiceApplyListActivity: the fleet's invoices, newest first.
        s.routes.put("finance/invoiceApplyList", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : s.rows("invoices")) {
                if (fleet(s, r).equals(row.get("fleetCode"))) {
                    out.add(row);
                }
            }
            return ApiServer.page(newestFirst(out, "createTime"), r.i("pageNum", 1), r.i("pageSize", 10));
        });
    }

    /** The fleet of the leader's account. */
    private static String fleet(ApiServer s, ApiServer.Req r) {
        return s.fleetOf(r.session("leader").userCode);
    }

    /** Whether the card belongs to an account of the leader's fleet. */
    private static boolean inFleet(ApiServer s, ApiServer.Req r, Object pan) {
        Map<String, Object> card = s.find("cards", "pan", ApiServer.s(pan));
        Map<String, Object> owner = card == null ? null : s.find("accounts", "code", ApiServer.s(card.get("account")));
        return owner != null && fleet(s, r).equals(owner.get("fleetCode"));
    }

    /** Whether a yyyyMMdd day lies within the (optional) bounds given in the params. */
    private static boolean inDays(ApiServer.Req r, String from, String to, String day) {
        return (r.p(from).isEmpty() || day.compareTo(r.p(from)) >= 0) && (r.p(to).isEmpty() || day.compareTo(r.p(to)) <= 0);
    }

    /** The yyyyMMdd day of a server time (GMT+8). */
    private static String day(Object time) {
        String t = ApiServer.s(time);
        return t.length() < 10 ? "" : t.substring(0, 10).replace("-", "");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String field) {
        rows.sort((a, b) -> ApiServer.s(b.get(field)).compareTo(ApiServer.s(a.get(field))));
        return rows;
    }
}
