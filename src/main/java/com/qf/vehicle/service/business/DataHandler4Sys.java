/*
 * Decodes system-level frames, dispatching on dataType: amplifier volume or state, audio-source
 * changes, and camera state. Camera and amplifier-state events go to the generic control listener.
 * Volume and audio-source events go only to its ICanbusControlListener4Sys extension, which
 * handleData re-detects with instanceof on every call. Data types other than the three cases are
 * ignored.
 */
package com.qf.vehicle.service.business;

import com.qf.vehicle.entity.CameraState;
import com.qf.vehicle.service.abs.ICanbusControlListener;
import com.qf.vehicle.service.abs.ICanbusDataChangeListener;
import com.qf.vehicle.service.impl.sys.ISysInterface;
import com.qf.vehicle.service.protocal.QfSdkConstant;
import com.qf.vehicle.service.protocal.QfSdkDataRule;

public class DataHandler4Sys extends AbsDataHandler {
    /**
     * Cached downcast of the control listener; it stays null unless that listener implements the
     * Sys interface, and while null, volume and source events are dropped.
     */
    private ISysInterface.ICanbusControlListener4Sys mICanbusControlListener4Sys;

    public DataHandler4Sys( ICanbusControlListener iCanbusControlListener, ICanbusDataChangeListener iCanbusDataChangeListener) {
        super(iCanbusControlListener, iCanbusDataChangeListener);
    }

    @Override
    public void handleData(byte dataType, byte[] data) {
        QfSdkConstant.OriginalMediaType originalMediaType;
        // Assigned only when the listener is non-null and implements the Sys interface.
        if (!(this.mICanbusControlListener == null || !(this.mICanbusControlListener instanceof ISysInterface.ICanbusControlListener4Sys))) {
            this.mICanbusControlListener4Sys = (ISysInterface.ICanbusControlListener4Sys) this.mICanbusControlListener;
        }
        // Payload bytes are read relative to this index, and data is read without length checks.
        // Frames 7 and 9 need at least dataIndex + 3 bytes, and frame 8 needs dataIndex + 2.
        int dataIndex = QfSdkDataRule.getDataIndex();
        boolean isVolumeBar = false;

        switch (dataType) {
            case QfSdkDataRule.CanbusDataType.AmpVolume:
                // The sub-command at dataIndex picks the meaning: 1 means a volume byte follows,
                // and 2 means an amplifier state at dataIndex + 2. Anything else is dropped.
                if (data[0 + dataIndex] != 1) {
                    if (data[0 + dataIndex] == 2) {
                        // Masking with 255 makes the state unsigned, so a byte of 0xFF gives 255
                        // rather than -1.
                        int ampState = data[dataIndex + 2] & 255;
                        if (this.mICanbusControlListener != null) {
                            this.mICanbusControlListener.onAmpStateChanged(ampState);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The byte is sign-extended, so 0x85 becomes -123. The shift still leaves bit 0
                // set, making the flag true, and masking with 0x7f gives volume 5. A byte of 0x05
                // gives false and 5.
                int volumeByte = data[1 + dataIndex];
                // high bit is a flag, the low 7 bits the volume value
                if (((volumeByte >> 7) & 1) == 1) {
                    isVolumeBar = true;
                }
                int volume = volumeByte & 0x7f;
                if (this.mICanbusControlListener4Sys != null) {
                    this.mICanbusControlListener4Sys.doInitVolSeebar(isVolumeBar, volume);
                    return;
                }
                return;
            case QfSdkDataRule.CanbusDataType.AudioChannel:
                // The byte at dataIndex + 1 selects the action: 0 returns to the previous source,
                // and 1 switches to the original media source coded at dataIndex. Other values are
                // ignored.
                if (data[dataIndex + 1] == 0) {
                    if (this.mICanbusControlListener4Sys != null) {
                        this.mICanbusControlListener4Sys.doChanageSrcPrevious();
                        return;
                    }
                    return;
                }
                if (data[dataIndex + 1] != 1) {
                    return;
                }
                // Codes 1 to 4 map to Cd, Radio, Onstar and Sync; any other code also falls back
                // to Cd.
                if (data[dataIndex + 0] == 1) {
                    originalMediaType = QfSdkConstant.OriginalMediaType.Cd;
                } else if (data[dataIndex] == 2) {
                    originalMediaType = QfSdkConstant.OriginalMediaType.Radio;
                } else if (data[dataIndex] == 3) {
                    originalMediaType = QfSdkConstant.OriginalMediaType.Onstar;
                } else if (data[dataIndex] == 4) {
                    originalMediaType = QfSdkConstant.OriginalMediaType.Sync;
                } else {
                    originalMediaType = QfSdkConstant.OriginalMediaType.Cd;
                }
                if (this.mICanbusControlListener4Sys == null) {
                    return;
                }
                this.mICanbusControlListener4Sys.doAudioChannelChange(originalMediaType);
                return;
            case QfSdkDataRule.CanbusDataType.CameraState:
                CameraState cameraState = new CameraState();
                // Only bit 0 of the first byte is the on/off state. The second byte packs four
                // signal flags in bits 0 to 3, so 0x05 sets the 360 and right signals.
                cameraState.mState = (data[dataIndex] & 1) == 1;
                cameraState.m360Signal = (byte) (data[dataIndex + 1] & 1);
                cameraState.mLeftSignal = (byte) ((data[dataIndex + 1] >> 1) & 1);
                cameraState.mRightSignal = (byte) ((data[dataIndex + 1] >> 2) & 1);
                cameraState.mWarningSignal = (byte) ((data[dataIndex + 1] >> 3) & 1);
                // Touch is true only when the third byte equals exactly 1.
                cameraState.hasTouch = data[dataIndex + 2] == 1;
                // Camera state goes to the generic listener, so it is delivered even when that
                // listener is not the Sys variant.
                if (this.mICanbusControlListener != null) {
                    this.mICanbusControlListener.onCameraStateChanged(cameraState);
                    return;
                }
                return;
        }
    }
}
