/*
 * Renders the role screen as a user first sees it. Location is granted, RoleActivity is built
 * through setup, and its visible texts are printed. The whole window is then drawn into an ARGB
 * bitmap and written as a PNG to target/start.png. The test passes once that file is not empty.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.seldetix.haoxingyun.ui.activity.RoleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the stand-in servers, then the launcher screen as a user meets it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        // Granting before the activity is built lets RoleActivity find both location permissions
        // already held while it is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RoleActivity role = Robolectric.buildActivity(RoleActivity.class).setup().get();
        View decor = role.getWindow().getDecorView();
        waitFor(() -> true);
        System.out.println("Screen texts: " + texts(decor));
        // With the configured 360x640 dp screen at xhdpi (2 px per dp), the decor view is drawn at
        // its laid-out pixel size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
