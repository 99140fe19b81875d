/*
 * Drives the launcher's dock widget and its two app-row widgets under Robolectric. It checks which
 * activity each slot starts, when a tap or long-press opens the app picker or clears a slot, and
 * what is written back to shared preferences. setUp resets the default-app statics, registers six
 * launchable activities, and seeds the saved dock before the launcher starts. It then drops the
 * start intents from the launch itself, so getNextStartedActivity in a test returns only what that
 * test's taps started. The small helpers wrap the slot lookups, the picker dialog, preference
 * reads and uninstalls that every test combines.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.os.SystemProperties;
import android.view.View;
import android.widget.Gallery;

import com.android.auto.autohome.CustomAppInfo;
import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.theme.EmptyThemeActivity;
import com.android.auto.autohome.u3dbase.BaseU3dActivity;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;
import com.unity3d.player.GConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import java.util.Arrays;

/** The dock, the app rows of 6 and 3 and the app picker, from the Launcher's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class AppWidgetsTest {
    // the dock's slots as first loaded: the dock and the rows change these statics
    private static final String[] PKGS = Constants.DEFAULT_APP_PKG_ARRAY.clone();
    private static final String[] CLASSES = Constants.DEFAULT_APP_CLASS_ARRAY.clone();
    /**
     * Saved entries take the form package-class and are joined by '#'. This one names
     * EmptyThemeActivity in the launcher's own package. It has a single '-', so replacing '-' with
     * '/' turns it into a flattened component name.
     */
    private static final String THEME = "com.android.launcher.jy1g-" + EmptyThemeActivity.class.getName();
    // saved dock: all apps, day/night, car settings, BT, an app, BT music, theme tile
    private static final String DOCK = "allapps-allapps#dayNight-dayNight#"
            + "com.qf.carsettings-com.qf.carsettings.activity.CarSettingsActivity#"
            + "com.qf.bluetooth-com.qf.bluetooth.BluetoothActivity#a.nav-a.nav.Main#"
            + "com.qf.bluetooth-com.qf.bluetooth.MusicActivity#" + THEME;

    /**
     * Used for its application, start() which returns the running Launcher, idle() which runs
     * pending main-thread work, and controller for lifecycle steps.
     */
    private final LauncherFixture f = new LauncherFixture();
    private ShadowPackageManager pm;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        // Fresh clones on every run mean a test that writes into these arrays cannot affect the
        // next one, and the PKGS and CLASSES snapshots themselves stay untouched.
        Constants.DEFAULT_APP_PKG_ARRAY = PKGS.clone();
        Constants.DEFAULT_APP_CLASS_ARRAY = CLASSES.clone();
        // Filling the row widgets' defaults with "NA" makes every row slot start empty. The rows
        // test relies on this: an empty tap starts nothing and the slot saves as "NA-NA".
        for (String[] a : new String[][] {CustomAppWidget.DEFAULT_APP_PKG_ARRAY,
                CustomAppWidget.DEFAULT_APP_CLASS_ARRAY, CustomAppWidgetV3.DEFAULT_APP_PKG_ARRAY,
                CustomAppWidgetV3.DEFAULT_APP_CLASS_ARRAY}) {
            Arrays.fill(a, "NA");
        }
        pm = shadowOf(f.app.getPackageManager());
        // MAIN plus LAUNCHER makes each registered activity a launchable app, which is what the
        // picker lists and what an uninstalled dock slot is refilled from.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String c : new String[] {"com.qf.carsettings/.activity.CarSettingsActivity",
                "com.qf.bluetooth/.BluetoothActivity", "com.qf.bluetooth/.MusicActivity",
                "a.nav/.Main", "b.music/.Main", "c.video/.Main"}) {
            // The leading '.' is expanded against the package, so "a.nav/.Main" becomes
            // a.nav/a.nav.Main, matching the "a.nav-a.nav.Main" dock entry.
            ComponentName cn = ComponentName.unflattenFromString(c);
            pm.addActivityIfNotPresent(cn);
            pm.addIntentFilterForActivity(cn, filter);
        }
        // This must be committed before f.start() so the dock loads it instead of its defaults.
        // Entry i maps to btn_app(i+1): index 2 is car settings on btn_app3, index 4 is a.nav on
        // btn_app5, and index 6 is the theme tile on btn_app7.
        f.app.getSharedPreferences("sp_app_pkg_file2", Context.MODE_PRIVATE).edit()
                .putString("sp_app_pkg_key2", DOCK).commit();
        launcher = f.start();
        shadowOf(f.app).clearNextStartedActivities();
    }

    /**
     * Slot ids such as btn_app2 occur in more than one widget, so the widget is looked up first to
     * scope the search.
     */
    private View slot(int widget, int slot) {
        return launcher.findViewById(widget).findViewById(slot);
    }

    /**
     * Returns the started activity in short form, or null when the click started nothing, as
     * happens when an empty slot opens the picker instead.
     */
    private String tap(View slot) {
        slot.performClick();
        f.idle();
        Intent started = shadowOf(f.app).getNextStartedActivity();
        return started == null ? null : started.getComponent().flattenToShortString();
    }

    /** Chooses pkg in the picker that is showing and presses OK. */
    private void pick(String pkg) {
        f.idle();
        DialogFragment picker = (DialogFragment) launcher.getFragmentManager().findFragmentByTag("app");
        Gallery gallery = picker.getDialog().findViewById(R.id.gallery_app_list);
        // Selects the item whose package matches before OK is pressed. If the package is not
        // listed, OK is pressed with whatever the gallery already had selected.
        for (int i = 0; i < gallery.getCount(); i++) {
            if (((CustomAppInfo) gallery.getItemAtPosition(i)).getPackageName().equals(pkg)) {
                gallery.performItemClick(null, i, i);
            }
        }
        picker.getDialog().findViewById(R.id.btn_ok).performClick();
        f.idle();
    }

    private void cancelPicker() {
        ((DialogFragment) launcher.getFragmentManager().findFragmentByTag("app")).getDialog()
                .findViewById(R.id.btn_cancel).performClick();
        f.idle();
    }

    private String[] saved(String file, String key) {
        // A missing key reads as "", which splits into a single empty element rather than an empty
        // array.
        return f.app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "").split("#");
    }

    private void uninstall(String pkg) {
        // The package is removed from the package manager first, so a refill cannot choose it
        // again. LauncherApps is then told about the removal so the widgets' callbacks run, and
        // idle lets them finish.
        pm.deletePackage(pkg);
        shadowOf(f.app.getSystemService(LauncherApps.class)).notifyPackageRemoved(pkg);
        f.idle();
    }

    @Test
    public void dockTapStartsTheSlotsApp() {
        int dock = R.id.widget_custom_app_v2;
        assertEquals("com.qf.carsettings/.activity.CarSettingsActivity", tap(slot(dock, R.id.btn_app3)));
        // Clicked directly rather than through tap, because the assertions also need the int extra
        // "data" on this intent.
        slot(dock, R.id.btn_app4).performClick();
        Intent bt = shadowOf(f.app).getNextStartedActivity();
        assertEquals("com.qf.bluetooth/.BluetoothActivity", bt.getComponent().flattenToShortString());
        assertEquals(3, bt.getIntExtra("data", -1));
        assertEquals("a.nav/.Main", tap(slot(dock, R.id.btn_app5)));
        assertEquals("com.qf.bluetooth/.MusicActivity", tap(slot(dock, R.id.btn_app6)));

        // the theme tile starts EmptyThemeActivity, which opens the launcher chooser and ends
        slot(dock, R.id.btn_app7).performClick();
        Intent theme = shadowOf(f.app).getNextStartedActivity();
        assertEquals(THEME.replace('-', '/'), theme.getComponent().flattenToString());
        // A non-null resolve shows the tile targets an activity the package manager knows.
        assertNotNull(f.app.getPackageManager().resolveActivity(theme, 0));
        // Creating the activity runs its onCreate, which starts the launcher chooser and finishes;
        // the next two assertions check both.
        EmptyThemeActivity tile = Robolectric.buildActivity(EmptyThemeActivity.class, theme).create().get();
        assertEquals("com.qf.carsettings/.activity.FactoryLauncherSelectActivity",
                shadowOf(f.app).getNextStartedActivity().getComponent().flattenToShortString());
        assertTrue(tile.isFinishing());
    }

    @Test
    public void dockSlot1TogglesDayNightAfterItsDelay() {
        UiModeManager ui = f.app.getSystemService(UiModeManager.class);
        ui.setNightMode(UiModeManager.MODE_NIGHT_NO);
        View dayNight = slot(R.id.widget_custom_app_v2, R.id.btn_app2);
        dayNight.performClick();
        // Both taps land at the same looper time, so the restarted delay still ends 1000 ms from
        // now.
        dayNight.performClick(); // a second tap within the delay restarts it: one toggle
        // After 999 ms the toggle is still pending; one more millisecond makes 1000 and it fires.
        ShadowLooper.idleMainLooper(999, MILLISECONDS);
        assertEquals(UiModeManager.MODE_NIGHT_NO, ui.getNightMode());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(UiModeManager.MODE_NIGHT_YES, ui.getNightMode());
        // A single tap after the first toggle flips the mode back once its own 1000 ms delay has
        // passed.
        dayNight.performClick();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(UiModeManager.MODE_NIGHT_NO, ui.getNightMode());
    }

    @Test
    public void dockLongPressPicksAndSavesAppAndUninstallRefillsTheSlot() {
        View slot = slot(R.id.widget_custom_app_v2, R.id.btn_app5);
        slot.performLongClick();
        pick("c.video");
        // btn_app5 is dock entry 4, so the pick replaces a.nav there and saves at once.
        assertEquals("c.video-c.video.Main", saved("sp_app_pkg_file2", "sp_app_pkg_key2")[4]);
        assertEquals("c.video/.Main", tap(slot));

        uninstall("c.video");
        // the first launcher app not in the dock takes the slot
        assertEquals("a.nav-a.nav.Main", saved("sp_app_pkg_file2", "sp_app_pkg_key2")[4]);
        assertEquals("a.nav/.Main", tap(slot));
    }

    @Test
    public void dockSwapsTheOtherCarLinkAppAndKeepsTheOtherSavedSlots() {
        // Switching the car-link type before the restart makes the saved slot holding the other
        // car-link app get swapped for this property's app.
        SystemProperties.set("ro.qf.carplay.type", "carletter");
        // Reset again because the launcher started in setUp has already rewritten these statics.
        Constants.DEFAULT_APP_PKG_ARRAY = PKGS.clone();
        Constants.DEFAULT_APP_CLASS_ARRAY = CLASSES.clone();
        f.app.getSharedPreferences("sp_app_pkg_file2", Context.MODE_PRIVATE).edit().putString("sp_app_pkg_key2",
                DOCK.replace("com.qf.bluetooth-com.qf.bluetooth.BluetoothActivity",
                        "com.zjinnova.zlink-com.zjinnova.android.zlink.features.main.MainActivity")).commit();
        // A second start reloads the edited dock. Only entry 3 changes, while entries 4 and 6 keep
        // what was saved.
        f.start();
        String[] dock = saved("sp_app_pkg_file2", "sp_app_pkg_key2");
        assertEquals("com.carletter.car-com.carletter.car.ui.CarletterActivity", dock[3]);
        assertEquals("a.nav-a.nav.Main", dock[4]);
        assertEquals(THEME, dock[6]);
    }

    @Test
    public void pickerClosedWithBackGivesTheCarItsTouchBack() {
        // With this flag set, opening the picker turns GConstants.enableMethod off, and closing it
        // turns it back on.
        BaseU3dActivity.isNeedVisU3dOnTouch = true;
        slot(R.id.widget_custom_app_v2, R.id.btn_app5).performLongClick();
        f.idle();
        assertFalse(GConstants.enableMethod);
        ((DialogFragment) launcher.getFragmentManager().findFragmentByTag("app")).getDialog().onBackPressed();
        f.idle();
        assertTrue(GConstants.enableMethod);
        // Static flag, reset here so later tests start with it off.
        BaseU3dActivity.isNeedVisU3dOnTouch = false;
    }

    @Test
    public void rowsPickLaunchClearAndUninstall() {
        // Each row gives the preferences file, the key, and the package to pick for the 6-slot and
        // 3-slot row widgets.
        String[][] rows = {{"sp_app_pkg_file", "sp_app_pkg_key", "b.music"},
                {"sp_app_pkg_file3", "sp_app_pkg_key3", "c.video"}};
        int[] ids = {R.id.widget_custom_app, R.id.widget_custom_app_v3};
        for (int r = 0; r < 2; r++) {
            String pkg = rows[r][2];
            View slot = slot(ids[r], R.id.btn_app2);
            assertNull(tap(slot)); // an empty slot opens the picker
            pick(pkg);
            // btn_app2 is saved as entry 1 of the row.
            assertEquals(pkg + "-" + pkg + ".Main", saved(rows[r][0], rows[r][1])[1]);
            assertEquals(pkg + "/.Main", tap(slot));

            slot.performLongClick(); // clears the slot, and the clearing is saved
            assertEquals("NA-NA", saved(rows[r][0], rows[r][1])[1]);
            assertNull(tap(slot));
            // Closes the picker that the tap on the now-empty slot opened.
            cancelPicker();

            slot.performLongClick(); // on an empty slot, a long-press opens the picker too
            pick(pkg);
            uninstall(pkg);
            // The six-slot row saves 6 entries and the other saves 3. Once the only filled slot's
            // app is uninstalled, every entry reads "NA-NA".
            String[] empty = new String[ids[r] == R.id.widget_custom_app ? 6 : 3];
            Arrays.fill(empty, "NA-NA");
            assertArrayEquals(empty, saved(rows[r][0], rows[r][1]));
            // The slot is empty again, so a tap opens the picker rather than an app.
            assertNull(tap(slot));
            cancelPicker();
        }
    }
}
