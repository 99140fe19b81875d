package com.carsyso.mediasdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

import java.util.List;

import carnetos.usbservice.aidl.MediaItemEntity;

/**
 * Stand-in for the music player app's AIDL callback com.carsyso.mediasdk.IMediaSDKMusicClient,
 * which a client registers with IMediaSDKMusicServer to be told of the playlist, the current song
 * and state changes. Written from its callers (the launcher implements the Stub): the interface
 * and a Stub for use within one process (no proxy, no transactions).
 */
public interface IMediaSDKMusicClient extends IInterface {
    String DESCRIPTOR = "com.carsyso.mediasdk.IMediaSDKMusicClient";

    void onMusicStateChanged(int state) throws RemoteException;

    void updatePlayList(List<MediaItemEntity> playList) throws RemoteException;

    void onCurrentPlayMediaItemChange(MediaItemEntity entity) throws RemoteException;

    void onMusicScanChanged(int change) throws RemoteException;

    void onMusicPlayerStateChange(int change) throws RemoteException;

    void onHeadSetEventChange(KeyEvent keyEvent) throws RemoteException;

    abstract class Stub extends Binder implements IMediaSDKMusicClient {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object behind binder within this process, else null. */
        public static IMediaSDKMusicClient asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMediaSDKMusicClient ? (IMediaSDKMusicClient) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
