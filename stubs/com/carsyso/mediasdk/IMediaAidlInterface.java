package com.carsyso.mediasdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the music player app's AIDL interface com.carsyso.mediasdk.IMediaAidlInterface, the
 * binder its media service (action com.qf.musicplayer.MediaService) returns on bind: it hands out
 * the binder of each of its servers by name ("music" gives an IMediaSDKMusicServer). Written from
 * its callers, AIDL-shaped; the service itself is not here.
 */
public interface IMediaAidlInterface extends IInterface {
    String DESCRIPTOR = "com.carsyso.mediasdk.IMediaAidlInterface";

    IBinder getService(String name) throws RemoteException;

    abstract class Stub extends Binder implements IMediaAidlInterface {
        static final int TRANSACTION_getService = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object within this process, a proxy for another process's binder, or null. */
        public static IMediaAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMediaAidlInterface) {
                return (IMediaAidlInterface) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getService) {
                data.enforceInterface(DESCRIPTOR);
                IBinder service = getService(data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(service);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMediaAidlInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public IBinder getService(String name) throws RemoteException {
                Parcel in = Parcel.obtain();
                Parcel out = Parcel.obtain();
                try {
                    in.writeInterfaceToken(DESCRIPTOR);
                    in.writeString(name);
                    mRemote.transact(TRANSACTION_getService, in, out, 0);
                    out.readException();
                    return out.readStrongBinder();
                } finally {
                    out.recycle();
                    in.recycle();
                }
            }
        }
    }
}
