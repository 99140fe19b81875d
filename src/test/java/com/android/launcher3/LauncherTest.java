/*
 * Checks that a HOME intent scrolls the widget column back to the top, and that a night
 * configuration under theme 2 sends the matching day/night message to the Unity player. It also
 * checks that the first dock slot opens the all-apps grid, which starts a tapped app and closes on
 * back. The fixture is a field, so the package manager can be set up before f.start.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import androidx.core.widget.NestedScrollView;

import com.android.auto.autohome.CustomAppInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** HOME and day/night reach the launcher; the all-apps page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class LauncherTest {
    private final LauncherFixture f = new LauncherFixture();

    @Test
    public void homeScrollsColumnToTopAndNightReachesTheCar() {
        Launcher launcher = f.start();
        NestedScrollView scroll = launcher.findViewById(R.id.scroll_view);
        scroll.scrollTo(0, 300);
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        // The scroll position is checked only after the looper has advanced one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, scroll.getScrollY());

        // Cleared first so the assertion sees only the messages from this configuration change.
        UnityPlayer.clearMessages();
        android.os.SystemProperties.set("persist.sys.custom.theme", "2");
        Configuration night = new Configuration(launcher.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        launcher.onConfigurationChanged(night);
        assertTrue(UnityPlayer.messages().toString(), UnityPlayer.messages().toString().contains("dayNightModeChange(dark_style2)"));
    }

    @Test
    public void firstDockSlotOpensAllAppsAndBackClosesIt() {
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        // A launcher-category activity is registered before start, and it becomes the grid's item
        // at position 0.
        shadowOf(f.app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(f.app.getPackageManager()).addIntentFilterForActivity(maps,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        Launcher launcher = f.start();

        launcher.findViewById(R.id.widget_custom_app_v2).findViewById(R.id.btn_app1).performClick();
        f.idle();
        assertTrue(launcher.isShowingDragView());
        assertEquals(View.GONE, launcher.findViewById(R.id.autohome).getVisibility());
        GridView grid = findGrid(launcher.getWindow().getDecorView());
        CustomAppInfo app = (CustomAppInfo) grid.getItemAtPosition(0);
        assertEquals("com.example.maps", app.getPackageName());

        // Clicking position 0 with a null view starts that item's activity.
        grid.performItemClick(null, 0, 0);
        Intent started = shadowOf(f.app).getNextStartedActivity();
        assertEquals(maps, started.getComponent());

        launcher.onBackPressed();
        assertFalse(launcher.isShowingDragView());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.autohome).getVisibility());
    }

    /**
     * Depth-first search that returns the first GridView in the tree, or null when there is none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }
}
