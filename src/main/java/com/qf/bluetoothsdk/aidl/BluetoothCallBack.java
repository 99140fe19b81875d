/*
 * Binder interface through which the Bluetooth service calls back into this app. On the receiving
 * side, Stub.onTransact checks the interface token, reads the arguments in a fixed order, calls
 * the matching abstract method and writes an empty reply. On the sending side, each Proxy method
 * writes the token and its arguments in that same order, transacts synchronously and rethrows any
 * remote exception. asInterface picks between the two, so callers treat local and remote peers
 * alike through the interface methods.
 */
package com.qf.bluetoothsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qf.bluetoothsdk.pojo.ContactItem;

import java.util.List;

/**
 * The callback side of BluetoothBinder: the Bluetooth service reports state, contacts, call
 * history and call events through it. Same wire shape as BluetoothBinder.
 */
public interface BluetoothCallBack extends IInterface {
    /**
     * Interface token written by each proxy call and checked by enforceInterface on both peers.
     */
    String DESCRIPTOR = "com.qf.bluetoothsdk.aidl.BluetoothCallBack";

    /**
     * Receiving side: a subclass implements the nine callback methods, and onTransact turns each
     * incoming code into one of them.
     */
    public abstract class Stub extends Binder implements BluetoothCallBack {
        /**
         * The wire protocol: offsets from FIRST_CALL_TRANSACTION, numbered the same on both peers.
         */
        static final int TRANSACTION_onBluetoothStateChange = (IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * A new call takes the next free offset. Renumbering any entry makes a peer that was not
         * rebuilt run the wrong method.
         */
        static final int TRANSACTION_onLoadContact = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onIncomingCall = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onHandUp = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onCallConnecting = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onOutCallIng = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onLoadHistoryCalls = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onCallFail = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onCallCancel = (IBinder.FIRST_CALL_TRANSACTION + 8);

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
            // returns it within this process.
            attachInterface(this, DESCRIPTOR);
        }

        public static BluetoothCallBack asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // In the same process the Stub itself is returned; any other binder gets a Proxy.
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof BluetoothCallBack) {
                return (BluetoothCallBack) iInterface;
            }
            // A remote binder gets a new Proxy at each call, and every one of them sends to the
            // same binder.
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, unlike Proxy, which returns the remote one.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the platform's descriptor query without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onBluetoothStateChange: {
                    // Throws SecurityException when the caller wrote a different token, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true; Proxy writes 1 or 0.
                    boolean isConn = (0 != data.readInt());
                    onBluetoothStateChange(isConn);
                    // Marks success, so the sender's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLoadContact: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the size-prefixed list that writeTypedList wrote; a null list on the
                    // sending side arrives as null.
                    List<ContactItem> itemList = data.createTypedArrayList(ContactItem.CREATOR);
                    onLoadContact(itemList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onIncomingCall: {
                    data.enforceInterface(DESCRIPTOR);
                    // Name comes before number, as Proxy writes them. Swapping either side shows
                    // the number as the name.
                    String name = data.readString();
                    String number = data.readString();
                    onIncomingCall(name, number);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHandUp: {
                    data.enforceInterface(DESCRIPTOR);
                    // Calls with no arguments carry only the token.
                    onHandUp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCallConnecting: {
                    data.enforceInterface(DESCRIPTOR);
                    onCallConnecting();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onOutCallIng: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String number = data.readString();
                    // Same argument layout as the incoming-call case; only the transaction code
                    // tells the two apart.
                    onOutCallIng(name, number);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLoadHistoryCalls: {
                    data.enforceInterface(DESCRIPTOR);
                    List<ContactItem> itemList = data.createTypedArrayList(ContactItem.CREATOR);
                    onLoadHistoryCalls(itemList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCallFail: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String number = data.readString();
                    onCallFail(name, number);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCallCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    onCallCancel();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending side, used whenever asInterface found no local Stub.
         */
        private static class Proxy implements BluetoothCallBack {
            /**
             * The remote binder that every call transacts on; asBinder returns it.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onBluetoothStateChange(boolean isConn) throws RemoteException {
                // Both parcels come from the pool and go back in finally, even when transact
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isConn ? 1 : 0);
                    // Flags 0 makes the call two-way: the caller blocks until the receiving method
                    // returns and its reply arrives.
                    mRemote.transact(Stub.TRANSACTION_onBluetoothStateChange, _data, _reply, 0);
                    // Rethrows an exception that the receiver wrote into the reply; after
                    // writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLoadContact(List<ContactItem> itemList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the size and then each item, or -1 for a null list; the Stub's
                    // createTypedArrayList reverses this.
                    _data.writeTypedList(itemList);
                    mRemote.transact(Stub.TRANSACTION_onLoadContact, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onIncomingCall(String name, String number) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order must match the Stub's reads: name, then number.
                    _data.writeString(name);
                    _data.writeString(number);
                    mRemote.transact(Stub.TRANSACTION_onIncomingCall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onHandUp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token alone is enough for calls without arguments, and the Stub still
                    // checks it.
                    mRemote.transact(Stub.TRANSACTION_onHandUp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCallConnecting() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onCallConnecting, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onOutCallIng(String name, String number) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeString(number);
                    mRemote.transact(Stub.TRANSACTION_onOutCallIng, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLoadHistoryCalls(List<ContactItem> itemList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(itemList);
                    mRemote.transact(Stub.TRANSACTION_onLoadHistoryCalls, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCallFail(String name, String number) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeString(number);
                    mRemote.transact(Stub.TRANSACTION_onCallFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCallCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onCallCancel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onBluetoothStateChange(boolean isConn) throws RemoteException;

    /**
     * The list may be null when the sender passed null.
     */
    void onLoadContact(List<ContactItem> itemList) throws RemoteException;

    void onIncomingCall(String name, String number) throws RemoteException;

    void onHandUp() throws RemoteException;

    void onCallConnecting() throws RemoteException;

    void onOutCallIng(String name, String number) throws RemoteException;

    /**
     * Uses the same ContactItem wire format as onLoadContact, so both lists are read the same way.
     */
    void onLoadHistoryCalls(List<ContactItem> itemList) throws RemoteException;

    /**
     * Shares the name-then-number layout with onIncomingCall and onOutCallIng.
     */
    void onCallFail(String name, String number) throws RemoteException;

    /**
     * The last method, matching the highest offset, TRANSACTION_onCallCancel; a new method needs
     * the next offset in Stub.
     */
    void onCallCancel() throws RemoteException;
}
