/*
 * Feeds simulated GPS fixes to the launcher and checks the speed widget, the panel over the car
 * and the compass pointer, then the correction overlay and the switch between big and small car.
 * start resets system properties before it builds a new fixture, so values set in one test don't
 * carry into the next. fix moves the fix clock forward 2 s per call and idles the looper, so the
 * views are updated before any assertion.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemProperties;
import android.view.View;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** GPS speed and bearing, the panel over the car, speed correction, tap for the big car. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class SpeedWidgetTest {
    /**
     * Built in start, not at construction, so the property reset runs before the fixture sets the
     * ACC property.
     */
    private LauncherFixture f;
    private Launcher l;
    /**
     * Elapsed-realtime nanoseconds of the last fix; starts at 0 and grows by 2 s with each fix.
     */
    private long fixAt;

    private void start() {
        ShadowSystemProperties.reset();
        f = new LauncherFixture();
        l = f.start();
    }

    private void fix(float metresPerSecond, float bearing) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setSpeed(metresPerSecond);
        loc.setBearing(bearing);
        loc.setTime(System.currentTimeMillis());
        loc.setElapsedRealtimeNanos(fixAt += 2_000_000_000L); // fixes 2 s apart (updates: 1 s)
        shadowOf((LocationManager) l.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
        f.idle();
    }

    /**
     * Views added through the window manager in add order, so the newest, the correction overlay,
     * is last.
     */
    private List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(l.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads mToDegrees from the pointer's current animation by reflection; a bearing of 90 gives
     * -90, so the pointer turns opposite to the bearing.
     */
    private float pointerDegrees(View widget) {
        CompassView compass = widget.findViewById(R.id.compass_view);
        return ReflectionHelpers.getField(compass.getPointer().getAnimation(), "mToDegrees");
    }

    @Test
    public void gpsFixCorrectionAndBigCar() {
        start();
        View widget = l.findViewById(R.id.widget_custom_speed);
        View panel = l.findViewById(R.id.u3dLayout);
        // 10 m/s times 3.6 is 36 km/h, shown on both the widget and the panel.
        fix(10f, 90f);
        assertEquals("36", text(widget, R.id.tv_car_speed));
        assertEquals("36", text(panel, R.id.tv_car_speed));
        assertEquals(-90f, pointerDegrees(widget), 0f);

        // long press: the correction overlay; MPH and +2 are stored on OK
        widget.findViewById(R.id.tv_car_speed).performLongClick();
        // The overlay is the most recently added window view.
        List<View> overlays = overlays();
        View overlay = overlays.get(overlays.size() - 1);
        // tv_speed_mile selects MPH and each increase adds 1, so two clicks give +2; OK stores
        // both values and removes the overlay.
        overlay.findViewById(R.id.tv_speed_mile).performClick();
        overlay.findViewById(R.id.btn_increase).performClick();
        overlay.findViewById(R.id.btn_increase).performClick();
        overlay.findViewById(R.id.btn_ok).performClick();
        assertFalse(overlays().contains(overlay));
        assertEquals("1", SystemProperties.get("persist.sys.speed_unit"));
        assertEquals("2", SystemProperties.get("persist.sys.speed_correction"));
        // This fix is shown with the stored unit and correction.
        fix(10f, 90f);
        assertEquals("23", text(widget, R.id.tv_car_speed)); // (36 + 2) * 0.62
        assertEquals("MPH", text(panel, R.id.tv_car_speed_unit));

        // a card makes the car small; a tap on the speed widget makes it big again
        CustomLauncher home = l.findViewById(R.id.customLauncher);
        // Opening the time card puts the car into small mode.
        l.findViewById(R.id.layout_custom_time_widget).performClick();
        f.idle();
        assertFalse(home.isU3dInBigMode());
        widget.findViewById(R.id.layout_custom_speed_widget).performClick();
        f.idle();
        assertTrue(home.isU3dInBigMode());
        // In big mode the panel takes the workspace_w width.
        assertEquals(l.getResources().getDimensionPixelOffset(R.dimen.workspace_w), panel.getLayoutParams().width);
    }

    @Test
    public void crawlCountsAsStoppedWithoutCorrection() {
        start();
        // With a correction of 5, 10 m/s reads 41 (36 + 5).
        SystemProperties.set("persist.sys.speed_correction", "5");
        View widget = l.findViewById(R.id.widget_custom_speed);
        fix(10f, 90f);
        assertEquals("41", text(widget, R.id.tv_car_speed));
        // 0.8 m/s = 2 km/h: shown as 0, no correction added, compass back to north
        fix(0.8f, 200f);
        assertEquals("0", text(widget, R.id.tv_car_speed));
        assertEquals(0f, pointerDegrees(widget), 0f);
        // 2 m/s = 7 km/h with a -10 correction: 0, never a negative speed
        SystemProperties.set("persist.sys.speed_correction", "-10");
        // 2 m/s is 7 km/h, and 7 - 10 gives -3, which the widget shows as 0.
        fix(2f, 90f);
        assertEquals("0", text(widget, R.id.tv_car_speed));
    }
}
