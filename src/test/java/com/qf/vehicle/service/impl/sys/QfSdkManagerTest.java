/*
 * Checks the system-side bridge end to end against a fake vehicle service. The shadow application
 * hands out the fake service's binder when the manager binds. Each forward call must leave one
 * framed message in the service's packed frames, and each frame pushed from the service must reach
 * one of the two recording listeners. Both listeners write into the shared calls list, so the
 * expected list fixes both the order and the listener method for each incoming frame. The main
 * looper is idled after construction and after the broadcast because the binding and the receiver
 * run there.
 */
package com.qf.vehicle.service.impl.sys;

import static com.qf.vehicle.Fields.set;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;

import com.qf.vehicle.defines.CanbusSdkConfig;
import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CameraState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.service.VehicleService;
import com.qf.vehicle.service.protocal.QfSdkConstant;
import com.qf.vehicle.service.protocal.QfSdkDataPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The system-side bridge forwards host state as frames and routes incoming frames. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QfSdkManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fake vehicle service: bindService is pointed at it, configs, per-type listeners and
     * packedFrames record what the bridge sends, and push feeds in a frame as if from the vehicle
     * side.
     */
    private final VehicleService.Feature can = new VehicleService.Feature();
    /**
     * Shared log for both recorders, one entry per listener call in arrival order.
     */
    private final List<String> calls = new ArrayList<>();

    /** A listener that logs "method arg..." for each call. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            StringBuilder s = new StringBuilder(m.getName());
            // The proxy passes null for a method with no arguments. Parcelables are logged by
            // simple class name, except DoorWindow, whose text is logged so the door values are
            // checked.
            for (Object o : a == null ? new Object[0] : a) s.append(' ').append(
                    o instanceof Parcelable && !(o instanceof DoorWindow) ? o.getClass().getSimpleName() : o);
            calls.add(s.toString());
            return null;
        }));
    }

    @Test
    public void forwardsStateAsFramesAndRoutesIncomingFrames() throws Exception {
        // Any bindService call for the vehicle action in its package now connects to the fake
        // service under that component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(VehicleService.ACTION).setPackage(VehicleService.PACKAGE),
                new ComponentName(VehicleService.PACKAGE, VehicleService.class.getName()), can);
        QfSdkManager sys = new QfSdkManager(app, CanbusSdkConfig.initSDKConfig((byte) 0, "QFApp", "YOUR_APP_KEY"),
                recorder(ISysInterface.ICanbusControlListener4Sys.class), recorder(ISysInterface.ICanbusDataChangeListener4Sys.class));
        // The connection callback runs on the main looper, so the registrations counted below
        // happen only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // After connecting, the bridge has registered one config and one listener for RAW frames.
        assertEquals(1, can.configs.size());
        assertEquals(1, can.get(VehicleService.RAW).size());

        // Each frame is 0x98, type, length, data, 0xFF. The first four calls share type 0x20 with
        // data kind, channel, flag: ACC is 1, backcar 2, backlight 3, and sound channel 4 with Bt
        // as channel 3. True is 1 and false is 0.
        sys.forwardAccState(true);
        sys.forwardBackcarState(false);
        sys.forwardBackLight(true);
        sys.forwardSoundChannel(QfSdkConstant.VoiceChannel.Bt, true);
        sys.forwardPanelKey(QfSdkConstant.SwcFunc.Home);
        sys.forwardSystemVolumeState(QfSdkConstant.VolumeOptType.VolDown, true, 7);
        sys.forwardSoundControl(QfSdkConstant.VoiceCmd.Radio, 1, 2, 3);
        sys.forwardScreenTouch(100, 200);
        // Home goes out as key 11. VolDown goes out as 2, and 0x87 is 0x80 plus the volume 7, the
        // true flag riding in the top bit. Radio is 3 followed by 1, 2, 3. The touch point sends
        // 100 and 200 each as a high then a low byte.
        assertArrayEquals(new byte[][]{
                {(byte) 0x98, 0x20, 3, 1, 0, 1, (byte) 0xFF}, {(byte) 0x98, 0x20, 3, 2, 0, 0, (byte) 0xFF},
                {(byte) 0x98, 0x20, 3, 3, 0, 1, (byte) 0xFF}, {(byte) 0x98, 0x20, 3, 4, 3, 1, (byte) 0xFF},
                {(byte) 0x98, 0x22, 1, 11, (byte) 0xFF}, {(byte) 0x98, 0x23, 2, 2, (byte) 0x87, (byte) 0xFF},
                {(byte) 0x98, 0x24, 4, 3, 1, 2, 3, (byte) 0xFF}, {(byte) 0x98, 0x25, 4, 0, 100, 0, (byte) 200, (byte) 0xFF}},
                can.packedFrames.toArray(new byte[0][]));

        // Each pushed frame comes back through the RAW listener and is dispatched by its type. The
        // set helper fills fields by name and returns the object.
        can.push(QfSdkDataPack.packCameraState(set(new CameraState(), "mState", true)));
        // With the flag true, the media type reaches doAudioChannelChange. With false, as for Cd
        // next, only doChanageSrcPrevious is called and no type is passed.
        can.push(QfSdkDataPack.packAudioChanelData(QfSdkConstant.OriginalMediaType.Onstar, true));
        can.push(QfSdkDataPack.packAudioChanelData(QfSdkConstant.OriginalMediaType.Cd, false));
        // Amp type 1 reaches doInitVolSeebar with flag and level. Type 2 reaches onAmpStateChanged
        // with the level alone.
        can.push(QfSdkDataPack.packAmpVol((byte) 1, true, (byte) 20));
        can.push(QfSdkDataPack.packAmpVol((byte) 2, false, (byte) 5));
        // A hand-built door frame whose data byte 0x80 is the left front door bit by itself.
        can.push(new byte[]{(byte) 0x98, 3, 1, (byte) 0x80, (byte) 0xFF});
        can.push(QfSdkDataPack.packOriginalCarState(new OriginalCarState()));
        AcState ac = set(new AcState(), "mLeftTemperatureString", "Low", "mRightTemperatureString", "Low",
                "mRearLeftTemperatureString", "Low", "mRearRightTemperatureString", "Low");
        // Mode 1 builds the AC enable frame, which lands on onAcStateEnableChanged.
        can.push(QfSdkDataPack.packAcState(ac, (byte) 1));
        can.push(QfSdkDataPack.packOriginalCarSetting(new OriginalCarSetting()));
        // There are nine pushes and nine calls, one call per frame in push order.
        assertEquals(Arrays.asList("onCameraStateChanged CameraState", "doAudioChannelChange Onstar", "doChanageSrcPrevious",
                "doInitVolSeebar true 20", "onAmpStateChanged 5", "onDoorWindowChanged Door: 左前:1 左后:0 右前:0 右后:0 Trunk=0",
                "onOriginalCarStateChanged OriginalCarState", "onAcStateEnableChanged AcState",
                "onOriginalCarSettingChanged OriginalCarSetting"), calls);

        // the package monitor does not bind again while the binder is held
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:com.qf.vehicle")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, can.configs.size());
        // The binding is released only at the end, since the package check above relies on the
        // binder still being held.
        sys.releaseService();
    }
}
