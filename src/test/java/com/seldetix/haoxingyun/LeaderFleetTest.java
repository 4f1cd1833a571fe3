/*
 * Drives the fleet screens of the leader E1000 under Robolectric, against the server object
 * inherited from AppTest. Each test builds an activity, taps its views and waits for the list text
 * or toast that the server's answer produces, then checks both the screen and the server's rows.
 * Screens that a screen starts are read with nextStarted and built by hand, and pickers hand their
 * choice back through returnResult. The cars field holds the car list that carList last built;
 * fromRow and newCar tap its views. seedHistory adds login and refuel requests to server.data
 * before each test.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.ui.activity.AccountManageActivity;
import com.seldetix.haoxingyun.ui.activity.AccountManageInfoDetailActivity;
import com.seldetix.haoxingyun.ui.activity.AddEmergencyContact2Activity;
import com.seldetix.haoxingyun.ui.activity.AddEmergencyContactActivity;
import com.seldetix.haoxingyun.ui.activity.AddNewCarActivity;
import com.seldetix.haoxingyun.ui.activity.CarListActivity;
import com.seldetix.haoxingyun.ui.activity.DriveLicenseActivity;
import com.seldetix.haoxingyun.ui.activity.FuelApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.LoginApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.MyPhoneContactActivity;
import com.seldetix.haoxingyun.ui.activity.UserInfoListActivity;
import com.seldetix.haoxingyun.ui.activity.VehicleListActivity;
import com.seldetix.haoxingyun.ui.activity.ViolationActivity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Jobs L27-L35: the fleet's vehicles, their records, a new vehicle, accounts and emergency contacts. */
public class LeaderFleetTest extends AppTest {
    /**
     * Set by each carList call; fromRow and newCar tap its views and read the screens it starts,
     * so it is null until carList has run.
     */
    private CarListActivity cars;

    /** Earlier login and refuel requests of the fleet's vehicles, as the server holds them. */
    @Before
    public void seedHistory() {
        // Each test starts with three login and three refuel requests: B88888 has two of each,
        // while LR903 is for A12345 and FR903 for 沪A66666, which lets l29 and l30 check that the
        // per-vehicle screens leave them out. putAll replaces any keys of the same name already in
        // server.data.
        server.data.putAll(new Gson().<Map<String, Object>>fromJson(
                "{\"loginRequests\":["
                + "{\"id\":\"LR901\",\"userCode\":\"U1001\",\"vehicleCode\":\"京B88888\",\"fleetCode\":\"F001\",\"picture\":\"\",\"address\":\"北京市东城区东长安街1号\",\"AZToken\":\"\",\"createTime\":\"2026-11-05T08:10:00.000+0800\",\"state\":\"1\"},"
                + "{\"id\":\"LR902\",\"userCode\":\"U1002\",\"vehicleCode\":\"京B88888\",\"fleetCode\":\"F001\",\"picture\":\"\",\"address\":\"北京市朝阳区建国路88号\",\"AZToken\":\"\",\"createTime\":\"2026-11-06T09:20:00.000+0800\",\"state\":\"2\"},"
                + "{\"id\":\"LR903\",\"userCode\":\"U1001\",\"vehicleCode\":\"京A12345\",\"fleetCode\":\"F001\",\"picture\":\"\",\"address\":\"北京市东城区东长安街1号\",\"AZToken\":\"\",\"createTime\":\"2026-11-07T07:30:00.000+0800\",\"state\":\"3\"}"
                + "],\"fuelRequests\":["
                + "{\"id\":\"FR901\",\"userCode\":\"U1002\",\"vehicleCode\":\"京B88888\",\"fleetCode\":\"F001\",\"money\":\"300.00\",\"address\":\"中石化长安街加油站\",\"createTime\":\"2026-11-05T10:00:00.000+0800\",\"lastTime\":\"2026-11-05T10:30:00.000+0800\",\"state\":\"1\",\"fuelPayCarNo\":\"9100880000000003\"},"
                + "{\"id\":\"FR902\",\"userCode\":\"U1001\",\"vehicleCode\":\"京B88888\",\"fleetCode\":\"F001\",\"money\":\"450.00\",\"address\":\"中石油建国门加油站\",\"createTime\":\"2026-11-08T15:00:00.000+0800\",\"lastTime\":\"2026-11-08T15:30:00.000+0800\",\"state\":\"3\",\"fuelPayCarNo\":\"\"},"
                + "{\"id\":\"FR903\",\"userCode\":\"U1002\",\"vehicleCode\":\"沪A66666\",\"fleetCode\":\"F001\",\"money\":\"200.00\",\"address\":\"中石化外滩加油站\",\"createTime\":\"2026-11-09T11:00:00.000+0800\",\"lastTime\":\"2026-11-09T11:30:00.000+0800\",\"state\":\"2\",\"fuelPayCarNo\":\"\"}"
                + "]}", Map.class));
    }

    @Test
    public void l27VehiclesByStateAndPlate() {
        RecyclerView list = carList();
        // carList returns only once four plate rows are shown, so this sees a full first page,
        // including a card number that a car row carries.
        assertTrue(texts(list).contains("9100880000000001"));
        // The list view is the same one throughout, so waiting for A12345 to vanish is how the
        // test knows the filtered answer has been rendered.
        click(cars.findViewById(R.id.tv_car_list_status_non_use));
        waitFor(() -> !texts(list).contains("车牌号：京A12345"));
        assertTrue(texts(list).containsAll(Arrays.asList("车牌号：沪A66666", "停用", "恢复在用")));
        // Back to all states, so the search below starts from the full list.
        click(cars.findViewById(R.id.tv_car_list_status_all));
        waitFor(() -> texts(list).contains("车牌号：京A12345"));
        ((EditText) cars.findViewById(R.id.et_car_list_search_name)).setText("88");
        // The only plate row expected for the text "88" is B88888, compared as an exact list by
        // plates.
        click(cars.findViewById(R.id.et_car_list_search_btn));
        waitFor(() -> !texts(list).contains("车牌号：沪A66666"));
        assertEquals(Arrays.asList("车牌号：京B88888"), plates(list));
    }

    @Test
    public void l28StopThenResume() {
        RecyclerView list = carList();
        // The same button stops and resumes: after the first tap the row offers resume and the
        // server row's state is "2"; after the second it offers stop again and the state is back
        // to "1".
        row(list, "车牌号：京A12345").findViewById(R.id.tv_car_list_violation_not_have).performClick();
        waitFor(() -> texts(row(list, "车牌号：京A12345")).contains("恢复在用"));
        assertEquals("2", server.find("vehicles", "license", "京A12345").get("state"));
        row(list, "车牌号：京A12345").findViewById(R.id.tv_car_list_violation_not_have).performClick();
        waitFor(() -> texts(row(list, "车牌号：京A12345")).contains("停用车辆"));
        assertEquals("1", server.find("vehicles", "license", "京A12345").get("state"));
    }

    @Test
    public void l29LoginHistoryOfAVehicle() {
        // fromRow opens the car list, taps B88888's registration-record button and returns the
        // Intent it started; LoginApplyListActivity built from it shows only that plate's
        // requests.
        LoginApplyListActivity screen = Robolectric.buildActivity(LoginApplyListActivity.class,
                fromRow("车牌号：京B88888", R.id.tv_car_list_item_look_registration)).setup().get();
        View list = screen.findViewById(R.id.rv_authorize);
        // Waiting on one expected label shows the answer has been rendered before the other labels
        // are checked, including one that must not appear.
        waitFor(() -> texts(list).contains("状态：拒绝"));
        assertTrue(texts(list).containsAll(Arrays.asList("状态：通过", "车牌号：京B88888", "所属车队：F001")));
        assertFalse(texts(list).contains("状态：已失效"));
    }

    @Test
    public void l30RefuelHistoryOfAVehicle() {
        FuelApplyListActivity screen = Robolectric.buildActivity(FuelApplyListActivity.class,
                fromRow("车牌号：京B88888", R.id.tv_fuelList)).setup().get();
        View list = screen.findViewById(R.id.rv_authorize);
        // FR903 (200.00) is for another plate, so its amount must be missing; the fleet-card
        // number shows because FR901 carries one while FR902's is empty.
        waitFor(() -> texts(list).contains("加油金额：450.00元"));
        assertTrue(texts(list).containsAll(Arrays.asList("状态：已失效", "状态：通过", "车队卡号：9100880000000003")));
        assertFalse(texts(list).contains("加油金额：200.00元"));
    }

    @Test
    public void l31ViolationsOfAVehicle() {
        Intent start = fromRow("车牌号：京A12345", R.id.tv_car_List_item_car_violation_situation);
        // Robolectric records started activities without launching them, so the row's Intent is
        // checked for its target and then built by hand.
        assertEquals(ViolationActivity.class.getName(), start.getComponent().getClassName());
        ViolationActivity screen = Robolectric.buildActivity(ViolationActivity.class, start).setup().get();
        View offSite = screen.findViewById(R.id.rv_violationOffSite);
        waitFor(() -> texts(offSite).contains("机动车违反规定停放")); // the cells: d19ListsThePlatesViolationsCellByCell
    }

    @Test
    public void l32DrivingLicence() {
        Intent start = fromRow("车牌号：京A12345", R.id.tv_car_list_item_look_driving_license);
        DriveLicenseActivity screen = Robolectric.buildActivity(DriveLicenseActivity.class, start).setup().get();
        // Only the title is checked: the screen must open from a row's Intent and label itself as
        // the driving-licence view.
        assertTrue(texts(screen.findViewById(R.id.titleLayout)).contains("查看行驶证"));
    }

    /**
     * Native graphics mode lets newCar's Bitmap create and compress real PNG bytes for the upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void l33AddAVehicleWithAPhoto() throws Exception {
        RecyclerView list = carList();
        // newCar types the plate in lower case, so finding the server row under 京D12345 shows the
        // plate was upper-cased on its way to the server.
        AddNewCarActivity add = newCar("京D12345");
        waitFor(() -> "新增车辆成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        Map<String, Object> car = server.find("vehicles", "license", "京D12345");
        // users comes from the picked account (王芳, U1002) and engine from the typed engine number.
        assertEquals("U1002", car.get("users"));
        assertEquals("EN200001", car.get("engine"));
        assertTrue(server.files.get(((String) car.get("picture")).replaceAll(".*/", "")).length > 0);
        // The car list opened before the add screen must come to show the new plate.
        waitFor(() -> texts(list).contains("车牌号：京D12345"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void l33ExistingPlateIsRefusedAndAStaleSessionLogsIn() throws Exception {
        carList();
        newCar("京B88888");
        waitFor(() -> "车辆已存在".equals(ShadowToast.getTextOfLatestToast()));
        // B88888 already exists, so the refusal toast shows and the vehicles table keeps the four
        // rows carList waited for.
        assertEquals(4, server.rows("vehicles").size());
        // Clearing the server's sessions voids the login that carList made, so the next request
        // from the car list must send the user to the leader login screen.
        server.sessions.clear();
        click(cars.findViewById(R.id.tv_car_list_status_in_use));
        assertEquals(LeaderLoginActivity.class.getName(), nextStarted(cars).getComponent().getClassName());
    }

    @Test
    public void l33PlatePickerFailedNextPageComesOnATap() {
        // Eleven extra vehicles built from A12345's row under the license prefix 京C100 give
        // nextPageFailsThenComesOnATap rows to page through; they must exist before the picker
        // loads.
        copies("vehicles", server.find("vehicles", "license", "京A12345"), "license", "京C100", 11);
        loginLeader("E1000", "3");
        RecyclerView list = Robolectric.buildActivity(VehicleListActivity.class).setup().get().findViewById(R.id.rv_cardList);
        // VehicleListActivity is the plate picker; its first page must include A12345 before
        // paging is tried.
        waitFor(() -> texts(list).contains("车牌号：京A12345"));
        nextPageFailsThenComesOnATap(list, "vehicle/getCarList");
    }

    @Test
    public void l34AccountsByNameThenOne() {
        loginLeader("E1000", "3");
        AccountManageActivity accounts = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.rv_account_manage_list);
        waitFor(() -> texts(list).contains("王芳"));
        // Three accounts are expected in E1000's fleet on the first load, counted from the
        // adapter's data rather than the laid-out rows.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        ((EditText) accounts.findViewById(R.id.et_account_manage_search_name)).setText("王");
        click(accounts.findViewById(R.id.iv_account_manage_search_btn));
        // Searching "王" must drop 张伟 and keep 王芳 with her code U1002 and the in-use label.
        waitFor(() -> !texts(list).contains("张伟"));
        assertTrue(texts(list).containsAll(Arrays.asList("王芳", "U1002", "在用")));
        row(list, "王芳").findViewById(R.id.tv_check_accountInfo).performClick();
        // The check button's Intent builds the detail screen, which fetches and shows the
        // account's nickname, phone, note and fleet.
        AccountManageInfoDetailActivity detail = Robolectric.buildActivity(AccountManageInfoDetailActivity.class,
                nextStarted(accounts)).setup().get();
        View root = detail.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("昵称:    王芳"));
        assertTrue(texts(root).containsAll(Arrays.asList("电话:    13900000002", "备注:    二号车组", "所属车队:    F001")));
        // An account that is no longer there: the detail says so.
        Robolectric.buildActivity(AccountManageInfoDetailActivity.class, new Intent().putExtra("code", "U9999")).setup();
        waitFor(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void l35ContactFromThePhoneForAnAccountThenDeleted() {
        // The numbers carry spaces and a dash, and the test expects the app to strip them:
        // "137-0000 0005" reaches the phone field as 13700000005.
        PhoneContacts.rows = new String[][]{{"孙丽", "138 0000 0006"}, {"赵敏", "137-0000 0005"}};
        // Registering the provider under ContactsContract.AUTHORITY routes the app's contacts
        // queries to PhoneContacts; the READ_CONTACTS grant must come before
        // MyPhoneContactActivity reads them.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        loginLeader("E1000", "3");
        AddEmergencyContactActivity contacts = Robolectric.buildActivity(AddEmergencyContactActivity.class).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rv_emergency_contact);
        // 李娜 is present before this test adds a contact and must survive the deletion at the end.
        waitFor(() -> texts(list).contains("姓名：李娜"));
        click(contacts.findViewById(R.id.tv_addContact));
        AddEmergencyContact2Activity add = Robolectric.buildActivity(AddEmergencyContact2Activity.class, nextStarted(contacts)).setup().get();
        // The contact is for 王芳's account, U1002, which the row and server checks below rely on.
        pickAccount(add, "王芳");
        click(add.findViewById(R.id.tv_phone_contacts));
        MyPhoneContactActivity phone = Robolectric.buildActivity(MyPhoneContactActivity.class, nextStarted(add)).setup().get();
        RecyclerView people = phone.findViewById(R.id.rv_myPhoneContact);
        // Two laid-out children means both provider rows are shown.
        waitFor(() -> people.getChildCount() == 2);
        row(people, "赵敏").performClick();
        returnResult(phone, add);
        assertEquals("13700000005", ((EditText) add.findViewById(R.id.et_phone)).getText().toString());
        // Submitting must close the add screen and bring the new contact into the list opened
        // earlier.
        click(add.findViewById(R.id.btn_submit));
        waitFor(() -> texts(list).contains("姓名：赵敏"));
        assertTrue(add.isFinishing());
        assertTrue(texts(list).containsAll(Arrays.asList("手机号码：13700000005", "账户：U1002")));
        // What the driver of U1002 is shown (vehicle/getBasicVehicle) comes from this account row.
        assertEquals("13700000005", server.find("accounts", "code", "U1002").get("ephone"));
        // Deleting from U1002's row removes 赵敏; the server's contacts field for U1002 becomes
        // empty while 李娜 stays.
        row(list, "账户：U1002").findViewById(R.id.tv_delete).performClick();
        waitFor(() -> !texts(list).contains("姓名：赵敏"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.find("accounts", "code", "U1002").get("contacts"));
        assertTrue(texts(list).contains("姓名：李娜"));
    }

    @Test
    public void l35FailedNextPageComesOnATap() {
        // Twelve accounts copied from U1001 under codes starting with U20 give the contacts list
        // extra rows to page through.
        copies("accounts", server.find("accounts", "code", "U1001"), "code", "U20", 12);
        loginLeader("E1000", "3");
        RecyclerView list = Robolectric.buildActivity(AddEmergencyContactActivity.class).setup().get().findViewById(R.id.rv_emergency_contact);
        waitFor(() -> texts(list).contains("姓名：李娜"));
        nextPageFailsThenComesOnATap(list, "user/getContactsList");
    }

    /** The leader leaves the plate picker and the contacts before their first pages come: the answers find no screen. */
    @Test
    public void l33l35ListsLeftBeforeTheirFirstPage() throws Exception {
        loginLeader("E1000", "3");
        // Each call opens one list and leaves it before its first request is answered; the two are
        // independent.
        leftBeforeTheAnswer(VehicleListActivity.class, "vehicle/getCarList");
        leftBeforeTheAnswer(AddEmergencyContactActivity.class, "user/getContactsList");
    }

    /** The contacts a phone's user has, as ContactsContract serves their numbers. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Must be set by the test before any query; each pair is display name, then number, and
         * every query returns all of them.
         */
        static String[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The Uri, selection, arguments and sort order are ignored: every row comes back, in
            // the columns the caller asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // NUMBER gets the second element, DISPLAY_NAME the first, any other column
                    // null; e.g. projection [DISPLAY_NAME, NUMBER] yields ["赵敏", "137-0000 0005"]
                    // for the second row.
                    values[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[1]
                            : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[0] : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update change nothing and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** CarListActivity of the leader E1000, once its first page is shown. */
    private RecyclerView carList() {
        // Logs in again and builds a fresh CarListActivity on each call, replacing cars; waiting
        // for four plate rows means the first page has arrived.
        loginLeader("E1000", "3");
        cars = Robolectric.buildActivity(CarListActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.rv_car_list);
        waitFor(() -> plates(list).size() == 4);
        return list;
    }

    /** The screen a row's button starts. */
    private Intent fromRow(String plate, int button) {
        RecyclerView list = carList();
        // The button starts a screen that Robolectric records but does not build;
        // nextStarted(cars) returns that Intent for the caller to build.
        row(list, plate).findViewById(button).performClick();
        return nextStarted(cars);
    }

    /** From the car list's title action: a vehicle of U1002 with a picked photo, submitted. */
    private AddNewCarActivity newCar(String plate) throws Exception {
        // Camera and storage permissions are granted first so the photo flow is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The title action opens the add screen, which requires carList to have set cars.
        cars.findViewById(R.id.tv_title_action).performClick();
        AddNewCarActivity add = Robolectric.buildActivity(AddNewCarActivity.class, nextStarted(cars)).setup().get();
        pickAccount(add, "王芳");
        // Tapping the photo area starts a picker whose result the test supplies: a 40 by 30 PNG
        // written to the app cache, its path handed back under key_back_pictures with RESULT_OK.
        click(add.findViewById(R.id.rc_car));
        File photo = new File(add.getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_back_pictures", new ArrayList<>(Arrays.asList(photo.getPath()))));
        ((EditText) add.findViewById(R.id.et_carNumber)).setText(plate.toLowerCase());
        ((EditText) add.findViewById(R.id.et_carType)).setText("重型货车");
        ((EditText) add.findViewById(R.id.et_motionNum)).setText("EN200001");
        ((EditText) add.findViewById(R.id.et_vin)).setText("LVSHCAMB1CE000009");
        click(add.findViewById(R.id.btn_confirm));
        // Returns right after the confirm tap; callers wait for the toast that tells success or
        // refusal.
        return add;
    }

    /** The account picker (UserInfoListActivity) that the screen's "请选择账户" opens: the account of that name. */
    private static void pickAccount(Activity screen, String name) {
        click(screen.findViewById(R.id.tv_apply_account));
        UserInfoListActivity picker = Robolectric.buildActivity(UserInfoListActivity.class, nextStarted(screen)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_userInfoList);
        // The picker's list loads from the server, so the named row is awaited; tapping it is
        // expected to finish the picker with that choice.
        waitFor(() -> row(list, name) != null);
        row(list, name).performClick();
        returnResult(picker, screen);
    }

    /** Hands a finished picker's result back to the screen that started it. */
    private static void returnResult(Activity picker, Activity to) {
        // The picker must already be finishing so its result code and Intent are final; its own
        // starting Intent is passed as the request being answered.
        assertTrue(picker.isFinishing());
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static ArrayList<String> plates(View list) {
        // Keeps only texts with the plate-label prefix, in the order texts gives them, so l27 can
        // compare an exact list.
        ArrayList<String> out = new ArrayList<>();
        for (String text : texts(list)) {
            if (text.startsWith("车牌号：")) {
                out.add(text);
            }
        }
        return out;
    }

    /** The list's row showing that text, or null. */
    private static View row(RecyclerView list, String text) {
        // Scans only the children the RecyclerView has laid out and returns the first whose texts
        // contain the text; rows out of view are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
