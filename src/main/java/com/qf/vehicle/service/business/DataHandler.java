/*
 * Decodes general CAN-bus frames by handing each one to QfSdkDataParse together with an internal
 * callback adapter. The adapter relays every decoded object to the matching data-change listener
 * method. handleData is the single entry point, and the parser decides which callbacks fire for a
 * frame. Each relay is null-guarded, so a handler built without a data listener still parses
 * frames but notifies no one.
 */
package com.qf.vehicle.service.business;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;
import com.qf.vehicle.service.abs.ICanbusControlListener;
import com.qf.vehicle.service.abs.ICanbusDataChangeListener;
import com.qf.vehicle.service.protocal.CallbackCanbus2Sdk;
import com.qf.vehicle.service.protocal.QfSdkDataParse;

public class DataHandler extends AbsDataHandler {
    /**
     * The adapter reads the outer listener field on each call rather than capturing it, so it
     * always uses whatever that field holds when the frame is parsed.
     */
    private CallbackCanbus2Sdk mRemoteProtocalAppToSdkCallback = new CallbackCanbus2Sdk() {
        @Override
        public void onGetAcState(AcState acState) {
            // The same null guard is repeated in every relay below, so a missing listener drops
            // the event instead of throwing.
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onAcStateChanged(acState);
            }
        }

        @Override
        public void onCarbodyState(CarbodyState carbodyState) {
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onCarbodyStateChanged(carbodyState);
            }
        }

        @Override
        public void onGetDoorWindow(DoorWindow doorWindow) {
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onDoorWindowChanged(doorWindow);
            }
        }

        // Parameters map in order onto the listener's angle, angleSpeed, speed.
        @Override
        public void onGetSWCAngle(int angle, int angleSpeed, int speed) {
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onSWCAngleChanged(angle, angleSpeed, speed);
            }
        }

        @Override
        public void onGetRadarState(RadarState radarState) {
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onRadarStateChanged(radarState);
            }
        }

        @Override
        public void onGetOriginalCarState(OriginalCarState originalCarState) {
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onOriginalCarStateChanged(originalCarState);
            }
        }

        @Override
        public void onGetOriginalCarSetting(OriginalCarSetting originalCarSetting) {
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onOriginalCarSettingChanged(originalCarSetting);
            }
        }

        // Routed to onAcStateEnableChanged, not onAcStateChanged, even though both carry an
        // AcState.
        @Override
        public void onGetAcStateEnable(AcState acState) {
            if (DataHandler.this.mICanbusDataChangeListener != null) {
                DataHandler.this.mICanbusDataChangeListener.onAcStateEnableChanged(acState);
            }
        }
    };

    public DataHandler(ICanbusControlListener iCanbusControlListener, ICanbusDataChangeListener iCanbusDataChangeListener) {
        super(iCanbusControlListener, iCanbusDataChangeListener);
    }

    /**
     * dataType is ignored; the whole array goes to the parser, which may invoke any number of
     * the callbacks above. The control listener is never used here.
     */
    @Override
    public void handleData(byte dataType, byte[] data) {
        // The array is passed through with no null or length check of its own.
        QfSdkDataParse.parseCanbus2Sdk(data, this.mRemoteProtocalAppToSdkCallback);
    }
}
