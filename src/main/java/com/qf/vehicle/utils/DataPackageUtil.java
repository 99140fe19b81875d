/*
 * Converts between raw byte frames and state objects for four kinds of vehicle data: air
 * conditioning, body and trip figures, doors, and radar. Each response method reads its fields
 * starting at index 2 and leaves the first two bytes unchecked. The matching get method writes
 * 0x2e and a type byte (1, 2, 3 or 4), then the same fields at the same positions. Shared helpers
 * turn temperature bytes into display strings and back, scale tenths values to raw integers, and
 * assemble multi-byte integers, with all-0xFF fields meaning -1 (unavailable). Every method is
 * static and no state is shared between calls.
 */
package com.qf.vehicle.utils;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.RadarState;

/**
 * 数据帧解析与打包工具类
 */
public class DataPackageUtil {

    /**
     * 解析空调数据
     */
    public static AcState responseACState(byte[] data) {
        // Reads payload bytes 2 through 20, so the frame must hold at least 21 bytes or an
        // ArrayIndexOutOfBoundsException is thrown. Flags are taken from the most significant bit
        // downward.
        AcState acState = new AcState();
        // The byte is signed, so shifting 0x80 right by 7 gives -1. The & 0x01 mask turns that
        // back into 1. For example, data[2] = 0xC1 sets mPower, mAc and mDual.
        acState.mPower = (data[2] >> 7 & 0x01) == 1;
        acState.mAc = (data[2] >> 6 & 0x01) == 1;
        acState.mAcAuto = (data[2] >> 5 & 0x01) == 1;
        acState.mCycle = (data[2] >> 4 & 0x01) == 1;
        acState.mAqs = (data[2] >> 3 & 0x01) == 1;
        acState.mAuto = (data[2] >> 2 & 0x01) == 1;
        acState.mSync = (data[2] >> 1 & 0x01) == 1;
        acState.mDual = (data[2] >> 0 & 0x01) == 1;

        acState.mFrontWindowFogClear = (data[3] >> 7 & 0x01) == 1;
        acState.mBackWindowFogClear = (data[3] >> 6 & 0x01) == 1;
        acState.mAcMax = (data[3] >> 5 & 0x01) == 1;
        acState.mEcon = (data[3] >> 4 & 0x01) == 1;
        acState.mRearLock = (data[3] >> 3 & 0x01) == 1;
        acState.mWindSpeedAuto = (data[3] >> 2 & 0x01) == 1;
        // The low two bits hold a value from 0 to 3. Bit 2 belongs to mWindSpeedAuto.
        acState.mWindStrongth = (byte) (data[3] & 0x03);

        acState.mWindUp = (data[4] >> 7 & 0x01) == 1;
        acState.mWindParallel = (data[4] >> 6 & 0x01) == 1;
        acState.mWindDown = (data[4] >> 5 & 0x01) == 1;
        acState.mWindCeiling = (data[4] >> 4 & 0x01) == 1;
        // The low nibble holds a wind speed from 0 to 15 under the four direction flags.
        acState.mWindSpeed = (byte) (data[4] & 0x0F);

        acState.mClean = (data[5] >> 7 & 0x01) == 1;
        acState.mSwing = (data[5] >> 6 & 0x01) == 1;
        acState.mSteeringWheelHeater = (data[5] >> 5 & 0x01) == 1;
        // Bits 4 and 3 hold a value from 0 to 3. Bits 2 to 0 are not read.
        acState.mColdHotBox = (byte) ((data[5] >> 3) & 0x03);

        // Byte 6 is skipped here, and getAirConditionByte writes 0 in that position. Bytes 7 and 8
        // become text through getTemp(byte), so 0x2D reads as "22.5℃".
        acState.mLeftTemperatureString = getTemp(data[7]);
        acState.mRightTemperatureString = getTemp(data[8]);

        // Each nibble holds a level from 0 to 15, with the left seat in the high nibble and the
        // right seat in the low nibble.
        acState.mLeftSeatCooler = (byte)((data[9] >>4) & 0x0F);
        acState.mRightSeatCooler =(byte)( data[9] & 0x0F);

        acState.mLeftSeatHeater = (byte)((data[10] >> 4) & 0x0F);
        acState.mRightSeatHeater = (byte)(data[10] & 0x0F);

        // Bits 1 and 0 of byte 11 are not read, and the packer leaves them zero.
        acState.mRearPower = (data[11] >> 7 & 0x01) == 1;
        acState.mRearWindModeAuto = (data[11] >> 6 & 0x01) == 1;
        acState.mRearSync = (data[11] >> 5 & 0x01) == 1;
        acState.mRearDual = (data[11] >> 4 & 0x01) == 1;
        acState.mRearRearLock = (data[11] >> 3 & 0x01) == 1;
        acState.mRearAuto = (data[11] >> 2 & 0x01) == 1;

        // High and low nibble, as getAirConditionByte writes them.
        acState.mRearLeftSeatHeater = (byte)((data[12] >> 4) & 0x0F);
        acState.mRearRightSeatHeater = (byte)(data[12] & 0x0F);

        // Bit 4 of byte 13 is unused, unlike front byte 4 where it carries mWindCeiling.
        acState.mRearWindUp = (data[13] >> 7 & 0x01) == 1;
        acState.mRearWindParallel = (data[13] >> 6 & 0x01) == 1;
        acState.mRearWindDown = (data[13] >> 5 & 0x01) == 1;
        acState.mRearWindSpeed = (byte) (data[13] & 0x0F);

        acState.mRearLeftTemperatureString = getTemp(data[14]);
        acState.mRearRightTemperatureString = getTemp(data[15]);

        acState.mRearLeftSeatCooler = (byte)((data[16] >>4) & 0x0F);
        acState.mRearRightSeatCooler =(byte)( data[16] & 0x0F);

        // The same raw temperature bytes are also kept unconverted, beside the string forms from
        // bytes 7 and 8. The byte is signed, so 0x96 is stored as -106.
        acState.mLeftTemperature =(byte)(data[17] & 0xFF);
        acState.mRightTemperature = (byte)(data[18] & 0xFF);
        // The high nibble is the setting type and the low nibble is the right-side wind speed,
        // each from 0 to 15.
        acState.mSettingType = (byte)((data[19] >> 4) & 0x0F);
        acState.mRightWindSpeed = (byte)(data[19] & 0x0F);

        // Only bits 7 to 3 are read. The low three bits of byte 20 are ignored.
        acState.mWindModeAuto = (data[20] >> 7 & 0x01) == 1;
        acState.mRightWindModeAuto = (data[20] >> 6 & 0x01) == 1;
        acState.mRightWindUp = (data[20] >> 5 & 0x01) == 1;
        acState.mRightWindParallel = (data[20] >> 4 & 0x01) == 1;
        acState.mRightWindDown = (data[20] >> 3 & 0x01) == 1;

        return acState;
    }

    /**
     * 温度字节转显示文本，数值单位为 0.5℃
     */
    private static String getTemp(byte data) {
        // Three raw values are markers rather than temperatures: 0x00 is "Low", 0xFF is "High" and
        // 0xFE is an empty string. getTemp(String) maps each of them back to the same byte.
        if (data == (byte) 0x00) {
            return "Low";
        }
        if (data == (byte) 0xFF) {
            return "High";
        }
        if (data == (byte) 0xFE) {
            return "";
        }
        // Masking with 0xFF makes the byte unsigned before halving, so 0xB4 gives 90.0 rather than
        // a negative value. Float concatenation always prints one decimal place, so 0x30 becomes
        // "24.0℃".
        return (data & 0xFF) / 2F + "℃";
    }

    public static byte[] getAirConditionByte(AcState acState) {
        // Builds the 21-byte AC frame laid out as responseACState reads it. Flags combine with +
        // rather than |, which gives the same result only while no two terms share a bit. So
        // mWindStrongth and mColdHotBox must stay within 0 to 3, and mWindSpeed and each nibble
        // field within 0 to 15. For example, mWindSpeed = 16 would set the mWindCeiling bit. Index
        // 6 is a fixed 0.
        return new byte[]{(byte) 0x2e, 1,
                (byte) (((acState.mPower ? 1 : 0) << 7) + ((acState.mAc ? 1 : 0) << 6) + ((acState.mAcAuto ? 1 : 0) << 5) + ((acState.mCycle ? 1 : 0) << 4)
                        + ((acState.mAqs ? 1 : 0) << 3) + ((acState.mAuto ? 1 : 0) << 2) + ((acState.mSync ? 1 : 0) << 1) + (acState.mDual ? 1 : 0)),
                (byte) (((acState.mFrontWindowFogClear ? 1 : 0) << 7) + ((acState.mBackWindowFogClear ? 1 : 0) << 6) + ((acState.mAcMax ? 1 : 0) << 5)
                        + ((acState.mEcon ? 1 : 0) << 4) + ((acState.mRearLock ? 1 : 0) << 3) + ((acState.mWindSpeedAuto ? 1 : 0) << 2) + acState.mWindStrongth),
                (byte) (((acState.mWindUp ? 1 : 0) << 7) + ((acState.mWindParallel ? 1 : 0) << 6) + ((acState.mWindDown ? 1 : 0) << 5)
                        + ((acState.mWindCeiling ? 1 : 0) << 4) + acState.mWindSpeed),
                (byte) (((acState.mClean ? 1 : 0) << 7) + ((acState.mSwing ? 1 : 0) << 6) + ((acState.mSteeringWheelHeater ? 1 : 0) << 5)
                        + ((acState.mColdHotBox << 3)) ),
                0,
                getTemp(acState.mLeftTemperatureString),
                getTemp(acState.mRightTemperatureString),
                (byte)((acState.mLeftSeatCooler << 4) + acState.mRightSeatCooler),
                (byte)((acState.mLeftSeatHeater << 4) + acState.mRightSeatHeater),
                (byte) (((acState.mRearPower ? 1 : 0) << 7) + ((acState.mRearWindModeAuto ? 1 : 0) << 6) + ((acState.mRearSync ? 1 : 0) << 5) +
                        ((acState.mRearDual ? 1 : 0) << 4) + ((acState.mRearRearLock ? 1 : 0) << 3) + ((acState.mRearAuto ? 1 : 0) << 2)),
                (byte)(( acState.mRearLeftSeatHeater << 4) + acState.mRearRightSeatHeater),
                (byte) (((acState.mRearWindUp ? 1 : 0) << 7) + ((acState.mRearWindParallel ? 1 : 0) << 6) + ((acState.mRearWindDown ? 1 : 0) << 5)
                        + acState.mRearWindSpeed),
                getTemp(acState.mRearLeftTemperatureString),
                getTemp(acState.mRearRightTemperatureString),
                (byte) ((acState.mRearLeftSeatCooler << 4) + acState.mRearRightSeatCooler),
                (byte) acState.mLeftTemperature,
                (byte) acState.mRightTemperature,
                (byte) ((acState.mSettingType << 4) + acState.mRightWindSpeed),
                (byte) (((acState.mWindModeAuto ? 1 : 0) << 7) + ((acState.mRightWindModeAuto ? 1 : 0) << 6) + ((acState.mRightWindUp ? 1 : 0) << 5) +
                        ((acState.mRightWindParallel ? 1 : 0) << 4) + ((acState.mRightWindDown ? 1 : 0) << 3))
        };
    }

    /**
     * 温度显示文本转字节，数值单位为 0.5 度
     */
    private static byte getTemp(String temp) {
        // The short forms "LO" and "HI" are accepted as well as the words getTemp(byte) produces.
        // temp must be non-null, because a null passes both equals checks and then fails at
        // contains with a NullPointerException.
        if ("Low".equals(temp) || "LO".equals(temp)) {
            return (byte) 0x00;
        } else if ("High".equals(temp) || "HI".equals(temp)) {
            return (byte) 0xFF;
        } else if (temp.contains("℃") || temp.contains("℉")) {
            return (byte) (Float.valueOf(temp.substring(0, temp.length() - 1)) * 2);
        }
        // Any other text, including the empty string that getTemp(byte) returns for 0xFE, becomes
        // 0xFE. This lets the empty value round-trip.
        return (byte) 0xFE;
    }

    public static byte[] encapsulateAcState(AcState acState) {
        // Returns five bytes with no frame header. Only index 0 is filled, and the other four stay
        // zero.
        byte data[] = new byte[5];
        // This bit order differs from byte 2 of getAirConditionByte: mCycle sits at bit 5 and the
        // defog flags sit at bits 4 to 2. Shift binds tighter than |, so each flag lands in its
        // own bit. Bits 1 and 0 stay zero.
        data[0] = (byte) ((acState.mPower ? 1 : 0) << 7
                | ((acState.mAc ? 1 : 0) << 6)
                | ((acState.mCycle ? 1 : 0) << 5)
                | ((acState.mFrontWindowFogClear ? 1 : 0) << 4)
                | ((acState.mBackWindowFogClear ? 1 : 0) << 3)
                | ((acState.mMaxFrontWindowFogClear ? 1 : 0) << 2));
        return data;
    }

    /**
     * 解析车身数据
     */
    public static CarbodyState responseCarInfo(byte[] data) {

        // The highest index read is 78, so a full frame is 79 bytes, matching what getCarInfoByte
        // builds. Single-byte reads such as data[50] throw on a shorter array. byteArrToInt
        // instead returns 0 when its start index is at or past the next-to-last byte.
        CarbodyState carbodyState = new CarbodyState();

        // Each flag is stored as a byte of 0 or 1 rather than a boolean. getCarInfoByte shifts
        // these values straight back into place.
        carbodyState.mHighbeam = (byte) ((data[2] >> 7) & 0x01);
        carbodyState.mDippedheadlight = (byte) ((data[2] >> 6) & 0x01);
        carbodyState.mBeforeFogLamps = (byte) ((data[2] >> 5) & 0x01);
        carbodyState.mAfterFogLamps = (byte) ((data[2] >> 4) & 0x01);
        carbodyState.mRightTurnSignal = (byte) ((data[2] >> 3) & 0x01);
        carbodyState.mLeftTurnSignal = (byte) ((data[2] >> 2) & 0x01);
        carbodyState.mHazardWarningSignal = (byte) ((data[2] >> 1) & 0x01);
        carbodyState.mBigLamps = (byte) ((data[2]) & 0x01);

        carbodyState.mSmallLamps = (byte) ((data[3] >> 7) & 0x01);
        carbodyState.mLampWidthLight = (byte) ((data[3] >> 6) & 0x01);
        carbodyState.mBackLight = (byte) ((data[3] >> 5) & 0x01);
        carbodyState.mBrakeLight = (byte) ((data[3] >> 4) & 0x01);
        carbodyState.mCautionLight = (byte) ((data[3] >> 3) & 0x01);

        carbodyState.mCentralDoorLock = (byte) ((data[4] >> 7) & 0x01);
        carbodyState.mFrontLeftDoorLock = (byte) ((data[4] >> 6) & 0x01);
        carbodyState.mFrontRightDoorLock = (byte) ((data[4] >> 5) & 0x01);
        carbodyState.mBackLeftDoorLock = (byte) ((data[4] >> 4) & 0x01);
        carbodyState.mBackRightDoorLock = (byte) ((data[4] >> 3) & 0x01);
        carbodyState.mBackDoorLock = (byte) ((data[4] >> 2) & 0x01);
        carbodyState.mFrontLeftWindow = (byte) ((data[4] >> 1) & 0x01);
        carbodyState.mFrontRightWindow = (byte) ((data[4]) & 0x01);

        carbodyState.mBackLeftWindowk = (byte) ((data[5] >> 7) & 0x01);
        carbodyState.mBackRightWindow = (byte) ((data[5] >> 6) & 0x01);
        carbodyState.mSkyWindow = (byte) ((data[5] >> 5) & 0x01);
        carbodyState.mEleBackDoor = (byte) ((data[5] >> 4) & 0x01);
        carbodyState.mDriverSafetyBelt = (byte) ((data[5] >> 3) & 0x01);
        carbodyState.mPassagerSafetyBelt = (byte) ((data[5] >> 2) & 0x01);

        // Byte 6 is a full set of eight single-bit fields. Fields such as mGearPosition and
        // mRainWipwerLevel therefore only ever hold 0 or 1 here.
        carbodyState.mIgnitionState = (byte) ((data[6] >> 7) & 0x01);
        carbodyState.mClutchState = (byte) ((data[6] >> 6) & 0x01);
        carbodyState.mGearPosition = (byte) ((data[6] >> 5) & 0x01);
        carbodyState.mHandbrake = (byte) ((data[6] >> 4) & 0x01);
        carbodyState.mCleaningLiquid = (byte) ((data[6] >> 3) & 0x01);
        carbodyState.mRainWipwerLevel = (byte) ((data[6] >> 2) & 0x01);
        carbodyState.mBottomPanelModel = (byte) ((data[6] >> 1) & 0x01);
        carbodyState.mDriveMode = (byte) ((data[6]) & 0x01);
        // Big-endian read of bytes 7 and 8. For example, 0x01 0x2C gives 300. All ones (0xFFFF) is
        // the unavailable marker and is replaced by -1.
        carbodyState.mInstantanSpeed = byteArrToInt(data, 7, 2, false);
        if (carbodyState.mInstantanSpeed == 0xFFFF) {
            carbodyState.mInstantanSpeed = -1;
        }
        carbodyState.mEngineSpeed = byteArrToInt(data, 9, 2, false);
        if (carbodyState.mEngineSpeed == 0xFFFF) {
            carbodyState.mEngineSpeed = -1;
        }
        // The raw value is in tenths, so 0x04D2 (1234) becomes 123.4. The marker check compares
        // floats exactly. This works because the same value 65535 goes through the same float
        // division on both sides.
        carbodyState.mOilSurplus = (float) byteArrToInt(data, 11, 2, false) / 10;
        if (carbodyState.mOilSurplus == 0xFFFF / 10f) {
            carbodyState.mOilSurplus = -1;
        }
        carbodyState.mRestCapacity = (float) byteArrToInt(data, 13, 2, false) / 10;
        if (carbodyState.mRestCapacity == 0xFFFF / 10f) {
            carbodyState.mRestCapacity = -1;
        }
        // The only three-byte field, covering bytes 15 to 17, with 0xFFFFFF as its marker.
        // 16777215 is exactly representable as a float, so the equality check stays exact.
        carbodyState.mDrivingMileageTotal = (float) byteArrToInt(data, 15, 3, false) / 10;
        if (carbodyState.mDrivingMileageTotal == 0xFFFFFF / 10f) {
            carbodyState.mDrivingMileageTotal = -1;
        }
        // From here to byte 49, every field is a two-byte tenths value at consecutive even
        // offsets. Each has the same 0xFFFF-to-(-1) rule.
        carbodyState.mCanDriverMileageTotal = (float) byteArrToInt(data, 18, 2, false) / 10;
        if (carbodyState.mCanDriverMileageTotal == 0xFFFF / 10f) {
            carbodyState.mCanDriverMileageTotal = -1;
        }
        carbodyState.mDrivingMileage1 = (float) byteArrToInt(data, 20, 2, false) / 10;
        if (carbodyState.mDrivingMileage1 == 0xFFFF / 10f) {
            carbodyState.mDrivingMileage1 = -1;
        }
        carbodyState.mDrivingMileage2 = (float) byteArrToInt(data, 22, 2, false) / 10;
        if (carbodyState.mDrivingMileage2 == 0xFFFF / 10f) {
            carbodyState.mDrivingMileage2 = -1;
        }
        carbodyState.mDrivingMileage3 = (float) byteArrToInt(data, 24, 2, false) / 10;
        if (carbodyState.mDrivingMileage3 == 0xFFFF / 10f) {
            carbodyState.mDrivingMileage3 = -1;
        }

        carbodyState.mCanDriverMileage1 = (float) byteArrToInt(data, 26, 2, false) / 10;
        if (carbodyState.mCanDriverMileage1 == 0xFFFF / 10f) {
            carbodyState.mCanDriverMileage1 = -1;
        }
        carbodyState.mCanDriverMileage2 = (float) byteArrToInt(data, 28, 2, false) / 10;
        if (carbodyState.mCanDriverMileage2 == 0xFFFF / 10f) {
            carbodyState.mCanDriverMileage2 = -1;
        }
        carbodyState.mCanDriverMileage3 = (float) byteArrToInt(data, 30, 2, false) / 10;
        if (carbodyState.mCanDriverMileage3 == 0xFFFF / 10f) {
            carbodyState.mCanDriverMileage3 = -1;
        }

        carbodyState.mElecDriverMileage1 = (float) byteArrToInt(data, 32, 2, false) / 10;
        if (carbodyState.mElecDriverMileage1 == 0xFFFF / 10f) {
            carbodyState.mElecDriverMileage1 = -1;
        }
        carbodyState.mElecDriverMileage2 = (float) byteArrToInt(data, 34, 2, false) / 10;
        if (carbodyState.mElecDriverMileage2 == 0xFFFF / 10f) {
            carbodyState.mElecDriverMileage2 = -1;
        }
        carbodyState.mElecDriverMileage3 = (float) byteArrToInt(data, 36, 2, false) / 10;
        if (carbodyState.mElecDriverMileage3 == 0xFFFF / 10f) {
            carbodyState.mElecDriverMileage3 = -1;
        }

        carbodyState.mElecCanDriverMileage1 = (float) byteArrToInt(data, 38, 2, false) / 10;
        if (carbodyState.mElecCanDriverMileage1 == 0xFFFF / 10f) {
            carbodyState.mElecCanDriverMileage1 = -1;
        }
        carbodyState.mElecCanDriverMileage2 = (float) byteArrToInt(data, 40, 2, false) / 10;
        if (carbodyState.mElecCanDriverMileage2 == 0xFFFF / 10f) {
            carbodyState.mElecCanDriverMileage2 = -1;
        }
        carbodyState.mElecCanDriverMileage3 = (float) byteArrToInt(data, 42, 2, false) / 10;
        if (carbodyState.mElecCanDriverMileage3 == 0xFFFF / 10f) {
            carbodyState.mElecCanDriverMileage3 = -1;
        }

        carbodyState.mElecPow1 = (float) byteArrToInt(data, 44, 2, false) / 10;
        if (carbodyState.mElecPow1 == 0xFFFF / 10f) {
            carbodyState.mElecPow1 = -1;
        }
        carbodyState.mElecPow2 = (float) byteArrToInt(data, 46, 2, false) / 10;
        if (carbodyState.mElecPow2 == 0xFFFF / 10f) {
            carbodyState.mElecPow2 = -1;
        }
        carbodyState.mElecPow3 = (float) byteArrToInt(data, 48, 2, false) / 10;
        if (carbodyState.mElecPow3 == 0xFFFF / 10f) {
            carbodyState.mElecPow3 = -1;
        }

        // Six unit flags sit in bits 7 to 2 of byte 50. Bits 1 and 0 are not read.
        carbodyState.mMileageUnit = (byte) ((data[50] >> 7) & 0x01);
        carbodyState.mSpeedUnit = (byte) ((data[50] >> 6) & 0x01);
        carbodyState.mOilConsumptionUnit = (byte) ((data[50] >> 5) & 0x01);
        carbodyState.mTempUnit = (byte) ((data[50] >> 4) & 0x01);
        carbodyState.mUnitOfInstantPowerConsumption = (byte) ((data[50] >> 3) & 0x01);
        carbodyState.mUnitOfComfortableDegree = (byte) ((data[50] >> 2) & 0x01);
        carbodyState.mInstantFuelConsumption = (float) byteArrToInt(data, 51, 2, false) / 10;
        if (carbodyState.mInstantFuelConsumption == 0xFFFF / 10f) {
            carbodyState.mInstantFuelConsumption = -1;
        }

        // The average speeds and the drive times that follow are plain integers with no tenths
        // scaling. They still use 0xFFFF as the unavailable marker.
        carbodyState.mEquallySpeed1 = byteArrToInt(data, 53, 2, false);
        if (carbodyState.mEquallySpeed1 == 0xFFFF) {
            carbodyState.mEquallySpeed1 = -1;
        }
        carbodyState.mEquallySpeed2 = byteArrToInt(data, 55, 2, false);
        if (carbodyState.mEquallySpeed2 == 0xFFFF) {
            carbodyState.mEquallySpeed2 = -1;
        }
        carbodyState.mEquallySpeed3 = byteArrToInt(data, 57, 2, false);
        if (carbodyState.mEquallySpeed3 == 0xFFFF) {
            carbodyState.mEquallySpeed3 = -1;
        }

        carbodyState.mDriverTime1 = byteArrToInt(data, 59, 2, false);
        if (carbodyState.mDriverTime1 == 0XFFFF) {
            carbodyState.mDriverTime1 = -1;
        }
        carbodyState.mDriverTime2 = byteArrToInt(data, 61, 2, false);
        if (carbodyState.mDriverTime2 == 0xFFFF) {
            carbodyState.mDriverTime2 = -1;
        }
        carbodyState.mDriverTime3 = byteArrToInt(data, 63, 2, false);
        if (carbodyState.mDriverTime3 == 0xFFFF) {
            carbodyState.mDriverTime3 = -1;
        }

        // The last seven fields, bytes 65 to 78, go back to tenths scaling with the 0xFFFF marker.
        carbodyState.mAvgFuelConsumption1 = (float) byteArrToInt(data, 65, 2, false) / 10;
        if (carbodyState.mAvgFuelConsumption1 == 0xFFFF / 10f) {
            carbodyState.mAvgFuelConsumption1 = -1;
        }
        carbodyState.mAvgFuelConsumption2 = (float) byteArrToInt(data, 67, 2, false) / 10;
        if (carbodyState.mAvgFuelConsumption2 == 0xFFFF / 10f) {
            carbodyState.mAvgFuelConsumption2 = -1;
        }
        carbodyState.mAvgFuelConsumption3 = (float) byteArrToInt(data, 69, 2, false) / 10;
        if (carbodyState.mAvgFuelConsumption3 == 0xFFFF / 10f) {
            carbodyState.mAvgFuelConsumption3 = -1;
        }

        carbodyState.mAvgFuelConsumption4 = (float) byteArrToInt(data, 71, 2, false) / 10;
        if (carbodyState.mAvgFuelConsumption4 == 0xFFFF / 10f) {
            carbodyState.mAvgFuelConsumption4 = -1;
        }
        carbodyState.mAvgFuelConsumption5 = (float) byteArrToInt(data, 73, 2, false) / 10;
        if (carbodyState.mAvgFuelConsumption5 == 0xFFFF / 10f) {
            carbodyState.mAvgFuelConsumption5 = -1;
        }
        carbodyState.mAvgFuelConsumption6 = (float) byteArrToInt(data, 75, 2, false) / 10;
        if (carbodyState.mAvgFuelConsumption6 == 0xFFFF / 10f) {
            carbodyState.mAvgFuelConsumption6 = -1;
        }
        carbodyState.mCurFuelConsumption1 = (float) byteArrToInt(data, 77, 2, false) / 10;
        if (carbodyState.mCurFuelConsumption1 == 0xFFFF / 10f) {
            carbodyState.mCurFuelConsumption1 = -1;
        }

        return carbodyState;
    }

    /**
     * 车身数据打包
     */
    public static byte[] getCarInfoByte(CarbodyState carbodyState) {
        // Builds the 79-byte body frame: header 0x2e 0x02, then the same offsets responseCarInfo
        // reads.
        byte[] data = new byte[79];
        data[0] = 0x2e;
        data[1] = 0x02;

        // Every flag must be 0 or 1. A larger value, such as 2 shifted by 6, spills into the
        // neighbouring bit. A negative byte sign-extends and sets every higher bit. The + signs
        // after | are unary plus and do not change the value.
        data[2] = (byte) ((carbodyState.mHighbeam << 7) | (carbodyState.mDippedheadlight << 6) |
                + (carbodyState.mBeforeFogLamps << 5) | (carbodyState.mAfterFogLamps << 4) | (carbodyState.mRightTurnSignal << 3) |
                +(carbodyState.mLeftTurnSignal << 2) | (carbodyState.mHazardWarningSignal << 1) | (carbodyState.mBigLamps));

        data[3] = (byte) ((carbodyState.mSmallLamps << 7) | (carbodyState.mLampWidthLight << 6) |
                (carbodyState.mBackLight << 5) | (carbodyState.mBrakeLight << 4) | (carbodyState.mCautionLight << 3));

        data[4] = (byte) ((carbodyState.mCentralDoorLock << 7) | (carbodyState.mFrontLeftDoorLock << 6) |
                (carbodyState.mFrontRightDoorLock << 5) | (carbodyState.mBackLeftDoorLock << 4) | (carbodyState.mBackRightDoorLock << 3) |
                (carbodyState.mBackDoorLock << 2) | (carbodyState.mFrontLeftWindow << 1) | (carbodyState.mFrontRightWindow));

        data[5] = (byte) ((carbodyState.mBackLeftWindowk << 7) | (carbodyState.mBackRightWindow << 6) |
                (carbodyState.mSkyWindow << 5) | (carbodyState.mEleBackDoor << 4) | (carbodyState.mDriverSafetyBelt << 3) |
                (carbodyState.mPassagerSafetyBelt << 2));

        data[6] = (byte) ((carbodyState.mIgnitionState << 7) | (carbodyState.mClutchState << 6) | (carbodyState.mGearPosition << 5) |
                (carbodyState.mHandbrake << 4) | (carbodyState.mCleaningLiquid << 3) | (carbodyState.mRainWipwerLevel << 2) |
                (carbodyState.mBottomPanelModel << 1) | (carbodyState.mDriveMode));

        // Written big-endian: 300 gives 0x01 0x2C. A value of -1 masks to 0xFF 0xFF, which
        // responseCarInfo turns back into -1.
        byte[] instantSpeedBytes = new byte[]{(byte) ((carbodyState.mInstantanSpeed >> 8) & 0xFF), (byte) (carbodyState.mInstantanSpeed & 0xFF)};
        data[7] = instantSpeedBytes[0];
        data[8] = instantSpeedBytes[1];
        byte[] engineSpeedBytes = new byte[]{(byte) (carbodyState.mEngineSpeed >> 8 & 0xFF), (byte) (carbodyState.mEngineSpeed & 0xFF)};
        data[9] = engineSpeedBytes[0];
        data[10] = engineSpeedBytes[1];

        // toTenths is called once per byte, and the result is identical each time. The (int) cast
        // inside it drops any fraction beyond one tenth.
        byte[] oilSurplusBytes = new byte[]{(byte) (toTenths(carbodyState.mOilSurplus) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mOilSurplus) & 0xFF)};
        data[11] = oilSurplusBytes[0];
        data[12] = oilSurplusBytes[1];
        byte[] restCapacityBytes = new byte[]{(byte) (toTenths(carbodyState.mRestCapacity) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mRestCapacity) & 0xFF)};
        data[13] = restCapacityBytes[0];
        data[14] = restCapacityBytes[1];
        // Three bytes from bit 16 down. -1 becomes 0xFF 0xFF 0xFF, which matches the 0xFFFFFF
        // marker the parser checks for.
        byte[] drivingMileageTotalBytes = new byte[]{(byte) (toTenths(carbodyState.mDrivingMileageTotal) >> 16 & 0xFF), (byte) (toTenths(carbodyState.mDrivingMileageTotal) >> 8 & 0xFF),
                (byte) (toTenths(carbodyState.mDrivingMileageTotal) & 0xFF)};
        data[15] = drivingMileageTotalBytes[0];
        data[16] = drivingMileageTotalBytes[1];
        data[17] = drivingMileageTotalBytes[2];
        byte[] canDriverMileageTotalBytes = new byte[]{(byte) (toTenths(carbodyState.mCanDriverMileageTotal) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mCanDriverMileageTotal) & 0xFF)};
        data[18] = canDriverMileageTotalBytes[0];
        data[19] = canDriverMileageTotalBytes[1];

        byte[] drivingMileage1Bytes = new byte[]{(byte) (toTenths(carbodyState.mDrivingMileage1) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mDrivingMileage1) & 0xFF)};
        data[20] = drivingMileage1Bytes[0];
        data[21] = drivingMileage1Bytes[1];
        byte[] drivingMileage2Bytes = new byte[]{(byte) (toTenths(carbodyState.mDrivingMileage2) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mDrivingMileage2) & 0xFF)};
        data[22] = drivingMileage2Bytes[0];
        data[23] = drivingMileage2Bytes[1];
        byte[] drivingMileage3Bytes = new byte[]{(byte) (toTenths(carbodyState.mDrivingMileage3) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mDrivingMileage3) & 0xFF)};
        data[24] = drivingMileage3Bytes[0];
        data[25] = drivingMileage3Bytes[1];
        byte[] canDriverMileage1Bytes = new byte[]{(byte) (toTenths(carbodyState.mCanDriverMileage1) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mCanDriverMileage1) & 0xFF)};
        data[26] = canDriverMileage1Bytes[0];
        data[27] = canDriverMileage1Bytes[1];
        byte[] canDriverMileage2Bytes = new byte[]{(byte) (toTenths(carbodyState.mCanDriverMileage2) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mCanDriverMileage2) & 0xFF)};
        data[28] = canDriverMileage2Bytes[0];
        data[29] = canDriverMileage2Bytes[1];
        byte[] canDriverMileage3Bytes = new byte[]{(byte) (toTenths(carbodyState.mCanDriverMileage3) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mCanDriverMileage3) & 0xFF)};
        data[30] = canDriverMileage3Bytes[0];
        data[31] = canDriverMileage3Bytes[1];
        byte[] elecDriverMileage1Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecDriverMileage1) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecDriverMileage1) & 0xFF)};
        data[32] = elecDriverMileage1Bytes[0];
        data[33] = elecDriverMileage1Bytes[1];
        byte[] elecDriverMileage2Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecDriverMileage2) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecDriverMileage2) & 0xFF)};
        data[34] = elecDriverMileage2Bytes[0];
        data[35] = elecDriverMileage2Bytes[1];
        byte[] elecDriverMileage3Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecDriverMileage3) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecDriverMileage3) & 0xFF)};
        data[36] = elecDriverMileage3Bytes[0];
        data[37] = elecDriverMileage3Bytes[1];
        byte[] elecCanDriverMileage1Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecCanDriverMileage1) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecCanDriverMileage1) & 0xFF)};
        data[38] = elecCanDriverMileage1Bytes[0];
        data[39] = elecCanDriverMileage1Bytes[1];
        byte[] elecCanDriverMileage2Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecCanDriverMileage2) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecCanDriverMileage2) & 0xFF)};
        data[40] = elecCanDriverMileage2Bytes[0];
        data[41] = elecCanDriverMileage2Bytes[1];
        byte[] elecCanDriverMileage3Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecCanDriverMileage3) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecCanDriverMileage3) & 0xFF)};
        data[42] = elecCanDriverMileage3Bytes[0];
        data[43] = elecCanDriverMileage3Bytes[1];
        byte[] elecPow1Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecPow1) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecPow1) & 0xFF)};
        data[44] = elecPow1Bytes[0];
        data[45] = elecPow1Bytes[1];
        byte[] elecPow2Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecPow2) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecPow2) & 0xFF)};
        data[46] = elecPow2Bytes[0];
        data[47] = elecPow2Bytes[1];
        byte[] elecPow3Bytes = new byte[]{(byte) (toTenths(carbodyState.mElecPow3) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mElecPow3) & 0xFF)};
        data[48] = elecPow3Bytes[0];
        data[49] = elecPow3Bytes[1];

        // Only bits 7 to 2 are set, mirroring the six unit flags read from byte 50. Each flag must
        // again be 0 or 1.
        data[50] = (byte) ((carbodyState.mMileageUnit << 7) | (carbodyState.mSpeedUnit << 6) | (carbodyState.mOilConsumptionUnit << 5) |
                (carbodyState.mTempUnit << 4) | (carbodyState.mUnitOfInstantPowerConsumption << 3) | (carbodyState.mUnitOfComfortableDegree << 2));


        byte[] instantFuelConsumptionBytes = new byte[]{(byte) (toTenths(carbodyState.mInstantFuelConsumption) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mInstantFuelConsumption) & 0xFF)};
        data[51] = instantFuelConsumptionBytes[0];
        data[52] = instantFuelConsumptionBytes[1];
        // Plain integers without scaling. Values above 65535 lose their high bits, because only
        // the low 16 are written.
        byte[] equallySpeed1Bytes = new byte[]{(byte) (carbodyState.mEquallySpeed1 >> 8 & 0xFF), (byte) (carbodyState.mEquallySpeed1 & 0xFF)};
        data[53] = equallySpeed1Bytes[0];
        data[54] = equallySpeed1Bytes[1];
        byte[] equallySpeed2Bytes = new byte[]{(byte) (carbodyState.mEquallySpeed2 >> 8 & 0xFF), (byte) (carbodyState.mEquallySpeed2 & 0xFF)};
        data[55] = equallySpeed2Bytes[0];
        data[56] = equallySpeed2Bytes[1];
        byte[] equallySpeed3Bytes = new byte[]{(byte) (carbodyState.mEquallySpeed3 >> 8 & 0xFF), (byte) (carbodyState.mEquallySpeed3 & 0xFF)};
        data[57] = equallySpeed3Bytes[0];
        data[58] = equallySpeed3Bytes[1];

        byte[] driverTime1Bytes = new byte[]{(byte) (carbodyState.mDriverTime1 >> 8 & 0xFF), (byte) (carbodyState.mDriverTime1 & 0xFF)};
        data[59] = driverTime1Bytes[0];
        data[60] = driverTime1Bytes[1];
        byte[] driverTime2Bytes = new byte[]{(byte) (carbodyState.mDriverTime2 >> 8 & 0xFF), (byte) (carbodyState.mDriverTime2 & 0xFF)};
        data[61] = driverTime2Bytes[0];
        data[62] = driverTime2Bytes[1];
        byte[] driverTime3Bytes = new byte[]{(byte) (carbodyState.mDriverTime3 >> 8 & 0xFF), (byte) (carbodyState.mDriverTime3 & 0xFF)};
        data[63] = driverTime3Bytes[0];
        data[64] = driverTime3Bytes[1];
        byte[] avgFuelConsumption1Bytes = new byte[]{(byte) (toTenths(carbodyState.mAvgFuelConsumption1) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mAvgFuelConsumption1) & 0xFF)};
        data[65] = avgFuelConsumption1Bytes[0];
        data[66] = avgFuelConsumption1Bytes[1];
        byte[] avgFuelConsumption2Bytes = new byte[]{(byte) (toTenths(carbodyState.mAvgFuelConsumption2) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mAvgFuelConsumption2) & 0xFF)};
        data[67] = avgFuelConsumption2Bytes[0];
        data[68] = avgFuelConsumption2Bytes[1];
        byte[] avgFuelConsumption3Bytes = new byte[]{(byte) (toTenths(carbodyState.mAvgFuelConsumption3) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mAvgFuelConsumption3) & 0xFF)};
        data[69] = avgFuelConsumption3Bytes[0];
        data[70] = avgFuelConsumption3Bytes[1];

        byte[] avgFuelConsumption4Bytes = new byte[]{(byte) (toTenths(carbodyState.mAvgFuelConsumption4) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mAvgFuelConsumption4) & 0xFF)};
        data[71] = avgFuelConsumption4Bytes[0];
        data[72] = avgFuelConsumption4Bytes[1];
        byte[] avgFuelConsumption5Bytes = new byte[]{(byte) (toTenths(carbodyState.mAvgFuelConsumption5) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mAvgFuelConsumption5) & 0xFF)};
        data[73] = avgFuelConsumption5Bytes[0];
        data[74] = avgFuelConsumption5Bytes[1];
        byte[] avgFuelConsumption6Bytes = new byte[]{(byte) (toTenths(carbodyState.mAvgFuelConsumption6) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mAvgFuelConsumption6) & 0xFF)};
        data[75] = avgFuelConsumption6Bytes[0];
        data[76] = avgFuelConsumption6Bytes[1];
        byte[] curFuelConsumption1Bytes = new byte[]{(byte) (toTenths(carbodyState.mCurFuelConsumption1) >> 8 & 0xFF), (byte) (toTenths(carbodyState.mCurFuelConsumption1) & 0xFF)};
        data[77] = curFuelConsumption1Bytes[0];
        data[78] = curFuelConsumption1Bytes[1];

        return data;
    }

    /**
     * Scales a tenths value to its raw int. The -1 unavailable marker stays -1, so every byte
     * written from it is 0xFF.
     */
    public static int toTenths(float value) {
        // Multiplies by ten and truncates toward zero, so 12.5 gives 125. Any other negative value
        // passes through as well: -2.5 gives -25, which its callers write as 0xFF 0xE7.
        return value == -1 ? -1 : (int) (value * 10);
    }

    /**
     * 门窗
     */
    public static DoorWindow responseDoorInfo(byte[] data) {

        // Needs at least three bytes. Six door flags come from bits 7 to 2 of byte 2, and bits 1
        // and 0 are ignored.
        DoorWindow doorWindow = new DoorWindow();

        doorWindow.mLeftFrontDoor = (byte) ((data[2] >> 7) & 0x01);
        doorWindow.mRightFrontDoor = (byte) ((data[2] >> 6) & 0x01);
        doorWindow.mLeftBackDoor = (byte) ((data[2] >> 5) & 0x01);
        doorWindow.mRightBackDoor = (byte) ((data[2] >> 4) & 0x01);
        doorWindow.mTrunk = (byte) ((data[2] >> 3) & 0x01);
        doorWindow.mBonnet = (byte) ((data[2] >> 2) & 0x01);

        return doorWindow;
    }

    public static byte[] getDoorInfoByte(DoorWindow doorWindow) {
        // Builds a three-byte frame whose third byte uses the bit positions responseDoorInfo
        // reads. The + behaves like | only while each flag is 0 or 1.
        return new byte[]{0x2e, 0x03, (byte) ((doorWindow.mLeftFrontDoor << 7) + (doorWindow.mRightFrontDoor << 6) +
                (doorWindow.mLeftBackDoor << 5) + (doorWindow.mRightBackDoor << 4) + (doorWindow.mTrunk << 3) + (doorWindow.mBonnet << 2))};
    }

    /**
     * 雷达
     */
    public static RadarState responseRadarInfo(byte[] data) {

        // Reads bytes 2 to 41, so the frame needs 42 bytes. Levels are kept as signed raw bytes.
        // Distances are masked to 0 to 255, so 0xC8 reads as 200 rather than -56.
        RadarState radarState = new RadarState();
        // On each side the order runs from the outer sensor inward on the left and from the inner
        // sensor outward on the right: left 1, 2, 3, then right 3, 2, 1. The packer uses the same
        // order.
        radarState.mLeftFront1Level = data[2];
        radarState.mLeftFront2Level = data[3];
        radarState.mLeftFront3Level = data[4];
        radarState.mRightFront3Level = data[5];
        radarState.mRightFront2Level = data[6];
        radarState.mRightFront1Level = data[7];

        radarState.mLeftBack1Level = data[8];
        radarState.mLeftBack2Level = data[9];
        radarState.mLeftBack3Level = data[10];
        radarState.mRightBack3Level = data[11];
        radarState.mRightBack2Level = data[12];
        radarState.mRightBack1Level = data[13];

        radarState.mLeftFront1Distance = (data[14]) & 0xFF;
        radarState.mLeftFront2Distance = (data[15]) & 0xFF;
        radarState.mLeftFront3Distance = (data[16]) & 0xFF;
        radarState.mRightFront3Distance = (data[17]) & 0xFF;
        radarState.mRightFront2Distance = (data[18]) & 0xFF;
        radarState.mRightFront1Distance = (data[19]) & 0xFF;

        radarState.mLeftBack1Distance = (data[20]) & 0xFF;
        radarState.mLeftBack2Distance = (data[21]) & 0xFF;
        radarState.mLeftBack3Distance = (data[22]) & 0xFF;
        radarState.mRightBack3Distance = (data[23]) & 0xFF;
        radarState.mRightBack2Distance = (data[24]) & 0xFF;
        radarState.mRightBack1Distance = (data[25]) & 0xFF;

        // The side sensors alternate blocks: four left levels, four left distances, four right
        // levels, then four right distances.
        radarState.mLeftSide1Level = data[26];
        radarState.mLeftSide2Level = data[27];
        radarState.mLeftSide3Level = data[28];
        radarState.mLeftSide4Level = data[29];

        radarState.mLeftSide1Distance = (data[30]) & 0xFF;
        radarState.mLeftSide2Distance = (data[31]) & 0xFF;
        radarState.mLeftSide3Distance = (data[32]) & 0xFF;
        radarState.mLeftSide4Distance = (data[33]) & 0xFF;

        radarState.mRightSide1Level = data[34];
        radarState.mRightSide2Level = data[35];
        radarState.mRightSide3Level = data[36];
        radarState.mRightSide4Level = data[37];

        radarState.mRightSide1Distance = (data[38]) & 0xFF;
        radarState.mRightSide2Distance = (data[39]) & 0xFF;
        radarState.mRightSide3Distance = (data[40]) & 0xFF;
        radarState.mRightSide4Distance = (data[41]) & 0xFF;
        return radarState;
    }

    public static byte[] getRadarInfoByte(RadarState radarState) {
        // Builds the 42-byte radar frame in the exact order responseRadarInfo reads. Casting a
        // distance to byte keeps only its low eight bits, so 300 would be written as 44.
        return new byte[]{0x2e, 0x04,
                radarState.mLeftFront1Level,
                radarState.mLeftFront2Level,
                radarState.mLeftFront3Level,
                radarState.mRightFront3Level,
                radarState.mRightFront2Level,
                radarState.mRightFront1Level,

                radarState.mLeftBack1Level,
                radarState.mLeftBack2Level,
                radarState.mLeftBack3Level,
                radarState.mRightBack3Level,
                radarState.mRightBack2Level,
                radarState.mRightBack1Level,

                (byte) (radarState.mLeftFront1Distance),
                (byte) (radarState.mLeftFront2Distance),
                (byte) (radarState.mLeftFront3Distance),
                (byte) (radarState.mRightFront3Distance),
                (byte) (radarState.mRightFront2Distance),
                (byte) (radarState.mRightFront1Distance),

                (byte) (radarState.mLeftBack1Distance),
                (byte) (radarState.mLeftBack2Distance),
                (byte) (radarState.mLeftBack3Distance),
                (byte) (radarState.mRightBack3Distance),
                (byte) (radarState.mRightBack2Distance),
                (byte) (radarState.mRightBack1Distance),

                radarState.mLeftSide1Level,
                radarState.mLeftSide2Level,
                radarState.mLeftSide3Level,
                radarState.mLeftSide4Level,

                (byte) (radarState.mLeftSide1Distance),
                (byte) (radarState.mLeftSide2Distance),
                (byte) (radarState.mLeftSide3Distance),
                (byte) (radarState.mLeftSide4Distance),

                radarState.mRightSide1Level,
                radarState.mRightSide2Level,
                radarState.mRightSide3Level,
                radarState.mRightSide4Level,

                (byte) (radarState.mRightSide1Distance),
                (byte) (radarState.mRightSide2Distance),
                (byte) (radarState.mRightSide3Distance),
                (byte) (radarState.mRightSide4Distance)
        };
    }

    /**
     * 字节转化为int
     *
     * @param b          字节数组
     * @param index      在字节数组中的位置索引
     * @param n          截取的字节的长度
     * @param isLittleEd 组装顺序，为false时首字节为高位，即大端模式，为true时首字节为低位，即小端模式
     * @return int
     */
    public static int byteArrToInt(byte[] b, int index, int n, boolean isLittleEd) {
        // Only the start index is checked. Any index at or past the next-to-last element returns
        // 0, including a one-byte read of the final element. The caller must ensure index + n is
        // within the array.
        if (index >= (b.length - 1)) {// 检查输入正确性
            return 0;
        }
        int v = 0;
        for (int i = 0; i < n; i++) {
            int shift;
            if (isLittleEd) {
                shift = i * 8;
            } else {
                // Big-endian: the first byte takes the highest shift. With n = 2, byte 0 shifts by
                // 8 and byte 1 by 0.
                shift = (n - i - 1) * 8;
            }
            int temp = b[i + index];
            // Turns the signed byte into 0 to 255, so -1 becomes 255. Without this, sign extension
            // would set every higher bit and wipe out the bytes already combined.
            if (temp < 0) {
                temp += 256;
            }
            // The shifted bytes never overlap, so | adds them. For example, 0x01 0x2C gives 300
            // big-endian and 11265 (0x2C01) little-endian. With n = 4 and a top byte of 0x80 or
            // more, the result is negative.
            v |= temp << shift;
        }
        return v;
    }

}
