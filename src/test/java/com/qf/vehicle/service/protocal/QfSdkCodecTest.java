/*
 * Round-trips every frame type through the packer and the two parsers. Each test packs an entity
 * or command, checks the frame's header, type, length and tail, parses it, and compares what the
 * callback received with what went in. The two anonymous callbacks share the got list; roundTrip
 * clears it before each parse and returns its last entry. Frame types below 0x20 run from the CAN
 * box to the SDK, and types 0x20 and up run the other way.
 */
package com.qf.vehicle.service.protocal;

import static com.qf.vehicle.Fields.assertFields;
import static com.qf.vehicle.Fields.set;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every frame QfSdkDataPack builds parses back through QfSdkDataParse to what was packed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QfSdkCodecTest {
    /**
     * Everything the callbacks received during the last parse, in order.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Canbus-to-SDK callbacks store the entity itself so assertFields can compare it with the
     * packed one. The wheel angle is joined into one comma-separated string.
     */
    private final CallbackCanbus2Sdk toSdk = new CallbackCanbus2Sdk() {
        @Override public void onCarbodyState(CarbodyState d) { got.add(d); }
        @Override public void onGetRadarState(RadarState d) { got.add(d); }
        @Override public void onGetDoorWindow(DoorWindow d) { got.add(d); }
        @Override public void onGetSWCAngle(int a, int b, int c) { got.add(a + "," + b + "," + c); }
        @Override public void onGetAcState(AcState d) { got.add(d); }
        // A marker goes in before the state so a test can tell the enable path from the plain AC
        // path; the state is still the last entry.
        @Override public void onGetAcStateEnable(AcState d) { got.add("enable"); got.add(d); }
        @Override public void onGetOriginalCarState(OriginalCarState d) { got.add(d); }
        @Override public void onGetOriginalCarSetting(OriginalCarSetting d) { got.add(d); }
    };

    /**
     * SDK-to-canbus callbacks store one short text per call, so decoded arguments are compared as
     * strings.
     */
    private final CallbackSdk2Canbus toCan = new CallbackSdk2Canbus() {
        @Override public void onGetCarState(byte t, boolean s) { got.add("car " + t + " " + s); }
        @Override public void onGetVoiceType(byte t, boolean s) { got.add("voice " + t + " " + s); }
        @Override public void onGetVoiceCommand(String cmd, byte temp, int wind, int volume) { got.add("cmd " + cmd + " " + temp + " " + wind + " " + volume); }
        @Override public void onGetVolumeState(QfSdkConstant.VolumeOptType t, boolean m, int v) { got.add("vol " + t + " " + m + " " + v); }
        @Override public void onGetTouchData(int x, int y) { got.add("touch " + x + " " + y); }
        @Override public void onGetPanelKey(QfSdkConstant.SwcFunc k) { got.add("key " + k); }
    };

    /** Checks the frame shape 98 type len data.. FF and returns what the parser made of it. */
    private Object roundTrip(byte[] f, int type, int len) {
        // A frame is four bytes longer than its data: header, type, length, the data, then the
        // 0xFF tail.
        assertEquals((byte) 0x98, f[0]);
        assertEquals(type, f[1]);
        // Masked so that lengths of 128 to 255, which are stored as negative bytes, compare as
        // their unsigned value.
        assertEquals(len, f[2] & 0xFF);
        assertEquals(4 + len, f.length);
        assertEquals("tail of " + Arrays.toString(f), (byte) 0xFF, f[f.length - 1]);
        got.clear();
        // Routing depends on the type alone.
        if (type < 0x20) QfSdkDataParse.parseCanbus2Sdk(f, toSdk); else QfSdkDataParse.parseSdk2Canbus(f, toCan);
        // If the parser called back nothing, got is empty and this get throws.
        return got.get(got.size() - 1);
    }

    @Test
    public void acStateAndAcEnableFramesRoundTrip() {
        // Every field gets a non-default value, so a field the codec drops or swaps fails
        // assertFields. The temperature strings cover a number with a unit, High, Low and -.--.
        AcState ac = set(new AcState(), "mPower", true, "mDual", true, "mAcMax", true, "mWindStrongth", 2, "mWindDown", true,
                "mWindSpeed", 5, "mSwing", true, "mColdHotBox", 2, "mForest", true, "mLeftTemperatureString", "22.5℃",
                "mRightTemperatureString", "High", "mLeftSeatCooler", 1, "mRightSeatHeater", 3, "mRearPower", true,
                "mRearAuto", true, "mRearLeftSeatHeater", 2, "mRearRightSeatHeater", 3, "mRearWindUp", true, "mRearWindSpeed", 4,
                "mRearLeftTemperatureString", "Low", "mRearRightTemperatureString", "-.--", "mRearRightSeatCooler", 2,
                "mLeftTemperature", 23, "mRightTemperature", 24, "mSettingType", 3, "mRightWindSpeed", 6, "mRightWindModeAuto", true,
                "mRightWindDown", true, "mWindModeHeater", true, "mSmartMode", true, "mRearMiddleSeatHeater", 1, "mRearMiddleSeatCooler", 2);
        // Mode 0 gives the AC state frame, type 0x01 with 25 data bytes.
        assertFields(ac, roundTrip(QfSdkDataPack.packAcState(ac, (byte) 0), 0x01, 25));
        // type 0x0B: the 21 data bytes must leave the FF tail in place
        assertFields(ac, roundTrip(QfSdkDataPack.packAcState(ac, (byte) 1), 0x0B, 21));
        // The marker comes first, proving the 0x0B frame went through onGetAcStateEnable.
        assertEquals("enable", got.get(0));
    }

    @Test
    public void carbodyFrameRoundTripsAndFFFFMeansUnavailable() {
        // Flags are 1 and measures are distinct, and the floats end in .5, so a value cut to an
        // int or read from the wrong offset shows up. mElecPow1 is -1 for unavailable.
        CarbodyState c = set(new CarbodyState(), "mHighbeam", 1, "mLeftTurnSignal", 1, "mBigLamps", 1, "mLampWidthLight", 1,
                "mEspLamps", 1, "mCentralDoorLock", 1, "mBackDoorLock", 1, "mFrontRightWindow", 1, "mSkyWindow", 1,
                "mRearRightSafetyBelt", 1, "mIgnitionState", 1, "mHandbrake", 1, "mDriveMode", 1, "mInstantanSpeed", 88,
                "mEngineSpeed", 2500, "mOilSurplus", 12.5f, "mRestCapacity", 40.5f, "mDrivingMileageTotal", 123456.5f,
                "mCanDriverMileageTotal", 99.5f, "mDrivingMileage2", 10.5f, "mCanDriverMileage3", 3.5f, "mElecDriverMileage1", 7.5f,
                "mElecCanDriverMileage2", 8.5f, "mElecPow3", 60.5f, "mElecPow1", -1f, "mSpeedUnit", 1, "mUnitOfComfortableDegree", 1,
                "mInstantFuelConsumption", 6.5f, "mEquallySpeed2", 45, "mDriverTime3", 300, "mAvgFuelConsumption6", 7.5f,
                "mCurFuelConsumption1", 5.5f, "mAutoHandBrake", 1, "mRearMiddleSafetyBelt", 1);
        byte[] f = QfSdkDataPack.packCarbodyState(c);
        // Data starts at index 3, so index 9 is data byte 6, which holds the speed 88.
        assertEquals(88, f[9]);
        assertFields(c, roundTrip(f, 0x02, 79));

        // An empty 83-byte type-2 frame. Filling from 3 up to the exclusive end 82 (3 + 79) covers
        // all 79 data bytes and keeps the header and the tail.
        byte[] ff = QfSdkDataRule.generateNullDataRule(79, (byte) 2);
        Arrays.fill(ff, 3, 82, (byte) 0xFF);
        CarbodyState u = (CarbodyState) roundTrip(ff, 0x02, 79);
        // 0xFF in a field reads back as -1 for both int and float fields.
        assertEquals(-1, u.mInstantanSpeed);
        assertEquals(-1f, u.mOilSurplus, 0f);
        assertEquals(-1f, u.mDrivingMileageTotal, 0f);
        assertEquals(-1f, u.mCurFuelConsumption1, 0f);
    }

    @Test
    public void doorRadarAndAngleFramesRoundTrip() throws Exception {
        DoorWindow d = set(new DoorWindow(), "mLeftFrontDoor", 1, "mTrunk", 1);
        // The left front door and the trunk together give data byte 0x88.
        assertArrayEquals(new byte[]{(byte) 0x98, 3, 1, (byte) 0x88, (byte) 0xFF}, QfSdkDataPack.packDoorWindow(d));
        d = set(new DoorWindow(), "mRightFrontDoor", 1, "mLeftBackDoor", 1, "mRightBackDoor", 1, "mBonnet", 1);
        assertFields(d, roundTrip(QfSdkDataPack.packDoorWindow(d), 0x03, 1));

        RadarState r = new RadarState();
        int i = 0;
        // Each public Level or Distance field gets a distinct value from 1 up, so any swapped pair
        // fails the comparison.
        for (Field f : RadarState.class.getFields()) {
            if (f.getName().endsWith("Level") || f.getName().endsWith("Distance")) set(r, f.getName(), ++i);
        }
        // Forty fields, matching the 40 data bytes of type 0x04, one byte each.
        assertEquals(40, i);
        assertFields(r, roundTrip(QfSdkDataPack.packRadarState(r), 0x04, 40));

        byte[] angle = QfSdkDataPack.packSwcAngle(-300, 12.9f, 50);
        // The magnitude of -300 is 0x012C. It is sent low byte first, with the sign in the top bit
        // of the high byte: 0x2C, 0x81. The float 12.9 goes out as 12, 0 and the value 50 as 50,
        // 0.
        assertArrayEquals(new byte[]{(byte) 0x98, 6, 6, 0x2C, (byte) 0x81, 12, 0, 50, 0, (byte) 0xFF}, angle);
        // The float comes back as the int 12, so its fraction is lost.
        assertEquals("-300,12,50", roundTrip(angle, 0x06, 6));
    }

    @Test
    public void originalCarStateAndSettingFramesRoundTrip() {
        // mStringContent adds 13 bytes to the 32 fixed ones: nine one-byte ASCII characters and
        // two characters of two bytes each.
        OriginalCarState s = set(new OriginalCarState(), "mSettingType", 200, "mWorkMode", 2, "mContentDesctiption", 5,
                "mRadioBandType", 1, "mPreFrequencyIndex", 3, "mSt", 1, "mIconPhone", 1, "mIconPhoneSignal", 4, "mFrequency", 10110,
                "mIconDisc1", 3, "mIconDisc4", 2, "mIconDisc6", 1, "mDiskIndex", 6, "mFolderIndex", 300, "mFileIndex", 7,
                "mTrackIndex", 1000, "mPlayMinutes", 61, "mPlaySeconds", 59, "mVolume", 30, "mDspSettingType", 2, "mDspBas", 8,
                "mDspMid", 9, "mDspTre", 10, "mDspFad", 11, "mDspBal", 12, "mDspAsl", 1, "mStringPerformanceState", 1,
                "mScanState", 2, "mRandState", 1, "mIconDiscIn", 3, "mStringContent", "FM 101.1 电台");
        assertFields(s, roundTrip(QfSdkDataPack.packOriginalCarState(s), 0x0A, 32 + 13));
        s.mStringContent = "FM 101.1 ".repeat(12);               // a length byte above 0x7F
        // Twelve copies of 9 bytes give 108 text bytes, so the length is 140.
        assertFields(s, roundTrip(QfSdkDataPack.packOriginalCarState(s), 0x0A, 32 + 108));

        // The version string adds 9 bytes to the 40 fixed ones: five ASCII characters and two
        // characters of two bytes.
        OriginalCarSetting o = set(new OriginalCarSetting(), "mSettingType", 7, "mMute", 1, "mBaseCenterPoint", 1, "mNews", 1,
                "mVolume", 20, "mBass", 3, "mMiddle", 4, "mTreble", 5, "mWeightBass", 6, "mBalance", 7, "mFader", 8, "mDspPosion", 2,
                "mDspEqualizer", 9, "mRdsZone", 1, "mPunch", 1, "mBeep", 1, "mDtsEffect", 1, "mBtConnectState", 1, "mAuxAutoSwitch", 1,
                "mSurroundVolume", 11, "mLinkageVolume", 12, "mDolbyVolume", 13, "mNaviVolume", 14, "mAmusementVolume", 15,
                "mAudioChannel", 3, "mLRVolume", 1, "mRRVolume", 2, "mLFVolume", 3, "mRFVolume", 4, "mBackcarMode", 5, "mCameraType", 17,
                "mBackcarRadar", 1, "mBackcarMirror", 1, "mType360", 2, "mUnitLength", 1, "mUnitSpeed", 2, "mUnitTemprature", 1,
                "mUnitCapacity", 3, "mAtmosphereLampMode", 6, "mAtmosphereLampColor", 21, "mAtmosphereLampLevel", 9,
                "mAtmosphereLampSwitch", 1, "mRadarEnableAutoSwitch", 1, "mSpliteScreen", 1, "mDoorWarning", 5, "mBackLightSwitch", 1,
                "mBackLightBightness", 100, "mScreenRatioState", 2, "mWithoutOriginalCarDisplay", 1, "mExternalMouse", 2,
                "mTurnOffHeadlightDetection", 1, "mCanboxVersion", "V1.2 版本");
        assertFields(o, roundTrip(QfSdkDataPack.packOriginalCarSetting(o), 0x0C, 40 + 9));
        // the flags beside them, each alone
        o = set(new OriginalCarSetting(), "mDriverSoundField", 1, "mZipAudioRepair", 1, "mOtherFrequency", 1, "mLoudness", 1);
        // With no version string, the data length is just the fixed 40 bytes.
        assertFields(o, roundTrip(QfSdkDataPack.packOriginalCarSetting(o), 0x0C, 40));
    }

    @Test
    public void systemFramesToCanboxRoundTrip() {
        // Status kind 2 with no channel decodes as a car state. Kind 4 is a voice channel, and
        // only the channel code reaches onGetVoiceType, Txz coming back as 2.
        assertEquals("car 2 true", roundTrip(QfSdkDataPack.packStatus((byte) 2, null, true), 0x20, 3));
        assertEquals("voice 2 false", roundTrip(QfSdkDataPack.packStatus((byte) 4, QfSdkConstant.VoiceChannel.Txz, false), 0x20, 3));
        assertEquals("key Prev", roundTrip(QfSdkDataPack.packPanelKey(QfSdkConstant.SwcFunc.Prev), 0x22, 1));
        assertEquals("vol VolValue true 10", roundTrip(QfSdkDataPack.packVolume(QfSdkConstant.VolumeOptType.VolValue, true, 10), 0x23, 2));
        // A volume of -1 survives, so that byte is read back signed.
        assertEquals("cmd Window 22 3 -1", roundTrip(QfSdkDataPack.packVoiceCommand(QfSdkConstant.VoiceCmd.Window, 22, 3, -1), 0x24, 4));
        assertEquals("cmd Focus 0 0 0", roundTrip(QfSdkDataPack.packVoiceCommand(QfSdkConstant.VoiceCmd.Focus, 0, 0, 0), 0x24, 4));
        // 800 and 480 exceed a byte, so each coordinate takes two of the four data bytes.
        assertEquals("touch 800 480", roundTrip(QfSdkDataPack.packCameraTouch(800, 480), 0x25, 4));
    }
}
