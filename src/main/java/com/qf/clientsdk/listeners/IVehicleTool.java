/*
 * Listener that QFVehicleManager calls through doCallback when the hand brake or head light
 * changes.
 */
package com.qf.clientsdk.listeners;

public interface IVehicleTool {
    void onHandBrake(boolean open);

    void onHeadLightChange(boolean isOn);
}
