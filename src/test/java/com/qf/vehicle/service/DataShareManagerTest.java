package com.qf.vehicle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.qf.vehicle.defines.ConstantDefine;
import com.qf.vehicle.utils.GlobalSettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataShareManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> got = new ArrayList<>();
    private final DataShareManager.IDoorWindowCallBack door =
            s -> got.add("door " + s.mLeftFrontDoor + s.mRightFrontDoor + s.mLeftBackDoor + s.mRightBackDoor + s.mTrunk + s.mBonnet);

    private void shareDoorFrame() {
        app.sendBroadcast(new Intent("com.qf.vehicle.action.DATA_SHARE").putExtra("extra_DATA_SHARE", new byte[]{0x2e, 0x03, (byte) 0x88}),
                ConstantDefine.PERMISSION_DATA_SHARE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decodesSharedBroadcastsAndSendsItsOwn() {
        DataShareManager share = DataShareManager.getInstance(app);
        DataShareManager.ISteeringWheelAngleCallBack swa = (s, angle, rate) -> got.add("swa " + s);
        share.addDoorWindowCallBack(door);
        share.addSteeringWheelAngleCallBack(swa);
        assertTrue(GlobalSettingUtil.getIsShareDoorWindow(app) && GlobalSettingUtil.getHideDoorView(app));
        shareDoorFrame();
        DataShareManager.sendSWCAngle4Outer(app, -30);
        DataShareManager.forwardAcState(app, (byte) 5);
        shadowOf(Looper.getMainLooper()).idle();
        share.removeDoorWindowCallBack(door);
        share.removeSteeringWheelAngleCallBack(swa);
        share.release();
        assertEquals(List.of("door 100010", "swa -30"), got);
        assertFalse(GlobalSettingUtil.getIsShareDoorWindow(app));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent ac = sent.get(sent.size() - 1);
        assertEquals("com.qf.vehicle.action.send_air_control_key", ac.getAction());
        assertEquals(5, ac.getByteExtra("extra_air_control_key", (byte) 0));
    }

    @Test
    public void getInstanceTwiceDeliversEachFrameOnce() {
        DataShareManager.getInstance(app);
        DataShareManager share = DataShareManager.getInstance(app);
        share.addDoorWindowCallBack(door);
        shareDoorFrame();
        share.removeDoorWindowCallBack(door);
        share.release();
        assertEquals(List.of("door 100010"), got);
    }

    @Test
    public void sharedDataTakesAndGoesOutUnderThePermission() {
        DataShareManager share = DataShareManager.getInstance(app);
        ShadowApplication.Wrapper receiver = shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("com.qf.vehicle.action.DATA_SHARE")).findFirst().get();
        share.release();
        List<String> sent = new ArrayList<>();
        Context sender = new ContextWrapper(app) {
            @Override
            public void sendBroadcast(Intent intent, String receiverPermission) {
                sent.add(intent.getAction() + " " + receiverPermission);
            }
        };
        DataShareManager.sendSWCAngle4Outer(sender, -30);
        assertEquals(ConstantDefine.PERMISSION_DATA_SHARE, receiver.broadcastPermission);
        assertEquals(List.of("com.qf.vehicle.action.swa " + ConstantDefine.PERMISSION_DATA_SHARE), sent);
    }
}
