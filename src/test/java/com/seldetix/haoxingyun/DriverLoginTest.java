/*
 * Drives the driver login screens under Robolectric against the server that AppTest resets before
 * each test: plate login with one or two bound accounts, refused plates, photo login that waits
 * for the leader, and the camera screens that return a photo. Tests seed rows in the server's
 * loginRequests table, open the login screen with an address and permissions in place, type a
 * plate, then follow each started Activity with nextStarted, build it themselves and hand its
 * result back with receiveResult. Which account a login ended in is read from the server session
 * behind the stored driverToken.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.takephone.TakePhone2Activity;
import com.seldetix.haoxingyun.takephone.TakePhoneActivity;
import com.seldetix.haoxingyun.ui.activity.DriverHomeActivity;
import com.seldetix.haoxingyun.ui.activity.DriverLoginActivity;
import com.seldetix.haoxingyun.ui.activity.GainAccountByLicenseActivity;
import com.seldetix.haoxingyun.ui.activity.WaitAuthorizeActivity;
import com.seldetix.haoxingyun.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Jobs D2, D3, D4 and D23: log in by plate, log in with a photo, wait for the leader, take a photo. */
public class DriverLoginTest extends AppTest {
    /**
     * Stored as the location address before the screen opens; d3PhotoLoginWaitsForTheLeader
     * expects it to arrive unchanged in the uploaded login request.
     */
    private static final String ADDRESS = "北京市东城区东长安街1号";

    /** The login screen as RoleActivity opens it: an address is stored; camera and storage are allowed. */
    private DriverLoginActivity open() {
        // A non-empty stored address lets the plate login go ahead at once;
        // d2FirstRunLogsInOnceTheFixIsIn covers the empty case, where the screen has to get its
        // own fix first.
        SPUtils.putSp("aMapAddress", ADDRESS);
        // Granted on the application's shadow before the Activity is built, so the screen's
        // permission checks already find both allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(DriverLoginActivity.class).setup().get();
    }

    private static void login(DriverLoginActivity act, String plate) {
        // waitFor idles the main looper before testing its condition, so a condition of true
        // simply runs whatever setup or an earlier step posted, then returns.
        waitFor(() -> true);
        ((EditText) act.findViewById(R.id.et_login_username)).setText(plate);
        // The outcome arrives asynchronously; callers wait for it through started, nextStarted or
        // a toast.
        act.findViewById(R.id.btn_login).performClick();
    }

    private static String started(Activity from) {
        // Blocks through waitFor, failing after about 2000 idle-and-sleep rounds if no Activity
        // was started.
        return nextStarted(from).getComponent().getClassName();
    }

    /**
     * Seeds a login request as if the driver had asked earlier; the tests use state "1" (the login
     * goes through at once), "0" (the wait screen opens) and "2" (a dialog offers to log in
     * again). The map itself is added to the table, so changing the returned row later changes
     * what the server answers.
     */
    private Map<String, Object> request(String userCode, String plate, String state) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", server.newId());
        row.put("userCode", userCode);
        row.put("vehicleCode", plate);
        row.put("state", state);
        server.rows("loginRequests").add(row);
        return row;
    }

    /**
     * Encodes a flat-coloured bitmap as JPEG at quality 90, giving a real image of known size; the
     * tests that call it run in NATIVE graphics mode so that real pixels are encoded and decoded.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 140, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static BitmapFactory.Options bounds(byte[] jpeg) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the header is read: outWidth and outHeight are filled in and no bitmap is
        // allocated.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        return o;
    }

    /** The login screen has opened the camera: the driver takes this picture, keeps it, and the screen gets it back. */
    private static void takePhoto(DriverLoginActivity act, byte[] picture) {
        Intent take = nextStarted(act);
        assertEquals(TakePhone2Activity.class.getName(), take.getComponent().getClassName());
        TakePhone2Activity photo = Robolectric.buildActivity(TakePhone2Activity.class, take).setup().get();
        // The shutter is tapped for the screen's own state; the picture bytes are then handed in
        // directly, as the line below notes.
        photo.findViewById(R.id.take_picture).performClick();
        photo.onPictureTaken(picture, null); // Robolectric's camera answers byte[0]; this is the real shot
        // Lets the processing that the shot posted to the main looper finish before OK is tapped.
        waitFor(() -> true);
        photo.findViewById(R.id.iv_ok).performClick();
        // 1001 is the code the photo screen finishes with on OK; the same code and its result
        // Intent go back to the login screen as its activity result.
        assertEquals(1001, shadowOf(photo).getResultCode());
        shadowOf(act).receiveResult(take, 1001, shadowOf(photo).getResultIntent());
    }

    private String sessionUser() {
        // Reads which account the app really logged in as, through the token it saved in
        // preferences.
        return server.sessions.get((String) SPUtils.getSp("driverToken", "")).userCode;
    }

    @Test
    public void d2OneAccountLogsInAtOnce() {
        request("U1001", "京A12345", "1");
        DriverLoginActivity act = open();
        // Lower case and surrounding spaces: the stored vehicleCode asserted below shows the
        // screen trims the plate and upper-cases it to 京A12345.
        login(act, " 京a12345 ");
        assertEquals(DriverHomeActivity.class.getName(), started(act));
        assertEquals("U1001", sessionUser());
        assertEquals("京A12345", SPUtils.getSp("vehicleCode", ""));
        // The login screen finishes itself once the home screen is started.
        assertTrue(act.isFinishing());
    }

    /** The first run: no address is stored until the screen's own fix is in, and then the plate logs in. */
    @Test
    public void d2FirstRunLogsInOnceTheFixIsIn() {
        request("U1001", "京A12345", "1");
        SPUtils.putSp("aMapAddress", "");
        DriverLoginActivity act = Robolectric.buildActivity(DriverLoginActivity.class).setup().get();
        // getSp hands back a String, so the loop waits until the screen has stored an address of
        // its own.
        waitFor(() -> !"".equals(SPUtils.getSp("aMapAddress", "")));
        login(act, "京A12345");
        assertEquals(DriverHomeActivity.class.getName(), started(act));
    }

    @Test
    public void d2TwoAccountsAreChosenFrom() {
        request("U1002", "京B88888", "1");
        DriverLoginActivity act = open();
        login(act, "京B88888");
        Intent choose = nextStarted(act);
        assertEquals(GainAccountByLicenseActivity.class.getName(), choose.getComponent().getClassName());
        GainAccountByLicenseActivity chooser = Robolectric.buildActivity(GainAccountByLicenseActivity.class, choose).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rv_cardList);
        // Two rows, one per account bound to 京B88888; texts gives the name and then the user code
        // of each row in order.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("张伟", "U1001", "王芳", "U1002"), texts(list));
        // Row 1 is the second account, U1002; the chooser finishes with result code 1, which is
        // passed on to the login screen.
        list.getChildAt(1).performClick();
        assertEquals(1, shadowOf(chooser).getResultCode());
        shadowOf(act).receiveResult(choose, 1, shadowOf(chooser).getResultIntent());
        assertEquals(DriverHomeActivity.class.getName(), started(act));
        assertEquals("U1002", sessionUser());
    }

    @Test
    public void d2BadPlatesAndRefusedAccounts() {
        int[] calls = count("vehicle/gainAccountByLicense");
        DriverLoginActivity act = open();
        // 京A1234 is one character short of a plate such as 京A12345, so the screen refuses it with
        // a toast before any request, which is why only two lookups are counted.
        login(act, "京A1234");
        assertEquals("请填写正确的车牌号", ShadowToast.getTextOfLatestToast());
        login(act, "京Z99999"); // no such vehicle
        waitFor(() -> "该车牌未绑定账号".equals(ShadowToast.getTextOfLatestToast()));
        login(act, "京C20001"); // its only account is disabled
        waitFor(() -> "账号已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, calls[0]);
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        // Refused plates leave no login request behind on the server.
        assertTrue(server.rows("loginRequests").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void d3PhotoLoginWaitsForTheLeader() {
        DriverLoginActivity act = open();
        login(act, "京A12345"); // no earlier request: the photo login
        takePhoto(act, jpeg(1200, 1600));
        Intent wait = nextStarted(act);
        assertEquals(WaitAuthorizeActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals("login", wait.getStringExtra("whichWait"));
        Map<String, Object> row = server.rows("loginRequests").get(0);
        // fleetCode F001 comes from the server's record for U1001; state "0" means the request
        // still waits for the leader.
        assertEquals(Arrays.asList("U1001", "京A12345", "F001", ADDRESS, "0"),
                Arrays.asList(row.get("userCode"), row.get("vehicleCode"), row.get("fleetCode"), row.get("address"), row.get("state")));
        String picture = (String) row.get("picture");
        // The last path segment of the picture value is the key under which server.files keeps the
        // uploaded bytes.
        BitmapFactory.Options uploaded = bounds(server.files.get(picture.substring(picture.lastIndexOf('/') + 1)));
        // 720/1200 and 960/1600 are both 0.6, so the 3:4 aspect ratio is kept.
        assertEquals(720, uploaded.outWidth); // compressed from 1200x1600
        assertEquals(960, uploaded.outHeight);
        assertEquals("京A12345", SPUtils.getSp("vehicleCode", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void d3BigPhotoRefusedAndSwitchOffApprovesAtOnce() {
        DriverLoginActivity act = open();
        login(act, "京A12345");
        // 600 * 1024 = 614400 bytes, above the 512000 bytes of 500KB, so the upload is refused and
        // no request is stored.
        takePhoto(act, new byte[600 * 1024]); // not an image: uploaded as it is
        waitFor(() -> "图片大于500KB".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.rows("loginRequests").isEmpty());

        // With the fleet's loginSwitch at "0", the photo login needs no approval: the request is
        // stored with state "1" and the home screen opens.
        server.obj("fleet").put("loginSwitch", "0");
        login(act, "京A12345");
        takePhoto(act, jpeg(300, 400));
        assertEquals(DriverHomeActivity.class.getName(), started(act));
        assertEquals("1", server.rows("loginRequests").get(0).get("state"));
        assertEquals("U1001", sessionUser());
    }

    @Test
    public void d4WaitForTheLeadersDecision() {
        // The same wait screen opened for fuel shows the fuel wording instead of the login
        // wording.
        Intent fuel = new Intent(RuntimeEnvironment.getApplication(), WaitAuthorizeActivity.class).putExtra("whichWait", "fuel");
        WaitAuthorizeActivity fuelWait = Robolectric.buildActivity(WaitAuthorizeActivity.class, fuel).setup().get();
        assertTrue(texts(fuelWait.getWindow().getDecorView()).contains("您的加油请求已发送给车队长"));

        Map<String, Object> row = request("U1001", "京A12345", "0");
        DriverLoginActivity act = open();
        login(act, "京A12345");
        // The request already in state "0" sends the plate login straight to the wait screen, with
        // no photo.
        WaitAuthorizeActivity wait = Robolectric.buildActivity(WaitAuthorizeActivity.class, nextStarted(act)).setup().get();
        assertTrue(texts(wait.getWindow().getDecorView()).containsAll(Arrays.asList("您的登录请求已发送给车队长", "请等待车队长确认后即可登录使用")));
        wait.findViewById(R.id.tv_back).performClick();
        assertTrue(wait.isFinishing());

        // The row is the same map the server holds, so this changes the answer to the next login.
        row.put("state", "2"); // the leader rejects
        login(act, "京A12345");
        // The dialog is shown only after the server's answer arrives, hence the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录请求已被拒绝，要重新登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Agreeing to log in again opens the camera screen for a new photo login.
        assertEquals(TakePhone2Activity.class.getName(), started(act));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void d23TakePhoneReturnsThePhoto() throws Exception {
        // Registers two cameras in ShadowCamera: id 0 faces back with orientation 90, id 1 faces
        // front with orientation 270.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id; // 0 back, 1 front
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhoneActivity.class).putExtra("code", "U1001");
        TakePhoneActivity photo = Robolectric.buildActivity(TakePhoneActivity.class, intent).setup().get();
        SurfaceView preview = photo.findViewById(R.id.surfaceview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Iterates a copy, so a callback that registers or removes callbacks during surfaceCreated
        // cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // A square 1080x1080 surface change is what makes the screen set up its preview.
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1080);
        photo.findViewById(R.id.iv_take).performClick();
        // A 400x300 landscape shot; it comes back 300x400 because the front camera's 270 degree
        // turn swaps width and height.
        photo.onPictureTaken(jpeg(400, 300), null);
        waitFor(() -> true);
        photo.findViewById(R.id.iv_ok).performClick();
        assertEquals(1001, shadowOf(photo).getResultCode());
        Intent result = shadowOf(photo).getResultIntent();
        assertEquals("U1001", result.getStringExtra("code"));
        // The filepath extra names the saved file, which is read back here to check its size.
        BitmapFactory.Options saved = bounds(Files.readAllBytes(Paths.get(result.getStringExtra("filepath"))));
        assertEquals(300, saved.outWidth); // the front camera's shot, turned upright
        assertEquals(400, saved.outHeight);
    }
}
