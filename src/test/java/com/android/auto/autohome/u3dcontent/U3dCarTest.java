/*
 * Drives the launcher's 3D car through touches, clicks, broadcasts, location fixes, CAN and MCU
 * frames, system properties and the engine callbacks callFromUnity and onU3dLoadFinish. It reads
 * back what reached the car as strings from UnityPlayer.messages(). Two loopers matter: the main
 * looper (idle, f.idle) runs the UI and its timers, and the car proxy's handler looper (idleCar)
 * runs door moves, driving and re-centring, so tests often advance both. setUp clears static
 * singletons and the message log so each test starts from the same state. Door frames have no
 * effect until LAYOUT has been passed to callFromUnity.
 */
package com.android.auto.autohome.u3dcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;
import com.qf.clientsdk.QFCoreManager;
import com.qf.clientsdk.QFVehicleManager;
import com.qf.vehicle.service.impl.app.QfSdkManager;
import com.unity3d.player.CarProxy;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/** The 3D car from the Launcher's start, read back from the messages the engine stand-in got. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class U3dCarTest {
    /**
     * Range for every door and hood part; its end, 50, is the open value seen in
     * androidDoorControl(part,50.0).
     */
    private static final String PART = "{\"start\":0,\"end\":50}";
    /** The engine's reply with the car's part layout. */
    private static final String LAYOUT = "panameraVariant{\"frontLeftDoor\":" + PART + ",\"frontRightDoor\":" + PART
            + ",\"rearLeftDoor\":" + PART + ",\"rearRightDoor\":" + PART + ",\"frontHood\":" + PART
            + ",\"rearHood\":" + PART + ",\"camera\":{\"start\":0,\"end\":360},\"road\":{\"start\":0,\"end\":100}}";

    private final LauncherFixture f = new LauncherFixture();
    private Launcher l;
    private CarProxy car;

    @Before
    public void setUp() {
        // statics that outlive a test within this class
        ReflectionHelpers.setStaticField(CarProxyFactory.class, "gMaps", new HashMap<String, CarProxy>());
        // Nulls cached SDK singletons so they are built again for this test rather than reused
        // from an earlier one.
        ReflectionHelpers.setStaticField(QfSdkManager.class, "instance", null);
        ReflectionHelpers.setStaticField(QFVehicleManager.class, "mManager", null);
        QFCoreManager.mCoreManager = null;
        // ACC starts on each time; a test that turns it off would otherwise leave it off for the
        // next.
        CarProxy.setAccState(true);
        // The log is static, so clearing it lets exact-list assertions start empty.
        UnityPlayer.clearMessages();
    }

    private void start() {
        l = f.start();
        // The factory caches proxies by name; gMaps was emptied in setUp, so this is the proxy the
        // new launcher created.
        car = CarProxyFactory.getCarProxyFromName("panameraVariant");
    }

    /**
     * Advances the main looper's clock by ms and runs timers that fall due in that span.
     */
    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the car thread (doors, drive, re-centre) for ms. */
    private void idleCar(int ms) {
        // The car's handler has its own looper, which main-looper idling does not advance.
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The last message whose text holds part. */
    private static String last(String part) {
        // Scans from the newest message; last("") returns the newest message overall because every
        // string contains "", and null if the log is empty.
        List<String> sent = UnityPlayer.messages();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).contains(part)) {
                return sent.get(i);
            }
        }
        return null;
    }

    /** Shows the selection marker (a cleared one is an empty bitmap). */
    private boolean marked(int id) {
        Drawable marker = ((ImageView) l.findViewById(id)).getDrawable();
        // A cleared marker has width 0, so a positive width tells a real marker from a cleared
        // one.
        return marker != null && marker.getIntrinsicWidth() > 0;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(f.app);
    }

    private void click(int id) {
        l.findViewById(id).performClick();
        f.idle();
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are 0; only action and coordinates matter to the view.
        l.findViewById(R.id.u3d).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static MotionEvent pinch(int action, float span) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Two pointers side by side around (740, 360), span pixels apart; a larger span between
        // moves means the fingers are spreading.
        coords[0].x = 740 - span / 2;
        coords[1].x = 740 + span / 2;
        coords[0].y = coords[1].y = 360;
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void drive(float metresPerSecond) {
        LocationManager lm = f.app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setSpeed(metresPerSecond);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        f.idle();
    }

    private static byte[] doors(int bits) {
        // Wraps bits in a fixed five-byte frame for f.can; only the fourth byte changes between
        // calls.
        return new byte[]{(byte) 0x98, 3, 1, (byte) bits, (byte) 0xFF};
    }

    @Test
    public void startUpMessagesThenPartLayoutThenLoadingMaskGoes() throws Exception {
        // Night mode off gives dayNightModeChange(light) in the start-up list.
        f.app.getSystemService(UiModeManager.class).setNightMode(UiModeManager.MODE_NIGHT_NO);
        start();
        // Exact start-up order: select the car, default colour, request the part layout, a load
        // check, the start angle -23, the day or night mode, then the default camera.
        assertEquals(List.of("Carmanager.selectThisCar(panameraVariant)",
                "panameraVariant.androidOneKeyChangeColor(231,0,15)",
                "panameraVariant.callFromAndroidGetDataContent(panameraVariant)",
                "panameraVariant.requestLoadCheck(tag)",
                "Carmanager.setCameraRotation(-23.0)",
                "panameraVariant.dayNightModeChange(light)",
                "Carmanager.setMainCameraPosition(7.0,0.0,0.0,0.0,2.0,-8.0)"), UnityPlayer.messages());
        // carloding is the loading mask; it stays until after onU3dLoadFinish.
        assertNotNull(l.findViewById(R.id.carloding));

        // a door frame moves nothing until the engine has told the car's part layout
        f.can.push(doors(0x80));
        idle(600);
        idleCar(1000);
        assertFalse(UnityPlayer.messages().toString().contains("androidDoorControl"));
        // After the layout arrives, a closed frame then an open frame moves door 0 to the end of
        // its range, 50.
        l.callFromUnity(LAYOUT);
        f.can.push(doors(0x00));
        f.can.push(doors(0x80));
        f.idle();
        idleCar(1000);
        assertEquals("panameraVariant.androidDoorControl(0,50.0)", last("DoorControl"));

        // the settings stay shut under the mask, which goes 2 s after the engine's first callback
        click(R.id.setting_3d);
        // While the mask is up the settings tap does nothing, so the panel is never inflated.
        assertNull(l.findViewById(R.id.launcher_3dsetting));
        l.onU3dLoadFinish("loaded");
        // 1.9 s after the first callback the mask is still there; 0.2 s more passes the 2 s mark
        // and removes it.
        idle(1900);
        assertNotNull(l.findViewById(R.id.carloding));
        idle(200);
        assertNull(l.findViewById(R.id.carloding));
    }

    @Test
    public void dragRotatesAndTheCarReturnsToItsZeroPoint() {
        start();
        // a quarter turn around the car's centre (740, 360) from the start angle -23
        touch(MotionEvent.ACTION_DOWN, 840, 360);
        // Angle check: around the centre (740, 360) the finger vector turns from (100, 0) to (0,
        // 100), 90 degrees, so -23 + 90 = 67.
        touch(MotionEvent.ACTION_MOVE, 740, 460);
        touch(MotionEvent.ACTION_UP, 740, 460);
        assertEquals("Carmanager.setCameraRotation(67.0)", last("setCameraRotation"));
        // Nothing moves 9.9 s after the lift; the return starts at the 10 s mark.
        idle(9900);
        assertEquals("Carmanager.setCameraRotation(67.0)", last("setCameraRotation"));
        idle(200); // 10 s after the finger lifted
        // The car thread then animates back to -23, the default zero point.
        idleCar(2000);
        assertEquals("Carmanager.setCameraRotation(-23.0)", last("setCameraRotation"));

        touch(MotionEvent.ACTION_DOWN, 840, 360);
        touch(MotionEvent.ACTION_MOVE, 740, 460);
        // Setting the zero point during the drag stores the current angle, 67, under a key ending
        // in "true", and shows a toast.
        click(R.id.set_3d_zero_point);
        assertEquals(67, prefs().getInt("KEY_CAR_ZERO_POINTtrue", 0));
        assertEquals(l.getString(R.string.set_car_zero_point), ShadowToast.getTextOfLatestToast());

        // Same drag: (840, 460) is 45 degrees from the down point's vector, so -23 + 45 = 22.
        touch(MotionEvent.ACTION_MOVE, 840, 460);
        assertEquals("Carmanager.setCameraRotation(22.0)", last("setCameraRotation"));
        // Reset animates to the stored zero point, 67, not to -23.
        click(R.id.reset_3d);
        idleCar(2000);
        assertEquals("Carmanager.setCameraRotation(67.0)", last("setCameraRotation"));

        touch(MotionEvent.ACTION_MOVE, 740, 460);
        touch(MotionEvent.ACTION_UP, 740, 460);
        // A HOME intent sent to the running activity returns the car to its zero point.
        f.controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)); // HOME
        idleCar(2000);
        assertEquals("Carmanager.setCameraRotation(67.0)", last("setCameraRotation"));

        // pinching open moves the camera closer
        View u3d = l.findViewById(R.id.u3d);
        // One finger lands away from the centre, then a second finger joins; the span grows 400,
        // 600, 900.
        u3d.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 360, 0));
        // The pointer-down action carries pointer index 1 in its index bits.
        u3d.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400));
        u3d.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 600));
        u3d.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 900));
        // Spreading moves the camera from the default (7.0, ..., 2.0, -8.0) to (15.0, ..., 2.43,
        // -6.0).
        assertEquals("Carmanager.setMainCameraPosition(15.0,0.0,0.0,0.0,2.43,-6.0)", last(""));
    }

    @Test
    public void homeAfterADragStoppedTheResetKeepsTheCarAtItsZeroPoint() {
        start();
        touch(MotionEvent.ACTION_DOWN, 840, 360);
        touch(MotionEvent.ACTION_MOVE, 740, 460);
        click(R.id.reset_3d);
        // The reset runs from 67 toward -23, and at 560 ms it has reached the midpoint, 22.
        idleCar(560); // half of the 90 degrees back
        assertEquals("Carmanager.setCameraRotation(22.0)", last("setCameraRotation"));
        touch(MotionEvent.ACTION_DOWN, 840, 460);
        // The vector (100, 100) turning to (100, 0) is -45 degrees, so 22 - 45 = -23.
        touch(MotionEvent.ACTION_MOVE, 840, 360); // dragged the other half by hand
        assertEquals("Carmanager.setCameraRotation(-23.0)", last("setCameraRotation"));
        // The hand drag stopped the reset, and HOME then leaves the car at -23.
        f.controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)); // HOME
        idleCar(1000);
        assertEquals("Carmanager.setCameraRotation(-23.0)", last("setCameraRotation"));
    }

    @Test
    public void settingsPanelChangesAndStoresModelAndColour() {
        start();
        // Reports anti-alias 8 from the engine, so picking quality later needs no restart.
        l.NotifyAntiAliasType(8);
        idle(2000);
        click(R.id.setting_3d);
        assertEquals(View.VISIBLE, l.findViewById(R.id.launcher_3dsetting).getVisibility());
        assertEquals(View.GONE, l.findViewById(R.id.setting_3d).getVisibility());
        // Defaults: the second model and the fourth colour carry markers.
        assertTrue(marked(R.id.car_model2));
        assertTrue(marked(R.id.color_4));

        UnityPlayer.clearMessages();
        // The first model's name is stored under KEY_CAR_MODEL; the car is selected again, its
        // part layout requested, wind particles stopped, and the default colour and start angle
        // applied again.
        click(R.id.car_model1);
        assertEquals("cayenneVariant", prefs().getString("KEY_CAR_MODEL", ""));
        assertEquals(List.of("Carmanager.selectThisCar(cayenneVariant)",
                "cayenneVariant.callFromAndroidGetDataContent(cayenneVariant)",
                "Carmanager.stopWindParticleSystem()",
                "cayenneVariant.androidOneKeyChangeColor(231,0,15)",
                "Carmanager.setCameraRotation(-23.0)"), UnityPlayer.messages());
        assertFalse(marked(R.id.car_model2));

        click(R.id.color_1);
        // Colour is stored per model under KEY_CAR_COLOR plus the model name; "#FFFFFF" reaches
        // the engine as 255,255,255.
        assertEquals("#FFFFFF", prefs().getString("KEY_CAR_COLORcayenneVariant", ""));
        assertEquals("cayenneVariant.androidOneKeyChangeColor(255,255,255)", last(""));
        assertTrue(marked(R.id.color_1));
        assertFalse(marked(R.id.color_4));

        // Back hides the panel and brings the settings button back.
        click(R.id.home_3d_back);
        assertEquals(View.GONE, l.findViewById(R.id.launcher_3dsetting).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.setting_3d).getVisibility());
    }

    @Test
    public void qualityMarksOnlyItsOptionAndPerformanceRestartsTheLauncher() {
        start();
        l.NotifyAntiAliasType(8);
        idle(2000);
        click(R.id.setting_3d);
        click(R.id.select_quality);
        // Quality sends anti-alias 8 and selects only its own option; the model views are
        // unaffected.
        assertEquals("Carmanager.setAniType(8)", last(""));
        assertTrue(l.findViewById(R.id.select_quality).isSelected());
        assertFalse(l.findViewById(R.id.select_performance).isSelected());
        assertFalse(l.findViewById(R.id.car_model1).isSelected());
        // 3 s pass with no restart because the engine already runs at 8.
        idle(3000);
        assertFalse(l.isFinishing());

        // the engine runs at 8; choosing 4 takes a restart
        click(R.id.select_performance);
        // Performance sends 4, which differs from the engine's 8, so a toast comes after 1 s and
        // the activity finishes by 3 s.
        assertEquals("Carmanager.setAniType(4)", last(""));
        assertFalse(l.findViewById(R.id.select_quality).isSelected());
        idle(1000);
        assertEquals(l.getString(R.string.restart_activity_tip), ShadowToast.getTextOfLatestToast());
        idle(2000);
        assertTrue(l.isFinishing());
    }

    @Test
    public void cardMakesTheCarSmallAndTheSpeedWidgetBig_toggleHidesIt() {
        start();
        ViewGroup u3dLayout = l.findViewById(R.id.u3dLayout);
        View toggle = l.findViewById(R.id.homd_3d_select_small);
        // drawn() gives window rectangles, so the overlap check uses on-screen positions.
        assertFalse(Rect.intersects(drawn(R.id.speed_text_layout), drawn(R.id.widget_custom_app_v2)));
        // Opening the time card makes the car small: 980 px wide at margin 940 ends at 1920, the
        // right edge of the 1920 px wide mdpi screen, and the camera takes the small-mode
        // position.
        click(R.id.layout_custom_time_widget);
        idle(100); // the speed readout stays clear of the dock in small mode too
        assertFalse(Rect.intersects(drawn(R.id.speed_text_layout), drawn(R.id.widget_custom_app_v2)));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) u3dLayout.getLayoutParams();
        assertEquals(980, lp.width);
        assertEquals(940, lp.getMarginStart());
        assertTrue(UnityPlayer.messages().contains("Carmanager.setMainCameraPosition(6.0,0.0,0.0,0.0,3.0,-12.0)"));
        assertEquals(View.VISIBLE, toggle.getVisibility());

        // The toggle hides the car and broadcasts popup enable true; a second tap shows it again
        // and sends false.
        click(R.id.homd_3d_select_small);
        assertEquals(View.GONE, u3dLayout.getVisibility());
        assertTrue(popupEnabled());
        click(R.id.homd_3d_select_small);
        assertEquals(View.VISIBLE, u3dLayout.getVisibility());
        assertFalse(popupEnabled());

        UnityPlayer.clearMessages();
        // The speed widget returns the car to full size: default camera and no toggle.
        click(R.id.layout_custom_speed_widget);
        assertTrue(UnityPlayer.messages().contains("Carmanager.setMainCameraPosition(7.0,0.0,0.0,0.0,2.0,-8.0)"));
        assertEquals(View.GONE, toggle.getVisibility());
    }

    private boolean popupEnabled() {
        // The newest popup_enable broadcast decides the result; the test fails if none was sent.
        List<Intent> sent = shadowOf(f.app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("com.qf.vehicle.action.popup_enable".equals(sent.get(i).getAction())) {
                return sent.get(i).getBooleanExtra("extra_popup_enable", false);
            }
        }
        throw new AssertionError("no popup_enable broadcast");
    }

    @Test
    public void sevenTapsRunThePerformanceShow() {
        start();
        // The layout comes first, then 3 s so start-up timers are done before the taps.
        l.callFromUnity(LAYOUT);
        idle(3000);
        // Six taps are not enough; the seventh starts the show.
        tap(6);
        assertFalse(UnityPlayer.messages().contains("panameraVariant.OnLightFrontLeft()"));
        tap(1);
        // 20 s on the car thread covers the whole show; assertInOrder allows other messages
        // between the listed ones.
        idleCar(20000);
        // lights blink, the car drives and turns, the doors, hood and trunk open one by one, then all is undone
        assertInOrder("panameraVariant.OnLightFrontLeft()", "panameraVariant.OFFLightFrontLeft()",
                "Carmanager.starWindParticleSystem()", "panameraVariant.wholeBodyGoForward(1)",
                "panameraVariant.androidDoorControl(0,50.0)", "panameraVariant.androidDoorControl(2,50.0)",
                "panameraVariant.androidDoorControl(1,50.0)", "panameraVariant.androidDoorControl(3,50.0)",
                "panameraVariant.androidDoorControl(4,50.0)", "panameraVariant.androidDoorControl(5,50.0)",
                "panameraVariant.OFFLightFrontLeft()", "panameraVariant.androidDoorControl(5,0.0)");
        // The show ends with the car back at -23.
        assertEquals("Carmanager.setCameraRotation(-23.0)", last("setCameraRotation"));
    }

    @Test
    public void showBeforeThePartLayoutKeepsTheCarThreadAlive() {
        start();
        idle(3000);
        // Without the part layout, seven taps still start the car moving on its thread.
        tap(7);
        idleCar(3000);
        assertTrue(UnityPlayer.messages().contains("panameraVariant.wholeBodyGoForward(1)"));
    }

    private void tap(int times) {
        for (int i = 0; i < times; i++) {
            // Each tap is a down and an up at the car's centre, (740, 360).
            touch(MotionEvent.ACTION_DOWN, 740, 360);
            touch(MotionEvent.ACTION_UP, 740, 360);
        }
    }

    private static void assertInOrder(String... expected) {
        List<String> sent = UnityPlayer.messages();
        // at is the index just past the previous match, so each expected message must come after
        // the one before it.
        int at = 0;
        for (String message : expected) {
            int i = sent.subList(at, sent.size()).indexOf(message);
            assertTrue(message + " not after " + at + " in " + sent, i >= 0);
            at += i + 1;
        }
    }

    @Test
    public void speedCanBusLightsAndHandBrakeDriveTheCar() throws Exception {
        start();
        l.callFromUnity(LAYOUT);
        idle(6000);
        UnityPlayer.clearMessages();
        drive(20); // 72 km/h: the second level
        idleCar(2000); // the 1 s speed poll starts the run somewhere in the first second
        // Order of the run: wind particles, forward at 2, road at 2, forward at 2 again, then road
        // at 4.
        assertInOrder("Carmanager.starWindParticleSystem()", "panameraVariant.wholeBodyGoForward(2)",
                "panameraVariant.roadMoving(2)", "panameraVariant.wholeBodyGoForward(2)", "panameraVariant.roadMoving(4)");

        f.can.push(doors(0xFC)); // four doors, trunk and hood open
        f.idle();
        // 1 s on the car thread opens every part, 0 to 5, to 50.
        idleCar(1000);
        for (int part = 0; part < 6; part++) {
            assertTrue(UnityPlayer.messages().contains("panameraVariant.androidDoorControl(" + part + ",50.0)"));
        }

        // the MCU's hand-brake frames (0x23): with 00 the rear light comes on at once, with 01 it goes 3 s later
        f.mcu.deliver(new byte[]{0x23, 0x00});
        f.idle();
        assertEquals("panameraVariant.OnLightRearTail()", last("Light"));
        f.mcu.deliver(new byte[]{0x23, 0x01});
        // Checks both sides of the 3 s mark: still on at 2.9 s, off at 3.0 s.
        idle(2900);
        assertEquals("panameraVariant.OnLightRearTail()", last("Light"));
        idle(100);
        assertEquals("panameraVariant.OFFLightRearTail()", last("Light"));

        UnityPlayer.clearMessages();
        // Within 500 ms of this property turning true, the front left, front right and rear tail
        // lights come on, in that order.
        SystemProperties.set("sys.qf.vehicle.headlight_state", "true");
        idle(500);
        assertInOrder("panameraVariant.OnLightFrontLeft()", "panameraVariant.OnLightFrontRight()",
                "panameraVariant.OnLightRearTail()");
    }

    @Test
    public void accOffPausesThePlayerAndAccOnResumesIt() {
        start();
        // The player view records its lifecycle calls, which the assertions below read.
        UnityPlayer player = (UnityPlayer) l.getUnityPlayer().getViewRoot();
        ViewGroup u3d = l.findViewById(R.id.u3d);
        // At start the player was resumed and given window focus.
        assertEquals(List.of("resume", "windowFocusChanged(true)"), player.lifecycleCalls());

        // ACC_OFF stops the wind particles at once; pause and focus loss come 2 s later, and the
        // player leaves the u3d container.
        f.app.sendBroadcast(new Intent("com.qf.action.ACC_OFF"));
        f.idle();
        assertEquals("Carmanager.stopWindParticleSystem()", last(""));
        idle(2000);
        assertEquals(List.of("resume", "windowFocusChanged(true)", "pause", "windowFocusChanged(false)"),
                player.lifecycleCalls());
        assertNotSame(player, u3d.getChildAt(0));

        // ACC_ON resumes, restores focus and puts the same player back as the first child.
        f.app.sendBroadcast(new Intent("com.qf.action.ACC_ON"));
        f.idle();
        assertEquals(List.of("resume", "windowFocusChanged(true)", "pause", "windowFocusChanged(false)",
                "resume", "windowFocusChanged(true)"), player.lifecycleCalls());
        assertSame(player, u3d.getChildAt(0));
    }

    @Test
    public void in2dThePlaceholderAndSpeedFramesShow() {
        // Forced 2D before start: u3d holds an ImageView placeholder, no engine message is sent
        // and the 3D settings are hidden.
        SystemProperties.set("persist.sys.force.u2d", "true");
        start();
        assertTrue(((ViewGroup) l.findViewById(R.id.u3d)).getChildAt(0) instanceof ImageView);
        assertTrue(UnityPlayer.messages().isEmpty());
        assertEquals(View.GONE, l.findViewById(R.id.u3d_setting_layout).getVisibility());
        View frame = l.findViewById(R.id.speed_move);
        // "line1" is the frame shown while standing still.
        assertEquals("line1", shown(frame));

        // A moving fix switches to another "line" frame within 300 ms.
        drive(20); // the first fix is already moving
        idle(300);
        String moving = shown(frame);
        assertNotEquals("line1", moving);
        assertTrue(moving.startsWith("line"));
        // a card makes the car small: the small frames
        click(R.id.layout_custom_time_widget);
        // Small mode uses the "small_line" frames.
        assertTrue(shown(frame).startsWith("small_line"));
        idle(100);

        // a long-press where the 3D/2D button is drawn turns 3D on and restarts the launcher
        Rect change3d = drawn(R.id.change3d);
        // Touches go to the decor view at the button's centre in window coordinates; a 1 s hold
        // counts as a long-press, which sets persist.sys.force.u3d and finishes the activity.
        View window = l.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, change3d.centerX(), change3d.centerY(), 0));
        idle(1000);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, change3d.centerX(), change3d.centerY(), 0));
        assertEquals("true", SystemProperties.get("persist.sys.force.u3d"));
        assertTrue(l.isFinishing());
    }

    private Rect drawn(int id) {
        View v = l.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Rectangle in window coordinates from the view's position and size.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private String shown(View view) {
        // Entry name of the resource the background was created from, such as "line1".
        return l.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
    }
}
