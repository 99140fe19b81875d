package com.android.auto.autohome.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** A third-party player takes the music widget and card; MediaSessions feed them through the relay service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class ThirdPartyMediaTest {
    private final LauncherFixture f = new LauncherFixture();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void audioFocusSwitchesToThirdPartyPanelAndShowsItsNowPlaying() {
        ShadowPackageManager pm = shadowOf(f.app.getPackageManager());
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = "com.spotify.music";
        ai.name = "com.spotify.music.Main";
        ai.nonLocalizedLabel = "Spotify";
        pm.addOrUpdateActivity(ai);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(ai.packageName, ai.name), filter);
        Launcher l = f.start();
        View widget = l.findViewById(R.id.widget_custom_music);
        widget.findViewById(R.id.layout_custom_music_widget).performClick();
        f.idle();
        View card = ((ViewGroup) l.findViewById(R.id.extra_content)).getChildAt(0);

        f.app.sendBroadcast(new Intent("com.qf.action.audio_focus").putExtra("callingPackageName", "com.spotify.music"));
        f.idle();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_custom_3dmusic).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_3dmusic).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.local_music_layout).getVisibility());
        assertEquals("Spotify is playing", text(card, R.id.title_3d));

        f.app.sendBroadcast(new Intent("com.qf.action.UPDATE_MEDIA_INFO").putExtra("media_title", "X").putExtra("media_artist", "Y"));
        f.app.sendBroadcast(new Intent("com.qf.action.UPDATE_MEDIA_STATE").putExtra("media_state", true));
        f.idle();
        assertEquals("X", text(widget, R.id.tv_third_party_media_title));
        assertEquals("X", text(card, R.id.tv_3dmusic_title));
        assertEquals("Y", text(card, R.id.tv_3dmusic_artist));
        assertEquals(R.drawable.btn_media_pause,
                shadowOf(card.findViewById(R.id.ib_3dmusic_play).getBackground()).getCreatedFromResId());
    }

    @Test
    public void launcherStartsRelayThatForwardsMediaSessions() {
        Launcher l = f.start();
        Intent started = shadowOf(f.app).getAllStartedServices().stream().filter(i ->
                MediaControllerService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();

        MediaController controller = new MediaSession(f.app, "t").getController();
        shadowOf((MediaSessionManager) f.app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        ServiceController<MediaControllerService> sc = Robolectric.buildService(MediaControllerService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(sc.get()).getLastForegroundNotification());
        shadowOf(controller).executeOnMetadataChanged(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build());
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 1000, 1f).build());
        f.idle();
        View widget = l.findViewById(R.id.widget_custom_music);
        assertEquals("Song", text(widget, R.id.tv_third_party_media_title));
        assertEquals("Band", text(widget, R.id.tv_third_party_media_artist));
        assertEquals(R.drawable.btn_media_pause,
                shadowOf(((ImageView) widget.findViewById(R.id.ib_third_party_media_play)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drawableIconReplacesTheShownIcon() {
        Launcher l = f.start();
        ThirdPartyMediaWidget media = l.findViewById(R.id.widget_custom_3dmusic);
        media.setDefaultBitmap(R.drawable.btn_media_play);
        Drawable icon = new ColorDrawable(Color.RED);
        media.setThirdPartyMediaAppIcon("com.spotify.music", icon);
        assertSame(icon, ((ImageView) media.findViewById(R.id.ic_third_party_media_app)).getDrawable());
    }
}
