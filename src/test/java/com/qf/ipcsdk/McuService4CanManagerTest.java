/*
 * Checks that notifyMcuServiceHandBrake passes each hand-brake state to the IICanControlServer
 * added to the McuManager under SERVER_NAME_IPC4CAN. The server is an AIDL Stub that records each
 * call, so the list checks both order and values.
 */
package com.qf.ipcsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.qf.mcu.McuManager;

import com.qf.ipcsdk.aidl.IICanControlServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class McuService4CanManagerTest {

    @Test
    public void handBrakeReachesTheCanServer() {
        Application app = RuntimeEnvironment.getApplication();
        McuManager mcu = new McuManager();
        shadowOf(app).setSystemService("mcu_service", mcu);
        List<Boolean> got = new ArrayList<>();
        // Added on the same McuManager that the app returns as mcu_service, so the static notify
        // call, given only the app context, can reach it.
        mcu.addService(ServerConstants.SERVER_NAME_IPC4CAN, new IICanControlServer.Stub() {
            @Override public void onCanTellMeHandBrake(boolean on) { got.add(on); }
        });
        McuService4CanManager.notifyMcuServiceHandBrake(app, true);
        McuService4CanManager.notifyMcuServiceHandBrake(app, false);
        assertEquals(List.of(true, false), got);
    }
}
