package com.carsyso.mediasdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import carnetos.usbservice.aidl.MediaItemEntity;

/**
 * Stand-in for the music player app's AIDL interface com.carsyso.mediasdk.IMediaSDKMusicServer,
 * its "music" server: play mode, the playlist (pushed to a registered IMediaSDKMusicClient), play
 * an entry, seek. Written from its callers: the interface and a Stub for use within one process
 * (no proxy, no transactions); the service itself is not here.
 */
public interface IMediaSDKMusicServer extends IInterface {
    String DESCRIPTOR = "com.carsyso.mediasdk.IMediaSDKMusicServer";

    int getCurrentPlayMode() throws RemoteException;

    void setCurrentPlayMode(int mode) throws RemoteException;

    void registerCallback(IMediaSDKMusicClient client) throws RemoteException;

    void requestPlayList() throws RemoteException;

    void play(MediaItemEntity entity) throws RemoteException;

    void seekTo(int position) throws RemoteException;

    abstract class Stub extends Binder implements IMediaSDKMusicServer {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object behind binder within this process, else null. */
        public static IMediaSDKMusicServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMediaSDKMusicServer ? (IMediaSDKMusicServer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
