/*
 * Exercises the local music widget and its card against a MediaService whose binder is registered
 * for binding before each launcher start. The service records its calls in player.calls.
 * Now-playing text and progress arrive by broadcast. Card actions such as play, seek and play mode
 * reach the service as calls. Transport buttons broadcast a control command while the player's
 * service is listed as running, and otherwise start the player's launcher activity. The last test
 * turns the accessory power off and on and checks that the binding is dropped and made again after
 * a delay.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.music.LocakMusicManager;
import com.android.auto.autohome.smallWindow.SmallWindowMusic;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;
import com.qf.musicplayer.MediaService;
import com.qf.musicplayer.bean.MusicInfoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import carnetos.usbservice.aidl.MediaItemEntity;

/** The music widget and its card, fed by the player's broadcasts and its AIDL service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class CustomMusicWidgetTest {
    private final LauncherFixture f = new LauncherFixture();
    /**
     * Holds the playlist and the log of calls that the assertions compare against.
     */
    private final MediaService player = new MediaService();
    private Launcher l;

    @Before
    public void start() {
        // Filled before the launcher binds, so the card's playlist title ends in "(3)".
        for (String t : new String[]{"A", "B", "C"}) player.music.playList.add(new MediaItemEntity(t));
        shadowOf(f.app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(MediaService.ACTION).setPackage(MediaService.PACKAGE),
                new ComponentName(MediaService.PACKAGE, MediaService.class.getName()), player.binder);
        l = f.start();
    }

    private SmallWindowMusic openCard() {
        l.findViewById(R.id.layout_custom_music_widget).performClick();
        f.idle();
        return (SmallWindowMusic) ((ViewGroup) l.findViewById(R.id.extra_content)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void nowPlayingShowsOnWidgetAndCard() {
        SmallWindowMusic card = openCard();
        View widget = l.findViewById(R.id.widget_custom_music);
        f.app.sendBroadcast(new Intent("com.qf.musicplayer.action.UPDATE_ACTION")
                .putExtra("com.qf.musicplayer.action.UPDATE_ACTION_musicinfo", new MusicInfoData(null, "B", "Bee", 18)));
        // Play time 30000 ms of 240000 ms, shown on the card as 00:00:30 and 00:04:00.
        f.app.sendBroadcast(new Intent("com.qf.action.UPDATE_SEEKBAR_ACTION").putExtra("playtime", 30000).putExtra("durtime", 240000));
        f.idle();
        assertEquals("B", text(widget, R.id.tv_music_title));
        assertEquals("Bee", text(widget, R.id.tv_music_artist));
        assertEquals("B", text(card, R.id.tv_music_title));
        assertEquals("Bee", text(card, R.id.tv_music_artist));
        assertTrue(card.findViewById(R.id.seekBar).isEnabled());
        assertEquals(30000, ((SeekBar) card.findViewById(R.id.seekBar)).getProgress());
        assertEquals("00:00:30", text(card, R.id.tv_currentTime));
        assertEquals("00:04:00", text(card, R.id.tv_totalTime));

        // the launcher goes to the background with the card open, and comes back to it
        f.controller.pause().saveInstanceState(new Bundle()).stop().restart().resume();
        f.idle();
        assertSame(card, ((ViewGroup) l.findViewById(R.id.extra_content)).getChildAt(0));
        assertTrue(card.isShown());
    }

    @Test
    public void cardListsPlaylistPlaysSeeksAndCyclesMode() {
        CustomLauncher cl = l.findViewById(R.id.customLauncher);
        // The 3D view is in big mode until a card takes the extra area.
        assertTrue(cl.isU3dInBigMode());
        SmallWindowMusic card = openCard();
        assertFalse(cl.isU3dInBigMode());
        RecyclerView rv = card.findViewById(R.id.rv_main);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertTrue(text(card, R.id.playlist_title).endsWith("(3)"));
        // Zero specs are unspecified, so rows measure at their natural size before layout creates
        // them.
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 600);
        // Row 1 is the second entry, "B", which the service logs as "play B".
        rv.getChildAt(1).performClick();
        SeekBar seek = card.findViewById(R.id.seekBar);
        seek.setMax(10000);
        seek.setProgress(5000);
        // The progress goes to the service unchanged when tracking stops, giving "seekTo 5000".
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        card.findViewById(R.id.ib_music_mode).performClick();
        // The first four calls come from binding. The rest follow the test's actions in order:
        // play, seek, then play mode 1, shown with the random-mode icon.
        assertEquals("[getService music, getCurrentPlayMode, registerCallback, requestPlayList, play B, seekTo 5000, setCurrentPlayMode 1]",
                player.calls.toString());
        assertEquals(R.drawable.ic_mode_random_n,
                shadowOf(((ImageButton) card.findViewById(R.id.ib_music_mode)).getDrawable()).getCreatedFromResId());
        // one card at a time: the radio card replaces it, a tap on the widget brings it back
        ViewGroup extra = l.findViewById(R.id.extra_content);
        l.findViewById(R.id.layout_custom_radio_widget).performClick();
        assertEquals(1, extra.getChildCount());
        assertNotSame(card, extra.getChildAt(0));
        assertSame(card, openCard());
        assertEquals(1, extra.getChildCount());
    }

    @Test
    public void transportSendsControlWhileServiceRunsElseOpensPlayer() {
        SmallWindowMusic card = openCard();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(MediaService.PACKAGE, "com.carsyso.mediasdk.core.MediaService");
        ShadowActivityManager am = shadowOf((ActivityManager) l.getSystemService(Context.ACTIVITY_SERVICE));
        am.setServices(Collections.singletonList(info));
        // The player's service is now listed as running, so next broadcasts a control command
        // rather than opening the player.
        card.findViewById(R.id.ib_music_next).performClick(); // the first sighting of the service counts
        List<Intent> sent = shadowOf(f.app).getBroadcastIntents();
        Intent control = sent.get(sent.size() - 1);
        assertEquals("com.qf.action.CONTROL_ACTION", control.getAction());
        // Next is sent as 1. The default 9 only makes a missing extra fail the assertion.
        assertEquals(1, control.getIntExtra("music_player_switch_key", 9));

        // With no running service the previous button starts the player. Registering its main
        // activity as launchable gives it a launch target.
        am.setServices(Collections.emptyList());
        ComponentName main = new ComponentName(MediaService.PACKAGE, MediaService.PACKAGE + ".ui.MainActivity");
        shadowOf(f.app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(f.app.getPackageManager()).addIntentFilterForActivity(main, filter);
        shadowOf(f.app).clearNextStartedActivities();
        l.findViewById(R.id.widget_custom_music).findViewById(R.id.ib_music_pre).performClick();
        assertEquals(main, shadowOf(f.app).getNextStartedActivity().getComponent());
    }

    @Test
    public void accOffDropsTheServiceAndAccOnRebindsIt() {
        SmallWindowMusic card = openCard();
        // Opening the radio card detaches the music card, so the rebind below cannot depend on the
        // card being on screen.
        l.findViewById(R.id.layout_custom_radio_widget).performClick(); // the music card is detached
        // Added after the first load, so a later count of "(4)" can only come from a playlist
        // request made after the rebind.
        player.music.playList.add(new MediaItemEntity("D"));
        player.calls.clear();
        f.app.sendBroadcast(new Intent("com.qf.action.ACC_OFF"));
        f.idle();
        // Matches the manager and any of its nested or anonymous connection classes by name
        // prefix, and reports each as disconnected.
        for (ServiceConnection c : shadowOf(f.app).getBoundServiceConnections()) {
            if (c.getClass().getName().startsWith(LocakMusicManager.class.getName())) c.onServiceDisconnected(null);
        }
        // With the accessory power still off, twenty seconds pass without a single call reaching
        // the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("[]", player.calls.toString());
        f.app.sendBroadcast(new Intent("com.qf.action.ACC_ON"));
        f.idle();
        // Nothing at 1900 ms; at 2000 ms the rebind runs and repeats the four binding calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals("[]", player.calls.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[getService music, getCurrentPlayMode, registerCallback, requestPlayList]", player.calls.toString());
        // The same card object comes back and shows the refreshed playlist.
        assertSame(card, openCard());
        assertTrue(text(card, R.id.playlist_title).endsWith("(4)"));
    }
}
