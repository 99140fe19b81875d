/*
 * Declares a three-method callback that can be called across processes through Binder. On the
 * implementing side, Stub turns each incoming transaction code into a call on the matching
 * abstract method. On the calling side, Proxy writes the interface token and arguments into a
 * Parcel, transacts, and reads back any recorded exception. asInterface returns the local object
 * within one process and a Proxy otherwise. A default implementation can be installed once; Proxy
 * falls back to it when transact returns false, and Default does nothing.
 */
package com.qf.vehicle.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.qf.vehicle.entity.LeapMotorSettings;

public interface ICanBusServiceCallback extends IInterface {
	public void onGetSrcData(byte[] value) throws RemoteException;

	public void onGetPackedData(byte[] value) throws RemoteException;
	
	public void onGetLeapMotorSettings(LeapMotorSettings value) throws RemoteException;

	public static abstract class Stub extends android.os.Binder implements com.qf.vehicle.service.ICanBusServiceCallback {
		
		/**
		 * Proxy writes this as the interface token and onTransact checks it with enforceInterface;
		 * both ends must use the identical string, or the call fails with SecurityException.
		 */
		private static final java.lang.String DESCRIPTOR = "com.qf.vehicle.service.ICanBusServiceCallback";

		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION. Renumbering or reordering them routes
		 * calls to the wrong method in a peer that uses different numbering.
		 */
		static final int TRANSACTION_onGetSrcData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onGetPackedData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_onGetLeapMotorSettings = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

		public Stub() {
			// Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
			// finds it within the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null. A binder whose local interface implements this type is
		 * returned for direct calls; any other binder is wrapped in a Proxy that marshals each
		 * call.
		 */
		public static com.qf.vehicle.service.ICanBusServiceCallback asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.qf.vehicle.service.ICanBusServiceCallback))) {
				return ((com.qf.vehicle.service.ICanBusServiceCallback) iin);
			}
			return new com.qf.vehicle.service.ICanBusServiceCallback.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
			// Answers descriptor queries without calling the implementation.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// createByteArray yields null when the sender wrote a null array, so implementations
			// must accept null.
			case TRANSACTION_onGetSrcData: {
				data.enforceInterface(DESCRIPTOR);
				this.onGetSrcData(data.createByteArray());
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetPackedData: {
				data.enforceInterface(DESCRIPTOR);
				this.onGetPackedData(data.createByteArray());
				reply.writeNoException();
				return true;
			}
			// A leading int marks presence: 0 means null; any other value means a
			// LeapMotorSettings follows and is rebuilt by its CREATOR. This mirrors the 1/0 marker
			// the Proxy writes.
			case TRANSACTION_onGetLeapMotorSettings: {
				data.enforceInterface(DESCRIPTOR);
				LeapMotorSettings settings;
				if ((0 != data.readInt())) {
					settings = com.qf.vehicle.entity.LeapMotorSettings.CREATOR.createFromParcel(data);
				} else {
					settings = null;
				}
				this.onGetLeapMotorSettings(settings);
				reply.writeNoException();
				return true;
			}
			// Unknown codes fall through to Binder's default handling.
			default: {
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		/**
		 * Client-side implementation that forwards each call to mRemote as one transaction.
		 */
		private static class Proxy implements com.qf.vehicle.service.ICanBusServiceCallback {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onGetSrcData(byte[] value) throws RemoteException {
				// Parcels come from the pool and are recycled in finally, even when transact
				// throws. Flags 0 makes the call wait for the reply. If transact returns false and
				// a default implementation is set, that implementation handles the call locally;
				// otherwise readException rethrows any exception the remote side recorded.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(value);
					boolean _status = mRemote.transact(Stub.TRANSACTION_onGetSrcData, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().onGetSrcData(value);
						return;
					}
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onGetPackedData(byte[] value) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(value);
					boolean _status = mRemote.transact(Stub.TRANSACTION_onGetPackedData, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().onGetPackedData(value);
						return;
					}
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onGetLeapMotorSettings(LeapMotorSettings value) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Writes the 1/0 presence marker that onTransact reads before unparceling.
					if ((value != null)) {
						_data.writeInt(1);
						value.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					boolean _status = mRemote.transact(Stub.TRANSACTION_onGetLeapMotorSettings, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().onGetLeapMotorSettings(value);
						return;
					}
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * Process-wide fallback shared by every Proxy, set only through setDefaultImpl.
			 */
			public static com.qf.vehicle.service.ICanBusServiceCallback sDefaultImpl;
		}

		/**
		 * Only the first non-null implementation is accepted; later calls, and calls with null,
		 * return false and leave it unchanged.
		 */
		public static boolean setDefaultImpl(com.qf.vehicle.service.ICanBusServiceCallback impl) {
			if ((Stub.Proxy.sDefaultImpl == null) && (impl != null)) {
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static com.qf.vehicle.service.ICanBusServiceCallback getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}
	}

	/**
	 * Every callback method does nothing, and asBinder returns null.
	 */
	public class Default implements com.qf.vehicle.service.ICanBusServiceCallback {
		@Override
		public void onGetSrcData(byte[] bytes) throws android.os.RemoteException {
		}

		@Override
		public void onGetPackedData(byte[] bytes) throws android.os.RemoteException {
		}

		@Override
		public void onGetLeapMotorSettings(LeapMotorSettings value) throws android.os.RemoteException {
		}

		@Override
		public android.os.IBinder asBinder() {
			return null;
		}
	}
}
