// Stand-in API server, account applications, H5 recharge, transfers, transaction flow.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import javax.imageio.ImageIO;

public class MoneyRoutes {
    private static final Map<String, byte[]> SAMPLES = new HashMap<>();

    public static void register(ApiServer s) {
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
        // AddManageFragment: the sample pictures shown beside the two photo slots (served by page/sample).
        s.routes.put("apply/pictureUrl", r -> {
            if (r.session("leader") == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> m = ApiServer.res("0", "成功", "licenseUrl", s.url + "page/sample?name=license");
            m.put("applicationUrl", s.url + "page/sample?name=application");
            return m;
        });
        s.routes.put("page/sample", r -> sample(r.p("name")));
        // An account application: both photos must be files uploaded here; a named contact with a mobile number.
        s.routes.put("apply/addAccount", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            if (!stored(s, r.p("datas")) || !stored(s, r.p("license"))) {
                return ApiServer.res("6", "请上传申请证明和车辆行驶证");
            }
            if (r.p("contacts").trim().isEmpty() || !r.p("phone").matches("1\\d{10}")) {
                return ApiServer.res("6", "请填写联系人和正确的手机号码");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s.newId());
            row.put("userCode", leader.userCode);
            row.put("fleetCode", s.fleetOf(leader.userCode));
            for (String key : new String[]{"datas", "license", "contacts", "phone"}) {
                row.put(key, r.p(key));
            }
            row.put("state", "0");
            row.put("createTime", ApiServer.now());
            s.rows("applications").add(row);
            return ApiServer.res("0", "提交成功");
        });
        // MoneyManageFragment, CardListActivity: the cards of the leader's fleet, paged by pageNum.
        s.routes.put("card/getCardList", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(true);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> card : s.rows("cards")) {
                if (card(s, leader, ApiServer.s(card.get("pan"))) != null) {
                    out.add(card);
                }
            }
            return ApiServer.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // RechargeActivity: a pending recharge (payType "7" WeChat, "6" Alipay) and the pay page that settles it.
        s.routes.put("card/getH5PayUrl", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> card = card(s, leader, r.p("cardNo"));
            BigDecimal money = amount(r.p("money"));
            if (!r.p("payType").matches("[67]") || money == null) {
                return ApiServer.res("6", "支付方式或充值金额有误");
            }
            if (card == null || "3".equals(card.get("status"))) {
                return ApiServer.res("7", "该卡不存在或已销户");
            }
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("id", s.newId());
            pay.put("cardNo", card.get("pan"));
            pay.put("money", money.toPlainString());
            pay.put("payType", r.p("payType"));
            pay.put("state", "0");
            pay.put("createTime", ApiServer.now());
            s.rows("recharges").add(pay);
            URI base = URI.create(s.url);
            Map<String, Object> m = ApiServer.res("0", "成功", "url", s.url + "page/pay?id=" + pay.get("id"));
            m.put("domain", base.getScheme() + "://" + base.getAuthority());
            return m;
        });
        s.routes.put("page/pay", r -> {
            Map<String, Object> pay = s.find("recharges", "id", r.p("id"));
            if (pay == null) {
                return html("订单不存在", "");
            }
            String body = "<p>卡号：" + pay.get("cardNo") + "</p><p>金额：" + pay.get("money") + "元</p>";
            return html("7".equals(pay.get("payType")) ? "微信支付" : "支付宝支付", "0".equals(pay.get("state"))
                    ? body + "<a href=\"paid?id=" + pay.get("id") + "\">确认支付</a>" : body + "<p>订单已支付</p>");
        });
        // "Paying" on the pay page: credits the card once, writes its recharge flow row, closes the app's WebView.
        s.routes.put("page/paid", r -> {
            Map<String, Object> pay = s.find("recharges", "id", r.p("id"));
            if (pay == null) {
                return html("订单不存在", "");
            }
            if ("0".equals(pay.get("state"))) {
                BigDecimal money = new BigDecimal(ApiServer.s(pay.get("money")));
                credit(s, s.find("cards", "pan", ApiServer.s(pay.get("cardNo"))), money);
                pay.put("state", "1");
            }
            return html("支付成功", "<script>window.android.closeWebView();</script>");
        });
        // RechargeActivity after fleet/authCode: outCardNo pays money into inCardNo, both cards of the fleet.
        s.routes.put("card/cardTransfer", r -> {
            ApiServer.Session leader = r.session("leader");
            if (leader == null) {
                return ApiServer.notLoggedIn(false);
            }
            Map<String, Object> in = card(s, leader, r.p("inCardNo"));
            Map<String, Object> out = card(s, leader, r.p("outCardNo"));
            BigDecimal money = amount(r.p("money"));
            if (in == null || out == null || in == out || "3".equals(in.get("status")) || "3".equals(out.get("status"))) {
                return ApiServer.res("7", "转入或转出卡号有误");
            }
            if (money == null) {
                return ApiServer.res("6", "转账金额有误");
            }
            if (new BigDecimal(ApiServer.s(out.get("curr_amt"))).compareTo(money) < 0) {
                return ApiServer.res("9", "转出卡余额不足");
            }
            credit(s, out, money.negate());
            credit(s, in, money);
            return ApiServer.res("0", "成功");
        });
    }

    /** The card with that pan if an account of the leader's fleet owns it, else null. */
    private static Map<String, Object> card(ApiServer s, ApiServer.Session leader, String pan) {
        Map<String, Object> card = pan.isEmpty() ? null : s.find("cards", "pan", pan);
        Map<String, Object> owner = card == null ? null : s.find("accounts", "code", ApiServer.s(card.get("account")));
        return owner != null && s.fleetOf(leader.userCode).equals(owner.get("fleetCode")) ? card : null;
    }

    /** A positive amount with at most two decimals, scaled to two; else null. */
    private static BigDecimal amount(String money) {
        if (!money.matches("\\d+(\\.\\d{1,2})?")) {
            return null;
        }
        BigDecimal m = new BigDecimal(money).setScale(2);
        return m.signum() > 0 ? m : null;
    }

    /** Adds money (negative: takes it) to the card's balance and writes a recharge flow row ("22") of that amount. */
    private static void credit(ApiServer s, Map<String, Object> card, BigDecimal money) {
        card.put("curr_amt", new BigDecimal(ApiServer.s(card.get("curr_amt"))).add(money).setScale(2).toPlainString());
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("pan", card.get("pan"));
        flow.put("oldPan", card.get("cphm"));
        flow.put("txnId", "22");
        flow.put("txnAmt", money.toPlainString());
        flow.put("txnDate", ApiServer.now());
        flow.put("shopName", "");
        s.rows("flows").add(flow);
    }

    /** True for a URL of a file stored by this server (upload/uploadFile). */
    private static boolean stored(ApiServer s, String url) {
        String prefix = s.url + "files/";
        return url.startsWith(prefix) && s.files.containsKey(url.substring(prefix.length()));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** A small JPEG per sample name ("license", "application"), drawn once; null for other names. */
    private static synchronized byte[] sample(String name) throws Exception {
        if (!name.equals("license") && !name.equals("application")) {
            return null;
        }
        if (!SAMPLES.containsKey(name)) {
            BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 160, 100);
            g.setColor(name.equals("license") ? new Color(0x2E7D32) : new Color(0x1565C0));
            g.fillRect(8, 8, 144, 20);
            g.fillRect(8, 40, 60, 52);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            SAMPLES.put(name, out.toByteArray());
        }
        return SAMPLES.get(name);
    }
}
