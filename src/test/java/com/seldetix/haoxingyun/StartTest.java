/*
 * Tests the role launcher. With location granted it must show both role buttons and store the
 * address, city, latitude and longitude it finds through SPUtils. A driver with a stored address
 * goes to DriverLoginActivity. Refusing location must finish the screen. The leader button opens
 * LeaderLoginActivity without a leader session and LeaderHomeActivity with one. launch grants
 * permissions, if asked, before building RoleActivity, so each test chooses what the screen finds
 * at setup.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.seldetix.haoxingyun.ui.activity.DriverLoginActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;
import com.seldetix.haoxingyun.ui.activity.RoleActivity;
import com.seldetix.haoxingyun.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs S1, D1 and L1: the launcher, its location fix and the two roles. */
public class StartTest extends AppTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * When grantLocation is false, nothing is granted and the activity is built without either
     * location permission.
     */
    private RoleActivity launch(boolean grantLocation) {
        if (grantLocation) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        return Robolectric.buildActivity(RoleActivity.class).setup().get();
    }

    @Test
    public void s1StoresTheLocationFix() {
        RoleActivity role = launch(true);
        assertTrue(role.findViewById(R.id.btn_role_driver).isShown() && role.findViewById(R.id.btn_role_leader).isShown());
        // The fix arrives after setup, so the test waits until the address key is no longer empty
        // before reading any of the four keys.
        waitFor(() -> !"".equals(SPUtils.getSp("aMapAddress", "")));
        assertEquals("北京市东城区东长安街1号", SPUtils.getSp("aMapAddress", ""));
        assertEquals("北京市", SPUtils.getSp("aMapCity", ""));
        // The coordinates are read back as strings, "39.9087" and "116.3975", through the same
        // empty-string default as the address.
        assertEquals("39.9087", SPUtils.getSp("aMapLatitude", ""));
        assertEquals("116.3975", SPUtils.getSp("aMapLongitude", ""));
    }

    @Test
    public void d1DriverWithAStoredAddressOpensDriverLogin() {
        RoleActivity role = launch(true);
        waitFor(() -> !"".equals(SPUtils.getSp("aMapAddress", "")));
        role.findViewById(R.id.btn_role_driver).performClick();
        assertEquals(DriverLoginActivity.class.getName(), nextStarted(role).getComponent().getClassName());
    }

    @Test
    public void d1RefusingLocationClosesTheApp() {
        RoleActivity role = launch(false);
        // The result is delivered straight to the activity under request code 7, with both
        // permissions denied, and no system dialog is involved.
        role.onRequestPermissionsResult(7, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(role.isFinishing());
    }

    @Test
    public void l1LeaderWithoutSessionOpensLeaderLogin() {
        RoleActivity role = launch(true);
        role.findViewById(R.id.btn_role_leader).performClick();
        assertEquals(LeaderLoginActivity.class.getName(), nextStarted(role).getComponent().getClassName());
    }

    @Test
    public void l1LeaderWithSessionOpensLeaderHome() {
        // A leader session is stored before the launcher is built, so the leader button finds it
        // on its first click.
        loginLeader("E1000", "3");
        RoleActivity role = launch(true);
        role.findViewById(R.id.btn_role_leader).performClick();
        assertEquals(LeaderHomeActivity.class.getName(), nextStarted(role).getComponent().getClassName());
    }
}
