/*
 * Builds the 3D test activity, presses its buttons, and checks the engine messages each press
 * sends to the urus car or to Carmanager. The click helper empties the log and presses a view. It
 * then advances the main looper and the car proxy's handler looper by the same time, so stepped
 * animations run before the messages are read. The door and rotation checks need the content
 * handed over by callFromUnity first, since the car's ranges come from it.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The 3D test screen starts the player and its buttons drive the "urus" car. */
@RunWith(RobolectricTestRunner.class)
public class MyPlayerActivity2Test {
    private MyPlayerActivity2 activity;

    private List<String> click(int id, int thenMs) {
        UnityPlayer.clearMessages();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thenMs));
        shadowOf(activity.carProxy.getHandler().getLooper()).idleFor(Duration.ofMillis(thenMs));
        return UnityPlayer.messages();
    }

    @Test
    public void startsThePlayerAndTheButtonsSendTheirMessages() {
        activity = Robolectric.buildActivity(MyPlayerActivity2.class).setup().get();
        // Starting the activity asks the engine for the urus content and resumes the player.
        assertEquals(List.of("urus.callFromAndroidGetDataContent2(urus)"), UnityPlayer.messages());
        assertTrue(activity.mUnityPlayer.lifecycleCalls().contains("resume"));
        // Content arrives as the car name directly followed by its JSON.
        activity.callFromUnity("urus{\"frontLeftDoor\":{\"start\":0,\"end\":50},\"camera\":{\"start\":0,\"end\":360},"
                + "\"road\":{\"start\":0,\"end\":100}}");

        assertEquals(List.of("urus.OnLightFrontLeft()", "urus.OnLightFrontRight()"), click(R.id.onlight, 0));
        assertTrue(click(R.id.changeColor, 0).get(0).startsWith("urus.androidOneKeyChangeColor("));
        // A full second lets the 0-to-50 door animation finish.
        List<String> sent = click(R.id.openFrontleftdoor, 1000);
        assertEquals("urus.androidDoorControl(0,50.0)", sent.get(sent.size() - 1));
        // uplevel2 starts the wind effect and moves both the car and the road at speed 2.
        assertEquals(List.of("Carmanager.starWindParticleSystem()", "urus.wholeBodyGoForward(2)", "urus.roadMoving(2)"),
                click(R.id.uplevel2, 0));
        assertEquals(List.of("Carmanager.stopWindParticleSystem()"), click(R.id.down, 100));
        // each rotate button starts turning its way from rest (2 degrees per 20 ms); a second press stops
        sent = click(R.id.rightRote, 100);
        assertEquals("Carmanager.setCameraRotation(-12.0)", sent.get(sent.size() - 1));
        // The second press stops the right turn.
        click(R.id.rightRote, 100);
        sent = click(R.id.leftRote, 100);
        // The left turn climbs from the angle where the right turn stopped, not from zero.
        assertEquals("Carmanager.setCameraRotation(-2.0)", sent.get(sent.size() - 1));
    }
}
