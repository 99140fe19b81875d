/*
 * Drives the launcher's theme flow under Robolectric and checks the theme value in
 * persist.sys.custom.theme and the clock colour. In the first test, a broadcast opens the theme
 * gallery and clicking a tile opens the day/night picker. The choice is then stored in default
 * shared preferences and applied. In the second test, day and night themes are stored up front and
 * a configuration change flips the UI mode. Each test sets the night mode before starting the
 * launcher, because the theme applied at launch depends on it.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemProperties;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.dialogs.SelectThemeDialog;
import com.android.auto.autohome.theme.ThemeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The theme gallery, a theme for day or night, and the chosen theme as the active skin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class ThemeTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own fixture.
     */
    private final LauncherFixture f = new LauncherFixture();

    @Test
    public void galleryChoiceForDayBecomesTheSkin() {
        // Day mode must be set before start so the launcher applies the day slot at launch.
        f.app.getSystemService(UiModeManager.class).setNightMode(UiModeManager.MODE_NIGHT_NO);
        Launcher launcher = f.start();
        assertEquals("3", SystemProperties.get("persist.sys.custom.theme")); // the default day theme

        launcher.sendBroadcast(new Intent(Constants.ACTION_SELECT_DIALOG));
        // The broadcast is handled on the main looper; idling runs it so the gallery dialog exists
        // before getLatestDialog is read.
        f.idle();
        Dialog gallery = ShadowDialog.getLatestDialog();
        assertTrue(gallery instanceof ThemeDialog);
        RecyclerView tiles = gallery.findViewById(R.id.rv_main);
        // Measuring and laying out at the 1920x720 size named in @Config makes the adapter create
        // tile views, so getChildAt(1) has a child to click.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1920, 720);
        tiles.getChildAt(1).performClick(); // the gray theme, id 2
        Dialog select = ShadowDialog.getLatestDialog();
        assertTrue(select instanceof SelectThemeDialog);
        select.findViewById(R.id.day_select).performClick();
        f.idle();

        // Choosing day stores the tile's id under dayTheme and applies it at once, since the mode
        // is day. Theme 2 selects the style3 colour: index 0 is the base resource and n from 1 to
        // 3 picks styleN+1, as SkinTest's table shows.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(f.app).getInt("dayTheme", -1));
        assertEquals("2", SystemProperties.get("persist.sys.custom.theme"));
        TextView time = launcher.findViewById(R.id.tv_time);
        assertEquals(launcher.getColor(R.color.widget_text_style3), time.getCurrentTextColor());
    }

    @Test
    public void dayNightChangeSwitchesBetweenTheTwoThemes() {
        PreferenceManager.getDefaultSharedPreferences(f.app).edit()
                .putInt("dayTheme", 0).putInt("nightTheme", 3).commit();
        UiModeManager uiMode = f.app.getSystemService(UiModeManager.class);
        uiMode.setNightMode(UiModeManager.MODE_NIGHT_NO);
        Launcher launcher = f.start();
        assertEquals("0", SystemProperties.get("persist.sys.custom.theme"));

        // The UiModeManager setting is paired with a configurationChange carrying
        // UI_MODE_NIGHT_YES so the running activity gets the switch. The launcher then applies
        // nightTheme 3, whose clock colour is the style4 variant.
        uiMode.setNightMode(UiModeManager.MODE_NIGHT_YES);
        Configuration night = new Configuration(launcher.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        f.controller.configurationChange(night);
        assertEquals("3", SystemProperties.get("persist.sys.custom.theme"));
        TextView time = launcher.findViewById(R.id.tv_time);
        assertEquals(launcher.getColor(R.color.widget_text_style4), time.getCurrentTextColor());
    }
}
