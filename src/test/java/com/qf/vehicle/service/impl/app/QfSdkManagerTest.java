/*
 * Binds QfSdkManager to a VehicleService.Feature binder that Robolectric returns for the service
 * intent. Then it checks the app-side path: the config sent on bind, callback registration,
 * decoding of pushed frames into entities, forwarding of entities and volume frames, a popup
 * broadcast, and rebinding after the vehicle package is reinstalled. @Before creates the manager
 * and @After releases it. The bind completes only when the main looper runs, so tests idle before
 * checking what the service received.
 */
package com.qf.vehicle.service.impl.app;

import static com.qf.vehicle.Fields.set;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.qf.vehicle.defines.CanbusSdkConfig;
import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.KeyBean;
import com.qf.vehicle.entity.RadarState;
import com.qf.vehicle.entity.TouchBean;
import com.qf.vehicle.service.VehicleService;
import com.qf.vehicle.service.protocal.QfSdkConstant;
import com.qf.vehicle.service.protocal.QfSdkDataPack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The app-side manager over the CAN service stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QfSdkManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records what the manager sends it: configs, callback registrations listed by key through
     * get, forwarded entities and packed frames. push delivers a frame back to the manager.
     */
    private final VehicleService.Feature can = new VehicleService.Feature();
    private final List<Object> got = new ArrayList<>();
    private QfSdkManager manager;

    @Before
    public void bind() throws Exception {
        // Robolectric returns can only for a bind with this action and package, so the manager's
        // bind intent must carry both.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(VehicleService.ACTION).setPackage(VehicleService.PACKAGE),
                new ComponentName(VehicleService.PACKAGE, VehicleService.class.getName()), can);
        // The three values given to initSDKConfig come back as "0/QFApp/YOUR_APP_KEY" in
        // can.configs once the bind runs.
        manager = QfSdkManager.getInstance(app, CanbusSdkConfig.initSDKConfig((byte) 0, "QFApp", "YOUR_APP_KEY"));
    }

    @After
    public void release() {
        manager.releaseService();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindsRegistersDecodesAndForwards() throws Exception {
        IAppInterface.IDoorWindowCallBack doors = got::add;
        manager.registerDoorWindowCallBack(doors); // before the bind, as the launcher does
        idle();
        assertEquals("[0/QFApp/YOUR_APP_KEY]", can.configs.toString());
        manager.registerCarbodyStateCallBack(got::add);
        manager.registerAcStateCallBack(got::add);
        manager.registerRadarStateCallBack(got::add);
        // One entry under key 3 after four registrations: the door callback made before the bind
        // reached the service once connected. The other three types use other keys, since key 3 is
        // empty once door is removed.
        assertEquals(1, can.get(3).size());

        // A raw frame, which the manager decodes into a DoorWindow with left front door and trunk
        // at 1 and right front door at 0.
        can.push(new byte[]{(byte) 0x98, 3, 1, (byte) 0x88, (byte) 0xFF});
        DoorWindow door = (DoorWindow) got.get(0);
        assertEquals(1, door.mLeftFrontDoor);
        assertEquals(1, door.mTrunk);
        assertEquals(0, door.mRightFrontDoor);
        // These frames are built with QfSdkDataPack, so pack and the manager's decode must agree.
        // Callbacks append to got in arrival order, which is why indices 1, 2 and 3 follow.
        can.push(QfSdkDataPack.packCarbodyState(set(new CarbodyState(), "mInstantanSpeed", 88)));
        assertEquals(88, ((CarbodyState) got.get(1)).mInstantanSpeed);
        can.push(QfSdkDataPack.packAcState(set(new AcState(), "mAc", true, "mLeftTemperatureString", "22.0℃",
                "mRightTemperatureString", "Low", "mRearLeftTemperatureString", "Low", "mRearRightTemperatureString", "Low"), (byte) 0));
        assertEquals("22.0℃", ((AcState) got.get(2)).mLeftTemperatureString);
        assertTrue(((AcState) got.get(2)).mAc);
        RadarState radar = set(new RadarState(), "mLeftBack2Level", 3);
        can.push(QfSdkDataPack.packRadarState(radar));
        assertEquals(3, ((RadarState) got.get(3)).mLeftBack2Level);
        // The query with 3 must produce one more callback, taking got from 4 entries to 5.
        manager.queryCanbusData((byte) 3);
        assertEquals(5, got.size());

        manager.unRegisterDoorWindowCallBack(doors);
        assertTrue(can.get(3).isEmpty());
        AcState ac = new AcState();
        TouchBean touch = new TouchBean();
        KeyBean key = new KeyBean();
        manager.forwardAcState(ac);
        manager.forwardTouchBean(touch);
        manager.forwardKeyBean(key);
        // The service receives the same three objects, in the order forwarded.
        assertEquals(List.of(ac, touch, key), can.forwarded);
        manager.forwardSystemVolumeState(QfSdkConstant.VolumeOptType.VolUp, false, 5);
        // The volume call reaches the service as a packed frame equal to packVolume with the same
        // arguments.
        assertArrayEquals(QfSdkDataPack.packVolume(QfSdkConstant.VolumeOptType.VolUp, false, 5), can.packedFrames.get(0));

        manager.forwardPopupEnable((byte) 3, false);
        // The popup setting goes out as an app broadcast, not to the service; it is the first
        // broadcast of this test.
        Intent popup = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.qf.vehicle.action.popup_enable", popup.getAction());
        assertEquals(3, popup.getByteExtra("extra_popup_type", (byte) 0));
        assertEquals(false, popup.getBooleanExtra("extra_popup_enable", true));
    }

    @Test
    public void rebindsWhenTheVehiclePackageIsReinstalled() {
        // Idling first completes the initial bind, so exactly one config is counted.
        idle();
        assertEquals(1, can.configs.size());
        // After removal and re-adding of com.qf.vehicle, a second config arrives, which shows the
        // manager bound again and resent its config.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.qf.vehicle")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.qf.vehicle")));
        idle();
        assertEquals(2, can.configs.size());
    }
}
