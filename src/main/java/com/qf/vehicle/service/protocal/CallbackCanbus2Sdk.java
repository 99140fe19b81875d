package com.qf.vehicle.service.protocal;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;

//SDK -> CANBUS 获取CAN总线数据回调类
public class CallbackCanbus2Sdk {
    /**
     * 获取车辆状态
     * @param data  Canbus车辆状态详细数据
     */
    public void onCarbodyState(CarbodyState data){

    }

    /**
     * 雷达状态
     * @param data 雷达详细数据
     */
    public void onGetRadarState(RadarState data){

    }

    /**
     * 车门窗状态
     * @param data 车门窗详细数据
     */
    public void onGetDoorWindow(DoorWindow data){

    }

    /**
     * 方向盘状态
     * @param angle      方向盘角度
     * @param angleSpeed 角速度
     * @param speed      车速
     */
    public void onGetSWCAngle(int angle, int angleSpeed, int speed){

    }

    /**
     * 空调数据
     * @param data 空调详细数据
     */
    public void onGetAcState(AcState data){

    }

    /**
     * Empty by default like every callback here; subclasses override only what they need. Takes
     * the same AcState type as onGetAcState but is a separate callback, so overriding one does not
     * handle the other.
     */
    public void onGetAcStateEnable(AcState data) {

    }

    /**
     * 原车状态
     * @param data 原车详细数据
     */
    public void onGetOriginalCarState(OriginalCarState data) {

    }

    /**
     * 原车相关设置
     * @param data 原车相关数据
     */
    public void onGetOriginalCarSetting(OriginalCarSetting data) {

    }
}
