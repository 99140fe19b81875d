/*
 * Stand-in for the vehicle app's CAN-bus service (another app: package com.qf.vehicle, class
 * com.qf.vehicle.service.VehicleService, action com.qf.vehicle.service.ACTION_CAN_SERVICE), which
 * serves the tree's ICanBusServiceFeature. It keeps what clients send it and pushes the frames it
 * is given to the callbacks registered for that frame's category, as the real service does with
 * the CAN box's data.
 */
package com.qf.vehicle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.KeyBean;
import com.qf.vehicle.entity.LeapMotorSettings;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.TouchBean;
import com.qf.vehicle.service.protocal.QfSdkDataRule;
import com.qf.vehicle.service.protocal.QfSdkDataRule.CanbusDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VehicleService extends Service {
    public static final String ACTION = "com.qf.vehicle.service.ACTION_CAN_SERVICE";
    public static final String PACKAGE = "com.qf.vehicle";
    /** Category keys: the frame types (0x01..0x0C), plus RAW for raw data and LEAP for LeapMotor settings. */
    public static final int RAW = -1, LEAP = CanbusDataType.LeapMotorSettings;

    public final Feature feature = new Feature();

    @Override
    public IBinder onBind(Intent intent) {
        return feature;
    }

    public static class Feature extends ICanBusServiceFeature.Stub {
        /** Every frame sent through forwardPackedData, in order. */
        public final List<byte[]> packedFrames = new ArrayList<>();
        /** Every entity forwarded (AcState, TouchBean, KeyBean, LeapMotorSettings, OriginalCarSetting), in order. */
        public final List<Parcelable> forwarded = new ArrayList<>();
        /** Each initCanbusSdkConfig call as "flag/brand/model". */
        public final List<String> configs = new ArrayList<>();
        public final Map<Integer, Set<ICanBusServiceCallback>> callbacks = new HashMap<>();
        /** The last frame pushed per type, answered on queryCanbusData. */
        private final Map<Integer, byte[]> lastFrames = new HashMap<>();

        /** Pushes a frame from the CAN box: raw-data callbacks get every frame, the others those of their type. */
        public void push(byte[] frame) throws RemoteException {
            Set<ICanBusServiceCallback> to = new LinkedHashSet<>(get(RAW));
            if (frame.length > 1 && frame[0] == QfSdkDataRule.HEAD) {
                lastFrames.put((int) frame[1], frame);
                to.addAll(get(frame[1]));
            }
            for (ICanBusServiceCallback cb : to) {
                cb.onGetPackedData(frame);
            }
        }

        public void pushLeapMotorSettings(LeapMotorSettings settings) throws RemoteException {
            for (ICanBusServiceCallback cb : new ArrayList<>(get(LEAP))) {
                cb.onGetLeapMotorSettings(settings);
            }
        }

        public Set<ICanBusServiceCallback> get(int category) {
            Set<ICanBusServiceCallback> set = callbacks.get(category);
            if (set == null) {
                callbacks.put(category, set = new LinkedHashSet<>());
            }
            return set;
        }

        private void add(int category, ICanBusServiceCallback cb) {
            if (cb != null) get(category).add(cb);
        }

        private void remove(int category, ICanBusServiceCallback cb) {
            get(category).remove(cb);
        }

        @Override public void initCanbusSdkConfig(byte flag, String brand, String model) { configs.add(flag + "/" + brand + "/" + model); }
        @Override public void forwardPackedData(byte[] data) { packedFrames.add(data); }
        @Override public void forwardAcState(AcState acState) { forwarded.add(acState); }
        @Override public void forwardOriginalCarSetting(OriginalCarSetting s) { forwarded.add(s); }
        @Override public void forwardTouchBean(TouchBean touchBean) { forwarded.add(touchBean); }
        @Override public void forwardKeyBean(KeyBean keyBean) { forwarded.add(keyBean); }
        @Override public void forwardLeapMotorSettings(LeapMotorSettings s) { forwarded.add(s); }

        @Override
        public void queryCanbusData(byte dataType) throws RemoteException {
            byte[] frame = lastFrames.get((int) dataType);
            if (frame != null) {
                for (ICanBusServiceCallback cb : new ArrayList<>(get(dataType))) {
                    cb.onGetPackedData(frame);
                }
            }
        }

        @Override public void addAcStateCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.AcState, cb); }
        @Override public void removeAcStateCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.AcState, cb); }
        @Override public void addCarbodyStateCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.CarbodyState, cb); }
        @Override public void removeCarbodyStateCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.CarbodyState, cb); }
        @Override public void addDoorWindowCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.DoorWindow, cb); }
        @Override public void removeDoorWindowCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.DoorWindow, cb); }
        @Override public void addRadarStateCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.RadarState, cb); }
        @Override public void removeRadarStateCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.RadarState, cb); }
        @Override public void addSWCAngleCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.SwcAngle, cb); }
        @Override public void removeSWCAngleCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.SwcAngle, cb); }
        @Override public void addCameraStateCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.CameraState, cb); }
        @Override public void removeCameraStateCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.CameraState, cb); }
        @Override public void addAmpStateCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.AmpVolume, cb); }
        @Override public void removeAmpStateCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.AmpVolume, cb); }
        @Override public void addOriginalCarStateCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.OriginalCarState, cb); }
        @Override public void removeOriginalCarStateCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.OriginalCarState, cb); }
        @Override public void addAcStateEnableCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.AcStateEnable, cb); }
        @Override public void removeAcStateEnableCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.AcStateEnable, cb); }
        @Override public void addOriginalCarSettingCallBack(ICanBusServiceCallback cb) { add(CanbusDataType.OriginalCarSetting, cb); }
        @Override public void removeOriginalCarSettingCallBack(ICanBusServiceCallback cb) { remove(CanbusDataType.OriginalCarSetting, cb); }
        @Override public void addLeapMotorSettingsCallBack(ICanBusServiceCallback cb) { add(LEAP, cb); }
        @Override public void removeLeapMotorSettingsCallBack(ICanBusServiceCallback cb) { remove(LEAP, cb); }
        @Override public void addCanbusRawDataCallBack(ICanBusServiceCallback cb) { add(RAW, cb); }
        @Override public void removeCanbusRawDataCallBack(ICanBusServiceCallback cb) { remove(RAW, cb); }

        // Nothing in the tree calls these.
        @Override public void doCheckSumAndWriteData2Uart4CanBox(byte[] data) { throw new UnsupportedOperationException(); }
        @Override public byte[] generateNullProtocal(byte key, byte value) { throw new UnsupportedOperationException(); }
        @Override public int getProtocalStartOffset() { throw new UnsupportedOperationException(); }
        @Override public byte getDataType(byte[] data) { throw new UnsupportedOperationException(); }
    }
}
