/*
 * Stand-in for the music player app's media service (another app: package com.qf.musicplayer,
 * bound with the action com.qf.musicplayer.MediaService), which serves the player's
 * IMediaAidlInterface and, under the name "music", its IMediaSDKMusicServer. It plays from the
 * playlist it is given, pushes that list to the registered clients when asked, and keeps the calls
 * it gets.
 */
package com.qf.musicplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.carsyso.mediasdk.IMediaAidlInterface;
import com.carsyso.mediasdk.IMediaSDKMusicClient;
import com.carsyso.mediasdk.IMediaSDKMusicServer;

import java.util.ArrayList;
import java.util.List;

import carnetos.usbservice.aidl.MediaItemEntity;

public class MediaService extends Service {
    public static final String ACTION = "com.qf.musicplayer.MediaService";
    public static final String PACKAGE = "com.qf.musicplayer";

    public final Music music = new Music();
    /** The binder handed out on bind: it gives the music server by name. */
    public final IMediaAidlInterface.Stub binder = new IMediaAidlInterface.Stub() {
        @Override
        public IBinder getService(String name) {
            calls.add("getService " + name);
            return "music".equals(name) ? music : null;
        }
    };
    /** Every call received, in order, e.g. "seekTo 5000", "play B". */
    public final List<String> calls = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class Music extends IMediaSDKMusicServer.Stub {
        public final List<MediaItemEntity> playList = new ArrayList<>();
        public final List<IMediaSDKMusicClient> clients = new ArrayList<>();
        public MediaItemEntity playing;
        public int mode;

        @Override
        public int getCurrentPlayMode() {
            calls.add("getCurrentPlayMode");
            return mode;
        }

        @Override
        public void setCurrentPlayMode(int mode) {
            calls.add("setCurrentPlayMode " + mode);
            this.mode = mode;
        }

        @Override
        public void registerCallback(IMediaSDKMusicClient client) {
            calls.add("registerCallback");
            if (client != null && !clients.contains(client)) clients.add(client);
        }

        @Override
        public void requestPlayList() throws RemoteException {
            calls.add("requestPlayList");
            for (IMediaSDKMusicClient client : new ArrayList<>(clients)) {
                client.updatePlayList(new ArrayList<>(playList));
            }
        }

        @Override
        public void play(MediaItemEntity entity) throws RemoteException {
            calls.add("play " + (entity == null ? null : entity.getTitle()));
            playing = entity;
            for (IMediaSDKMusicClient client : new ArrayList<>(clients)) {
                client.onCurrentPlayMediaItemChange(entity);
            }
        }

        @Override
        public void seekTo(int position) {
            calls.add("seekTo " + position);
        }
    }
}
