/*
 * Receives decoded vehicle data: climate, body, steering angle, radar, original-car settings and
 * state, and doors and windows. It also has a raw-frame callback. DataHandler relays each parser
 * callback to the matching method here.
 */
package com.qf.vehicle.service.abs;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;

public interface ICanbusDataChangeListener {
    void onAcStateChanged(AcState acState);

    void onCarbodyStateChanged(CarbodyState carbodyState);

    /**
     * Argument order matches onGetSWCAngle: angle, angleSpeed, speed.
     */
    void onSWCAngleChanged(int angle, int angleSpeed, int speed);

    /**
     * Carries the same AcState type as onAcStateChanged, but DataHandler feeds it from the
     * parser's separate enable callback.
     */
    void onAcStateEnableChanged(AcState acState);

    void onRadarStateChanged(RadarState radarState);

    void onOriginalCarSettingChanged(OriginalCarSetting originalCarSetting);

    void onOriginalCarStateChanged(OriginalCarState originalCarState);

    void onDoorWindowChanged(DoorWindow doorWindow);

    void onCanbusRawDataChanged(byte[] rawData);
}
