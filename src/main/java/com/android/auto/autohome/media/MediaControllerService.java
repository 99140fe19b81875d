/*
 * Service that watches other apps' media sessions and rebroadcasts their playback state and track
 * info as broadcast intents. onCreate, on O and later, creates a low-importance channel and goes
 * foreground. Each onStartCommand replaces the active-sessions listener and the RemoteController,
 * removing the previous ones first, and onDestroy unregisters both. A single lazily created
 * MediaController.Callback is registered on every controller in mActiveSessions. The
 * RemoteController listener methods are all empty, so that object is only registered and
 * configured.
 */
package com.android.auto.autohome.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.android.launcher3.R;

import java.util.List;

public class MediaControllerService extends Service implements RemoteController.OnClientUpdateListener {

    public RemoteController remoteController;
    /**
     * Replaced as a whole, on start and on each session change, then walked by
     * registerSessionCallbacks.
     */
    private List<MediaController> mActiveSessions;
    /**
     * Created on first need and reused, so one callback instance receives events from every
     * registered session; its broadcasts do not say which app sent them.
     */
    private MediaController.Callback mSessionCallback;
    private MediaSessionManager.OnActiveSessionsChangedListener mSessionsListener;
    private Notification notification;

    private static final String TAG = MediaControllerService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate - start");
        // Below O no channel is created and the service does not call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.home), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING);
            notification = builder.build();
            // Notification id 1 and this same notification object are reused in onStart.
            startForeground(1, notification);
        }
    }
    @Override
    public void onStart(Intent intent, int startId) {
        // The default Service.onStartCommand calls onStart, so each start command reaches here and
        // repeats startForeground with the stored notification.
        super.onStart(intent, startId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, notification);
        }
    }

    private static final String CHANNEL_ID_STRING = "media_controller_service";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand - start");
        // Both helpers remove what an earlier start registered, so repeated start commands do not
        // stack listeners or controllers.
        initMediaSessionManager();
        registerRemoteController();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mSessionsListener != null) {
            ((MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE)).removeOnActiveSessionsChangedListener(mSessionsListener);
            mSessionsListener = null;
        }
        if (remoteController != null) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).unregisterRemoteController(remoteController);
            remoteController = null;
        }
        super.onDestroy();
    }

    private void initMediaSessionManager() {
        MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
        //要求使用媒体应用的通知读取权限
        ComponentName componentName = new ComponentName(this, MediaControllerService.class);
        if (mSessionsListener != null) {
            mediaSessionManager.removeOnActiveSessionsChangedListener(mSessionsListener);
        }
        mSessionsListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
            @Override
            public void onActiveSessionsChanged(List<MediaController> list) {
                // The list is stored and callbacks are registered once per controller in it, so 3
                // sessions mean 3 full passes. An empty list changes nothing, and mActiveSessions
                // keeps its previous value.
                for (MediaController mediaController : list) {
                    String packageName = mediaController.getPackageName();
                    Log.i(TAG, "onActiveSessionsChanged - packageName: " + packageName);
                    synchronized (this) {
                        mActiveSessions = list;
                        registerSessionCallbacks();
                    }
                }
            }
        };
        // The listener is added before the initial snapshot is read, so a session change in
        // between still reaches the listener.
        mediaSessionManager.addOnActiveSessionsChangedListener(mSessionsListener, componentName);
        synchronized (this) {
            // Initial snapshot; the listener above fires only for later changes.
            mActiveSessions = mediaSessionManager.getActiveSessions(componentName);
            registerSessionCallbacks();
        }
    }

    private void registerSessionCallbacks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (MediaController mediaController : mActiveSessions) {
                if (mSessionCallback == null) {
                    mSessionCallback = new MediaController.Callback() {
                        @Override
                        public void onPlaybackStateChanged(PlaybackState state) {
                            if (state != null) {
                                //播放状态：播放中/暂停/--
                                boolean isPlaying = state.getState() == PlaybackState.STATE_PLAYING;
                                // The action string and extra keys form the contract with
                                // receivers: media_state is a boolean and media_position a long in
                                // milliseconds.
                                Intent intent = new Intent("com.qf.action.UPDATE_MEDIA_STATE");
                                intent.putExtra("media_state", isPlaying);
                                intent.putExtra("media_position", state.getPosition());
                                sendBroadcast(intent);
                            }
                        }

                        @Override
                        public void onMetadataChanged(MediaMetadata metadata) {
                            if (metadata != null) {
                                String trackName = metadata.getString(MediaMetadata.METADATA_KEY_TITLE); //歌曲名
                                String artistName = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST); //歌手名
                                String albumArtistName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST); //专辑艺术家
                                String albumName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM); //专辑名
                                // getLong returns 0 when the duration key is absent, while the
                                // string fields may be null.
                                long duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION); //总时长
                                Log.i(TAG, "onMetadataChanged - trackName: " + trackName
                                        + " - artistName: " + artistName
                                        + " - albumArtistName: " + albumArtistName
                                        + " - albumName: " + albumName
                                        + " duration " + duration);
                                // Album and album artist are only logged; the broadcast carries
                                // title, artist and duration.
                                Intent intent = new Intent("com.qf.action.UPDATE_MEDIA_INFO");
                                intent.putExtra("media_title", trackName);
                                intent.putExtra("media_artist", artistName);
                                intent.putExtra("media_duration", duration);
                                sendBroadcast(intent);
                            }
                        }
                    };
                }
                mediaController.registerCallback(mSessionCallback);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients that bind receive no interface; the service is driven only
        // through start commands.
        return null;
    }

    @Override
    public void onClientChange(boolean b) {

    }

    @Override
    public void onClientPlaybackStateUpdate(int i, long l, long l1, float v) {

    }

    @Override
    public void onClientPlaybackStateUpdate(int i) {

    }

    @Override
    public void onClientTransportControlUpdate(int i) {

    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {

    }

    public void registerRemoteController() {
        // The old controller is unregistered before a new one is made, so at most one is held.
        if (remoteController != null) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).unregisterRemoteController(remoteController);
        }
        remoteController = new RemoteController(this, this);
        boolean registered = false;
        // A NullPointerException leaves registered false, so the artwork and sync settings below
        // are skipped.
        try {
            registered = ((AudioManager) getSystemService(AUDIO_SERVICE)).registerRemoteController(remoteController);
        } catch (NullPointerException e) {
            // registration failure is ignored
        }
        if (registered) {
            try {
                // This asks for artwork no larger than 100x100 px and sets position
                // synchronization to the check mode. An IllegalArgumentException from either call
                // is only printed, and the controller stays registered.
                remoteController.setArtworkConfiguration(100, 100);
                remoteController.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
