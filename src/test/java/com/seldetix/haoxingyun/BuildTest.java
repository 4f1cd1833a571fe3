package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import com.seldetix.haoxingyun.ui.activity.RoleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BuildTest extends AppTest {
    @Test
    public void roleActivityShowsBothRoles() {
        RoleActivity role = Robolectric.buildActivity(RoleActivity.class).setup().get();
        Button driver = role.findViewById(R.id.btn_role_driver);
        Button leader = role.findViewById(R.id.btn_role_leader);
        assertEquals(View.VISIBLE, driver.getVisibility());
        assertEquals(View.VISIBLE, leader.getVisibility());
    }
}
