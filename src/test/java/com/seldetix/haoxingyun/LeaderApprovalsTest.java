/*
 * Runs the leader's side against the stub server: the SMS-code login, the four home tabs, the two
 * approval switches, the login and refuel request lists, the decision screens and log out. Tests
 * seed request rows straight into server sections through add. They log the leader in and build
 * the home through home(), and reach a list through screen(), which finds the shown fragment in
 * the home's fragment manager. A decision is made by tapping a row with openRow, building the
 * activity from the intent it started and pressing a button. A card picker's choice is handed back
 * by passing its result code and intent to receiveResult, and the home field is replaced on each
 * home() call.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.mvp.presenter.FundPre;
import com.seldetix.haoxingyun.ui.activity.CardListActivity;
import com.seldetix.haoxingyun.ui.activity.CardListNoBindActivity;
import com.seldetix.haoxingyun.ui.activity.FuelAuthorizeActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.LoginAuthorizeActivity;
import com.seldetix.haoxingyun.ui.activity.RoleActivity;
import com.seldetix.haoxingyun.ui.fragment.leader_home.AddedServicesFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.BusinessManageFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.EnterpriseInfoFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.FinancialManageFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage.FuelAuthorizationFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage.LoginAuthorizationFragment;
import com.seldetix.haoxingyun.util.GetDay;
import com.seldetix.haoxingyun.util.SPUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.RefuelRoutes;

/** Jobs L2-L9, L39, L40: the leader's SMS login, home tabs, approval switches, deciding driver logins and refuels, log out. */
public class LeaderApprovalsTest extends AppTest {
    /**
     * The address put into every seeded login and refuel request.
     */
    private static final String ADDRESS = "北京市东城区东长安街1号";
    /**
     * CARD1 and CARD2 are cards already tied to vehicles in the seeded rows; CARD3 is the one the
     * unbound-card list offers.
     */
    private static final String CARD1 = "9100880000000001", CARD2 = "9100880000000002", CARD3 = "9100880000000003";
    private LeaderHomeActivity home;

    @Test
    public void l2CodeRequestShowsTheMaskedPhoneAndCountsDown() {
        // A null intent builds the activity as if it were launched without extras.
        LeaderLoginActivity act = open(LeaderLoginActivity.class, null);
        // An unknown account comes first: the code button only toasts that the account does not
        // exist.
        type(act.findViewById(R.id.et_leader_login_username), "E9999");
        click(act.findViewById(R.id.tv_leader_login_code_btn));
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        codeSent(act, "E1000");
        // The phone is shown with its middle four digits masked.
        assertEquals("获取验证码手机号码 ：138****0001", ((TextView) act.findViewById(R.id.tv_leader_login_phone)).getText().toString());
        TextView button = act.findViewById(R.id.tv_leader_login_code_btn);
        // The button text is matched with a pattern because the countdown's seconds change while
        // the test runs; the button must not be clickable meanwhile.
        assertTrue(button.getText().toString().matches("\\d+s后重新获取"));
        assertFalse(button.isClickable());
        // The code the server sent is read back from its smsCodes section and must be six digits.
        assertTrue(sms("E1000").matches("\\d{6}"));
    }

    @Test
    public void l3WrongCodeIsRefusedTheRightOneOpensHome() {
        LeaderLoginActivity act = codeSent(open(LeaderLoginActivity.class, null), "E1000");
        // The wrong code is whichever of 000000 and 000001 differs from the real one, so it is
        // wrong even when the real code happens to be 000000.
        enter(act, sms("E1000").equals("000000") ? "000001" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        enter(act, sms("E1000"));
        // A correct code starts the leader home and finishes the login screen.
        assertEquals(LeaderHomeActivity.class.getName(), started(act));
        assertTrue(act.isFinishing());
        // The stored token must map to a server session for E1000, and this account's identity is
        // stored as 3.
        assertEquals("E1000", server.sessions.get((String) SPUtils.getSp("leaderToken", "")).userCode);
        assertEquals("E1000", SPUtils.getSp("leaderUserCode", ""));
        assertEquals("3", SPUtils.getSp("identity", ""));
        // The device's JPush registration id must have been written to the account's AZToken
        // field.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), server.find("accounts", "code", "E1000").get("AZToken"));

        // U1001 logs in through the same leader screen, and its identity is stored as 2.
        LeaderLoginActivity single = codeSent(open(LeaderLoginActivity.class, null), "U1001");
        enter(single, sms("U1001"));
        // The started intent is consumed only so that the identity check runs after the login has
        // finished.
        nextStarted(single);
        assertEquals("2", SPUtils.getSp("identity", ""));
    }

    @Test
    public void l4FourTabsAndTheAddedServicesTabFollowsTheSwitch() {
        home = home();
        View added = home.findViewById(R.id.rl_leader_home_navigation_added_services);
        // The added-services tab is visible only once the switch answer is in, so the loop waits
        // for it first.
        waitFor(() -> added.getVisibility() == View.VISIBLE);
        int[] tabs = {R.id.rl_leader_home_navigation_financial_manage, R.id.rl_leader_home_navigation_added_services,
                R.id.rl_leader_home_navigation_enterprise_info, R.id.rl_leader_home_navigation_business_manage};
        Class<?>[] screens = {FinancialManageFragment.class, AddedServicesFragment.class, EnterpriseInfoFragment.class, BusinessManageFragment.class};
        // Each tab tap must leave exactly its own fragment shown and the other three not, since
        // shown() returns only an unhidden fragment with a view.
        for (int i = 0; i < tabs.length; i++) {
            click(home.findViewById(tabs[i]));
            Class<?> tab = screens[i];
            waitFor(() -> Arrays.stream(screens).allMatch(s -> (shown(s) != null) == (s == tab)));
        }

        // Switched off: the next answer (as onCreate asks it) hides the shown tab.
        server.obj("fleet").put("finServiceSwitch", "0");
        // finSwitch is called on the home's presenter, fetched by reflection, to ask again as
        // onCreate does, and the new answer must hide the tab.
        ReflectionHelpers.<FundPre>getField(home, "mPresenter").finSwitch();
        waitFor(() -> added.getVisibility() == View.GONE);
    }

    @Test
    public void l5SwitchesReachTheServerButNotBothOff() {
        // The login switch is off on the server before the home loads, so the screen opens with
        // only fuel on.
        server.obj("fleet").put("loginSwitch", "0");
        home = home();
        Switch login = home.findViewById(R.id.switch_login), fuel = home.findViewById(R.id.switch_fuel);
        waitFor(fuel::isChecked);
        assertFalse(login.isChecked());
        // Turning fuel off while login is off is refused with a toast, and fuel stays on.
        fuel.performClick();
        assertEquals("不能同时关闭两个授权按钮", ShadowToast.getTextOfLatestToast());
        assertTrue(fuel.isChecked());
        // Turning login on writes loginSwitch 1; only then may fuel go off, which writes
        // examineSwitch 0.
        login.performClick();
        waitFor(() -> "1".equals(server.obj("fleet").get("loginSwitch")));
        fuel.performClick();
        waitFor(() -> "0".equals(server.obj("fleet").get("examineSwitch")));
        assertTrue(login.isChecked());
        // Elsewhere login was turned off and fuel on: a pull on the list loads that and keeps it.
        server.obj("fleet").put("loginSwitch", "0");
        server.obj("fleet").put("examineSwitch", "1");
        // The counter is taken here so that it sees only the updates sent after the pull.
        int[] updates = count("fleet/authorityUpdate");
        ((LoginAuthorizationFragment) shown(LoginAuthorizationFragment.class)).onRefresh();
        // After the pull the switches show the server's values, fuel on and login off, and
        // loginSwitch on the server is still 0 after the two updates.
        waitFor(() -> fuel.isChecked() && updates[0] == 2);
        assertFalse(login.isChecked());
        assertEquals("0", server.obj("fleet").get("loginSwitch"));
    }

    @Test
    public void l6LoginRequestsByDayAndStateAndTheNextPage() {
        // The first ten characters of the formatted time give the day three days back as
        // yyyy-MM-dd.
        String day = ago(3 * 86400000L).substring(0, 10);
        // Eleven pending requests on that day, hourly from 08:00 to 18:00, one more than the ten
        // the first page holds.
        for (int h = 8; h < 19; h++) {
            loginRequest("U1001", "京A12345", "0", String.format("%sT%02d:00:00.000+0800", day, h));
        }
        loginRequest("U1002", "京B88888", "1", day + "T19:00:00.000+0800");
        // A pending request from now, which the default list shows and the day filter must drop.
        loginRequest("U1002", "沪A66666", "0", ApiServer.now());
        int[] served = count("loginApp/loginJurisdictionList");
        View v = screen(false);
        RecyclerView rv = v.findViewById(R.id.rv_authorize);
        // The list must have answered twice and show today's request before the day is picked.
        waitFor(() -> served[0] == 2 && texts(rv).contains("车牌号：沪A66666"));
        // Picking the seeded day drops today's request and brings in the passed one from 19:00.
        pick(v.findViewById(R.id.ll_pikeTime), day);
        waitFor(() -> !texts(rv).contains("车牌号：沪A66666") && texts(rv).contains("状态：通过"));
        // Robolectric's setSelection(int) also calls onItemSelected itself: two refreshes, whose late answer could
        // replace the next page. setSelection(int, boolean) leaves the one call the spinner's layout makes.
        ((Spinner) v.findViewById(R.id.sp_state)).setSelection(1, false);
        // State 1 keeps only pending rows on that day: ten of the eleven, one page.
        waitFor(() -> !texts(rv).contains("状态：通过") && Collections.frequency(texts(rv), "状态：审核中") == 10);
        NestedScrollView scroll = v.findViewById(R.id.scrollView);
        // Scrolling to the bottom of the scroll view's content asks for the next page, which
        // brings the eleventh pending row.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> Collections.frequency(texts(rv), "状态：审核中") == 11);
    }

    @Test
    public void l7ApprovedDriverGetsInTheRejectedOneIsAsked() {
        // Two pending requests, one a minute old and one from now, one decided each way.
        Map<String, Object> agreed = loginRequest("U1001", "京A12345", "0", ago(60000));
        Map<String, Object> refused = loginRequest("U1002", "沪A66666", "0", ApiServer.now());
        View v = screen(false);
        // Agree sets the first request's state to 1 on the server, and the list row then shows it
        // as passed.
        decideLogin(v, "京A12345", R.id.tv_agree);
        waitFor(() -> "1".equals(agreed.get("state")));
        RecyclerView rv = v.findViewById(R.id.rv_authorize);
        waitFor(() -> texts(row(rv, "车牌号：京A12345")).contains("状态：通过"));
        // Reject sets the other request's state to 2.
        decideLogin(v, "沪A66666", R.id.tv_reject);
        waitFor(() -> "2".equals(refused.get("state")));
        // What the driver's next login does with "1" and "2": d2OneAccountLogsInAtOnce, d4WaitForTheLeadersDecision.
    }

    @Test
    public void l8RefuelRequestsByCard() {
        // Three pending refuels created 3, 2 and 1 minutes ago: two with cards and one without.
        fuelRequest("U1001", "京A12345", CARD1, 3);
        fuelRequest("U1002", "沪A66666", CARD2, 2);
        fuelRequest("U1002", "京B88888", "", 1);
        int[] served = count("fuelApp/fuelJurisdictionList");
        View v = screen(true);
        RecyclerView rv = v.findViewById(R.id.rv_authorize);
        waitFor(() -> served[0] == 2 && texts(rv).contains("车牌号：京A12345"));
        // The card option starts the card list; the test builds that list itself, so its result is
        // handed back to the home with receiveResult.
        click(v.findViewById(R.id.rl_card_option));
        Intent start = nextStarted(home);
        CardListActivity cards = open(CardListActivity.class, start);
        RecyclerView list = cards.findViewById(R.id.rv_cardList);
        waitFor(() -> row(list, "卡号：" + CARD2) != null);
        row(list, "卡号：" + CARD2).performClick();
        shadowOf(home).receiveResult(start, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // Filtered to CARD2, only that card's request stays, and the request without a card is
        // gone too.
        waitFor(() -> !texts(rv).contains("车牌号：京A12345"));
        assertTrue(texts(rv).contains("车牌号：沪A66666"));
        assertFalse(texts(rv).contains("车牌号：京B88888"));
    }

    @Test
    public void l9ApproveWithTheCardOrBindOneFirst() {
        // An earlier request on CARD1 is approved through the stub's refuel routes and dated 80
        // minutes back, giving the last refuel time the next request's screen shows.
        Map<String, Object> before = fuelRequest("U1001", "京A12345", CARD1, 90);
        RefuelRoutes.approve(before, CARD1);
        before.put("approveTime", ago(80 * 60000));
        Map<String, Object> q = fuelRequest("U1001", "京A12345", CARD1, 1);
        Map<String, Object> noCard = fuelRequest("U1002", "京B88888", "", 2);
        View v = screen(true);

        FuelAuthorizeActivity decide = openRow(v, "车牌号：京A12345", FuelAuthorizeActivity.class);
        // The expected line runs the stored approval time through GetDay.GMTTransfer, the same
        // conversion the text is compared against.
        String last = "上次加油时间：" + GetDay.GMTTransfer((String) before.get("approveTime"));
        waitFor(() -> texts(decide.getWindow().getDecorView()).contains(last));
        click(decide.findViewById(R.id.tv_agree));
        waitFor(() -> "1".equals(q.get("state")));
        // Agreeing approves the request and records CARD1 as its paying card.
        assertEquals(CARD1, q.get("fuelPayCarNo"));

        FuelAuthorizeActivity bind = openRow(v, "车牌号：京B88888", FuelAuthorizeActivity.class);
        // The request without a card shows the bind-card option; agreeing first toasts to bind a
        // card and starts the unbound card list.
        assertTrue(bind.findViewById(R.id.tv_bindCard).isShown());
        click(bind.findViewById(R.id.tv_agree));
        assertEquals("请先绑定车队卡", ShadowToast.getTextOfLatestToast());
        Intent start = nextStarted(bind);
        CardListNoBindActivity cards = open(CardListNoBindActivity.class, start);
        RecyclerView list = cards.findViewById(R.id.rv_cardList);
        // CARD3 is the only unbound card, so the list has exactly one row.
        waitFor(() -> list.getChildCount() == 1 && texts(list).contains("卡号：" + CARD3));
        list.getChildAt(0).performClick();
        shadowOf(bind).receiveResult(start, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        click(bind.findViewById(R.id.tv_agree));
        waitFor(() -> "1".equals(noCard.get("state")));
        assertEquals(CARD3, noCard.get("fuelPayCarNo"));
        // Binding writes the plate into the card's cphm field on the server.
        assertEquals("京B88888", server.find("cards", "pan", CARD3).get("cphm"));
        // The driver's refuel tab then shows the code: d10RefuelTabShowsTheWaitThenTheMaskedCode.
    }

    @Test
    public void l39LogOutClearsTheSessionAndOpensRole() {
        // Counters for the four requests the home and its tabs make, taken before the home is
        // built so none is missed.
        int[][] loads = {count("fleet/getSwitch"), count("card/finSwitchAZ"), count("fleet/getFleetInfo"), count("vehicle/aBoutUs")};
        home = home();
        String token = (String) SPUtils.getSp("leaderToken", "");
        click(home.findViewById(R.id.rl_leader_home_navigation_enterprise_info));
        waitFor(() -> home.findViewById(R.id.rl_fm_enterprise_information_loginOut) != null);
        // The screens' own requests reach the server before the session ends; a later one would ask to log in again.
        waitFor(() -> Arrays.stream(loads).allMatch(c -> c[0] > 0));
        // Log out is tapped only after every counter is above zero.
        click(home.findViewById(R.id.rl_fm_enterprise_information_loginOut));
        assertEquals(RoleActivity.class.getName(), started(home));
        assertFalse(server.sessions.containsKey(token));
        // Each key must hold the empty string; the default "x" would show that a key had been
        // removed instead.
        for (String key : new String[]{"leaderToken", "leaderUserCode", "identity"}) {
            assertEquals("", SPUtils.getSp(key, "x"));
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void l40UnknownTokenOnTheRequestListsOpensLeaderLogin() {
        loginLeader("E1000", "3");
        // Clearing every server session leaves the stored token unknown, so the home's first
        // request leads to the leader login.
        server.sessions.clear();
        LeaderHomeActivity stale = open(LeaderHomeActivity.class, null);
        assertEquals(LeaderLoginActivity.class.getName(), started(stale));
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String started(Activity from) {
        // Takes the next intent the activity started and returns its target class name.
        return nextStarted(from).getComponent().getClassName();
    }

    private static String ago(long millis) {
        // ago(60000) gives the server's time string for one minute before now.
        return ApiServer.time(System.currentTimeMillis() - millis);
    }

    private LeaderHomeActivity home() {
        // Each call logs E1000 in again and builds a new home.
        loginLeader("E1000", "3");
        return open(LeaderHomeActivity.class, null);
    }

    /** The home's business tab shows the authorization screen: its login list, or its refuel list after that tab. */
    private View screen(boolean fuel) {
        home = home();
        // For the refuel list the business tab's refuel item is tapped first; the login list shows
        // without it.
        if (fuel) {
            waitFor(() -> home.findViewById(R.id.tv_fm_business_manage_record_refuel_item) != null);
            click(home.findViewById(R.id.tv_fm_business_manage_record_refuel_item));
        }
        Class<?> list = fuel ? FuelAuthorizationFragment.class : LoginAuthorizationFragment.class;
        waitFor(() -> shown(list) != null);
        return shown(list).getView();
    }

    /** The shown fragment of that type (the tabs and their screens all sit in the home's fragment manager). */
    private Fragment shown(Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Hidden fragments and ones without a view are skipped, so a screen kept under another
            // tab is not returned.
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the list row showing that text and opens the decision screen it starts. */
    private <T extends Activity> T openRow(View screen, String text, Class<T> type) {
        RecyclerView rv = screen.findViewById(R.id.rv_authorize);
        waitFor(() -> row(rv, text) != null);
        row(rv, text).performClick();
        Intent start = nextStarted(home);
        // The started class is checked before the activity is built from its intent.
        assertEquals(type.getName(), start.getComponent().getClassName());
        return open(type, start);
    }

    private void decideLogin(View screen, String plate, int button) {
        LoginAuthorizeActivity decide = openRow(screen, "车牌号：" + plate, LoginAuthorizeActivity.class);
        click(decide.findViewById(button));
        // The decision screen finishes after its answer, so waiting for that keeps the next step
        // behind the request.
        waitFor(decide::isFinishing);
    }

    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the first child whose texts contain the text, or null if none does.
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private LeaderLoginActivity codeSent(LeaderLoginActivity act, String user) {
        type(act.findViewById(R.id.et_leader_login_username), user);
        click(act.findViewById(R.id.tv_leader_login_code_btn));
        // The masked phone line turns visible once the code answer is back, which marks the code
        // as sent.
        waitFor(() -> act.findViewById(R.id.tv_leader_login_phone).getVisibility() == View.VISIBLE);
        return act;
    }

    private static void enter(LeaderLoginActivity act, String code) {
        type(act.findViewById(R.id.et_leader_login_code), code);
        click(act.findViewById(R.id.btn_leader_login));
    }

    private String sms(String user) {
        // Reads the last code the server stored for that user from its smsCodes map.
        return (String) ((Map<?, ?>) server.data.get("smsCodes")).get(user);
    }

    /** A login request as the driver's photo login leaves it (loginApp/login, login switch on). */
    private Map<String, Object> loginRequest(String user, String plate, String state, String created) {
        return add("loginRequests", "userCode", user, "vehicleCode", plate, "fleetCode", "F001", "picture", "",
                "address", ADDRESS, "AZToken", "", "createTime", created, "state", state);
    }

    /** A refuel request as fuelApp/onekeyrefueling leaves it with the fuel switch on: pending, the vehicle's card if it has one. */
    private Map<String, Object> fuelRequest(String user, String plate, String card, int minutesAgo) {
        return add("fuelRequests", "userCode", user, "vehicleCode", plate, "fleetCode", "F001", "money", "200",
                "address", ADDRESS, "createTime", ago(minutesAgo * 60000L),
                "lastTime", "", "state", "0", "fuelPayCarNo", card, "zfCode", "", "approveTime", "");
    }

    private Map<String, Object> add(String section, String... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Each row gets a fresh server id before its pairs, which come as key then value; an odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        row.put("id", server.newId());
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        server.rows(section).add(row);
        // Tests hold the returned map and wait on its fields, such as state, for the server's
        // changes.
        return row;
    }

    /** Opens the DatePickDialog through its option and confirms that day (yyyy-MM-dd). */
    private static void pick(View option, String day) {
        click(option);
        // The date dialog is taken as the latest one shown after the tap.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months start at zero, so "2026-11-02" becomes updateDate(2026, 10, 2).
        String[] d = day.split("-");
        ((DatePicker) first(root, DatePicker.class, null)).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        // The confirm button is found by its text.
        click(first(root, Button.class, "确定"));
    }

    private static View first(View root, Class<?> type, String text) {
        // Depth-first from the root itself; with a null text any view of the type matches,
        // otherwise the view is cast to TextView to compare its text.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        // The loop runs only when the root is a ViewGroup; a leaf that does not match returns
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }
}
