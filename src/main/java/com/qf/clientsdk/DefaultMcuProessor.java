/*
 * Receives raw MCU frames and routes each by its first byte. Tuner frames go to the tuner
 * presenter, and handbrake and headlight frames go to the vehicle manager as booleans. The getters
 * read values from global settings through SettingsGlobalDBProxy, each with a fallback default.
 * Each sender method gets the MCU service from the stored Context and sends a command byte and a
 * payload whose first byte is a subcommand. The steering-key and amplifier-volume setters each
 * follow their 0x18 set with a 0x19 query for the same item.
 */
package com.qf.clientsdk;

import android.content.Context;
import android.os.RemoteException;
import android.qf.mcu.McuManager;
import android.util.Log;

import com.qf.clientsdk.listeners.ITunerTool;
import com.qf.clientsdk.presenter.TunerPresenter;
import com.qf.clientsdk.utils.ByteTool;
import com.qf.clientsdk.utils.SettingsGlobalDBProxy;

/**
 * description 默认转发mcu信息
 */
public class DefaultMcuProessor extends AbsMcuProessor implements IMcuSender {

    public DefaultMcuProessor(Context context) {
        super(context);
    }

    /**
     * mcu传递的数据
     *
     * @param data
     */
    @Override
    public void onMcuInfoChanged(byte[] data) {

        // The mask turns the byte into 0..255 so it matches the int case labels; without it, a
        // frame starting 0xB0 would read as -80 and miss every case. data must hold at least one
        // byte, and handbrake and headlight frames at least two.
        int key_code = data[0] & 0xFF;//获取信息
        Log.d("mcuInfo", "receive mcu data: " + ByteTool.ByteToString(data));
        // A command byte with no matching case is only logged.
        switch (key_code) {
            case Mcu9863Constant.CMD_MCU2ARM_TUNER_INFO:
            case Mcu9863Constant.CMD_MCU2ARM_TUNER_RDS_PS_INFO:
            case Mcu9863Constant.CMD_MCU2ARM_TUNER_RDS_RT_INFO:
            case Mcu9863Constant.CMD_MCU2ARM_TUNER_ST_INFO:
            case McuConstant.CMD_MCU2ARM_TUNER:
                // Five tuner commands share this path, the four 0xB0 to 0xB3 codes and 0x21. When
                // the presenter is null the frame is dropped.
                TunerPresenter<ITunerTool> tunerPresenter = QFTunerManager.getInstance().getTunerPresenter();
                if (tunerPresenter != null) {
                    tunerPresenter.handleTunerRawData(data);
                }
                break;
            // For a handbrake frame, a second byte of 0x01 reports true (brake applied); any other
            // value reports false.
            case McuConstant.CMD_MCU2ARM_HANDBRAKE:
                //手刹信号
                QFVehicleManager.getInstance().notifyHandBrake(data[1] == 0x01);
                break;
            // The headlight test is the reverse of the handbrake one: a second byte of 0x00
            // reports true and anything else reports false.
            case McuConstant.CMD_MCU2ARM_HEADLIGHT:
                //大灯信号信号
                QFVehicleManager.getInstance().notifyHeadLight(data[1] == 0x00);
                break;
        }
    }

    @Override
    boolean getHandBrakeState() {
        // With no stored value the default 1 applies, so this reports true.
        return SettingsGlobalDBProxy.getInstance().getInt("qf.vehilce.handbrake", 1) == 1;
    }

    @Override
    int getSeerKeyType() {
        // Returns the stored steering-key type, or 1 when none is stored.
        return SettingsGlobalDBProxy.getInstance().getInt("qf.vehilce.steerType", 1);
    }

    /**
     * 设置方向盘按键类型
     *
     * @param keyType
     */
    @Override
    public void setSteerKeyType(int keyType) {
        // (byte) keeps only the low eight bits of keyType; the payload is subcommand 0x01 followed
        // by the type.
        byte[] mBytes = {McuConstant.CID_OX18_Data.SET_STEER_KEY, (byte) keyType};
        // The service is looked up on every call. A failed send is only printed, and the follow-up
        // query still runs.
        McuManager mMcuManager = (McuManager) mContext.getSystemService("mcu_service");
        try {
            mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C18_TYPE_SET, mBytes, mBytes.length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Right after the set, query 0x19 with subcommand 0x01 asks for the steering-key type.
        byte[] values = new byte[]{McuConstant.CID_OX19_Data.GET_STEER_KEY};
        try {
            mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C19_TYPE_GET, values, values.length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取功放音量
     */
    @Override
    int getpowerAmpVol() {
        // Returns the stored amplifier volume, or 0 when none is stored.
        return SettingsGlobalDBProxy.getInstance().getInt("qf.vehilce.ampVol", 0);
    }

    /**
     * 设置功放音量
     *
     * @param vol
     */
    @Override
    public void setPowerAmpVol(int vol) {

        // Subcommand 0x02 (SET_AWM_POWER_VOL) under command 0x18. Values above 255 wrap, so 300
        // sends 44.
        byte[] mBytes = {McuConstant.CID_OX18_Data.SET_AWM_POWER_VOL, (byte) vol};
        // Same flow as setSteerKeyType: set under 0x18, then read back under 0x19.
        McuManager mMcuManager = (McuManager) mContext.getSystemService("mcu_service");
        try {
            mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C18_TYPE_SET, mBytes, mBytes.length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The query subcommand 0x02 matches the set subcommand 0x02.
        byte[] values = new byte[]{McuConstant.CID_OX19_Data.GET_AMP_POWER_VOL};
        try {
            mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C19_TYPE_GET, values, values.length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * arm send reset cmd to mcu
     */
    @Override
    public void setArmReboot2Mcu() {
        // The payload is the subcommand byte alone, with no argument.
        byte[] values = new byte[]{McuConstant.CID_OX18_Data.SET_ARM_REBOOT};
        McuManager mMcuManager = (McuManager) mContext.getSystemService("mcu_service");
        try {
            mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C18_TYPE_SET, values, values.length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * CAN uart bps set
     *
     * @param bps
     */
    @Override
    public void setCanUartBps(int bps) {
        // bps is sent as one byte, so the selectors 0 to 2 defined in QFSystemManager fit
        // unchanged. A literal rate such as 115200 (0x1C200) would send its low byte, 0x00.
        byte[] values = new byte[]{McuConstant.CID_OX18_Data.SET_CAN_UART_BPS, (byte) bps};
        McuManager mMcuManager = (McuManager) mContext.getSystemService("mcu_service");
        try {
            mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C18_TYPE_SET, values, values.length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * reset switch audio
     */
    @Override
    public void resetAudioSettings() {
        // The payload is the reset subcommand byte alone.
        byte[] values = new byte[]{McuConstant.CID_OX18_Data.SET_RESET_AUDIO};
        McuManager mMcuManager = (McuManager) mContext.getSystemService("mcu_service");
        try {
            mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C18_TYPE_SET, values, values.length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
