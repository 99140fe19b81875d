/*
 * Declares the app-side contract of the canbus SDK on top of the common interface. Each kind of
 * vehicle data has its own callback type with a matching register and unregister pair. Forward
 * methods carry app input the other way, such as touch, key, climate, settings and popup enable.
 * Each nested callback is a single-method listener that receives one entity, a few plain values,
 * or a raw byte array.
 */
package com.qf.vehicle.service.impl.app;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CameraState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.KeyBean;
import com.qf.vehicle.entity.LeapMotorSettings;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;
import com.qf.vehicle.entity.TouchBean;
import com.qf.vehicle.service.abs.ICanbusControlListener;
import com.qf.vehicle.service.abs.ICanbusDataChangeListener;
import com.qf.vehicle.service.abs.ICommonInterface;

public interface IAppInterface extends ICommonInterface {
    /**
     * The type byte selects what the enable flag applies to, and this signature does not limit its
     * values.
     */
    void forwardPopupEnable(byte type, boolean isEnable);

    /**
     * Unregister takes the same callback type as register, so a caller drops a listener by passing
     * the instance it registered.
     */
    void registerRadarStateCallBack(IRadarStateCallBack callBack);
    void unRegisterRadarStateCallBack(IRadarStateCallBack callBack);
    void registerCameraStateCallBack(ICameraStateCallBack callBack);
    void unRegisterCameraStateCallBack(ICameraStateCallBack callBack);
    void registerOriginalCarSettingCallBack(IOriginalCarSettingCallBack callBack);
    void unRegisterOriginalCarSettingCallBack(IOriginalCarSettingCallBack callBack);
    void registerOriginalCarStateCallBack(IOriginalCarStateCallBack callBack);
    void unRegisterOriginalCarStateCallBack(IOriginalCarStateCallBack callBack);
    void registerLeapMotorSettingsCallBack(ILeapMotorSettingsCallBack callBack);
    void unRegisterLeapMotorSettingsCallBack(ILeapMotorSettingsCallBack callBack);

    /**
     * The angle listener gets three separate values rather than an entity object: an int angle, a
     * float angle speed and an int speed.
     */
    void registerSWCAngleCallBack(ISWCAngleCallBack callBack);
    void unRegisterSWCAngleCallBack(ISWCAngleCallBack callBack);

    void forwardTouchBean(TouchBean touchBean);
    void forwardKeyBean(KeyBean keyBean);

    void registerCarbodyStateCallBack(ICarbodyStateCallBack callBack);
    void unRegisterCarbodyStateCallBack(ICarbodyStateCallBack callBack);
    void registerAmpStateCallBack(IAmpStateCallBack callBack);
    void unRegisterAmpStateCallBack(IAmpStateCallBack callBack);
    void registerDoorWindowCallBack(IDoorWindowCallBack callBack);
    void unRegisterDoorWindowCallBack(IDoorWindowCallBack callBack);

    void registerAcStateCallBack(IAcStateCallBack callBack);
    void unRegisterAcStateCallBack(IAcStateCallBack callBack);
    /**
     * Sends an AcState inbound from the app, the same entity type that the climate callbacks
     * deliver outbound.
     */
    void forwardAcState(AcState acState);

    void registerAcStateEnableCallBack(IAcStateEnableCallBack callBack) ;
    void unRegisterAcStateEnableCallBack(IAcStateEnableCallBack callBack);

    //特殊接口
    void queryCanbusData(byte type);

    void forwardLeapMotorSettings(LeapMotorSettings settings);

    /**
     * The raw data listener gets whole packets as bytes, with no decoding into entities.
     */
    void registerCanbusRawDataCallBack(ICanbusRawDataCallBack callBack);
    void unRegisterCanbusRawDataCallBack(ICanbusRawDataCallBack callBack);


    /**
     * For callers that parse packets themselves instead of using the typed callbacks.
     */
    interface ICanbusRawDataCallBack {
        void onGetCanbusRawData(byte[] data);
    }

    interface ILeapMotorSettingsCallBack {
        void onGetLeapMotorSettings(LeapMotorSettings settings);
    }

    /**
     * This and the next interface are empty subtypes that add no methods and only give the app
     * side its own listener type names.
     */
    interface ICanbusDataChangeListener4App extends ICanbusDataChangeListener {
    }

    interface ICanbusControlListener4App extends ICanbusControlListener {

    }

    /**
     * 车身状态数据
     */
    interface ICarbodyStateCallBack {
        void onGetCarbodyState(CarbodyState carbodyState);
    }

    /**
     * MMS数据
     */
    interface IAmpStateCallBack {
        /**
         * The amp state arrives as a bare int, not as an entity.
         */
        void onGetAmpState(int ampState);
    }

    /**
     * 原车空调数据
     */
    interface IAcStateCallBack {
        void onGetACState(AcState acState);
    }

    /**
     * 原车4.5寸屏空调数据
     */
    interface IAcStateEnableCallBack {
        /**
         * Takes the same AcState type as IAcStateCallBack but has its own register and unregister
         * pair.
         */
        void onGetACStateEnable(AcState acState);
    }

    /**
     * 原车车门窗状态数据
     */
    interface IDoorWindowCallBack {
        void onGetDoorWindow(DoorWindow doorWindow);
    }

    /**
     * 方向盘转角数据
     */
    interface ISWCAngleCallBack {
        void onGetSWCAngle(int angle, float angleSpeed, int speed);
    }

    /**
     * 雷达数据
     */
    interface IRadarStateCallBack {
        void onGetRadarState(RadarState radarState);
    }

    /**
     * 摄像头数据
     */
    interface ICameraStateCallBack {
        void onGetCameraState(CameraState cameraState);
    }


    /**
     * 原车需要用到的设置
     */
    interface IOriginalCarSettingCallBack {
        /**
         *
         * @param originalCarSetting 原车设置
         */
        void onGetOriginalCarSetting(OriginalCarSetting originalCarSetting);
    }

    /**
     * 原车状态
     */
    interface IOriginalCarStateCallBack {
        void onGetOriginalCarState(OriginalCarState originalCarState);
    }

}
