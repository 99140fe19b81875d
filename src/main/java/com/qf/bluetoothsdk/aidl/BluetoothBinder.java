/*
 * Defines a Binder IPC contract for phone-call control (reject, accept, hang up, dial, cancel
 * dial), Bluetooth state and name queries, callback registration and lookup of other binders by
 * name. Stub is the receiving side: onTransact checks the interface token, reads arguments from
 * the Parcel in a fixed order, calls the abstract method and writes a no-exception marker followed
 * by any result. Proxy is the calling side and mirrors that layout exactly, so argument and result
 * order must stay in step between the two. asInterface returns the Stub itself when caller and
 * service share a process, and otherwise wraps the binder in a Proxy. When a remote transact
 * returns false and a process-wide default implementation has been installed once through
 * setDefaultImpl, the Proxy hands the call to that default instead; Default is a no-op
 * implementation suitable for that slot.
 */
package com.qf.bluetoothsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method throws RemoteException because a Proxy call crosses a process boundary and can fail
 * in transit.
 */
public interface BluetoothBinder extends IInterface {
    /**
     * Token written first into every request by Proxy and checked by enforceInterface in Stub; it
     * is also the key passed to attachInterface and queryLocalInterface, so both ends must use the
     * same string.
     */
    String DESCRIPTOR = "com.qf.bluetoothsdk.aidl.BluetoothBinder";

    public abstract class Stub extends Binder implements BluetoothBinder {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, e.g. dialing is FIRST_CALL_TRANSACTION +
         * 3; Stub's switch and Proxy's transact calls share these constants, so renumbering one
         * side alone sends requests to the wrong method.
         */
        static final int TRANSACTION_callReject = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_callAccept = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_hangUp = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_dialing = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_dialCancel = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getBluetoothState = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getBluetoothName = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_requestLastAllState = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_registerBluetoothCallBack = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_unRegisterBluetoothCallBack = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getBinderServerByName = (IBinder.FIRST_CALL_TRANSACTION + 10);

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it in the same
         * process, which is how asInterface avoids Parcel round trips for local callers.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local Stub is returned as itself, so its methods run as
         * plain Java calls on the caller's thread; any other binder gets a new Proxy on each call.
         */
        public static BluetoothBinder asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a different local interface registered under the same
            // descriptor from being cast to the wrong type.
            if (iInterface != null && (iInterface instanceof BluetoothBinder)) {
                return (BluetoothBinder) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query without a token check, since the caller is
                // asking which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callReject: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = callReject();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 or 0; Proxy treats any non-zero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_callAccept: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = callAccept();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_hangUp: {
                    data.enforceInterface(DESCRIPTOR);
                    hangUp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_dialing: {
                    data.enforceInterface(DESCRIPTOR);
                    // phone is read before name, matching the order in which Proxy.dialing writes
                    // them; swapping either side swaps the two values.
                    String phone = data.readString();
                    String name = data.readString();
                    dialing(phone, name);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_dialCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    dialCancel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getBluetoothState: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = getBluetoothState();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBluetoothName: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = getBluetoothName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                }
                case TRANSACTION_requestLastAllState: {
                    data.enforceInterface(DESCRIPTOR);
                    requestLastAllState();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerBluetoothCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is turned back into a
                    // BluetoothCallBack through that interface's own asInterface, so the
                    // implementation can call it across processes.
                    BluetoothCallBack callBack = BluetoothCallBack.Stub.asInterface(data.readStrongBinder());
                    registerBluetoothCallBack(callBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterBluetoothCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    // Decoded the same way as registration; the object handed to the
                    // implementation is built from the binder in this request.
                    BluetoothCallBack callBack = BluetoothCallBack.Stub.asInterface(data.readStrongBinder());
                    unRegisterBluetoothCallBack(callBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getBinderServerByName: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // The binder found for the name is written with writeStrongBinder, which also
                    // accepts null, so a lookup that returns null reaches the caller as null.
                    IBinder iBinder = getBinderServerByName(name);
                    reply.writeNoException();
                    reply.writeStrongBinder(iBinder);
                    return true;
                }
            }
            // Codes not listed here go to Binder.onTransact, which handles the system codes and
            // returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Each method obtains a request and a reply Parcel and recycles both in finally, so they
         * go back to the pool even when transact or readException throws.
         */
        private static class Proxy implements BluetoothBinder {
            private IBinder mRemote;
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is filled only
             * through Stub.setDefaultImpl.
             */
            public static BluetoothBinder sDefaultImpl;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answers from the local constant without a remote call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public boolean callReject() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call. A false result means the remote
                    // did not handle the code; the default implementation is used only if one is
                    // set, otherwise the code goes on to read the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callReject, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().callReject();
                    }
                    // Rethrows any exception the remote side recorded in the reply; it must
                    // precede readInt because Stub writes the marker before the result.
                    _reply.readException();
                    return ((0 != _reply.readInt()) ? true : false);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean callAccept() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callAccept, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().callAccept();
                    }
                    _reply.readException();
                    return ((0 != _reply.readInt()) ? true : false);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void hangUp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hangUp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // Void calls that fall back return right away without touching the reply
                        // Parcel.
                        getDefaultImpl().hangUp();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void dialing(String phone, String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order must match Stub's reads: phone first, then name.
                    _data.writeString(phone);
                    _data.writeString(name);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dialing, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().dialing(phone, name);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void dialCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dialCancel, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().dialCancel();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getBluetoothState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getBluetoothState, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getBluetoothState();
                    }
                    _reply.readException();
                    return ((0 != _reply.readInt()) ? true : false);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getBluetoothName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getBluetoothName, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getBluetoothName();
                    }
                    _reply.readException();
                    // A null name written by the implementation arrives here as null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestLastAllState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_requestLastAllState, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().requestLastAllState();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerBluetoothCallBack(BluetoothCallBack callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder rather than calling asBinder on
                    // null.
                    _data.writeStrongBinder((null != callBack) ? callBack.asBinder() : null);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerBluetoothCallBack, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerBluetoothCallBack(callBack);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterBluetoothCallBack(BluetoothCallBack callBack) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the same binder that registration sent for this callback object, which
                    // is what the service side receives to identify it.
                    _data.writeStrongBinder((null != callBack) ? callBack.asBinder() : null);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unRegisterBluetoothCallBack, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unRegisterBluetoothCallBack(callBack);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder getBinderServerByName(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getBinderServerByName, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getBinderServerByName(name);
                    }
                    _reply.readException();
                    // The result is a raw IBinder; callers convert it with the asInterface of
                    // whatever interface the named server implements.
                    return _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * One-shot installer. With an empty slot, a non-null argument is stored and true returned;
         * null returns false and leaves the slot empty, so a later non-null call still succeeds.
         * Once a value is stored, any further call throws IllegalStateException, even with null.
         */
        public static boolean setDefaultImpl(BluetoothBinder bluetoothBinder) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (bluetoothBinder != null) {
                Proxy.sDefaultImpl = bluetoothBinder;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored a value.
         */
        public static BluetoothBinder getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    boolean callReject() throws RemoteException;

    boolean callAccept() throws RemoteException;

    void hangUp() throws RemoteException;

    /**
     * Arguments are sent in parameter order, phone then name.
     */
    void dialing(String phone, String name) throws RemoteException;

    void dialCancel() throws RemoteException;

    boolean getBluetoothState() throws RemoteException;

    String getBluetoothName() throws RemoteException;

    void requestLastAllState() throws RemoteException;

    /**
     * Proxy passes the callback as a binder so the service can call back into the registering
     * process.
     */
    void registerBluetoothCallBack(BluetoothCallBack callBack) throws RemoteException;

    void unRegisterBluetoothCallBack(BluetoothCallBack callBack) throws RemoteException;

    /**
     * The name selects which binder is returned; what names exist is decided by the
     * implementation.
     */
    IBinder getBinderServerByName(String name) throws RemoteException;
    /**
     * Stand-alone implementation in which every method does nothing: boolean queries return false,
     * getBluetoothName and getBinderServerByName return null. It can be installed with
     * Stub.setDefaultImpl so failed transactions get these neutral results.
     */
    class Default implements BluetoothBinder {

        @Override
        public boolean callReject() throws RemoteException {
            return false;
        }

        @Override
        public boolean callAccept() throws RemoteException {
            return false;
        }

        @Override
        public void hangUp() throws RemoteException {

        }

        @Override
        public void dialing(String phone, String name) throws RemoteException {

        }

        @Override
        public void dialCancel() throws RemoteException {

        }

        @Override
        public boolean getBluetoothState() throws RemoteException {
            return false;
        }

        @Override
        public String getBluetoothName() throws RemoteException {
            return null;
        }

        @Override
        public void requestLastAllState() throws RemoteException {

        }

        @Override
        public void registerBluetoothCallBack(BluetoothCallBack callBack) throws RemoteException {

        }

        @Override
        public void unRegisterBluetoothCallBack(BluetoothCallBack callBack) throws RemoteException {

        }

        @Override
        public IBinder getBinderServerByName(String name) throws RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            // Returns null, so passing this object through a Parcel as a binder delivers null to
            // the other side.
            return null;
        }
    }
}
