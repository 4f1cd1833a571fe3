/*
 * Tests the driver's station screens: the nearest-station list and city picker on
 * DriverHomeActivity, search with filters, sorting and paging, station detail with prices and
 * navigation, and favourites, including an expired session. Before each test, driverInBeijing logs
 * in driver U1001 and stores the same location keys that RoleActivity writes. Every screen
 * therefore starts in Beijing. Three helpers carry most steps. openCityPicker clicks the site row
 * and waits for the resumed dialog tagged "CityPickerDialog". click waits for a touchable view
 * showing a text and clicks it. names reads station names from the adapter's data instead of from
 * drawn rows.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;
import com.seldetix.haoxingyun.ui.activity.DriverHomeActivity;
import com.seldetix.haoxingyun.ui.activity.DriverLoginActivity;
import com.seldetix.haoxingyun.ui.activity.PetrolStationCollectActivity;
import com.seldetix.haoxingyun.ui.activity.PetrolStationDetailActivity;
import com.seldetix.haoxingyun.ui.activity.SearchPetrolStationActivity;
import com.seldetix.haoxingyun.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs D5, D6, D8 and D9: nearby stations and the city picker, station search, station detail, favourites. */
@Config(qualifiers = "w360dp-h1000dp")
public class StationsTest extends AppTest {

    /** A logged-in driver at the location stand-in's fix, as RoleActivity stores it. */
    @Before
    public void driverInBeijing() {
        // Both the driver session and the stored fix must exist before any activity is built,
        // because each screen reads them as it starts.
        loginDriver("U1001", "京A12345");
        SPUtils.putSp("aMapLatitude", 39.9087);
        SPUtils.putSp("aMapLongitude", 116.3975);
        SPUtils.putSp("aMapProvince", "北京市");
        SPUtils.putSp("aMapCity", "北京市");
        SPUtils.putSp("aMapAddress", "北京市东城区东长安街1号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void d5HomeListsNearestStationsAndChangesCity() {
        DriverHomeActivity home = Robolectric.buildActivity(DriverHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_fragment_petrol_station_list);
        waitFor(() -> texts(list).contains("中石化长安街加油站"));
        // The list's texts run as a header and "更多", followed by four texts per station in order:
        // name, address, distance and best discount. The three nearest stations appear here.
        assertEquals(Arrays.asList("离你最近的3个加油站", "更多", "中石化长安街加油站", "东长安街10号", "1.1km", "最高优惠0.30元/升",
                "中石化西单加油站", "西单北大街20号", "2.1km", "最高优惠0.20元/升",
                "中石油建国门加油站", "建国门内大街5号", "3.2km", "最高优惠0.50元/升"), texts(list));

        View site = home.findViewById(R.id.rl_fragment_petrol_station_site);
        // The picker is returned only after it is resumed, so getView below is already inflated.
        DialogFragment picker = openCityPicker(home, site);
        // The location row shows the fix's city ("北京", without 市) as the picker opens.
        assertEquals(Arrays.asList("北京"), texts(picker.getView().findViewById(R.id.tv_city_picker_location_name)));
        // Picking 上海市 both relabels the site row and reloads the list. The wait targets a Shanghai
        // station name, because the old Beijing rows remain until the reload lands.
        click(picker.getView(), "上海市");
        waitFor(() -> texts(list).contains("中石化外滩加油站"));
        assertEquals(Arrays.asList("上海市"), texts(site));
        // names compares the adapter data, so exactly two Shanghai stations are loaded and no
        // Beijing ones remain.
        assertEquals(Arrays.asList("中石化外滩加油站", "中石油浦东加油站"), names(list));

        // Shown again: Shanghai is a recent city; the location row picks Beijing again.
        openCityPicker(home, site);
        // The first recent-city slot now holds the city picked in the previous opening.
        View recent = picker.getView().findViewById(R.id.tv_city_picker_recently_visit_city_name_1);
        assertEquals(Arrays.asList("上海市"), texts(recent));
        // The location row's text is "北京", without 市, and picking it brings back the Beijing list.
        // The site row then reads "北京", not "北京市".
        click(picker.getView(), "北京");
        waitFor(() -> texts(list).contains("中石化长安街加油站"));
        assertEquals(Arrays.asList("北京"), texts(site));
    }

    /** The picker is open when the screen is rebuilt (a rotation): it closes, and the rebuilt screen's picker works. */
    @Test
    public void d5PickerOpenWhileTheScreenIsRebuilt() {
        // The controller is kept because recreate must be called on it to rebuild the activity.
        ActivityController<DriverHomeActivity> controller = Robolectric.buildActivity(DriverHomeActivity.class).setup();
        openCityPicker(controller.get(), controller.get().findViewById(R.id.rl_fragment_petrol_station_site));
        // recreate destroys the activity and builds a new instance, just as a rotation does.
        DriverHomeActivity home = controller.recreate().get();
        // Idling the main looper runs any pending fragment transactions before the fragment
        // manager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment with the picker's tag survives the rebuild.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CityPickerDialog"));
        // The site row is looked up again, because the view found before the rebuild belongs to
        // the destroyed instance.
        View site = home.findViewById(R.id.rl_fragment_petrol_station_site);
        click(openCityPicker(home, site).getView(), "上海市");
        waitFor(() -> texts(site).contains("上海市"));
    }

    @Test
    public void d6SearchFilterSortAndPage() {
        SearchPetrolStationActivity search = Robolectric.buildActivity(SearchPetrolStationActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_petrol_station_list);
        // The first page holds 10 stations, nearest first.
        waitFor(() -> names(list).size() == 10);
        assertEquals("中石化长安街加油站", names(list).get(0));

        // Cheapest 92#: 12 Beijing stations sell it, the last two come with the next page.
        search.findViewById(R.id.rl_search_petrol_station_filter_option_1).performClick();
        // "价格最低" sorts by price, and "92#" below limits the list to stations selling that fuel.
        click(search.findViewById(R.id.rv_search_petrol_station_filter_smart_option), "价格最低");
        click(search.findViewById(R.id.rv_search_petrol_station_filter_oil_option), "92#");
        waitFor(() -> names(list).contains("中石化昌平加油站"));
        assertEquals(Arrays.asList("中石化昌平加油站", "中石油建国门加油站", "中石化亦庄加油站", "中石油海淀加油站", "中石油顺义加油站",
                "中石油丰台加油站", "中石化长安街加油站", "中石化望京加油站", "中石化东直门加油站", "中石化西单加油站"), names(list));
        // Advancing the main looper by 50 ms runs tasks posted with short delays before the
        // scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Scrolling to the last loaded row lets the list ask for the next page. Here that page
        // holds 2 more stations, making 12 in all.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> names(list).size() == 12);
        assertEquals(Arrays.asList("中石油通州加油站", "壳牌朝阳路加油站"), names(list).subList(10, 12));

        EditText box = search.findViewById(R.id.et_search_petrol_station_name);
        box.setText("中石化");
        search.findViewById(R.id.tv_search_petrol_station_search_btn).performClick();
        // Six of the 12 stations are named 中石化, and they keep their order from the price sort
        // above. 昌平, 亦庄, 长安街, 望京, 东直门 and 西单 appear in the same relative order as in the first
        // page.
        waitFor(() -> names(list).size() == 6);
        assertEquals(Arrays.asList("中石化昌平加油站", "中石化亦庄加油站", "中石化长安街加油站", "中石化望京加油站", "中石化东直门加油站",
                "中石化西单加油站"), names(list));
        // Clearing the box searches without the name again.
        box.setText("");
        // Only text is changed here, with no button click. The list still drops back to a first
        // page of 10.
        waitFor(() -> names(list).size() == 10);
    }

    @Test
    public void d8DetailShowsPricesAndNavigates() {
        // The distance extra "1077" is shown as "1.1km" in the assertion below.
        PetrolStationDetailActivity detail = openDetail("S1001", "1077");
        // "暂无优惠" appears only once the price rows are filled, so waiting for it means the station
        // data has loaded.
        waitFor(() -> texts(detail.findViewById(R.id.rv_petrol_station_detail_oil_price_list)).contains("暂无优惠"));
        // The location line is compared exactly, including 北京市 twice before the street address.
        assertEquals("北京市北京市东城区东长安街10号", ((TextView) detail.findViewById(R.id.tv_petrol_station_detail_location)).getText().toString());
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("中石化长安街加油站", "01065550001", "1.1km", "最高优惠0.30元/升", "92#", "7.50元/升", "7.20", "0#", "7.20元/升", "暂无优惠")));

        detail.findViewById(R.id.ll_location).performClick();
        // The location click opens a dialog, and its "高德地图" entry is clicked by its text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // The coordinates in the intent, 39.9075 and 116.41, differ from the driver's stored fix
        // of 39.9087 and 116.3975.
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("lat=39.9075&lon=116.41"));
    }

    @Test
    public void d9CollectListSearchAndUncollect() {
        PetrolStationDetailActivity detail = openDetail("S1001", "1077");
        ImageView icon = detail.findViewById(R.id.iv_petrol_station_collect_icon);
        // The click waits until the station's name is shown, so it acts on a loaded station.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("中石化长安街加油站"));
        icon.performClick();
        // The icon's drawable switching to ic_collect_available shows that the screen has taken
        // the change.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_collect_available);
        // The newest row in the server's collections table must name the station just collected.
        assertEquals("S1001", server.rows("collections").get(server.rows("collections").size() - 1).get("stationCode"));

        // The seed has 浦东 for U1001 and 建国门 for U1002.
        PetrolStationCollectActivity collected = Robolectric.buildActivity(PetrolStationCollectActivity.class).setup().get();
        RecyclerView list = collected.findViewById(R.id.rv_rl_petrol_station_collect_list);
        waitFor(() -> texts(list).contains("中石油浦东加油站"));
        // U1001's list holds the station just added plus the seeded 浦东 station. U1002's 建国门
        // station does not appear.
        assertEquals(Arrays.asList("中石化长安街加油站", "中石油浦东加油站"), names(list));
        assertTrue(texts(list).contains("1.1km"));
        ((EditText) collected.findViewById(R.id.et_search_petrol_station_name)).setText("浦东");
        collected.findViewById(R.id.tv_search_btn).performClick();
        // Only one of the two favourites contains 浦东.
        waitFor(() -> names(list).size() == 1);
        assertEquals(Arrays.asList("中石油浦东加油站"), names(list));
        ((EditText) collected.findViewById(R.id.et_search_petrol_station_name)).setText("");
        // As on the search screen, clearing the box alone lists both favourites again.
        waitFor(() -> names(list).size() == 2);

        // The detail screen is still alive, and a second click there uncollects the station. The
        // favourites screen must reflect that change on its own.
        icon.performClick();
        // Both conditions are waited for together, because the list refresh and the icon change
        // can land in either order.
        waitFor(() -> names(list).size() == 1 && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_collect_unavailable);
        assertEquals(Arrays.asList("中石油浦东加油站"), names(list));
    }

    @Test
    public void d9ExpiredSessionOpensDriverLogin() {
        // The session token is replaced before either screen is built, so both make their first
        // request with it.
        SPUtils.putSp("driverToken", "expired");
        // Distance "0" is passed here, since this test only needs the redirect, not the station
        // shown.
        PetrolStationDetailActivity detail = openDetail("S1001", "0");
        assertEquals(DriverLoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        Activity collected = Robolectric.buildActivity(PetrolStationCollectActivity.class).setup().get();
        assertEquals(DriverLoginActivity.class.getName(), nextStarted(collected).getComponent().getClassName());
    }

    /**
     * Both extras are passed as strings, distance included, in the form the detail screen is given
     * them.
     */
    private PetrolStationDetailActivity openDetail(String code, String distance) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetrolStationDetailActivity.class)
                .putExtra("code", code).putExtra("distance", distance);
        return Robolectric.buildActivity(PetrolStationDetailActivity.class, intent).setup().get();
    }

    private static DialogFragment openCityPicker(DriverHomeActivity home, View site) {
        site.performClick();
        // The one-slot array lets the lambda hand the found fragment back, since a local variable
        // captured by it cannot be reassigned.
        DialogFragment[] picker = new DialogFragment[1];
        // Checking isResumed as well as presence ensures the dialog's view exists when the caller
        // reads it.
        waitFor(() -> (picker[0] = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CityPickerDialog")) != null
                && picker[0].isResumed());
        return picker[0];
    }

    /** The station names the list holds. */
    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // getData lists every loaded item, including rows not laid out on screen. Counts such as
        // 12 after paging therefore include off-screen stations.
        for (ShopInfoListBean item : ((BaseQuickAdapter<ShopInfoListBean, ?>) list.getAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }

    /** Clicks the shown view (or the row holding it) with this text, once it is shown. */
    static void click(View root, String text) {
        // The array lets the polling lambda store the match it finds.
        View[] found = new View[1];
        waitFor(() -> {
            // getTouchables returns touchable views in hierarchy order, so the first one whose
            // texts contain the text is the one clicked.
            for (View v : root.getTouchables()) {
                if (texts(v).contains(text)) {
                    found[0] = v;
                    return true;
                }
            }
            return false;
        });
        found[0].performClick();
    }
}
