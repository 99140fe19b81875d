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

/** What CarProxy, through UnityHelper, tells the engine for a colour change and a door. */
@RunWith(RobolectricTestRunner.class)
public class CarProxyTest {
    private CarProxy car;

    @Before
    public void setUp() {
        UnityPlayer.clearMessages();
        car = new CarProxy("panameraVariant");
    }

    @After
    public void tearDown() {
        GConstants.weUsingU3d = true;
        car.getHandler().getLooper().quitSafely();
    }

    @Test
    public void colourChangeSendsRgbToTheCar_andNothingIn2d() {
        car.setCarColor(Color.parseColor("#4276AF"));
        assertEquals(List.of("panameraVariant.androidOneKeyChangeColor(66,118,175)"), UnityPlayer.messages());

        UnityPlayer.clearMessages();
        GConstants.weUsingU3d = false;
        car.setCarColor(Color.WHITE);
        assertTrue(UnityPlayer.messages().isEmpty());
    }

    @Test
    public void doorOpensAndClosesInTwoDegreeSteps() {
        // 2 degrees per 10 ms step; the last step snaps onto the end angle (46 -> 50).
        car.initCarContent("{\"frontLeftDoor\":{\"start\":0,\"end\":50},\"camera\":{\"start\":0,\"end\":360}}");

        car.openFrontLeftDoor();
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
        List<String> sent = UnityPlayer.messages();
        assertEquals(24, sent.size());
        assertEquals("panameraVariant.androidDoorControl(0,2.0)", sent.get(0));
        assertEquals("panameraVariant.androidDoorControl(0,50.0)", sent.get(23));

        UnityPlayer.clearMessages();
        car.closeFrontLeftDoor();
        shadowOf(car.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
        sent = UnityPlayer.messages();
        assertEquals(24, sent.size());
        assertEquals("panameraVariant.androidDoorControl(0,0.0)", sent.get(23));
    }
}
