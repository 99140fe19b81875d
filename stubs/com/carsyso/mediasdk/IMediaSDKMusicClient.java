package com.carsyso.mediasdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

import java.util.List;

import carnetos.usbservice.aidl.MediaItemEntity;

/**
 * Stand-in for the music player app's AIDL callback com.carsyso.mediasdk.IMediaSDKMusicClient,
 * which a client registers with IMediaSDKMusicServer to be told of the playlist, the current song
 * and state changes. Written from its callers (the launcher implements the Stub), AIDL-shaped.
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
        static final int TRANSACTION_onMusicStateChanged = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_updatePlayList = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onCurrentPlayMediaItemChange = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onMusicScanChanged = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onMusicPlayerStateChange = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onHeadSetEventChange = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object within this process, a proxy for another process's binder, or null. */
        public static IMediaSDKMusicClient asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMediaSDKMusicClient) {
                return (IMediaSDKMusicClient) local;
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
            if (code < TRANSACTION_onMusicStateChanged || code > TRANSACTION_onHeadSetEventChange) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onMusicStateChanged:
                    onMusicStateChanged(data.readInt());
                    break;
                case TRANSACTION_updatePlayList:
                    updatePlayList(data.createTypedArrayList(MediaItemEntity.CREATOR));
                    break;
                case TRANSACTION_onCurrentPlayMediaItemChange:
                    onCurrentPlayMediaItemChange(data.readTypedObject(MediaItemEntity.CREATOR));
                    break;
                case TRANSACTION_onMusicScanChanged:
                    onMusicScanChanged(data.readInt());
                    break;
                case TRANSACTION_onMusicPlayerStateChange:
                    onMusicPlayerStateChange(data.readInt());
                    break;
                default:
                    onHeadSetEventChange(data.readTypedObject(KeyEvent.CREATOR));
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IMediaSDKMusicClient {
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
            public void onMusicStateChanged(int state) throws RemoteException {
                Parcel in = start();
                in.writeInt(state);
                call(TRANSACTION_onMusicStateChanged, in);
            }

            @Override
            public void updatePlayList(List<MediaItemEntity> playList) throws RemoteException {
                Parcel in = start();
                in.writeTypedList(playList);
                call(TRANSACTION_updatePlayList, in);
            }

            @Override
            public void onCurrentPlayMediaItemChange(MediaItemEntity entity) throws RemoteException {
                Parcel in = start();
                in.writeTypedObject(entity, 0);
                call(TRANSACTION_onCurrentPlayMediaItemChange, in);
            }

            @Override
            public void onMusicScanChanged(int change) throws RemoteException {
                Parcel in = start();
                in.writeInt(change);
                call(TRANSACTION_onMusicScanChanged, in);
            }

            @Override
            public void onMusicPlayerStateChange(int change) throws RemoteException {
                Parcel in = start();
                in.writeInt(change);
                call(TRANSACTION_onMusicPlayerStateChange, in);
            }

            @Override
            public void onHeadSetEventChange(KeyEvent keyEvent) throws RemoteException {
                Parcel in = start();
                in.writeTypedObject(keyEvent, 0);
                call(TRANSACTION_onHeadSetEventChange, in);
            }
        }
    }
}
