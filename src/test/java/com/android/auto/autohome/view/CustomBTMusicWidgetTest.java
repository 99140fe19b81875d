/*
 * Checks the Bluetooth music widget and the card it opens in the launcher's extra area. Track info
 * arrives by broadcast. Playback progress and the connection flag come from system properties.
 * Transport buttons either open the card or broadcast a control command, depending on whether the
 * phone is connected.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.auto.autohome.smallWindow.SmallWindowBtMusic;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Bluetooth music on the widget and the card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class CustomBTMusicWidgetTest {
    private final LauncherFixture f = new LauncherFixture();

    @Test
    public void infoProgressAndControls() {
        Launcher launcher = f.start();
        View widget = launcher.findViewById(R.id.widget_custom_btmusic);
        info("Song", "Singer");
        assertEquals("Song Singer", texts(widget));

        // not connected: a button opens the card instead
        widget.findViewById(R.id.ib_btmusic_next).performClick();
        // The card is the first child of extra_content, and the same title and artist reach it as
        // well as the widget.
        View card = ((ViewGroup) launcher.findViewById(R.id.extra_content)).getChildAt(0);
        assertTrue(card instanceof SmallWindowBtMusic);
        assertEquals("Song Singer", texts(card));

        // The value is "position,duration" in milliseconds. After a second on the main looper the
        // card shows 30000 ms as 00:00:30 and 240000 ms as 00:04:00.
        SystemProperties.set("sys.qf.bt.music.progress", "30000,240000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(30000, ((SeekBar) card.findViewById(R.id.seekBar)).getProgress());
        assertEquals("00:00:30", ((TextView) card.findViewById(R.id.tv_currentTime)).getText().toString());
        assertEquals("00:04:00", ((TextView) card.findViewById(R.id.tv_totalTime)).getText().toString());

        // connected: prev, play/pause and next go to the phone
        SystemProperties.set("sys.qf.bt.is.connect", "true");
        card.findViewById(R.id.ib_btmusic_pre).performClick();
        card.findViewById(R.id.ib_btmusic_playpause).performClick();
        widget.findViewById(R.id.ib_btmusic_next).performClick();
        List<Integer> commands = new ArrayList<>();
        for (Intent i : shadowOf(f.app).getBroadcastIntents()) {
            // Commands are collected in send order: previous is 1, play/pause is 3 and next is 2,
            // whether pressed on the card or the widget.
            if ("com.qf.action.BT.MUSIC.CONTROL".equals(i.getAction())) commands.add(i.getIntExtra("command", 0));
        }
        assertEquals("[1, 3, 2]", commands.toString());

        // a track without an artist shows "Unknown"
        info("Other", null);
        assertEquals("Other Unknown", texts(card));
    }

    /**
     * Sends the track-info broadcast and idles so the receivers update both views.
     */
    private void info(String title, String artist) {
        f.app.sendBroadcast(new Intent("com.qf.action.BT.MUSIC.INFO").putExtra("songName", title).putExtra("songSinger", artist));
        f.idle();
    }

    private static String texts(View v) {
        return ((TextView) v.findViewById(R.id.tv_btmusic_title)).getText() + " " + ((TextView) v.findViewById(R.id.tv_btmusic_artist)).getText();
    }
}
