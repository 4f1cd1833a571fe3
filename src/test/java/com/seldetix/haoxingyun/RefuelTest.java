/*
 * Robolectric tests of the driver's refuel flow: the refuel tab's wait and code panels, the apply
 * screens, the barcode screen, the list of the driver's applications and the receipt. @Before
 * grants location, stores an address and coordinates, and logs in driver U1001. request() seeds
 * fuel request rows in the stub server with given ages, approving state "1" rows through
 * RefuelRoutes. The tests then click through the screens and check which panels are shown, whether
 * the code images are drawn, and what state the server rows end up in. Some tests change the rows
 * or the fleet settings between taps, or drive the home activity's lifecycle through its
 * controller while an answer is pending.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetix.haoxingyun.ui.activity.BarCodeActivity;
import com.seldetix.haoxingyun.ui.activity.DriverHomeActivity;
import com.seldetix.haoxingyun.ui.activity.FuelChargeApply3Activity;
import com.seldetix.haoxingyun.ui.activity.FuelChargeApplyActivity;
import com.seldetix.haoxingyun.ui.activity.MyFuelApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.RefuelSuccessActivity;
import com.seldetix.haoxingyun.ui.activity.WaitAuthorizeActivity;
import com.seldetix.haoxingyun.ui.fragment.divider_home.RefuelFragment;
import com.seldetix.haoxingyun.util.SPUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import stubserver.RefuelRoutes;

/** Jobs D10-D13, D21, D22: the refuel code, applying for fuel, the barcode, my applications, the receipt. */
public class RefuelTest extends AppTest {
    /**
     * The approved requests are expected to carry this card as fuelPayCarNo, and the receipt is
     * expected to show it.
     */
    private static final String CARD = "9100880000000001"; // bound to 京A12345

    @Before
    public void driver() {
        // Location is granted and a location stored before login, so an application sends this
        // stored address, as d11 checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SPUtils.putSp("aMapAddress", "北京市东城区东长安街1号");
        SPUtils.putSp("aMapLongitude", 116.3975);
        SPUtils.putSp("aMapLatitude", 39.9087);
        loginDriver("U1001", "京A12345");
    }

    /** A request of the driver as it stands after the leader's decision: "0" pending, "1" approved with the card. */
    private Map<String, Object> request(String user, String state, long createdAgo, long approvedAgo) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("id", server.newId());
        q.put("userCode", user);
        q.put("vehicleCode", "京A12345");
        q.put("fleetCode", "F001");
        // Amount, card, code and approval time start empty, so a pending or refused row carries
        // none of them.
        q.put("money", "");
        q.put("address", "北京市东城区东长安街1号");
        q.put("createTime", ApiServer.time(System.currentTimeMillis() - createdAgo));
        q.put("state", state);
        q.put("fuelPayCarNo", "");
        q.put("zfCode", "");
        q.put("approveTime", "");
        server.rows("fuelRequests").add(q);
        if (state.equals("1")) {
            RefuelRoutes.approve(q, CARD);
            q.put("approveTime", ApiServer.time(System.currentTimeMillis() - approvedAgo));
        }
        return q;
    }

    private DriverHomeActivity home() {
        return Robolectric.buildActivity(DriverHomeActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Keeps the first four and last two characters and stars the rest, so an 18-digit code becomes
     * four digits, twelve stars and two digits. A string shorter than six characters throws.
     */
    private static String masked(Object code) {
        String c = (String) code;
        return c.substring(0, 4) + c.substring(4, c.length() - 2).replaceAll(".", "*") + c.substring(c.length() - 2);
    }

    private static boolean shown(Activity a, int id) {
        // A view that is missing counts as not shown, and isShown() also needs every ancestor
        // visible.
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** A code drawn into the image view: black and white modules along its middle row. */
    private static boolean drawn(Activity a, int id) {
        // Anything other than a bitmap drawable, such as no image yet, counts as not drawn.
        ImageView v = a.findViewById(id);
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        boolean black = false, white = false;
        // Only the middle pixel row is scanned. It must hold both pure black and pure white, so a
        // blank or single-colour bitmap fails.
        for (int x = 0; x < b.getWidth(); x++) {
            black |= b.getPixel(x, b.getHeight() / 2) == Color.BLACK;
            white |= b.getPixel(x, b.getHeight() / 2) == Color.WHITE;
        }
        return black && white;
    }

    @Test
    public void d10RefuelTabShowsTheWaitThenTheMaskedCode() {
        // A pending request one minute old makes the refuel tab show the wait panel.
        Map<String, Object> q = request("U1001", "0", 60000, 0);
        DriverHomeActivity home = home();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        waitFor(() -> shown(home, R.id.ll_wait));
        assertFalse(shown(home, R.id.ll_showCode));

        // The tab is left and opened again so the refuel page asks the server again after the
        // approval.
        RefuelRoutes.approve(q, CARD); // the leader agrees
        home.findViewById(R.id.rl_home_navigation_petrol_station).performClick();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        waitFor(() -> shown(home, R.id.ll_showCode) && drawn(home, R.id.iv_fragment_refuel_barcode));
        // The code under the barcode is the row's payment code, masked.
        assertEquals(masked(q.get("zfCode")), ((TextView) home.findViewById(R.id.tv_fragment_refuel_barcode)).getText().toString());
        assertTrue(drawn(home, R.id.iv_fragment_refuel_qrcode));
        assertFalse(shown(home, R.id.ll_wait));

        home.findViewById(R.id.iv_fragment_refuel_barcode).performClick();
        Intent next = nextStarted(home);
        assertEquals(BarCodeActivity.class.getName(), next.getComponent().getClassName());
        // The barcode screen receives the unmasked code.
        assertEquals(q.get("zfCode"), next.getStringExtra("qrCode"));
    }

    /** The driver taps the code again: the new answer redraws the barcode through one layout listener, not one more. */
    @Test
    public void d10TappedCodeKeepsOneBarcodeListener() {
        // A request approved one minute ago is shown at once as a code.
        request("U1001", "1", 60000, 0);
        DriverHomeActivity home = home();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        waitFor(() -> shown(home, R.id.ll_showCode) && drawn(home, R.id.iv_fragment_refuel_barcode));
        assertEquals(1, barcodeListeners(home));
        // Tapping the QR code asks the server again while a loading dialog shows.
        home.findViewById(R.id.iv_fragment_refuel_qrcode).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // Still one listener after the redraw, so the new answer added no further one.
        assertEquals(1, barcodeListeners(home));
    }

    /** The driver taps the code and leaves before the answer comes: the answer finds no screen to open. */
    @Test
    public void d10AnswerAfterTheHomeIsGone() {
        request("U1001", "1", 60000, 0);
        // The controller is kept so the home activity's lifecycle can be driven while an answer is
        // pending.
        ActivityController<DriverHomeActivity> controller = Robolectric.buildActivity(DriverHomeActivity.class).setup();
        DriverHomeActivity home = controller.get();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        waitFor(() -> shown(home, R.id.ll_showCode));
        server.rows("fuelRequests").clear(); // judgeFuel now answers "0" without a code: the apply screen
        home.findViewById(R.id.iv_fragment_refuel_qrcode).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The home activity is destroyed while the loading dialog is still up.
        controller.pause().stop().destroy();
        // The test only needs the dialog to close with no error once the answer arrives after the
        // activity is gone.
        waitFor(() -> !loading.isShowing());
    }

    /** The layout listeners the refuel page has put on the barcode's view tree. */
    private static int barcodeListeners(Activity a) {
        // Reads ViewTreeObserver's private list of global layout listeners by reflection and then
        // its inner mData list.
        Object listeners = ReflectionHelpers.getField(a.findViewById(R.id.iv_fragment_refuel_barcode).getViewTreeObserver(),
                "mOnGlobalLayoutListeners");
        int count = 0;
        for (Object listener : (List<?>) ReflectionHelpers.getField(listeners, "mData")) {
            // Name matching by prefix also counts the page's inner, anonymous and lambda classes.
            count += listener.getClass().getName().startsWith(RefuelFragment.class.getName()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void d10ExpiredCodeAsksToApplyAgain() {
        request("U1001", "1", 40 * 60000, 31 * 60000); // valid for the fleet's 30 minutes only
        DriverHomeActivity home = home();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        // judgeFuel "9" → toast, affirmBox → the apply dialog
        assertEquals(FuelChargeApplyActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals("加油码已失效，请重新申请", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(home, R.id.ll_showCode));
        // Opening the tab marks the expired row with state "3".
        assertEquals("3", server.rows("fuelRequests").get(0).get("state"));
    }

    @Test
    public void d11ApplyShowsTheMinutesThenWaits() {
        // The fleet's 45-minute apply time must appear in the apply screen's text.
        server.obj("fleet").put("fuelapplyTime", "45");
        DriverHomeActivity home = home();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        FuelChargeApplyActivity apply = open(FuelChargeApplyActivity.class, nextStarted(home));
        TextView minutes = apply.findViewById(R.id.tv_applyTime);
        waitFor(() -> minutes.getText().toString().equals("申请通过后，请在45分钟内进行加油"));

        apply.findViewById(R.id.btn_applyYes).performClick();
        waitFor(() -> shown(home, R.id.ll_wait));
        // Applying closes the apply screen and turns the home screen's tab to the wait panel.
        assertTrue(apply.isFinishing());
        Map<String, Object> q = server.rows("fuelRequests").get(0);
        assertEquals("0", q.get("state"));
        assertEquals("北京市东城区东长安街1号", q.get("address"));
        // The new row is pending, carries the stored address, and holds the JPush registration ID
        // as its device token.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), q.get("deviceToken"));
    }

    /** The driver leaves the app while a new application is sent; back home, the refuel tab shows the wait. */
    @Test
    public void d11ApplyAnsweredWhileTheHomeIsStopped() {
        // A fresh approved request shows the code first, and the code is then aged past 30
        // minutes.
        Map<String, Object> q = request("U1001", "1", 60000, 0);
        ActivityController<DriverHomeActivity> controller = Robolectric.buildActivity(DriverHomeActivity.class).setup();
        DriverHomeActivity home = controller.get();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        waitFor(() -> shown(home, R.id.ll_showCode));
        q.put("approveTime", ApiServer.time(System.currentTimeMillis() - 31 * 60000)); // the code runs out
        home.findViewById(R.id.rl_home_navigation_petrol_station).performClick();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        FuelChargeApplyActivity apply = open(FuelChargeApplyActivity.class, nextStarted(home));
        apply.findViewById(R.id.btn_applyYes).performClick();
        // The home screen is stopped before the application's answer has finished the apply
        // screen.
        controller.pause().stop();
        waitFor(apply::isFinishing);
        // After the restart the tab must show the wait panel, even though the answer came while
        // the home screen was stopped.
        controller.restart().resume();
        waitFor(() -> shown(home, R.id.ll_wait));
        assertFalse(shown(home, R.id.ll_showCode));
    }

    /** Without review the code comes at once; the refuel tab, not yet added on the first tap, shows it. */
    @Test
    public void d11WithoutReviewTheFirstTapShowsTheCode() {
        // With review switched off, an application is approved at once, with the card and a code.
        server.obj("fleet").put("examineSwitch", "0");
        DriverHomeActivity home = home();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        FuelChargeApplyActivity apply = open(FuelChargeApplyActivity.class, nextStarted(home));
        apply.findViewById(R.id.btn_applyYes).performClick();
        waitFor(() -> shown(home, R.id.ll_showCode));
        Map<String, Object> q = server.rows("fuelRequests").get(0);
        assertEquals("1", q.get("state"));
        assertEquals(CARD, q.get("fuelPayCarNo"));
        assertEquals(masked(q.get("zfCode")), ((TextView) home.findViewById(R.id.tv_fragment_refuel_barcode)).getText().toString());
    }

    @Test
    public void d12BarCodeScreenDrawsANumericCode() {
        // An 18-digit numeric code is passed the way the refuel page passes it.
        BarCodeActivity screen = open(BarCodeActivity.class, new Intent().putExtra("qrCode", "123456789012345678"));
        waitFor(() -> drawn(screen, R.id.iv_fragment_refuel_barcode));
        assertEquals("123456789012345678", ((TextView) screen.findViewById(R.id.tv_fragment_refuel_barcode)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for the three rows
    public void d13MyApplicationsNewestFirstWithTheirStates() {
        // The rows are three hours old and refused, two hours old and approved as long, one minute
        // old and approved, and one belonging to another driver. Only the first three belong to
        // U1001.
        Map<String, Object> rejected = request("U1001", "2", 3 * 3600000, 0);
        Map<String, Object> expired = request("U1001", "1", 2 * 3600000, 2 * 3600000);
        request("U1001", "1", 60000, 0);
        request("U1002", "0", 0, 0);
        rejected.put("money", "150.00");
        DriverHomeActivity home = home();
        home.findViewById(R.id.rl_home_navigation_mine).performClick();
        waitFor(() -> shown(home, R.id.rl_fragment_mine_fuel));
        home.findViewById(R.id.rl_fragment_mine_fuel).performClick();
        MyFuelApplyListActivity list = open(MyFuelApplyListActivity.class, nextStarted(home));
        View rv = list.findViewById(R.id.rv_authorize);
        // Three rows of six texts each make 18. The other driver's row would add more.
        waitFor(() -> texts(rv).size() >= 18);
        List<String> t = texts(rv);
        // Newest first: index 5 is the fresh row's state, 11 the expired row's state, 15 and 17
        // the refused row's amount and state.
        assertEquals("状态：通过", t.get(5));
        assertEquals("状态：已失效", t.get(11));
        assertEquals("加油金额：150.00元", t.get(15));
        assertEquals("状态：拒绝", t.get(17));
        assertEquals(18, t.size());
        // Index 7 is the second row's card.
        assertEquals("车队卡号：" + CARD, t.get(7));
        // Listing the applications also marked the two-hour-old approval as state "3".
        assertEquals("3", expired.get("state"));
    }

    @Test
    public void d21ApplyWithAnAmount() {
        FuelChargeApply3Activity apply = open(FuelChargeApply3Activity.class, new Intent());
        ((EditText) apply.findViewById(R.id.et_money)).setText("12.345");
        apply.findViewById(R.id.btn_confirm).performClick();
        // 12.345 has three decimals and gives the toast.
        assertEquals("请输入只包含两位小数的数字", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        ((EditText) apply.findViewById(R.id.et_money)).setText("200.5");
        apply.findViewById(R.id.btn_confirm).performClick();
        Intent wait = nextStarted(apply);
        assertEquals(WaitAuthorizeActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals("fuel", wait.getStringExtra("whichWait"));
        Map<String, Object> first = server.rows("fuelRequests").get(0);
        // The amount is stored as typed, 200.5, not padded to two decimals.
        assertEquals("200.5", first.get("money"));

        first.put("state", "2"); // the leader refuses; the fleet then drops its review
        server.obj("fleet").put("examineSwitch", "0");
        FuelChargeApply3Activity again = open(FuelChargeApply3Activity.class, new Intent());
        ((EditText) again.findViewById(R.id.et_money)).setText("150");
        again.findViewById(R.id.btn_confirm).performClick();
        // With review off, the second application goes straight to the barcode screen with the new
        // row's code.
        Intent code = nextStarted(again);
        assertEquals(BarCodeActivity.class.getName(), code.getComponent().getClassName());
        Map<String, Object> second = server.rows("fuelRequests").get(1);
        assertEquals(second.get("zfCode"), code.getStringExtra("qrCode"));
        // The code is exactly 18 digits.
        assertTrue(((String) second.get("zfCode")).matches("\\d{18}"));
    }

    @Test
    public void d22ReceiptShowsAmountCardBarcodeAndBackGoesHome() {
        // An approved request makes the refuel tab show the code before the receipt opens.
        request("U1001", "1", 60000, 0);
        DriverHomeActivity home = home();
        home.findViewById(R.id.rl_home_navigation_refuel).performClick();
        waitFor(() -> shown(home, R.id.ll_showCode));

        RefuelSuccessActivity receipt = open(RefuelSuccessActivity.class, new Intent().putExtra("money", "200.00")
                .putExtra("carNo", CARD).putExtra("order_id", "202612010001").putExtra("totalMoney", "210.00")
                .putExtra("txn_date", "20261201").putExtra("txn_time", "101500"));
        waitFor(() -> drawn(receipt, R.id.iv_barcode));
        List<String> t = texts(receipt.getWindow().getDecorView());
        // txn_date and txn_time are shown joined as one date-time, with dashes and colons.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList(CARD, "200.00元", "210.00元", "202612010001", "2026-12-01 10:15:00")));
        // The ll_mid section stays hidden on this receipt.
        assertFalse(shown(receipt, R.id.ll_mid));

        receipt.findViewById(R.id.tv_back).performClick();
        assertTrue(receipt.isFinishing());
        // Back finishes the receipt, and the home screen shows its content with the code panel
        // hidden.
        waitFor(() -> shown(home, R.id.fl_home_content) && !shown(home, R.id.ll_showCode));
        // The fragment tagged driver_fragment_tag0 is the one left visible after going back.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("driver_fragment_tag0").isHidden());
    }
}
