/*
 * Starts the launcher through the shared fixture with native graphics. It checks the home-screen
 * views and the first, second and last entries of the widget column, then draws the decor view
 * into a bitmap and writes it out as a PNG.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The launcher starts and shows the home screen; writes a screenshot of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class LauncherStartTest {
    @Test
    public void startsAndShowsHomeScreen() throws Exception {
        Launcher launcher = new LauncherFixture().start();

        ViewGroup column = launcher.findViewById(R.id.all_scrolllayout);
        assertNotNull(launcher.findViewById(R.id.customLauncher));
        assertNotNull(launcher.findViewById(R.id.widget_custom_app_v2));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.u3dLayout).getVisibility());
        // the default order: speed and compass, navi, time, ... the edit entry last
        assertEquals(R.id.widget_custom_speed, column.getChildAt(0).getId());
        assertEquals(R.id.widget_custom_map, column.getChildAt(1).getId());
        assertEquals(R.id.widget_edit, column.getChildAt(column.getChildCount() - 1).getId());

        // The bitmap takes the decor's laid-out size.
        View decor = launcher.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path comes from the screenshot system property, else target/home-screen.png.
        File file = new File(System.getProperty("screenshot", "target/home-screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
