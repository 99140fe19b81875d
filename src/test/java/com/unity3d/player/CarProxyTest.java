/*
 * Drives a CarProxy and reads what it sent to the engine from UnityPlayer's recorded messages,
 * each written as object.method(args). Animations are steps posted to the proxy's handler. Each
 * test advances that handler's looper clock, then counts and inspects the steps.
 * GConstants.weUsingU3d and the ACC state are static, so tearDown restores them for the next test
 * and quits the looper.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** What CarProxy, through UnityHelper, tells the engine for a colour change, a door, a reset and a run. */
@RunWith(RobolectricTestRunner.class)
public class CarProxyTest {
    private CarProxy car;

    @Before
    public void setUp() {
        // The message log is static, so each test starts with it emptied.
        UnityPlayer.clearMessages();
        // Car messages go to this object name; camera messages go to Carmanager instead.
        car = new CarProxy("panameraVariant");
    }

    @After
    public void tearDown() {
        GConstants.weUsingU3d = true;
        CarProxy.setAccState(true);
        // Stops the proxy's handler looper so nothing it posted runs on into the next test.
        car.getHandler().getLooper().quitSafely();
    }

    @Test
    public void colourChangeSendsRgbToTheCar_andNothingIn2d() {
        // #4276AF splits into red 0x42 = 66, green 0x76 = 118 and blue 0xAF = 175.
        car.setCarColor(Color.parseColor("#4276AF"));
        assertEquals(List.of("panameraVariant.androidOneKeyChangeColor(66,118,175)"), UnityPlayer.messages());

        UnityPlayer.clearMessages();
        GConstants.weUsingU3d = false;
        // In 2D mode a colour change sends nothing.
        car.setCarColor(Color.WHITE);
        assertTrue(UnityPlayer.messages().isEmpty());
    }

    @Test
    public void doorOpensAndClosesInTwoDegreeSteps() {
        // 2 degrees per 10 ms step; the last step snaps onto the end angle (46 -> 50).
        car.initCarContent("{\"frontLeftDoor\":{\"start\":0,\"end\":50},\"camera\":{\"start\":0,\"end\":360}}");

        // Door index 0 is the front left door, and its range comes from the JSON above. The steps
        // 2, 4, … 46 make 23 messages, and the snap to 50 is the 24th.
        car.openFrontLeftDoor();
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
        List<String> sent = UnityPlayer.messages();
        assertEquals(24, sent.size());
        assertEquals("panameraVariant.androidDoorControl(0,2.0)", sent.get(0));
        assertEquals("panameraVariant.androidDoorControl(0,50.0)", sent.get(23));

        UnityPlayer.clearMessages();
        // Closing runs from 48 down to 4 and then snaps to 0, again 24 messages.
        car.closeFrontLeftDoor();
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
        sent = UnityPlayer.messages();
        assertEquals(24, sent.size());
        assertEquals("panameraVariant.androidDoorControl(0,0.0)", sent.get(23));
    }

    @Test
    public void resetToCentreTurnsTheShortWay() {
        // 10 to 270 is 100 degrees down through 0: 33 steps of 3 reach -89 (271), then it snaps to 270
        car.setCarRotateDegree(10);
        car.setOriginCarDegree(270);
        UnityPlayer.clearMessages();
        // The first step already moves, giving 10 - 3 = 7.
        car.triggerCarMoveToCenter();
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofSeconds(3));
        List<String> sent = UnityPlayer.messages();
        assertEquals(34, sent.size());
        assertEquals("Carmanager.setCameraRotation(7.0)", sent.get(0));
        assertEquals("Carmanager.setCameraRotation(-89.0)", sent.get(32));
        assertEquals("Carmanager.setCameraRotation(270.0)", sent.get(33));
    }

    @Test
    public void runningCarMovesAgainWhenAccComesBack() {
        // With ACC off the run is held back, and no forward message goes out.
        CarProxy.setAccState(false);
        car.startCarRunning(2);
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(UnityPlayer.messages().stream().noneMatch(m -> m.contains("wholeBodyGoForward")));

        // When ACC comes back, the pending run resumes at speed 2 without a second
        // startCarRunning.
        CarProxy.setAccState(true);
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(UnityPlayer.messages().contains("panameraVariant.wholeBodyGoForward(2)"));
    }
}
