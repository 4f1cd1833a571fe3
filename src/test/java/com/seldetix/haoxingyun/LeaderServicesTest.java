/*
 * Robolectric tests that log in as a leader, then drive the leader home screen and the screens it
 * opens by clicking views. They check both the text the screens show and the rows the stub server
 * stored. The helpers home, enterpriseTab and creditForm log in, build the activity and click into
 * a tab, then wait for a value that the server supplies. Server answers arrive after the click, so
 * the tests give conditions to waitFor before reading any loaded value. Several tests change the
 * shared server tables before a step or between steps, for example by removing cards, closing a
 * card or blanking the service number, to steer which branch the app takes.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.ui.activity.CardTypeListActivity;
import com.seldetix.haoxingyun.ui.activity.ChangeContactsActivity;
import com.seldetix.haoxingyun.ui.activity.CreditApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.CreditResultActivity;
import com.seldetix.haoxingyun.ui.activity.EnterpriseInfoActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.activity.RecommendOnlineActivity;
import com.seldetix.haoxingyun.ui.activity.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Leader jobs L21-L26, L36 and L37: financial service, temporary credit, profile, recommendations, about us, service call. */
public class LeaderServicesTest extends AppTest {

    /**
     * Logging in comes before building the activity, so setup() already runs under leader E1000.
     */
    private LeaderHomeActivity home() {
        loginLeader("E1000", "3");
        return Robolectric.buildActivity(LeaderHomeActivity.class).setup().get();
    }

    private LeaderHomeActivity enterpriseTab() {
        LeaderHomeActivity home = home();
        home.findViewById(R.id.rl_leader_home_navigation_enterprise_info).performClick();
        // The enterprise name comes from the server, so waiting for it ensures the later
        // assertions read loaded values rather than layout defaults.
        waitFor(() -> "京运物流车队".equals(text(home, R.id.tv_fm_enterprise_information_name)));
        return home;
    }

    /** The added-services tab, its credit menu, once the credit period has come. */
    private LeaderHomeActivity creditForm() {
        LeaderHomeActivity home = home();
        home.findViewById(R.id.rl_leader_home_navigation_added_services).performClick();
        // Runs the main looper's pending tasks so the added-services tab's content is in place
        // before the credit menu item is looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.cl_fm_added_services_menu_item_list).performClick();
        // The credit period text only appears once the credit form has loaded its data.
        waitFor(() -> "30天".equals(text(home, R.id.tv_extension_limited_period)));
        return home;
    }

    /**
     * Casts without checking, so an id that is missing or is not a TextView fails here with an
     * exception rather than a failed assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so only text-change listeners see the edit.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Collects the texts of the whole window from its decor view, lists included, so a test can
     * check whether a value is anywhere on screen.
     */
    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The row of the list that shows the text, once it is shown. */
    private static View row(Activity a, int list, String text) {
        RecyclerView rv = a.findViewById(list);
        // A one-element array lets the lambda hand the found row out, since a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            // Only the laid-out children are scanned, and each poll scans them all, so if several
            // rows hold the text the last one wins.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    row[0] = rv.getChildAt(i);
                }
            }
            // An unmatched poll leaves row[0] null, and the condition is checked again.
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void l21FinancialServicePageOpensInWebView() {
        LeaderHomeActivity home = home();
        View tab = home.findViewById(R.id.rl_leader_home_navigation_added_services);
        waitFor(() -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();
        WebView[] web = new WebView[1];
        // The assignment inside the condition looks the WebView up again on each poll, because it
        // exists only after the tab's content is created.
        waitFor(() -> (web[0] = home.findViewById(R.id.webView)) != null && web[0].getUrl() != null);
        // The page address is built from the stub server's base URL.
        assertEquals(server.url + "page/finance", web[0].getUrl());
    }

    @Test
    public void l22CreditForTheChosenAccountAndCard() {
        LeaderHomeActivity home = creditForm();
        home.findViewById(R.id.tv_apply_account).performClick();
        // Robolectric does not launch started activities, so the picker is built by hand from the
        // intent the home screen started.
        Intent pick = nextStarted(home);
        CardTypeListActivity list = Robolectric.buildActivity(CardTypeListActivity.class, pick).setup().get();
        row(list, R.id.rv_cardTypeList, "卡号：9100880000000004").performClick();
        // Tapping the closed card's row yields the refusal toast, and the test then picks an open
        // card.
        assertEquals("该账户已销户", ShadowToast.getTextOfLatestToast());
        row(list, R.id.rv_cardTypeList, "卡号：9100880000000003").performClick();
        // Hands the picker's result back to the home screen, as returning from the picker would.
        shadowOf(home).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("U1002", text(home, R.id.tv_apply_account));
        type(home, R.id.et_credit_limit, "500");
        type(home, R.id.et_extension_remark, "春运加油");
        home.findViewById(R.id.btn_confirm_apply).performClick();
        Intent result = nextStarted(home);
        assertEquals(CreditResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("success", result.getStringExtra("result"));
        // The first credit row is expected to hold exactly the account, card, amount and remark
        // just sent.
        Map<String, Object> credit = server.rows("credits").get(0);
        assertEquals("U1002", credit.get("userCode"));
        assertEquals("9100880000000003", credit.get("cardNo"));
        assertEquals("500", credit.get("money"));
        assertEquals("春运加油", credit.get("remark"));
        assertEquals("0", credit.get("state"));
    }

    @Test
    public void l22SingleCardChosenMinimumAndRefusal() {
        // Leaving a single card in the table makes the form fill in its account by itself, so no
        // picker is opened here.
        server.rows("cards").removeIf(card -> !"9100880000000002".equals(card.get("pan")));
        LeaderHomeActivity home = creditForm();
        waitFor(() -> "U1002".equals(text(home, R.id.tv_apply_account)));
        // 199.99 is just under the 200 minimum, so the toast comes and nothing is sent.
        type(home, R.id.et_credit_limit, "199.99");
        home.findViewById(R.id.btn_confirm_apply).performClick();
        assertEquals("申请临时授信额度最少200元", ShadowToast.getTextOfLatestToast());
        // The card is closed meanwhile: the server refuses, the app shows the failure and the message.
        server.find("cards", "pan", "9100880000000002").put("status", "3");
        type(home, R.id.et_credit_limit, "300");
        // Drains the main looper between the edit and the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btn_confirm_apply).performClick();
        // The refused application still opens the result screen, with "fail".
        assertEquals("fail", nextStarted(home).getStringExtra("result"));
        assertEquals("该账户已销户", ShadowToast.getTextOfLatestToast());
        // The table still holds only its one seeded row, so the refused request stored nothing.
        assertEquals(1, server.rows("credits").size());
    }

    /** No card at first; once there are cards, going back to the tab lets the leader choose one. */
    @Test
    public void l22CardsThatComeLaterCanBeChosen() {
        // The cards are copied before the clear so they can be put back later.
        List<Map<String, Object>> cards = new ArrayList<>(server.rows("cards"));
        server.rows("cards").clear();
        LeaderHomeActivity home = creditForm();
        waitFor(() -> "没有可选的账户".equals(text(home, R.id.tv_apply_account)));
        server.rows("cards").addAll(cards);
        // Leaving the tab and coming back makes the form load the cards again.
        click(home.findViewById(R.id.rl_leader_home_navigation_business_manage));
        click(home.findViewById(R.id.rl_leader_home_navigation_added_services));
        // With several cards nothing is preselected, so the prompt shows and a submit without
        // choosing only gives a toast.
        waitFor(() -> "请选择账户".equals(text(home, R.id.tv_apply_account)));
        type(home, R.id.et_credit_limit, "500");
        home.findViewById(R.id.btn_confirm_apply).performClick();
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void l23CreditApplicationsListed() {
        LeaderHomeActivity home = creditForm();
        home.findViewById(R.id.btn_apply_list).performClick();
        CreditApplyListActivity list = Robolectric.buildActivity(CreditApplyListActivity.class, nextStarted(home)).setup().get();
        // The labels carry two spaces after the colon, exactly as the list shows them.
        View credit = row(list, R.id.rv_creditApply, "申请的账户：  U1001");
        assertTrue(texts(credit).contains("授信额度：  1000元"));
        assertTrue(texts(credit).contains("备注：  月底集中加油"));
        assertTrue(texts(credit).contains("状态：通过"));
    }

    @Test
    public void l23FailedNextPageComesOnATap() {
        // Adds more credit rows so the list has a further page to fetch.
        copies("credits", server.rows("credits").get(0), "id", "C", 11);
        loginLeader("E1000", "3");
        // The list is built without an intent and relies on the leader's login alone.
        RecyclerView list = Robolectric.buildActivity(CreditApplyListActivity.class).setup().get().findViewById(R.id.rv_creditApply);
        waitFor(() -> texts(list).contains("申请的账户：  U1001"));
        // The shared check drives the next-page fetch through the "card/moneyList" route.
        nextPageFailsThenComesOnATap(list, "card/moneyList");
    }

    /** The leader leaves the list before its first page comes: the answer finds no screen. */
    @Test
    public void l23ListLeftBeforeItsFirstPage() throws Exception {
        loginLeader("E1000", "3");
        // The shared check closes the list while the "card/moneyList" answer is still pending.
        leftBeforeTheAnswer(CreditApplyListActivity.class, "card/moneyList");
    }

    @Test
    public void l24EnterpriseProfile() {
        LeaderHomeActivity home = enterpriseTab();
        assertEquals("北京市朝阳区建国路88号", text(home, R.id.tv_fm_enterprise_information_address));
        // The account management entry must be visible for this leader.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_fm_enterprise_info_account_info_manage).getVisibility());
        home.findViewById(R.id.rl_fm_enterprise_info_icon).performClick();
        // The profile screen is built from the intent that the tap on the icon started.
        EnterpriseInfoActivity info = Robolectric.buildActivity(EnterpriseInfoActivity.class, nextStarted(home)).setup().get();
        waitFor(() -> "F001".equals(text(info, R.id.tv_enterprise_info_code)));
        assertEquals("京运物流车队", text(info, R.id.tv_enterprise_info_name));
        assertEquals("王建国", text(info, R.id.tv_enterprise_info_contact_name));
        assertEquals("13800000001", text(info, R.id.tv_enterprise_info_contact_phone));
    }

    @Test
    public void l25RecommendationSent() {
        loginLeader("E1000", "3");
        RecommendOnlineActivity form = Robolectric.buildActivity(RecommendOnlineActivity.class).setup().get();
        type(form, R.id.et_recommend_online_recommend_name, "华北快运公司");
        type(form, R.id.et_recommend_online_recommend_client_name, "陈晨");
        form.findViewById(R.id.btn_recommend_online_recommend_submit).performClick();
        // Without a phone number the form only gives a toast.
        assertEquals("请输入被推荐人手机号", ShadowToast.getTextOfLatestToast());
        // The table still holds its two seeded rows, so nothing was sent.
        assertEquals(2, server.rows("recommendations").size());
        type(form, R.id.et_recommend_online_recommend_client_phone, "13712345678");
        // Drains the main looper between the first, refused submit and the second one.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn_recommend_online_recommend_submit).performClick();
        // A sent recommendation opens its result screen with "recommendSuccess".
        assertEquals("recommendSuccess", nextStarted(form).getStringExtra("result"));
        Map<String, Object> sent = server.rows("recommendations").get(0);
        assertEquals("华北快运公司", sent.get("name"));
        assertEquals("陈晨", sent.get("contacts"));
        assertEquals("13712345678", sent.get("phone"));
        // A new recommendation is stored with state "2".
        assertEquals("2", sent.get("state"));
    }

    @Test
    public void l26ContactEditedShowsInTheList() {
        loginLeader("E1000", "3");
        RecommendOnlineActivity act = Robolectric.buildActivity(RecommendOnlineActivity.class).setup().get();
        act.findViewById(R.id.cl_recommend_online_menu_item_list).performClick();
        row(act, R.id.rv_recommend_online_recommend_list, "顺达运输公司")
                .findViewById(R.id.tv_recommend_list_item_contacts_modify_btn).performClick();
        ChangeContactsActivity edit = Robolectric.buildActivity(ChangeContactsActivity.class, nextStarted(act)).setup().get();
        // The edit screen starts filled with the row's current contact.
        assertEquals("赵敏", text(edit, R.id.et_contact));
        type(edit, R.id.et_contact, "钱多多");
        type(edit, R.id.et_phone, "13611112222");
        edit.findViewById(R.id.btn_submit).performClick();
        // The edit screen finishes only after the change is sent.
        waitFor(edit::isFinishing);
        // The list in the first screen must show the new contact without being reopened.
        View changed = row(act, R.id.rv_recommend_online_recommend_list, "钱多多");
        assertTrue(texts(changed).contains("13611112222"));
        // The change is stored on recommendation T1.
        assertEquals("钱多多", server.find("recommendations", "id", "T1").get("contacts"));
    }

    @Test
    public void l26ListFiltersByStateAndDay() {
        loginLeader("E1000", "3");
        RecommendOnlineActivity act = Robolectric.buildActivity(RecommendOnlineActivity.class).setup().get();
        act.findViewById(R.id.cl_recommend_online_menu_item_list).performClick();
        // Waits until the unfiltered list is shown before filtering.
        row(act, R.id.rv_recommend_online_recommend_list, "通达货运车队");
        ((Spinner) act.findViewById(R.id.sp_state)).setSelection(1);   // 推荐成功, state "0"
        // Lets the spinner's selection reach the screen before the query button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.btn_recommend_query).performClick();
        // The query reloads the list, so the test waits for the other state's row to go.
        waitFor(() -> !shown(act).contains("通达货运车队"));
        assertTrue(shown(act).contains("顺达运输公司"));
        // From today on: both rows are older.
        act.findViewById(R.id.tv_recommend_online_start_time).performClick();
        // The start-time tap opens a date dialog, the latest dialog, with today preset.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's confirm button is found by its text among the touchable views.
        for (View v : picker.getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        // Lets the chosen start time reach the screen before the query runs.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.btn_recommend_query).performClick();
        // Both seeded rows predate today, so the one that was left drops out.
        waitFor(() -> !shown(act).contains("顺达运输公司"));
    }

    @Test
    public void l36AboutUsPageOpens() {
        LeaderHomeActivity home = enterpriseTab();
        View about = home.findViewById(R.id.rl_fm_enterprise_information_about);
        Intent[] open = new Intent[1];
        // A tap before the about-us answer has come opens a blank page: tap until it carries the URL.
        waitFor(() -> {
            about.performClick();
            // getNextStartedActivity removes the intent it returns, so each retry sees only what
            // its own tap started.
            open[0] = shadowOf(home).getNextStartedActivity();
            return open[0] != null && open[0].getStringExtra("url") != null;
        });
        assertEquals(WebViewActivity.class.getName(), open[0].getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open[0]).setup().get();
        // The about page address is built from the stub server's base URL.
        assertEquals(server.url + "page/about", ((WebView) page.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void l37ServiceNumberDialled() {
        // CALL_PHONE is granted up front, so the positive button can go on to place the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LeaderHomeActivity home = enterpriseTab();
        View call = home.findViewById(R.id.rl_fm_enterprise_information_phone_service);
        call.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the fleet's service number.
        assertEquals("4008001234", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted(home);
        // The call is placed with ACTION_CALL and a tel: URI.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // No number: a toast instead of the dialog.
        server.obj("fleet").put("telService", "");
        // Drains the main looper after the number is blanked on the server.
        shadowOf(Looper.getMainLooper()).idle();
        call.performClick();
        // Tapping again makes the app fetch the number again, and an empty one gives a toast.
        waitFor(() -> "暂无客服电话".equals(ShadowToast.getTextOfLatestToast()));
        // The latest alert dialog is still the first one, so no second dialog was created.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
