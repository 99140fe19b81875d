/*
 * Exposes a service's methods to other processes as a Binder interface. Clients pass configuration
 * values, byte arrays and parcelable state objects, read back a byte array, an int and a byte, and
 * register or unregister ICanBusServiceCallback objects for each kind of event. Stub.asInterface
 * returns the local Stub when the service shares the caller's process and otherwise wraps the
 * IBinder in Proxy. Each Proxy method writes the interface token and its arguments into a Parcel,
 * sends them under a fixed code and reads the reply; Stub.onTransact reads the same fields in the
 * same order and calls the implementation. Calls the remote side does not handle fall back to one
 * process-wide default set through Stub.setDefaultImpl.
 */
package com.qf.vehicle.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.KeyBean;
import com.qf.vehicle.entity.LeapMotorSettings;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.TouchBean;

/**
 * Every method declares the checked RemoteException, because a call through Proxy is a Binder
 * transaction that can fail in transport or rethrow an exception recorded by the service. Callers
 * must handle it even when asInterface handed back a local Stub.
 */
public interface ICanBusServiceFeature extends IInterface {

    /**
     * Sent under code 1 with the byte first and the two strings after it. Stub.onTransact reads
     * them back in that order, so a change to this argument list must be made in the Proxy writes
     * and the Stub reads together.
     */
    void initCanbusSdkConfig(byte socTypeFlag, String socTypeBrand,
                             String socTypeModel) throws RemoteException;

    /**
     * The array travels by value under code 2. A null array is written as a null marker and
     * reaches the service as null, not as an empty array. Only the exception status comes back.
     */
    void forwardPackedData(byte[] data) throws RemoteException;

    /**
     * The callback crosses as a binder reference under code 3, not as a copied object. Each add
     * method pairs with a remove method on the next code up (3 and 4, 5 and 6, up to 21 and 22,
     * then 29 and 30, and 35 and 36), and the two members of a pair differ only in that code.
     */
    void addAcStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    /**
     * Sends the callback's binder again, this time under code 4. How the service matches it to an
     * earlier registration is up to the implementation, since Proxy only passes the binder on.
     */
    void removeAcStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void addDoorWindowCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeDoorWindowCallBack(ICanBusServiceCallback cb) throws RemoteException;

    /**
     * Codes 7 and 8; same encoding as the AcState pair, a single binder after the token.
     */
    void addSWCAngleCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeSWCAngleCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void addRadarStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeRadarStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    /**
     * Codes 11 and 12. As with every callback method, a null cb is written as a null binder
     * instead of failing inside Proxy.
     */
    void addCarbodyStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeCarbodyStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void addAmpStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeAmpStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void addOriginalCarStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeOriginalCarStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void addCameraStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeCameraStateCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void addAcStateEnableCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeAcStateEnableCallBack(ICanBusServiceCallback cb) throws RemoteException;

    /**
     * Codes 21 and 22 close the first run of callback pairs; the query and forwarding methods that
     * follow take codes 23 to 28.
     */
    void addCanbusRawDataCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeCanbusRawDataCallBack(ICanBusServiceCallback cb) throws RemoteException;

    /**
     * The AcState goes out behind an int presence flag, 1 when present and 0 when null. A 0 flag
     * makes the service receive null and read nothing more for this argument.
     */
    void forwardAcState(AcState acState) throws RemoteException;

    /**
     * Only the one byte travels under code 24, and the reply holds nothing but the exception
     * status.
     */
    void queryCanbusData(byte dataType) throws RemoteException;

    /**
     * Takes the array under code 25 and, like forwardPackedData, returns only the exception status
     * to the caller.
     */
    void doCheckSumAndWriteData2Uart4CanBox(byte[] data) throws RemoteException;

    /**
     * One of the three methods whose reply carries a value. The service's array is written after
     * the no-exception marker, and Proxy reads it only once readException has passed. Proxy names
     * the two bytes socTypeFlag and extraId, while this declaration and Default name them key and
     * value; on the wire they are just two bytes, first then second.
     */
    byte[] generateNullProtocal(byte key, byte value) throws RemoteException;

    /**
     * Carries nothing but the interface token under code 27 and returns an int read from the
     * reply; the Default fallback answers 0.
     */
    int getProtocalStartOffset() throws RemoteException;

    /**
     * The whole array is sent under code 28 and a single byte comes back; with Default as the
     * fallback the answer is 0.
     */
    byte getDataType(byte[] data) throws RemoteException;


    /**
     * Codes 29 and 30 come after the query methods rather than inside the run from 3 to 22. The
     * code numbers, not the order of declarations, decide which method onTransact dispatches to.
     */
    void addOriginalCarSettingCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeOriginalCarSettingCallBack(ICanBusServiceCallback cb) throws RemoteException;

    /**
     * Uses the same presence flag as forwardAcState under code 31, and the service rebuilds the
     * object with OriginalCarSetting.CREATOR.
     */
    void forwardOriginalCarSetting(OriginalCarSetting originalCarSetting) throws RemoteException;

    /**
     * TouchBean, KeyBean and LeapMotorSettings, under codes 32, 33 and 34, each travel behind the
     * same 1-or-0 presence flag and are read back with their own CREATOR.
     */
    void forwardTouchBean(TouchBean touchBean) throws RemoteException;

    void forwardKeyBean(KeyBean keyBean) throws RemoteException;

    void forwardLeapMotorSettings(LeapMotorSettings lMS) throws RemoteException;

    /**
     * Codes 35 and 36 are the highest in use. A new method needs a number above them, so that
     * clients built with the current numbering keep reaching the same methods.
     */
    void addLeapMotorSettingsCallBack(ICanBusServiceCallback cb) throws RemoteException;

    void removeLeapMotorSettingsCallBack(ICanBusServiceCallback cb) throws RemoteException;

    /**
     * Server side of the interface. A service subclasses it and implements the methods. Callers in
     * the same process get this object back from asInterface and call it directly with no
     * parceling, so their arguments arrive as the very objects they passed. Calls from other
     * processes arrive as Parcels through onTransact.
     */
    abstract class Stub extends Binder implements ICanBusServiceFeature {
        /**
         * The token written first into every request and checked by enforceInterface. It is also
         * the reply to INTERFACE_TRANSACTION and the key under which the constructor registers
         * this object. The same string is repeated as a literal in onTransact and Proxy, and every
         * copy must stay equal or requests will be rejected.
         */
        private static final String DESCRIPTOR = "com.qf.vehicle.service.ICanBusServiceFeature";
        /**
         * Transaction codes shared by Proxy and onTransact in both processes. Renumbering an
         * existing code makes a peer built with the old number run a different method, or none, so
         * new methods take new numbers instead.
         */
        static final int TRANSACTION_initCanbusSdkConfig = 1;
        static final int TRANSACTION_forwardPackedData = 2;
        static final int TRANSACTION_addAcStateCallBack = 3;
        static final int TRANSACTION_removeAcStateCallBack = 4;
        static final int TRANSACTION_addDoorWindowCallBack = 5;
        static final int TRANSACTION_removeDoorWindowCallBack = 6;
        static final int TRANSACTION_addSWCAngleCallBack = 7;
        static final int TRANSACTION_removeSWCAngleCallBack = 8;
        static final int TRANSACTION_addRadarStateCallBack = 9;
        static final int TRANSACTION_removeRadarStateCallBack = 10;
        static final int TRANSACTION_addCarbodyStateCallBack = 11;
        static final int TRANSACTION_removeCarbodyStateCallBack = 12;
        static final int TRANSACTION_addAmpStateCallBack = 13;
        static final int TRANSACTION_removeAmpStateCallBack = 14;
        static final int TRANSACTION_addOriginalCarStateCallBack = 15;
        static final int TRANSACTION_removeOriginalCarStateCallBack = 16;
        static final int TRANSACTION_addCameraStateCallBack = 17;
        static final int TRANSACTION_removeCameraStateCallBack = 18;
        static final int TRANSACTION_addAcStateEnableCallBack = 19;
        static final int TRANSACTION_removeAcStateEnableCallBack = 20;
        static final int TRANSACTION_addCanbusRawDataCallBack = 21;
        static final int TRANSACTION_removeCanbusRawDataCallBack = 22;
        static final int TRANSACTION_forwardAcState = 23;
        static final int TRANSACTION_queryCanbusData = 24;
        static final int TRANSACTION_doCheckSumAndWriteData2Uart4CanBox = 25;
        static final int TRANSACTION_generateNullProtocal = 26;
        static final int TRANSACTION_getProtocalStartOffset = 27;
        static final int TRANSACTION_getDataType = 28;
        static final int TRANSACTION_addOriginalCarSettingCallBack = 29;
        static final int TRANSACTION_removeOriginalCarSettingCallBack = 30;
        static final int TRANSACTION_forwardOriginalCarSetting = 31;
        static final int TRANSACTION_forwardTouchBean = 32;
        static final int TRANSACTION_forwardKeyBean = 33;
        static final int TRANSACTION_forwardLeapMotorSettings = 34;
        static final int TRANSACTION_addLeapMotorSettingsCallBack = 35;
        static final int TRANSACTION_removeLeapMotorSettingsCallBack = 36;

        /**
         * attachInterface stores this object under DESCRIPTOR, so that queryLocalInterface in
         * asInterface can find it and in-process callers skip parceling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder from bindService or a similar source into the interface. A null binder
         * gives null. A local Stub with this descriptor is returned as is; any other binder gets a
         * new Proxy on every call, so two calls with the same remote binder give two distinct
         * Proxy objects that share that binder.
         */
        public static ICanBusServiceFeature asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns null for a binder from another process, which sends
            // control on to the Proxy branch.
            if (iin != null && iin instanceof ICanBusServiceFeature) {
                return (ICanBusServiceFeature) iin;
            }
            return new Proxy(binder);
        }

        /**
         * Each case checks the token, reads the arguments in the order Proxy wrote them, calls the
         * matching method on this object, writes the no-exception marker and then any result, and
         * returns true to report the code as handled. INTERFACE_TRANSACTION gets the descriptor
         * string instead. Any other code leaves the switch and goes to Binder.onTransact. An
         * exception from an implementation method is not caught here and escapes before
         * writeNoException.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // These start as null so that a parcelable whose presence flag is 0 reaches the
                // method as null; each is assigned only in its own case.
                KeyBean keyBean = null;
                AcState acState = null;
                OriginalCarSetting originalCarSetting = null;
                TouchBean touchBean = null;
                LeapMotorSettings leapMotorSettings = null;
                switch(code) {
                    case TRANSACTION_initCanbusSdkConfig:
                        // enforceInterface reads the leading token and throws SecurityException
                        // when it does not match this interface, so a parcel built for another
                        // interface never gets as far as argument reads.
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        // Java evaluates arguments left to right, so the byte is read before the
                        // two strings, matching the write order in Proxy.initCanbusSdkConfig.
                        this.initCanbusSdkConfig(data.readByte(), data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_forwardPackedData:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        // createByteArray reads a length and then that many bytes; a length of -1,
                        // which is how a null array is written, gives null.
                        this.forwardPackedData(data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addAcStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        // The raw binder is wrapped by ICanBusServiceCallback.Stub.asInterface
                        // before the call, so the implementation receives the callback interface
                        // rather than an IBinder.
                        this.addAcStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeAcStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeAcStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addDoorWindowCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addDoorWindowCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeDoorWindowCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeDoorWindowCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addSWCAngleCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addSWCAngleCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeSWCAngleCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeSWCAngleCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addRadarStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addRadarStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeRadarStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeRadarStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addCarbodyStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addCarbodyStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeCarbodyStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeCarbodyStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addAmpStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addAmpStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeAmpStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeAmpStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addOriginalCarStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addOriginalCarStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeOriginalCarStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeOriginalCarStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addCameraStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addCameraStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeCameraStateCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeCameraStateCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addAcStateEnableCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addAcStateEnableCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeAcStateEnableCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeAcStateEnableCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addCanbusRawDataCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addCanbusRawDataCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeCanbusRawDataCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeCanbusRawDataCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_forwardAcState:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        // Reads the presence flag that Proxy.forwardAcState wrote. A nonzero value
                        // means the AcState fields follow and are rebuilt by its CREATOR; 0 leaves
                        // acState null and reads nothing further.
                        if (data.readInt() != 0) {
                            acState = AcState.CREATOR.createFromParcel(data);
                        }

                        this.forwardAcState(acState);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_queryCanbusData:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.queryCanbusData(data.readByte());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_doCheckSumAndWriteData2Uart4CanBox:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.doCheckSumAndWriteData2Uart4CanBox(data.createByteArray());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_generateNullProtocal:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        // Both bytes are read in order, the first argument then the second,
                        // matching the two writeByte calls in Proxy.generateNullProtocal.
                        byte[] protocol = this.generateNullProtocal(data.readByte(), data.readByte());
                        reply.writeNoException();
                        // The result goes after writeNoException because Proxy calls readException
                        // first and reads the array only when no exception was recorded. A null
                        // result is written as a null array and reaches the caller as null.
                        reply.writeByteArray(protocol);
                        return true;
                    case TRANSACTION_getProtocalStartOffset:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        int startOffset = this.getProtocalStartOffset();
                        reply.writeNoException();
                        // Written as an int to pair with readInt in Proxy.getProtocalStartOffset;
                        // a different width would misalign that read.
                        reply.writeInt(startOffset);
                        return true;
                    case TRANSACTION_getDataType:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        byte dataType = this.getDataType(data.createByteArray());
                        reply.writeNoException();
                        // Written with writeByte to pair with readByte in Proxy.getDataType.
                        reply.writeByte(dataType);
                        return true;
                    case TRANSACTION_addOriginalCarSettingCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addOriginalCarSettingCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeOriginalCarSettingCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeOriginalCarSettingCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_forwardOriginalCarSetting:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        // Same presence-flag read as forwardAcState: 1 means the
                        // OriginalCarSetting fields follow, 0 means the method receives null.
                        if (data.readInt() != 0) {
                            originalCarSetting = OriginalCarSetting.CREATOR.createFromParcel(data);
                        }

                        this.forwardOriginalCarSetting(originalCarSetting);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_forwardTouchBean:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        if (data.readInt() != 0) {
                            touchBean = TouchBean.CREATOR.createFromParcel(data);
                        }

                        this.forwardTouchBean(touchBean);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_forwardKeyBean:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        // The KeyBean case reads its flag the same way; keyBean was set to null
                        // before the switch, so a 0 flag passes null on.
                        if (data.readInt() != 0) {
                            keyBean = KeyBean.CREATOR.createFromParcel(data);
                        }

                        this.forwardKeyBean(keyBean);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_forwardLeapMotorSettings:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        if (data.readInt() != 0) {
                            leapMotorSettings = LeapMotorSettings.CREATOR.createFromParcel(data);
                        }

                        this.forwardLeapMotorSettings(leapMotorSettings);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_addLeapMotorSettingsCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.addLeapMotorSettingsCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_removeLeapMotorSettingsCallBack:
                        data.enforceInterface("com.qf.vehicle.service.ICanBusServiceFeature");
                        this.removeLeapMotorSettingsCallBack(ICanBusServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                }
            } else {
                // Answers INTERFACE_TRANSACTION with the descriptor string alone and calls no
                // service method; this is the reply a remote caller reads when it asks the binder
                // for its interface descriptor.
                reply.writeString("com.qf.vehicle.service.ICanBusServiceFeature");
                return true;
            }

            // Reached for codes no case handles. Binder.onTransact serves the framework's own
            // codes and returns false for unknown ones, which makes transact return false on the
            // calling side and lets Proxy try the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Reads the static slot kept in Proxy; it stays null until setDefaultImpl succeeds.
         */
        public static ICanBusServiceFeature getDefaultImpl() {
            return  Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is kept; later calls and null arguments return
         * false and leave the slot as it is. Example: setDefaultImpl(a) returns true, then
         * setDefaultImpl(b) returns false, and a stays the fallback for every Proxy in the
         * process.
         */
        public static boolean setDefaultImpl(ICanBusServiceFeature impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns the Stub itself, since it is the Binder object that other processes address.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side used when the service lives in another process. Its only state is the remote
         * binder; each method obtains its own pair of Parcels per call and recycles them before
         * returning, so no Parcel is shared between calls.
         */
        private static class Proxy implements ICanBusServiceFeature {
            /**
             * Static, so one fallback serves all Proxy instances in the process. It is public, but
             * Stub.setDefaultImpl is what fills it and keeps the first non-null value.
             */
            public static ICanBusServiceFeature sDefaultImpl;
            /**
             * The service's binder, set once in the constructor and used for every transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, not the Proxy, so passing it on to another process
             * reaches the same service.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Answers from the constant without a round trip to the service.
             */
            public String getInterfaceDescriptor() {
                return "com.qf.vehicle.service.ICanBusServiceFeature";
            }

            /**
             * Steps shared by every Proxy method: obtain request and reply Parcels, write the
             * token and then the arguments, and transact with flags 0, a two-way call in which the
             * caller blocks until the service returns. If transact returns true, or returns false
             * while no default is set, readException rethrows any exception the service recorded.
             * Only when transact returns false and a default exists does the call go to that
             * default with the original arguments.
             */
            @Override
            public void initCanbusSdkConfig(byte socTypeFlag, String socTypeBrand, String socTypeModel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeByte(socTypeFlag);
                    data.writeString(socTypeBrand);
                    data.writeString(socTypeModel);
                    // The || short-circuits, so getDefaultImpl is consulted only when transact
                    // reports the code as unhandled.
                    boolean status = this.mRemote.transact(TRANSACTION_initCanbusSdkConfig, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().initCanbusSdkConfig(socTypeFlag, socTypeBrand, socTypeModel);
                } finally {
                    // Both Parcels return to the pool on every path, including when transact or
                    // readException throws; they must not be used after this.
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void forwardPackedData(byte[] data) throws RemoteException {
                Parcel data_ = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data_.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data_.writeByteArray(data);
                    boolean status = this.mRemote.transact(TRANSACTION_forwardPackedData, data_, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().forwardPackedData(data);
                } finally {
                    reply.recycle();
                    data_.recycle();
                }

            }

            @Override
            public void addAcStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    // cb.asBinder() is written instead of cb so that the service gets a binder
                    // reference it can call back on; a null cb writes a null binder.
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addAcStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    // Reached only when the remote did not handle code 3 and a default is set; the
                    // default gets the same callback object the caller passed.
                    Stub.getDefaultImpl().addAcStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void removeAcStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeAcStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeAcStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }


            @Override
            public void addDoorWindowCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addDoorWindowCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addDoorWindowCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeDoorWindowCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeDoorWindowCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeDoorWindowCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addSWCAngleCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addSWCAngleCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addSWCAngleCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeSWCAngleCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeSWCAngleCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeSWCAngleCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addRadarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addRadarStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addRadarStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeRadarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeRadarStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeRadarStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addCarbodyStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addCarbodyStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addCarbodyStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeCarbodyStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeCarbodyStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeCarbodyStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addAmpStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addAmpStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addAmpStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeAmpStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeAmpStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeAmpStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addOriginalCarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addOriginalCarStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addOriginalCarStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeOriginalCarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeOriginalCarStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeOriginalCarStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addCameraStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addCameraStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addCameraStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeCameraStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeCameraStateCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeCameraStateCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addAcStateEnableCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addAcStateEnableCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addAcStateEnableCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeAcStateEnableCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeAcStateEnableCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().removeAcStateEnableCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addCanbusRawDataCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addCanbusRawDataCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addCanbusRawDataCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeCanbusRawDataCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeCanbusRawDataCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeCanbusRawDataCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void forwardAcState(AcState acState) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    if (acState != null) {
                        data.writeInt(1);
                        acState.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean status = this.mRemote.transact(TRANSACTION_forwardAcState, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    // The fallback receives the original object, including null, rather than one
                    // rebuilt from the Parcel.
                    Stub.getDefaultImpl().forwardAcState(acState);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void queryCanbusData(byte dataType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeByte(dataType);
                    boolean status = this.mRemote.transact(TRANSACTION_queryCanbusData, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().queryCanbusData(dataType);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void doCheckSumAndWriteData2Uart4CanBox(byte[] data) throws RemoteException {
                Parcel data_ = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data_.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data_.writeByteArray(data);
                    boolean status = this.mRemote.transact(TRANSACTION_doCheckSumAndWriteData2Uart4CanBox, data_, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().doCheckSumAndWriteData2Uart4CanBox(data);
                } finally {
                    reply.recycle();
                    data_.recycle();
                }
            }

            @Override
            public byte[] generateNullProtocal(byte socTypeFlag, byte extraId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeByte(socTypeFlag);
                    data.writeByte(extraId);
                    boolean status = this.mRemote.transact(TRANSACTION_generateNullProtocal, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return reply.createByteArray();
                    }
                    return Stub.getDefaultImpl().generateNullProtocal(socTypeFlag, extraId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getProtocalStartOffset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    boolean status = this.mRemote.transact(TRANSACTION_getProtocalStartOffset, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getProtocalStartOffset();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte getDataType(byte[] data) throws RemoteException {
                Parcel data_ = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data_.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data_.writeByteArray(data);
                    boolean status = this.mRemote.transact(TRANSACTION_getDataType, data_, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return reply.readByte();
                    }
                    return Stub.getDefaultImpl().getDataType(data);
                } finally {
                    reply.recycle();
                    data_.recycle();
                }
            }

            @Override
            public void addOriginalCarSettingCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addOriginalCarSettingCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().addOriginalCarSettingCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeOriginalCarSettingCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeOriginalCarSettingCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeOriginalCarSettingCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void forwardOriginalCarSetting(OriginalCarSetting originalCarSetting) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    // Same flag-then-fields layout as forwardAcState, read back by the code 31
                    // case in onTransact.
                    if (originalCarSetting != null) {
                        data.writeInt(1);
                        originalCarSetting.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean status = this.mRemote.transact(TRANSACTION_forwardOriginalCarSetting, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().forwardOriginalCarSetting(originalCarSetting);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }


            @Override
            public void forwardTouchBean(TouchBean touchBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    // Code 32; a null touchBean sends just the 0 flag and the service receives
                    // null.
                    if (touchBean != null) {
                        data.writeInt(1);
                        touchBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean status = this.mRemote.transact(TRANSACTION_forwardTouchBean, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().forwardTouchBean(touchBean);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void forwardKeyBean(KeyBean keyBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    // Code 33, same flag layout, rebuilt on the far side by KeyBean.CREATOR.
                    if (keyBean != null) {
                        data.writeInt(1);
                        keyBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean status = this.mRemote.transact(TRANSACTION_forwardKeyBean, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().forwardKeyBean(keyBean);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void forwardLeapMotorSettings(LeapMotorSettings lMS) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    // Code 34, same flag layout; the object's own writeToParcel decides which
                    // fields follow the flag.
                    if (lMS != null) {
                        data.writeInt(1);
                        lMS.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean status = this.mRemote.transact(TRANSACTION_forwardLeapMotorSettings, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().forwardLeapMotorSettings(lMS);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void addLeapMotorSettingsCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_addLeapMotorSettingsCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().addLeapMotorSettingsCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeLeapMotorSettingsCallBack(ICanBusServiceCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.qf.vehicle.service.ICanBusServiceFeature");
                    data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    boolean status = this.mRemote.transact(TRANSACTION_removeLeapMotorSettingsCallBack, data, reply, 0) || Stub.getDefaultImpl() == null;
                    if (status) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeLeapMotorSettingsCallBack(cb);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation in which every void method does nothing and the value methods return null, 0
     * and 0. Passed to Stub.setDefaultImpl, it lets Proxy calls that the remote side does not
     * handle complete without throwing.
     */
    class Default implements ICanBusServiceFeature {
        public Default() {
        }

        public void initCanbusSdkConfig(byte socTypeFlag, String socTypeBrand, String socTypeModel) throws RemoteException {
        }

        public void forwardPackedData(byte[] data) throws RemoteException {
        }

        public void addAcStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeAcStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addDoorWindowCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeDoorWindowCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addSWCAngleCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeSWCAngleCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addRadarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeRadarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addCarbodyStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeCarbodyStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addAmpStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeAmpStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addOriginalCarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeOriginalCarStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addCameraStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeCameraStateCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addAcStateEnableCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeAcStateEnableCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void addCanbusRawDataCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeCanbusRawDataCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void forwardAcState(AcState acState) throws RemoteException {
        }

        public void queryCanbusData(byte dataType) throws RemoteException {
        }

        public void doCheckSumAndWriteData2Uart4CanBox(byte[] data) throws RemoteException {
        }

        /**
         * Returns null, so a caller that ends up on this fallback must handle a null array.
         */
        public byte[] generateNullProtocal(byte key, byte value) throws RemoteException {
            return null;
        }

        /**
         * Returns 0, so a caller cannot tell this fallback from a service that reports offset 0.
         */
        public int getProtocalStartOffset() throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 for any input, including a null array.
         */
        public byte getDataType(byte[] data) throws RemoteException {
            return 0;
        }

        public void addOriginalCarSettingCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeOriginalCarSettingCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void forwardOriginalCarSetting(OriginalCarSetting originalCarSetting) throws RemoteException {
        }

        public void forwardTouchBean(TouchBean touchBean) throws RemoteException {
        }

        public void forwardKeyBean(KeyBean keyBean) throws RemoteException {
        }

        public void forwardLeapMotorSettings(LeapMotorSettings lMS) throws RemoteException {
        }

        public void addLeapMotorSettingsCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        public void removeLeapMotorSettingsCallBack(ICanBusServiceCallback cb) throws RemoteException {
        }

        /**
         * Returns null because Default is a plain object with no Binder behind it.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
