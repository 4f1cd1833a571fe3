/*
 * A Robolectric test that follows a driver through a place search. Typed text brings input tips,
 * and picking a tip opens a result map marked with the stations near it. Navigation through Baidu
 * Maps gets the place's converted coordinates, and the search history stores, reuses and clears
 * the word. stationsMarked maps the result map's markers back to station codes by matching their
 * coordinates against the stub server's station rows.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.seldetix.haoxingyun.pojo.RecordsDao;
import com.seldetix.haoxingyun.ui.activity.SearchActivity;
import com.seldetix.haoxingyun.ui.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Job D7: a place found by input tips and kept in the history, the stations around it, navigation there. */
@Config(qualifiers = "w360dp-h1000dp")
public class PlaceSearchTest extends AppTest {

    @Test
    public void d7PlaceTipsHistoryStationsAroundAndNavigation() {
        // Logs in as driver U1001 with vehicle 京A12345 before the search screen is built.
        loginDriver("U1001", "京A12345");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.input_search_content_et);
        View tips = search.findViewById(R.id.aMap_tips_show_ll);
        // Two characters are enough to bring the input tips.
        box.setText("中关");
        waitFor(() -> texts(tips).contains("中关村"));
        // The tips area holds exactly two texts, the tip's name and its district.
        assertEquals(Arrays.asList("中关村", "北京市海淀区"), texts(tips));
        // The search action on the keyboard stores the typed word in the history, which is checked
        // later on.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StationsTest.click(tips, "中关村");
        // The tap on the tip starts the result screen, which is then built from that intent.
        Intent picked = nextStarted(search);

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, picked).setup().get();
        // Markers: the place, the device, and the 10 Beijing stations nearest 中关村 (not 通州, 昌平, 顺义).
        AMap map = ((MapView) result.findViewById(R.id.map_search_result)).getMap();
        List<String> stations = new ArrayList<>();
        // The stations marker count is read again on each poll, because the stations come from the
        // server after the map loads.
        waitFor(() -> stationsMarked(map, stations).size() == 10);
        assertTrue(stations.containsAll(Arrays.asList("S1005", "S1003", "S1004", "S1008")));
        // These three stations lie outside the ten nearest to the place.
        assertFalse(stations.contains("S1009") || stations.contains("S1012") || stations.contains("S1013"));

        result.findViewById(R.id.tv_navigation).performClick();
        StationsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图");
        // The Baidu intent is taken from the application's list of started activities.
        Intent baidu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // 中关村 in BD-09 (the tip's point is GCJ-02: 39.983424, 116.316833).
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // The pattern allows extra decimals after 39.9893 and 116.3233, and the failure message
        // shows the whole URI.
        assertTrue(baidu.getDataString(), baidu.getDataString().matches(".*latlng:39\\.9893\\d*,116\\.3233\\d*\\|.*"));

        // Back on the search screen: the word is in the history; a tap reuses it, clearing empties it.
        View history = search.findViewById(R.id.search_content_show_ll);
        // An empty box shows the history list instead of the tips.
        box.setText("");
        waitFor(() -> texts(history).contains("中关"));
        StationsTest.click(history, "中关");
        // Tapping a history entry puts its word back in the box.
        assertEquals("中关", box.getText().toString());
        box.setText("");
        StationsTest.click(history, "清空搜索历史");
        // Clearing hides the history list.
        assertEquals(View.GONE, history.getVisibility());
        // The history is also gone from the records store, not only from the screen.
        assertTrue(new RecordsDao(search).getRecordsList().isEmpty());
    }

    /** The codes of the stations that have a marker on the map. */
    private List<String> stationsMarked(AMap map, List<String> codes) {
        // Clears the list first so that each poll counts from scratch.
        codes.clear();
        for (Marker marker : map.getMapScreenMarkers()) {
            for (Map<String, Object> station : server.rows("stations")) {
                // Uses exact double equality, so a marker counts only if it sits on the parsed
                // station point unchanged. The place and device markers match no station and add
                // nothing.
                if (marker.getPosition().latitude == Double.parseDouble((String) station.get("latitude"))
                        && marker.getPosition().longitude == Double.parseDouble((String) station.get("longitude"))) {
                    codes.add((String) station.get("code"));
                }
            }
        }
        return codes;
    }
}
