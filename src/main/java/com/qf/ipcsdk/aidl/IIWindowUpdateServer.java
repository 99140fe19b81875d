/*
 * Binder interface for three view calls (add, update, remove), each keyed by a flag and function
 * ID. Add and update also carry a width and height, and each call returns a boolean. Stub decodes
 * incoming transactions and runs the abstract methods, and Proxy marshals arguments in the
 * matching order. asInterface chooses a local object or a Proxy, a static default implementation
 * takes calls the remote reports as unhandled, and Default answers false to everything.
 */
package com.qf.ipcsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @Description：窗口更新服务的AIDL接口
 */

public interface IIWindowUpdateServer extends IInterface {

    /**
     * The boolean result travels back as an int in the reply, where nonzero means true.
     */
    boolean onAddView(String flag, String funcID, int width, int height) throws RemoteException;

    boolean onUpdateView(String flag, String funcID, int width, int height) throws RemoteException;

    boolean onRemoveView(String flag, String funcID) throws RemoteException;

    abstract class Stub extends Binder implements IIWindowUpdateServer {
        private static final String DESCRIPTOR = "com.qf.ipcsdk.aidl.IIWindowUpdateServer";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION (+0, +1, +2); reordering them on one
         * side only would send a call to the wrong handler.
         */
        static final int TRANSACTION_onAddView = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onUpdateView = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onRemoveView = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A same-process binder carrying this descriptor is returned as-is; any other non-null
         * binder gets a Proxy.
         */
        public static IIWindowUpdateServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof IIWindowUpdateServer ? (IIWindowUpdateServer)iin : new IIWindowUpdateServer.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads must mirror Proxy's writes exactly. For example, Proxy writes "a", "b", 800, 480,
         * and this reads flag="a", funcID="b", width=800, height=480. The reply holds the
         * no-exception marker followed by 1 or 0.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAddView:
                    // 校验接口描述符
                    data.enforceInterface(DESCRIPTOR);
                    String _flag = data.readString();
                    String _funcID = data.readString();
                    int _width = data.readInt();
                    int _height = data.readInt();
                    boolean _status = this.onAddView(_flag, _funcID, _width, _height);
                    // 写回执状态
                    reply.writeNoException();
                    reply.writeInt(_status ? 1 : 0);
                    return true;
                case TRANSACTION_onUpdateView:
                    data.enforceInterface(DESCRIPTOR);
                    // Reuses the locals declared in the add case, since all cases share the
                    // switch's scope.
                    _flag = data.readString();
                    _funcID = data.readString();
                    _width = data.readInt();
                    _height = data.readInt();
                    _status = this.onUpdateView(_flag, _funcID, _width, _height);
                    reply.writeNoException();
                    reply.writeInt(_status ? 1 : 0);
                    return true;
                // Only the two strings are read here, matching Proxy.onRemoveView, which writes no
                // size.
                case TRANSACTION_onRemoveView:
                    data.enforceInterface(DESCRIPTOR);
                    _flag = data.readString();
                    _funcID = data.readString();
                    _status = this.onRemoveView(_flag, _funcID);
                    reply.writeNoException();
                    reply.writeInt(_status ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Marshals each call into a Parcel and sends it over the remote binder, falling back to
         * the shared default implementation when the remote reports the transaction unhandled.
         */
        private static class Proxy implements IIWindowUpdateServer {
            /**
             * Static and so shared by every proxy in the process; set at most once through
             * Stub.setDefaultImpl.
             */
            public static IIWindowUpdateServer sDefaultImpl;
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

            /**
             * Writes the token, then the two strings, then width and height, and sends the parcel
             * synchronously. A false transact status with a default implementation set returns
             * that implementation's result; otherwise any remote exception is rethrown before the
             * result int is read.
             */
            public boolean onAddView(String flag, String funcID, int width, int height) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean transact = false;
                try {
                    // writeInterfaceToken 写入token (DESCRIPTOR)
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(flag);
                    _data.writeString(funcID);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    transact = this.mRemote.transact(Stub.TRANSACTION_onAddView, _data, _reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().onAddView(flag, funcID, width, height);
                    }
                    _reply.readException();
                    // A nonzero int maps to true, matching the 1 or 0 that onTransact writes.
                    return _reply.readInt() != 0;
                } finally {
                    // Recycling in finally covers the normal return, the fallback return and a
                    // thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Uses the same parcel layout as onAddView and differs only in the transaction code
             * sent.
             */
            public boolean onUpdateView(String flag, String funcID, int width, int height) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean transact = false;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(flag);
                    _data.writeString(funcID);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    transact = this.mRemote.transact(Stub.TRANSACTION_onUpdateView, _data, _reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().onUpdateView(flag, funcID, width, height);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Carries only the flag and function ID; the receiving side reads exactly these two
             * strings.
             */
            public boolean onRemoveView(String flag, String funcID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean transact = false;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(flag);
                    _data.writeString(funcID);
                    transact = this.mRemote.transact(Stub.TRANSACTION_onRemoveView, _data, _reply, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().onRemoveView(flag, funcID);
                    }
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Accepts only the first non-null implementation; later calls, or a null argument, return
         * false without replacing it.
         */
        public static boolean setDefaultImpl(IIWindowUpdateServer impl) {
            if (IIWindowUpdateServer.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IIWindowUpdateServer.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns null until setDefaultImpl succeeds, which turns the fallback off.
         */
        public static IIWindowUpdateServer getDefaultImpl() {
            return IIWindowUpdateServer.Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Answers false to every call and has a null binder; once passed to setDefaultImpl, calls the
     * remote reports as unhandled return false instead of reading a reply.
     */
    class Default implements IIWindowUpdateServer {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean onAddView(String flag, String funcID, int width, int high) throws RemoteException {
            return false;
        }

        @Override
        public boolean onUpdateView(String flag, String funcID, int width, int high) throws RemoteException {
            return false;
        }

        @Override
        public boolean onRemoveView(String flag, String funcID) throws RemoteException {
            return false;
        }
    }
}
