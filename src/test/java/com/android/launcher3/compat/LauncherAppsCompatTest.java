package com.android.launcher3.compat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Looper;

import com.android.auto.autohome.view.CustomAppWidgetV3;
import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: uninstalling the app of an app-row slot clears the slot and saves it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherAppsCompatTest {

    @Test
    public void uninstallClearsAndSavesTheSlot() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.getSharedPreferences("sp_app_pkg_file3", Context.MODE_PRIVATE).edit()
                .putString("sp_app_pkg_key3", "x.y-x.y.Main#a.b-a.b.Main#NA-NA").commit();
        Utilities.initStatics(activity);
        new CustomAppWidgetV3(activity, null);

        shadowOf((LauncherApps) activity.getSystemService(Context.LAUNCHER_APPS_SERVICE))
                .notifyPackageRemoved("x.y");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("NA-NA#a.b-a.b.Main#NA-NA", activity.getSharedPreferences("sp_app_pkg_file3",
                Context.MODE_PRIVATE).getString("sp_app_pkg_key3", null));
    }
}
