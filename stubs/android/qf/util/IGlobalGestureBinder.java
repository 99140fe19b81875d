package android.qf.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the head unit's vendor framework AIDL interface android.qf.util.IGlobalGestureBinder,
 * the global gesture service (ServiceManager name "gestureServer") that apps register an
 * IGestureCallback with. Written from its callers, AIDL-shaped; the service itself is not here.
 */
public interface IGlobalGestureBinder extends IInterface {
    String DESCRIPTOR = "android.qf.util.IGlobalGestureBinder";

    void registerGlobalGestureCallBack(IGestureCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IGlobalGestureBinder {
        static final int TRANSACTION_registerGlobalGestureCallBack = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object within this process, a proxy for another process's binder, or null. */
        public static IGlobalGestureBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IGlobalGestureBinder) {
                return (IGlobalGestureBinder) local;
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
            if (code == TRANSACTION_registerGlobalGestureCallBack) {
                data.enforceInterface(DESCRIPTOR);
                registerGlobalGestureCallBack(IGestureCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IGlobalGestureBinder {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerGlobalGestureCallBack(IGestureCallback callback) throws RemoteException {
                Parcel in = Parcel.obtain();
                Parcel out = Parcel.obtain();
                try {
                    in.writeInterfaceToken(DESCRIPTOR);
                    in.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerGlobalGestureCallBack, in, out, 0);
                    out.readException();
                } finally {
                    out.recycle();
                    in.recycle();
                }
            }
        }
    }
}
