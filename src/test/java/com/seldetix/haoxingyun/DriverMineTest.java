/*
 * Drives the driver's Mine tab under Robolectric against the stub server. Each test logs a driver
 * in, builds the home activity, taps the Mine tab and waits for the tab's data. It then taps one
 * row and checks the intent, dialog, toast or server state that follows. The home field is set by
 * mineTab, and click and confirm act on it, so mineTab must run before them. Screens the tab
 * starts, such as the web page and the violation list, are built from the captured intent so the
 * test can check what they load.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.helper.JavaScriptInterface;
import com.seldetix.haoxingyun.ui.activity.DriverHomeActivity;
import com.seldetix.haoxingyun.ui.activity.DriverLoginActivity;
import com.seldetix.haoxingyun.ui.activity.IMActivity;
import com.seldetix.haoxingyun.ui.activity.OnlineServiceActivity;
import com.seldetix.haoxingyun.ui.activity.RoleActivity;
import com.seldetix.haoxingyun.ui.activity.ViolationActivity;
import com.seldetix.haoxingyun.ui.activity.WebViewActivity;
import com.seldetix.haoxingyun.ui.fragment.divider_home.MineFragment;
import com.seldetix.haoxingyun.ui.widget.ProgressWebView;
import com.seldetix.haoxingyun.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Jobs D14-D20 and D24: the driver's Mine tab and the screens it opens. */
public class DriverMineTest extends AppTest {
    /**
     * Set by mineTab and rebuilt in the log-out test; click reads it, so it is null until mineTab
     * has run.
     */
    private DriverHomeActivity home;

    /** The driver's home with the Mine tab shown, once the profile has arrived. */
    private MineFragment mineTab(String userCode, String plate) {
        // The permissions and the stored address are put in place before the activity is built, so
        // its setup already sees them.
        loginDriver(userCode, plate);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SPUtils.putSp("aMapAddress", "北京市东城区东长安街1号");
        // The counter is taken before the activity starts, so it can see the tab's about-us
        // request from its first call.
        int[] about = count("vehicle/aBoutUs");
        home = Robolectric.buildActivity(DriverHomeActivity.class).setup().get();
        home.findViewById(R.id.rl_home_navigation_mine).performClick();
        // Both of the tab's requests are in before a test goes on (a logout after them must not race them).
        waitFor(() -> about[0] > 0 && home.findViewById(R.id.tv_carNumber) != null
                && ((TextView) home.findViewById(R.id.tv_carNumber)).getText().length() > 0);
        // The tag must match the one the home gives this tab; a wrong tag yields null.
        return (MineFragment) home.getSupportFragmentManager().findFragmentByTag("driver_fragment_tag1");
    }

    private void click(int id) {
        // Idling the main looper first runs posted work, such as answers already queued, so the
        // click lands on a settled view.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(id).performClick();
    }

    /** Waits for the dialog the click brings up and confirms it. */
    private AlertDialog confirm() {
        // Only the latest alert dialog is looked at, so a dialog left showing from an earlier
        // click would also end the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void d14MineTabShowsPlateAndPhoto() throws Exception {
        BufferedImage image = new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // A 6 by 4 PNG is stored and linked to the plate's vehicle row, so a bitmap width of 6
        // later shows that the photo came from this image.
        server.find("vehicles", "license", "京A12345").put("picture", server.store(png.toByteArray(), ".png"));
        mineTab("U1001", "京A12345");
        assertEquals("车牌号：京A12345", ((TextView) home.findViewById(R.id.tv_carNumber)).getText().toString());
        ImageView photo = home.findViewById(R.id.iv_fragment_mine_photo);
        // The bitmap arrives after the tab is shown, so it is polled for instead of asserted once.
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 6);
    }

    @Test
    public void d15CallsTheEmergencyContactOrToastsWithoutOne() {
        // The test expects an ACTION_CALL intent after the confirmation, so CALL_PHONE is granted
        // before anything runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        mineTab("U1001", "京A12345");
        click(R.id.rl_fragment_mine_contact);
        AlertDialog dialog = confirm();
        // The dialog shows the contact's name and number joined by a colon, and the call below
        // must use that same number as a tel: URI.
        assertEquals("李娜:13700000001", shadowOf(dialog).getMessage().toString());
        Intent call = nextStarted(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());

        // A second driver without a contact logs in, and the existing activity is reused; the same
        // row now only toasts.
        loginDriver("U1002", "沪A66666");
        click(R.id.rl_fragment_mine_contact);
        waitFor(() -> "暂无紧急联系人电话".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void d16CallsCustomerService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        mineTab("U1002", "京B88888");
        // Customer service goes through the same confirm-then-call path as the emergency contact,
        // with the service number in the URI.
        click(R.id.rl_fragment_mine_phone_service);
        confirm();
        Intent call = nextStarted(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void d17OnlineServiceOpensTheChatWithAnImToken() {
        mineTab("U1001", "京A12345");
        click(R.id.rl_fragment_mine_online_service);
        Intent chat = nextStarted(home);
        assertEquals(IMActivity.class.getName(), chat.getComponent().getClassName());
        // Exactly one IM token row exists after the tap, it belongs to the logged-in driver, and
        // its token is what the chat screen gets as the IMToken extra.
        List<Map<String, Object>> tokens = server.rows("imTokens");
        assertEquals(1, tokens.size());
        assertEquals("U1001", tokens.get(0).get("userCode"));
        assertEquals(tokens.get(0).get("token"), chat.getStringExtra("IMToken"));
    }

    @Test
    public void d18AboutUsLoadsThePageAndTheBridgeClosesIt() {
        MineFragment mine = mineTab("U1001", "京A12345");
        // The about row is tapped only once the fragment's aBoutUs field, read by reflection, is
        // non-null.
        waitFor(() -> ReflectionHelpers.getField(mine, "aBoutUs") != null);
        click(R.id.rl_fragment_mine_about);
        Intent page = nextStarted(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ProgressWebView webView = web.findViewById(R.id.webView);
        // The ProgressWebView wraps a system WebView, and getView hands it out so its shadow can
        // report the last URL and the registered "android" bridge.
        android.webkit.WebView system = (android.webkit.WebView) webView.getView();
        assertEquals(server.url + "page/about", shadowOf(system).getLastLoadedUrl());
        ((JavaScriptInterface) shadowOf(system).getJavascriptInterface("android")).closeWebView();
        // The test calls the bridge's closeWebView directly, as page script would, and the
        // activity must be finishing afterwards.
        assertTrue(web.isFinishing());
    }

    @Test
    public void d19ListsThePlatesViolationsCellByCell() {
        mineTab("U1001", "京A12345");
        click(R.id.rl_fragment_mine_violation_query);
        // The violation screen is built from the intent the tab started, so it gets the extras the
        // tab put in.
        ViolationActivity screen = Robolectric.buildActivity(ViolationActivity.class, nextStarted(home)).setup().get();
        RecyclerView site = screen.findViewById(R.id.rv_violationSite);
        RecyclerView offSite = screen.findViewById(R.id.rv_violationOffSite);
        // Child 0 of each list is its title row, as the unknown-plate test shows, so two children
        // mean one record and child 1 is that record.
        waitFor(() -> site.getChildCount() == 2 && offSite.getChildCount() == 2);
        // The record's texts are compared cell by cell in display order.
        assertEquals(Arrays.asList("2026-11-02 09:15:00", "东长安街", "机动车违反禁令标志指示", "1344", "200", "3", "3", "1101010000000001", "0"),
                texts(site.getChildAt(1)));
        assertTrue(texts(offSite.getChildAt(1)).contains("1101020000000001"));
    }

    @Test
    public void d19UnknownPlateShowsTheErrorAndEmptyLists() {
        // loginDriver's returned token is passed on as the screen's token extra.
        String token = loginDriver("U1001", "京A12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViolationActivity.class)
                .putExtra("token", token).putExtra("license", "京Z00000");
        // The screen is built directly with a plate the server does not know, without going
        // through the Mine tab.
        ViolationActivity screen = Robolectric.buildActivity(ViolationActivity.class, intent).setup().get();
        RecyclerView site = screen.findViewById(R.id.rv_violationSite);
        // With no records each list keeps only its title row, and tapping that title toasts that
        // there are no on-site violations.
        waitFor(() -> site.getChildCount() == 1);
        assertEquals("未查询到车辆京Z00000的信息", ShadowToast.getTextOfLatestToast());
        site.getChildAt(0).findViewById(R.id.title).performClick();
        assertEquals("暂无现场违章", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void d20LogOutClearsTheSessionAndShowsRole() {
        mineTab("U1001", "京A12345");
        // The token is saved before logging out so the test can check that the server dropped it,
        // and then reuse it.
        String token = (String) SPUtils.getSp("driverToken", "");
        click(R.id.tv_fragment_mine_login_out);
        assertEquals(RoleActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The default "x" tells an emptied key from a removed one: both keys must hold the empty
        // string.
        assertEquals("", SPUtils.getSp("driverToken", "x"));
        assertEquals("", SPUtils.getSp("vehicleCode", "x"));
        assertFalse(server.sessions.containsKey(token));
        // The old token is refused: the Mine tab with it goes to the driver login.
        SPUtils.putSp("driverToken", token);
        // A fresh home is built after the dead token is put back, and tapping Mine must then start
        // the driver login.
        home = Robolectric.buildActivity(DriverHomeActivity.class).setup().get();
        home.findViewById(R.id.rl_home_navigation_mine).performClick();
        assertEquals(DriverLoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void d24OnlineServiceScreenShows() {
        // Built on its own without a login; the title text is searched for anywhere under the
        // content view.
        OnlineServiceActivity screen = Robolectric.buildActivity(OnlineServiceActivity.class).setup().get();
        assertTrue(texts(screen.findViewById(android.R.id.content)).contains("在线客服"));
    }
}
