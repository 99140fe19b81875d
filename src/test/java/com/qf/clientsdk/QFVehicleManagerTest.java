/*
 * Checks QFVehicleManager and QFSystemManager against a McuManager registered as mcu_service. MCU
 * hand-brake reports reach a registered IVehicleTool. The vehicle and system setters send MCU
 * frames, read back through QFTunerManagerTest.sent. The getters return the values found in
 * Settings.Global. The core manager singleton is cleared and reinitialised first, so it binds to
 * this test's McuManager.
 */
package com.qf.clientsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.qf.mcu.McuManager;

import com.qf.clientsdk.listeners.IVehicleTool;
import com.qf.clientsdk.pojo.STEERTYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QFVehicleManagerTest {

    @Test
    public void mcuCommandsAndHandBrakeReachListeners() {
        Application app = RuntimeEnvironment.getApplication();
        McuManager mcu = new McuManager();
        shadowOf(app).setSystemService("mcu_service", mcu);
        // Without clearing, a core manager built by another test would keep that test's
        // McuManager.
        QFCoreManager.mCoreManager = null;
        QFCoreManager.getInstance().initCoreManager(new ClientSdkParam(app, "test", ClientSdkParam.SDKAPI.DEFALUT));
        QFVehicleManager vehicle = QFVehicleManager.getInstance();
        List<String> got = new ArrayList<>();
        IVehicleTool tool = new IVehicleTool() {
            @Override public void onHandBrake(boolean on) { got.add("brake " + on); }
            @Override public void onHeadLightChange(boolean on) { }
        };
        vehicle.registerVehicleTool(tool);
        // Report 23 with 01 and then with 00 must arrive as onHandBrake true and then false, in
        // that order.
        mcu.deliver(new byte[]{0x23, 0x01});
        mcu.deliver(new byte[]{0x23, 0x00});
        vehicle.unRegisterVehicleTool(tool);
        assertEquals(List.of("brake true", "brake false"), got);

        // Five calls give seven frames. The volume 20 shows up as byte 14, since 0x14 is 20.
        vehicle.setSteerKeyType(STEERTYPE.STEER_MID);
        vehicle.setPowerAmpVol(20);
        QFSystemManager.getInstance().callMcuArmRebootCmd();
        QFSystemManager.getInstance().setCanUartBps(QFSystemManager.CAN_UART_BPS_115200);
        QFSystemManager.getInstance().callMcuResetAudioSettings();
        assertEquals("18 01 02|19 01|18 02 14|19 02|18 03|18 05 01|18 06", QFTunerManagerTest.sent(mcu));

        // The values written here differ from those sent above (steer type 3, volume 7), so the
        // asserts show the getters return what Settings.Global holds; 3 reads back as STEER_TOP.
        Settings.Global.putInt(app.getContentResolver(), SettingsDBConstants.Global.HADN_BRAKE, 0);
        Settings.Global.putInt(app.getContentResolver(), SettingsDBConstants.Global.STEER_TYPE, 3);
        Settings.Global.putInt(app.getContentResolver(), SettingsDBConstants.Global.AMP_VOL_TYPE, 7);
        assertFalse(vehicle.getHandBrakeState());
        assertEquals(STEERTYPE.STEER_TOP, vehicle.getSeerKeyType());
        assertEquals(7, vehicle.getPowerAmpVol());
    }
}
