// Stand-in API server, account applications, H5 recharge, transfers, transaction flow.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class MoneyRoutes {
    public static void register(ApiServer s) {
        // MoneyManageFragment, CardListActivity: the cards of the leader's fleet, paged.
        s.routes.put("card/getCardList", r -> {
            String fleet = FleetRoutes.fleetOf(s, r.session("leader"));
            if (fleet == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.rows("cards")) {
                Map<String, Object> owner = s.find("accounts", "code", ApiServer.s(c.get("account")));
                if (owner != null && fleet.equals(owner.get("fleetCode"))) {
                    out.add(c);
                }
            }
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // TurnoverFragment, TurnoverRecordActivity: flow rows of the fleet's cards, newest first, paged by pageNo;
        // filters pan, cphm (the plate, kept as oldPan), txnId and the days transFromDate..transEndDate (yyyy-MM-dd).
        s.routes.put("flowingwater/findTransInt", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(true);
            }
            Map<String, Object> me = s.find("accounts", "code", leader.userCode);
            String fleet = me == null ? "" : ApiServer.s(me.get("fleetCode"));
            BiPredicate<String, Object> is = (key, value) -> r.p(key).isEmpty() || r.p(key).equals(ApiServer.s(value));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : s.rows("flows")) {
                Map<String, Object> card = s.find("cards", "pan", ApiServer.s(row.get("pan")));
                Map<String, Object> owner = card == null ? null : s.find("accounts", "code", ApiServer.s(card.get("account")));
                String day = ApiServer.s(row.get("txnDate")).substring(0, 10);
                if (owner != null && fleet.equals(owner.get("fleetCode")) && is.test("pan", row.get("pan"))
                        && is.test("cphm", row.get("oldPan")) && is.test("txnId", row.get("txnId"))
                        && (r.p("transFromDate").isEmpty() || day.compareTo(r.p("transFromDate")) >= 0)
                        && (r.p("transEndDate").isEmpty() || day.compareTo(r.p("transEndDate")) <= 0)) {
                    out.add(row);
                }
            }
            out.sort((a, b) -> ApiServer.s(b.get("txnDate")).compareTo(ApiServer.s(a.get("txnDate"))));
            return ApiServer.page(out, r.i("pageNo", 1), r.i("pageSize", 10));
        });
    }
}
