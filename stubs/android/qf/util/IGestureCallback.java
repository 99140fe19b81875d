package android.qf.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the head unit's vendor framework AIDL callback android.qf.util.IGestureCallback:
 * the global gesture service tells each registered callback of a gesture, by type name
 * (FLINGER_UP_OVER, SCALING, ...) and a progress value. Written from its callers, AIDL-shaped.
 */
public interface IGestureCallback extends IInterface {
    String DESCRIPTOR = "android.qf.util.IGestureCallback";

    void onGestureCallback(String type, int data) throws RemoteException;

    abstract class Stub extends Binder implements IGestureCallback {
        static final int TRANSACTION_onGestureCallback = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object within this process, a proxy for another process's binder, or null. */
        public static IGestureCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IGestureCallback) {
                return (IGestureCallback) local;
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
            if (code == TRANSACTION_onGestureCallback) {
                data.enforceInterface(DESCRIPTOR);
                String type = data.readString();
                int value = data.readInt();
                onGestureCallback(type, value);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IGestureCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGestureCallback(String type, int data) throws RemoteException {
                Parcel in = Parcel.obtain();
                Parcel out = Parcel.obtain();
                try {
                    in.writeInterfaceToken(DESCRIPTOR);
                    in.writeString(type);
                    in.writeInt(data);
                    mRemote.transact(TRANSACTION_onGestureCallback, in, out, 0);
                    out.readException();
                } finally {
                    out.recycle();
                    in.recycle();
                }
            }
        }
    }
}
