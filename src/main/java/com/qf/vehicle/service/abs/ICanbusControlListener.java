/*
 * Callback contract for camera and amplifier state decoded from CAN-bus frames.
 */
package com.qf.vehicle.service.abs;

import com.qf.vehicle.entity.CameraState;

public interface ICanbusControlListener {
    void onCameraStateChanged(CameraState cameraState);

    void onAmpStateChanged(int state);
}
