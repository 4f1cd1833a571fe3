/*
 * Drives the leader's money screens under Robolectric against the server object inherited from
 * AppTest: an account application with two uploaded photos, card balances, a recharge through a
 * web pay page, a card-to-card transfer confirmed by an SMS code, and one card's records. open
 * logs in E1000 and builds LeaderHomeActivity into home, so nextStarted(home) sees the screens its
 * fragments start. recharge builds RechargeActivity for card 1 directly. Started screens are built
 * from their recorded Intents, and picker results are handed back with receiveResult.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.helper.JavaScriptInterface;
import com.seldetix.haoxingyun.ui.activity.CardListActivity;
import com.seldetix.haoxingyun.ui.activity.CreditResultActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.activity.RechargeActivity;
import com.seldetix.haoxingyun.ui.activity.TurnoverRecordActivity;
import com.seldetix.haoxingyun.ui.activity.WebViewActivity;
import com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage.AddManageFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage.MoneyManageFragment;
import com.seldetix.haoxingyun.ui.widget.ProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Jobs L10-L14: an account application with two photos, card balances, H5 recharge, SMS-verified transfer, records. */
public class LeaderMoneyTest extends AppTest {
    /**
     * Card numbers as the server's cards rows hold them; CARD1 (account U1001) is the receiving
     * card of recharge and transfer.
     */
    private static final String CARD1 = "9100880000000001", CARD2 = "9100880000000002", CARD3 = "9100880000000003";
    /**
     * Set by open; takePhoto and the card tests read the screens it starts, so open must run
     * first.
     */
    private LeaderHomeActivity home;

    @Test
    public void l10ApplyForAnAccountWithTwoPhotos() throws Exception {
        // Both permissions are granted before the page opens so a photo button goes straight to
        // the capture Intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View v = open(R.id.cl_fm_bm_menu_item_added, AddManageFragment.class).getView();
        // The application image's drawable shows the page has loaded before the photo buttons are
        // tapped.
        waitFor(() -> ((ImageView) v.findViewById(R.id.iv_applyImage)).getDrawable() != null);
        // 1 and then 2 are the total uploads expected in server.files after each photo, so the
        // files map must start empty.
        takePhoto(v.findViewById(R.id.iv_fm_bm_add_manage_apply_certify_take_photo_btn), 1);
        takePhoto(v.findViewById(R.id.iv_fm_bm_add_manage_driving_license_take_photo_btn), 2);
        ((EditText) v.findViewById(R.id.et_fm_bm_add_manage_contact_name)).setText("赵敏");
        ((EditText) v.findViewById(R.id.et_fm_bm_add_manage_contact_phone)).setText("13600000009");
        click(v.findViewById(R.id.btn_fm_bm_add_manage_submit));
        Intent result = nextStarted(home);
        assertEquals(CreditResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("success", result.getStringExtra("result"));
        // The first application row holds the typed contact and phone and two photo URLs that must
        // differ.
        Map<String, Object> row = server.rows("applications").get(0);
        assertEquals("赵敏", row.get("contacts"));
        assertEquals("13600000009", row.get("phone"));
        assertNotEquals(row.get("datas"), row.get("license"));
        for (Object url : new Object[]{row.get("datas"), row.get("license")}) {
            // Each URL minus the server's files prefix keys its bytes; 0xFF 0xD8 is the JPEG
            // start-of-image marker, so the upload is the JPEG takePhoto wrote.
            byte[] photo = server.files.get(String.valueOf(url).substring((server.url + "files/").length()));
            assertEquals((byte) 0xFF, photo[0]);
            assertEquals((byte) 0xD8, photo[1]);
        }
    }

    @Test
    public void l11CardsWithBalancesOpenTheirRecharge() {
        RecyclerView list = cards();
        assertTrue(texts(row(list, CARD1)).contains("余额：5000.00"));
        assertTrue(texts(row(list, CARD1)).contains("绑定车牌号：京A12345"));
        assertTrue(texts(row(list, CARD2)).contains("余额：1200.50"));
        // The recharge label is found by its text inside CARD2's row; the Intent it starts must
        // carry that card's balance and its account U1002.
        click(labelled(row(list, CARD2), "充值"));
        Intent start = nextStarted(home);
        assertEquals(RechargeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("1200.50", start.getStringExtra("curr_amt"));
        assertEquals("U1002", start.getStringExtra("account"));
    }

    @Test
    public void l12RechargeOnThePayPage() throws Exception {
        RechargeActivity recharge = recharge();
        // Card 1 starts at 5000.00; this pay option with amount 200 leads to the web pay screen.
        click(recharge.findViewById(R.id.rb_weChatPay));
        ((EditText) recharge.findViewById(R.id.et_money)).setText("200");
        click(recharge.findViewById(R.id.btn_confirm_recharge));
        Intent start = nextStarted(recharge);
        assertEquals("微信H5支付", start.getStringExtra("title"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        android.webkit.WebView view = (android.webkit.WebView) ((ProgressWebView) web.findViewById(R.id.webView)).getView();
        String url = start.getStringExtra("url");
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The page's pay link, then the page's script calling the interface the screen registered as "android".
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(get(url));
        assertTrue(link.find());
        assertTrue(get(HttpUrl.get(url).resolve(link.group(1)).toString()).contains("window.android.closeWebView()"));
        ((JavaScriptInterface) shadowOf(view).getJavascriptInterface("android")).closeWebView();
        assertTrue(web.isFinishing());
        assertTrue(recharge.isFinishing());
        // 5000.00 plus 200 gives 5200.00 on card 1, and the last flow row records 200.00 with the
        // asserted txnId.
        assertEquals("5200.00", server.find("cards", "pan", CARD1).get("curr_amt"));
        List<Map<String, Object>> flows = server.rows("flows");
        assertEquals("22", flows.get(flows.size() - 1).get("txnId"));
        assertEquals("200.00", flows.get(flows.size() - 1).get("txnAmt"));
    }

    @Test
    public void l13TransferAfterTheSmsCode() {
        // CARD2 pays 300 into CARD1: 1200.50 − 300 = 900.50 and 5000.00 + 300 = 5300.00, as
        // checked at the end.
        RechargeActivity recharge = transfer(CARD2, "300");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView send = dialog.findViewById(R.id.tv_leader_login_code_btn);
        click(send);
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a send the code button is no longer clickable, and the dialog shows E1000's phone
        // with its middle digits masked.
        assertFalse(send.isClickable());
        assertEquals("获取验证码手机号码 ：138****0001", ((TextView) dialog.findViewById(R.id.tv_leader_login_phone)).getText().toString());
        enterCode(dialog, smsCode());
        waitFor(recharge::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5300.00", server.find("cards", "pan", CARD1).get("curr_amt"));
        assertEquals("900.50", server.find("cards", "pan", CARD2).get("curr_amt"));
    }

    @Test
    public void l13WrongCodeAndTooLargeAmountAreRefused() {
        // CARD3 holds 800.00, so 800.01 exceeds it by one cent and the transfer must be refused
        // even with the right code.
        RechargeActivity recharge = transfer(CARD3, "800.01");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.findViewById(R.id.tv_leader_login_code_btn));
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Whichever of 111111 and 222222 differs from the sent code is entered, so this first
        // attempt is always wrong.
        enterCode(dialog, smsCode().equals("111111") ? "222222" : "111111");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The same dialog takes a second try; with the right code the refusal is the balance
        // toast, the screen stays open and neither balance moves.
        enterCode(dialog, smsCode());
        waitFor(() -> "转出卡余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        assertEquals("5000.00", server.find("cards", "pan", CARD1).get("curr_amt"));
        assertEquals("800.00", server.find("cards", "pan", CARD3).get("curr_amt"));
    }

    @Test
    public void l14OneCardsFuelRecords() {
        click(labelled(row(cards(), CARD1), "消费记录"));
        TurnoverRecordActivity records = Robolectric.buildActivity(TurnoverRecordActivity.class, nextStarted(home)).setup().get();
        View rows = records.findViewById(R.id.rv_fm_financial_manage_turnover_list);
        // Once the 300.00 fuel row shows, its place is checked and two rows that must not be in
        // card 1's list are checked absent.
        waitFor(() -> texts(rows).contains("加油金额：300.00元"));
        assertTrue(texts(rows).contains("加油地点：中石化长安街加油站"));
        assertFalse(texts(rows).contains("充值金额：1000.00元"));
        assertFalse(texts(rows).contains("加油金额：250.00元"));
    }

    /** The leader's home (business tab) and one of its menu pages. */
    private <T extends Fragment> T open(int menu, Class<T> page) {
        loginLeader("E1000", "3");
        home = Robolectric.buildActivity(LeaderHomeActivity.class).setup().get();
        click(home.findViewById(menu));
        // Returns once the page fragment exists with a view, so callers can read its views at
        // once.
        waitFor(() -> find(page) != null);
        return find(page);
    }

    private <T extends Fragment> T find(Class<T> page) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A fragment counts only when its view exists; the first such instance of the class is
            // returned.
            if (page.isInstance(f) && f.getView() != null) {
                return page.cast(f);
            }
        }
        return null;
    }

    /** MoneyManageFragment's card list, once the first card is in. */
    private RecyclerView cards() {
        RecyclerView list = open(R.id.cl_fm_bm_menu_item_balance, MoneyManageFragment.class).getView().findViewById(R.id.rv_fm_business_manage_money_list);
        waitFor(() -> row(list, CARD1) != null);
        return list;
    }

    private static View row(RecyclerView list, String pan) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Compares whole texts, so a card number that is a prefix of another does not match
            // it.
            if (texts(list.getChildAt(i)).contains("卡号：" + pan)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The view under the root that shows this text. */
    private static View labelled(View root, String label) {
        // Depth-first: the root is tried before its children and the first exact match in that
        // order is returned.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = labelled(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** RechargeActivity for card 1 (account U1001), with the extras MoneyManageFragment puts. */
    private RechargeActivity recharge() {
        loginLeader("E1000", "3");
        // The extras are put by hand, so the screen starts as if opened from card 1's recharge
        // label without the fragment.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("pan", CARD1)
                .putExtra("curr_amt", "5000.00").putExtra("cphm", "京A12345").putExtra("account", "U1001");
        return Robolectric.buildActivity(RechargeActivity.class, start).setup().get();
    }

    /** Card transfer into card 1: the paying card picked in CardListActivity, the amount, confirm (the SMS dialog). */
    private RechargeActivity transfer(String outPan, String money) {
        RechargeActivity recharge = recharge();
        // Choosing card transfer starts CardListActivity to pick the paying card.
        click(recharge.findViewById(R.id.rb_cardTransfer));
        CardListActivity picker = Robolectric.buildActivity(CardListActivity.class, nextStarted(recharge)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_cardList);
        waitFor(() -> row(list, outPan) != null);
        row(list, outPan).performClick();
        // The picker's result answers its own starting Intent; the out-card label then names the
        // chosen card.
        shadowOf(recharge).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("转出的卡号：" + outPan, ((TextView) recharge.findViewById(R.id.tv_outCard)).getText().toString());
        ((EditText) recharge.findViewById(R.id.et_money)).setText(money);
        // Confirm opens the SMS dialog that callers fetch with getLatestAlertDialog.
        click(recharge.findViewById(R.id.btn_confirm_recharge));
        return recharge;
    }

    /** The last SMS code the stand-in sent to E1000 (what the phone shows). */
    private String smsCode() {
        // String.valueOf turns a missing entry into "null", so this must run after the send has
        // succeeded.
        return String.valueOf(((Map<?, ?>) server.data.get("smsCodes")).get("E1000"));
    }

    private static void enterCode(AlertDialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_leader_login_code)).setText(code);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Taps a take-photo button; the camera app writes a JPEG to the Uri it was given and returns RESULT_OK. */
    private void takePhoto(View button, int uploads) throws Exception {
        click(button);
        Intent capture = nextStarted(home);
        // The button must start an image-capture Intent whose output Uri lies under the provider's
        // images path.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The provider's "images" path is <external storage>/Images (closing a provider stream needs JDK opens here).
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("images", uri.getPathSegments().get(0));
        File photo = new File(Environment.getExternalStorageDirectory(), "Images/" + uri.getLastPathSegment());
        // A blank 640 by 480 JPEG is written where the camera would put its photo.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Clearing toasts makes the wait below see only this upload's success toast.
        ShadowToast.reset();
        // An empty result Intent is enough because the photo is already at the output Uri.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.files.size() == uploads && ShadowToast.showedToast("图片上传成功"));
    }

    private static String get(String url) throws Exception {
        // A blocking OkHttp GET; try-with-resources closes the response after its body is read as
        // a string.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
