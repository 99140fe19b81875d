package com.carsyso.mediasdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the music player app's AIDL interface com.carsyso.mediasdk.IMediaAidlInterface, the
 * binder its media service (action com.qf.musicplayer.MediaService) returns on bind: it hands out
 * the binder of each of its servers by name ("music" gives an IMediaSDKMusicServer). Written from
 * its callers: the interface and a Stub for use within one process (no proxy, no transactions);
 * the service itself is not here.
 */
public interface IMediaAidlInterface extends IInterface {
    String DESCRIPTOR = "com.carsyso.mediasdk.IMediaAidlInterface";

    IBinder getService(String name) throws RemoteException;

    abstract class Stub extends Binder implements IMediaAidlInterface {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object behind binder within this process, else null. */
        public static IMediaAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMediaAidlInterface ? (IMediaAidlInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
