/*
 * Checks the byte and BCD helpers on fixed inputs with known answers. It then round-trips AC,
 * body, door and radar data through DataPackageUtil's build and read methods; these work on the
 * data bytes alone, with no header or tail. The all-0xFF body block checks that unavailable
 * readings become -1. A packed -1 must also stay -1 after the round trip.
 */
package com.qf.vehicle.utils;

import static com.qf.vehicle.Fields.assertFields;
import static com.qf.vehicle.Fields.set;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.RadarState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Byte and BCD helpers, and the 0x2e share frames of DataPackageUtil packed and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ByteHelpersTest {
    @Test
    public void byteAndBcdHelpers() {
        byte[] b = {0x12, 0x34, 0x56};
        // The last argument picks the byte order: false reads 12 34 as 0x1234, true reads it as
        // 0x3412.
        assertEquals(0x1234, JavaDecodeUtil.byteArrToInt(b, 0, 2, false));
        assertEquals(0x3412, JavaDecodeUtil.byteArrToInt(b, 0, 2, true));
        // DataPackageUtil's version takes the same arguments; offset 1 reads 34 56.
        assertEquals(0x3456, DataPackageUtil.byteArrToInt(b, 1, 2, false));
        assertEquals(0x5634, DataPackageUtil.byteArrToInt(b, 1, 2, true));
        // Bytes are taken unsigned, so 00 C8 reads as 200, not -56.
        assertEquals(0xC8, JavaDecodeUtil.byteArrToInt(new byte[]{0, (byte) 0xC8, 0}, 0, 2, false));
        // An odd digit count gets a leading 0 nibble, so "123" packs as 01 23, and bcd2Str leaves
        // that 0 out again.
        assertArrayEquals(new byte[]{0x01, 0x23}, JavaDecodeUtil.str2Bcd("123"));
        assertEquals("123", JavaDecodeUtil.bcd2Str(new byte[]{0x01, 0x23}));
        assertEquals("204501", JavaDecodeUtil.bcd2Str(JavaDecodeUtil.str2Bcd("204501")));
        // One BCD byte: the high nibble is tens and the low nibble is units, so 0x42 is 42.
        assertEquals(42, JavaDecodeUtil.bcd2int((byte) 0x42));
        // Two lower-case hex digits per byte, zero-padded.
        assertEquals("0aff10", JavaDecodeUtil.bytesToHexString(new byte[]{0x0A, (byte) 0xFF, 0x10}));
        assertEquals("A中", JavaDecodeUtil.unicode2string("\\u0041\\u4e2d"));
        assertEquals("plain", JavaDecodeUtil.unicode2string("plain"));
    }

    @Test
    public void shareFramesReadBackWhatWasPacked() {
        // 200 - 256 is -56, the signed reading of byte 0xC8, and the round trip must keep that
        // value.
        AcState ac = set(new AcState(), "mPower", true, "mAqs", true, "mDual", true, "mBackWindowFogClear", true, "mEcon", true,
                "mWindStrongth", 3, "mWindUp", true, "mWindCeiling", true, "mWindSpeed", 7, "mClean", true, "mSteeringWheelHeater", true,
                "mColdHotBox", 1, "mLeftTemperatureString", "Low", "mRightTemperatureString", "22.5℃", "mLeftSeatCooler", 2,
                "mRightSeatCooler", 1, "mLeftSeatHeater", 3, "mRearPower", true, "mRearDual", true, "mRearAuto", true,
                "mRearLeftSeatHeater", 2, "mRearRightSeatHeater", 3, "mRearWindParallel", true, "mRearWindSpeed", 2,
                "mRearLeftTemperatureString", "High", "mRearRightTemperatureString", "18.0℃", "mRearLeftSeatCooler", 1,
                "mLeftTemperature", 21, "mRightTemperature", 200 - 256, "mSettingType", 4, "mRightWindSpeed", 5,
                "mWindModeAuto", true, "mRightWindUp", true, "mRightWindDown", true);
        assertFields(ac, DataPackageUtil.responseACState(DataPackageUtil.getAirConditionByte(ac)));

        // 79 bytes, the body frame's data length, all 0xFF so every reading is unavailable.
        byte[] car = new byte[79];
        Arrays.fill(car, (byte) 0xFF);
        CarbodyState c = DataPackageUtil.responseCarInfo(car);
        assertEquals(-1, c.mInstantanSpeed);
        assertEquals(-1f, c.mOilSurplus, 0f);
        assertEquals(-1f, c.mDrivingMileageTotal, 0f);
        assertEquals(-1f, c.mAvgFuelConsumption6, 0f);
        // Only a few fields are set; the rest stay at their defaults on both sides.
        c = set(new CarbodyState(), "mHighbeam", 1, "mInstantanSpeed", 88, "mOilSurplus", 12.5f, "mDrivingMileageTotal", 123456.5f, "mElecPow1", -1f);
        CarbodyState back = DataPackageUtil.responseCarInfo(DataPackageUtil.getCarInfoByte(c));
        assertEquals(88, back.mInstantanSpeed);
        assertEquals(12.5f, back.mOilSurplus, 0f);
        assertEquals(123456.5f, back.mDrivingMileageTotal, 0f);
        assertEquals(-1f, back.mElecPow1, 0f);                   // unavailable stays unavailable

        DoorWindow d = set(new DoorWindow(), "mLeftFrontDoor", 1, "mRightBackDoor", 1, "mBonnet", 1);
        assertFields(d, DataPackageUtil.responseDoorInfo(DataPackageUtil.getDoorInfoByte(d)));

        RadarState r = new RadarState();
        int i = 0;
        // Distinct values 1 upwards, so any radar field written or read at another field's slot
        // fails.
        for (Field f : RadarState.class.getFields()) {
            if (f.getName().endsWith("Level") || f.getName().endsWith("Distance")) set(r, f.getName(), ++i);
        }
        assertFields(r, DataPackageUtil.responseRadarInfo(DataPackageUtil.getRadarInfoByte(r)));
    }
}
