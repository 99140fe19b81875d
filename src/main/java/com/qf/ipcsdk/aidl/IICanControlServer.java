/*
 * Binder interface with a single call that delivers the hand-brake state. Stub is the receiving
 * side and decodes incoming transactions into onCanTellMeHandBrake. Proxy is the calling side and
 * packs the boolean into a Parcel. asInterface picks the local object or a Proxy, a process-wide
 * default implementation can absorb calls the remote does not handle, and Default is a no-op.
 */
package com.qf.ipcsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @Description：CAN控制服务的AIDL接口
 */

public interface IICanControlServer extends IInterface {

    abstract class Stub extends Binder implements IICanControlServer {
        private static final String DESCRIPTOR = "com.qf.ipcsdk.aidl.IICanControlServer";
        /**
         * Transaction code shared by Proxy and Stub; both sides must agree on it or the call falls
         * through to super.onTransact.
         */
        static final int TRANSACTION_onCanTellMeHandBrake = IBinder.FIRST_CALL_TRANSACTION + 0;
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * When the binder lives in the same process and carries this descriptor, the local object
         * is returned directly and parcels are skipped; otherwise a Proxy wraps the remote binder.
         */
        public static IICanControlServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof IICanControlServer) ? (IICanControlServer)iin : new IICanControlServer.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * The boolean arrives as an int, where nonzero means true. enforceInterface rejects a
         * parcel whose interface token doesn't match before the handler runs.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case TRANSACTION_onCanTellMeHandBrake:
                    data.enforceInterface("com.qf.ipcsdk.aidl.IICanControlServer");
                    this.onCanTellMeHandBrake(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                // Answers descriptor queries so that callers can identify this interface on the
                // remote side.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IICanControlServer {

            /**
             * Static and so shared by every proxy in the process; set at most once through
             * Stub.setDefaultImpl.
             */
            public static IICanControlServer sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onCanTellMeHandBrake(boolean isHandBrake) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(isHandBrake ? 1 : 0);
                    // Flags 0 make the call synchronous, so it waits for the reply. A false status
                    // hands the call to the default implementation, if one is set, and skips
                    // reading the reply.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_onCanTellMeHandBrake, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCanTellMeHandBrake(isHandBrake);
                        return;
                    }

                    // Rethrows any exception the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, including after the
                    // default-implementation return.
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /**
         * The first non-null implementation wins; any later call, or a null argument, returns
         * false and leaves the stored one unchanged.
         */
        public static boolean setDefaultImpl(IICanControlServer impl) {
            if (IICanControlServer.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IICanControlServer.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IICanControlServer getDefaultImpl() {
            return IICanControlServer.Stub.Proxy.sDefaultImpl;
        }
    }

    void onCanTellMeHandBrake(boolean isHandBrake) throws RemoteException;

    /**
     * No-op implementation with a null binder; it can be passed to setDefaultImpl to absorb
     * unhandled calls.
     */
    class Default implements IICanControlServer {
        @Override
        public IBinder asBinder() {
            return null;
        }

        // 空实现
        @Override
        public void onCanTellMeHandBrake(boolean isHandBrake) throws RemoteException {

        }
    }
}
