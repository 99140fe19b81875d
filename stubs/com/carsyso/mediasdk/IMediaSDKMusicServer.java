package com.carsyso.mediasdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import carnetos.usbservice.aidl.MediaItemEntity;

/**
 * Stand-in for the music player app's AIDL interface com.carsyso.mediasdk.IMediaSDKMusicServer,
 * its "music" server: play mode, the playlist (pushed to a registered IMediaSDKMusicClient), play
 * an entry, seek. Written from its callers, AIDL-shaped; the service itself is not here.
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
        static final int TRANSACTION_getCurrentPlayMode = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setCurrentPlayMode = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_requestPlayList = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_seekTo = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object within this process, a proxy for another process's binder, or null. */
        public static IMediaSDKMusicServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMediaSDKMusicServer) {
                return (IMediaSDKMusicServer) local;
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
            if (code < TRANSACTION_getCurrentPlayMode || code > TRANSACTION_seekTo) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getCurrentPlayMode: {
                    int mode = getCurrentPlayMode();
                    reply.writeNoException();
                    reply.writeInt(mode);
                    return true;
                }
                case TRANSACTION_setCurrentPlayMode:
                    setCurrentPlayMode(data.readInt());
                    break;
                case TRANSACTION_registerCallback:
                    registerCallback(IMediaSDKMusicClient.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_requestPlayList:
                    requestPlayList();
                    break;
                case TRANSACTION_play:
                    play(data.readTypedObject(MediaItemEntity.CREATOR));
                    break;
                default:
                    seekTo(data.readInt());
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IMediaSDKMusicServer {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** Sends one call; in holds the interface token and the arguments. */
            private void call(int code, Parcel in) throws RemoteException {
                Parcel out = Parcel.obtain();
                try {
                    mRemote.transact(code, in, out, 0);
                    out.readException();
                } finally {
                    out.recycle();
                    in.recycle();
                }
            }

            private Parcel start() {
                Parcel in = Parcel.obtain();
                in.writeInterfaceToken(DESCRIPTOR);
                return in;
            }

            @Override
            public int getCurrentPlayMode() throws RemoteException {
                Parcel in = start();
                Parcel out = Parcel.obtain();
                try {
                    mRemote.transact(TRANSACTION_getCurrentPlayMode, in, out, 0);
                    out.readException();
                    return out.readInt();
                } finally {
                    out.recycle();
                    in.recycle();
                }
            }

            @Override
            public void setCurrentPlayMode(int mode) throws RemoteException {
                Parcel in = start();
                in.writeInt(mode);
                call(TRANSACTION_setCurrentPlayMode, in);
            }

            @Override
            public void registerCallback(IMediaSDKMusicClient client) throws RemoteException {
                Parcel in = start();
                in.writeStrongBinder(client != null ? client.asBinder() : null);
                call(TRANSACTION_registerCallback, in);
            }

            @Override
            public void requestPlayList() throws RemoteException {
                call(TRANSACTION_requestPlayList, start());
            }

            @Override
            public void play(MediaItemEntity entity) throws RemoteException {
                Parcel in = start();
                in.writeTypedObject(entity, 0);
                call(TRANSACTION_play, in);
            }

            @Override
            public void seekTo(int position) throws RemoteException {
                Parcel in = start();
                in.writeInt(position);
                call(TRANSACTION_seekTo, in);
            }
        }
    }
}
