/*
 * Robolectric tests that start the launcher through LauncherFixture, register fake apps in the
 * shadow package manager, point system properties at them, click tiles and check the intents,
 * flags and ActivityOptions of what gets started. ActivityTaskManager is shadowed so that calls to
 * startActivityFromRecents and clearLaunchParamsForPackages land in a static list. That list and
 * CustomLauncher.mCustomNaviPkg are static and shared by all tests, so reset() clears them before
 * each one. started() consumes one recorded start per call, so the order of the asserts follows
 * the order of the starts.
 */
package com.android.auto.autohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.AlertDialog;
import android.app.IActivityTaskManager;
import android.app.WindowConfiguration;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemProperties;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.android.auto.autohome.smallWindow.SmallWindowMusic;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Navi, DVR, OBD and TPMS in freeform windows, and the freeform style dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi", shadows = FreeformAppsTest.RecordingTaskManager.class)
public class FreeformAppsTest {
    /**
     * Indexed by freeform type 0 to 3 (navi, DVR, OBD, TPMS); TILES uses the same order, so the
     * tile at index i opens the app named by PROPS[i].
     */
    private static final String[] PROPS = {"persist.sys.maps", "persist.sys.dvr.app",
            "persist.sys.obd.app", "persist.sys.tpms.app"};
    private static final int[] TILES = {R.id.navi, R.id.dvr, R.id.obd, R.id.tpm};
    private static final String NAVI = "test.navi";
    // layout_freeform_* dimens at mdpi
    private static final Rect BOUNDS = new Rect(900, 20, 1900, 580);

    /** Records what the launcher asks of the activity-task service. */
    @Implements(ActivityTaskManager.class)
    public static class RecordingTaskManager {
        /**
         * The list is static because getService is static; nothing but reset() and the back-home
         * test clears it.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static IActivityTaskManager getService() {
            // The deep proxy gives default answers for every method. The outer proxy records two
            // methods and still forwards every call to it, so the return values never change.
            IActivityTaskManager deep = ReflectionHelpers.createDeepProxy(IActivityTaskManager.class);
            return (IActivityTaskManager) Proxy.newProxyInstance(IActivityTaskManager.class.getClassLoader(),
                    new Class<?>[]{IActivityTaskManager.class}, (proxy, m, args) -> {
                        if (m.getName().equals("startActivityFromRecents")) {
                            // args[0] is the task id and args[1] is an options Bundle, so a
                            // relaunch of task 8 is recorded as "fromRecents 8 " followed by the
                            // Rect's text for BOUNDS.
                            calls.add("fromRecents " + args[0] + " "
                                    + ActivityOptions.fromBundle((Bundle) args[1]).getLaunchBounds());
                        } else if (m.getName().equals("clearLaunchParamsForPackages")) {
                            calls.add("clearLaunchParams " + args[0]);
                        }
                        return m.invoke(deep, args);
                    });
        }
    }

    private final LauncherFixture f = new LauncherFixture();

    @Before
    public void reset() {
        RecordingTaskManager.calls.clear();
        CustomLauncher.mCustomNaviPkg = "com.autonavi.amapauto";
    }

    /**
     * Adds activity pkg + ".Main" with a MAIN/LAUNCHER filter. Packages never passed here act as
     * missing apps, which the chooser test relies on.
     */
    private void install(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(f.app.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Task ids start at 7 and follow list position. For example, running("test.dvr", NAVI) gives
     * DVR id 7 and navi id 8, which is why the back-home test expects "fromRecents 8".
     */
    private void running(String... pkgs) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (String pkg : pkgs) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.taskId = 7 + tasks.size();
            task.baseActivity = new ComponentName(pkg, pkg + ".Main");
            task.configuration.windowConfiguration.setWindowingMode(WindowConfiguration.WINDOWING_MODE_FREEFORM);
            tasks.add(task);
        }
        shadowOf((ActivityManager) f.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /**
     * Each call takes the next recorded start off the queue and returns null once none is left, so
     * a repeated call checks a different start.
     */
    private IntentForResult started() {
        return shadowOf(f.app).getNextStartedActivityForResult();
    }

    private void assertFreeform(String pkg, IntentForResult started) {
        assertEquals(pkg, started.intent.getComponent().getPackageName());
        // assertEquals compares the whole flag word, so any extra flag on the intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT, started.intent.getFlags());
        ActivityOptions options = ActivityOptions.fromBundle(started.options);
        assertEquals(WindowConfiguration.WINDOWING_MODE_FREEFORM, options.getLaunchWindowingMode());
        // BOUNDS is 1000 by 560 at mdpi, the size the class config's qualifiers select.
        assertEquals(BOUNDS, options.getLaunchBounds());
    }

    private void assertCarSmallAndMusicCard(Launcher launcher) {
        assertFalse(((CustomLauncher) launcher.findViewById(R.id.customLauncher)).isU3dInBigMode());
        ViewGroup extra = launcher.findViewById(R.id.extra_content);
        assertTrue(extra.getChildAt(0) instanceof SmallWindowMusic);
    }

    @Test
    public void sideAppTapOpensItInAFreeformWindow() {
        Launcher launcher = f.start();
        // For each type the app test.app<type> is installed and named in PROPS[type]. The tap must
        // open it freeform and write the type as a string, e.g. "2" for OBD, into
        // persist.sys.freeform_type.
        for (int type = 0; type < 4; type++) {
            install("test.app" + type);
            SystemProperties.set(PROPS[type], "test.app" + type);
            launcher.findViewById(TILES[type]).performClick();
            assertFreeform("test.app" + type, started());
            assertEquals(String.valueOf(type), SystemProperties.get("persist.sys.freeform_type"));
        }
        // navi_start reopens whatever PROPS[0] names, here test.app0 from the first pass of the
        // loop.
        launcher.findViewById(R.id.navi_start).performClick();
        assertFreeform("test.app0", started());
        assertCarSmallAndMusicCard(launcher);
    }

    @Test
    public void withoutTheAppTheCarSettingsChooserOpens() {
        // The navi property names a package that install() never registered. The test expects the
        // launcher to clear that property (checked below) and to stay in big u3d mode.
        SystemProperties.set(PROPS[0], "not.installed");
        Launcher launcher = f.start();
        String[] choosers = {"Navigation", "Dvr", "Obd", "Tpms"};
        for (int type = 0; type < 4; type++) {
            launcher.findViewById(TILES[type]).performClick();
            // The expected chooser class is built from choosers[type]; for example, type 1 gives
            // com.qf.carsettings.activity.DvrStartupActivity.
            assertEquals(new ComponentName("com.qf.carsettings",
                    "com.qf.carsettings.activity." + choosers[type] + "StartupActivity"), started().intent.getComponent());
        }
        assertEquals("", SystemProperties.get(PROPS[0]));
        assertTrue(((CustomLauncher) launcher.findViewById(R.id.customLauncher)).isU3dInBigMode());
    }

    @Test
    public void naviHomeAndWorkAskGoogleMapsToNavigateOnlyForGoogleNavi() {
        String maps = "com.google.android.apps.maps";
        install(maps);
        install(NAVI);
        SystemProperties.set(PROPS[0], maps);
        Launcher launcher = f.start();
        for (String place : new String[]{"home", "work"}) {
            launcher.findViewById(place.equals("home") ? R.id.navi_home : R.id.navi_work_m).performClick();
            // The 200 ms idle lets the delayed VIEW intent fire. That leaves two starts to check,
            // the navigation intent and the freeform launch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent go = started().intent; // the latest start comes first
            assertEquals(Intent.ACTION_VIEW, go.getAction());
            assertEquals("google.navigation:place=" + place, go.getDataString());
            assertEquals(maps, go.getPackage());
            assertFreeform(maps, started());
        }
        // With a navi app other than Google Maps, only the freeform launch happens; after idling,
        // assertNull proves no navigation intent follows.
        SystemProperties.set(PROPS[0], NAVI);
        launcher.findViewById(R.id.navi_home).performClick();
        assertFreeform(NAVI, started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(started());
    }

    @Test
    public void firstBootOpensNaviAfterThreeSecondsThenTheBroadcastMakesItFullscreen() {
        install(NAVI);
        SystemProperties.set(PROPS[0], NAVI);
        // navi_boot set to "true" is the condition for the delayed launch at first boot.
        SystemProperties.set("persist.sys.navi_boot", "true");
        Launcher launcher = f.start();
        Intent fullscreen = new Intent("action.qf.START_NAVI_IN_LAUNCHER");
        f.app.sendBroadcast(fullscreen); // ignored while the boot launch waits
        f.idle();
        assertNull(started());
        // sys.launcher.first.boot reads "1" while the launch waits and "2" after it.
        assertEquals("1", SystemProperties.get("sys.launcher.first.boot"));

        // Idling three seconds releases the delayed launch. The navi app then opens freeform and
        // the u3d layout is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFreeform(NAVI, started());
        assertEquals("2", SystemProperties.get("sys.launcher.first.boot"));
        assertEquals(ViewGroup.GONE, launcher.findViewById(R.id.u3dLayout).getVisibility());

        // Once navi is a running freeform task, the broadcast relaunches it fullscreen and clears
        // its launch params exactly once.
        running(NAVI);
        f.app.sendBroadcast(fullscreen);
        f.idle();
        IntentForResult started = started();
        assertEquals(NAVI, started.intent.getComponent().getPackageName());
        assertEquals(WindowConfiguration.WINDOWING_MODE_FULLSCREEN, ActivityOptions.fromBundle(started.options).getLaunchWindowingMode());
        assertEquals(Arrays.asList("clearLaunchParams [" + NAVI + "]"), RecordingTaskManager.calls);

        // the broadcast acts on the navi app chosen now
        install("test.navi2");
        // The property changes without a restart, so this checks that the package is read when the
        // broadcast arrives.
        SystemProperties.set(PROPS[0], "test.navi2");
        running("test.navi2");
        f.app.sendBroadcast(fullscreen);
        f.idle();
        assertEquals("test.navi2", started().intent.getComponent().getPackageName());
    }

    @Test
    public void backHomeTheFreeformAppThatWasOpenIsOpenedAgain() {
        install(NAVI);
        install("test.dvr");
        SystemProperties.set(PROPS[0], NAVI);
        SystemProperties.set(PROPS[1], "test.dvr");
        Launcher launcher = f.start();
        running("test.dvr", NAVI); // navi (freeform type 0) goes before the first task found
        // This lifecycle, with a HOME intent on the restart, stands in for the user returning to
        // the home screen.
        f.controller.pause().stop().restart()
                .newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).resume();
        f.idle();
        // Only task 8, the navi task, is brought back from recents, at the freeform BOUNDS.
        assertEquals(Arrays.asList("fromRecents 8 " + BOUNDS), RecordingTaskManager.calls);
        assertCarSmallAndMusicCard(launcher);

        // with a card in the extra area, home keeps the card and reopens nothing
        RecordingTaskManager.calls.clear();
        // A plain pause and resume with nothing in the list must record no call at all.
        f.controller.pause().resume();
        f.idle();
        assertEquals(Arrays.asList(), RecordingTaskManager.calls);
        assertCarSmallAndMusicCard(launcher);
    }

    @Test
    public void longPressOnSpeedWidgetOpensStyleDialogAndStoresTheChoice() {
        Launcher launcher = f.start();
        launcher.findViewById(R.id.layout_custom_speed_widget).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup styles = dialog.findViewById(R.id.layout_freeform_style);
        // Style 1 is checked when the dialog first opens. Tapping style 2 stores "1" and closes
        // the dialog.
        assertEquals(R.id.freeform_style1, styles.getCheckedRadioButtonId());
        dialog.findViewById(R.id.freeform_style2).performClick();
        assertEquals("1", SystemProperties.get("persist.sys.freeform_type"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void styleDialogOpensAfterObdOrTpms() {
        install("test.obd");
        install("test.tpms");
        SystemProperties.set(PROPS[2], "test.obd");
        SystemProperties.set(PROPS[3], "test.tpms");
        Launcher launcher = f.start();
        // After opening OBD (2) and then TPMS (3), the long press must still show the dialog with
        // style 1 checked. Each dialog is dismissed so that the next getLatestAlertDialog returns
        // the new one.
        for (int type = 2; type < 4; type++) {
            launcher.findViewById(TILES[type]).performClick();
            launcher.findViewById(R.id.layout_custom_speed_widget).performLongClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            RadioGroup styles = dialog.findViewById(R.id.layout_freeform_style);
            assertEquals(R.id.freeform_style1, styles.getCheckedRadioButtonId());
            dialog.dismiss();
        }
    }
}
