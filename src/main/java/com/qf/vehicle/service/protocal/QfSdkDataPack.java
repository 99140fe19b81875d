/*
 * Turns vehicle state objects and app commands into byte frames, with one static method per frame
 * kind. Each method asks the inherited generateNullDataRule for an array sized for its payload and
 * tagged with a data type. It takes the payload start from getDataIndex, writes fields at
 * advancing offsets in a fixed order and returns the array. Small fields are packed into one byte
 * by shifting each to its bit position, and wide values are split into bytes, mostly high byte
 * first. Two frames append GB2312-encoded text after a fixed block by rebuilding the array larger
 * before any field is written.
 */
package com.qf.vehicle.service.protocal;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CameraState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;
import com.qf.vehicle.utils.DataPackageUtil;
import com.qf.vehicle.utils.QFLogcat;

import java.io.UnsupportedEncodingException;

/**
 * Android app 数据打包
 */
public class QfSdkDataPack extends QfSdkDataRule {
    /**
     * Builds the original-car settings frame: a 40-byte fixed block followed by the canbox version
     * text, if there is any. Single-bit switches and whole-byte levels alternate through the
     * block. 33 of the 40 block bytes are written here; the rest keep the values
     * generateNullDataRule gave them.
     */
    public static byte[] packOriginalCarSetting(OriginalCarSetting d) {
        // This size fits the case with no version text and is replaced below when text is present.
        byte[] resultArray = generateNullDataRule(40 ,CanbusDataType.OriginalCarSetting);
        byte[] stringArray = null;
        int index = getDataIndex();
        // index advances with every write, so dataIndex keeps the payload start for placing the
        // text after the block.
        int dataIndex = index;
        if (d.mCanboxVersion != null && d.mCanboxVersion.length() > 0) {
            try {
                // In GB2312 a Chinese character takes two bytes and an ASCII character one, so the
                // frame grows by the encoded byte count, not the character count.
                stringArray = d.mCanboxVersion.getBytes("gb2312");
                QFLogcat.print(stringArray);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The rebuild happens before any field is written, so nothing is lost. index still
            // applies because getDataIndex takes no argument and is not tied to one array.
            resultArray = generateNullDataRule(40 + stringArray.length ,CanbusDataType.OriginalCarSetting);

        }

        resultArray[index++] = (byte) d.mSettingType;
        // Eight one-bit switches, from bit 7 down to bit 0. The parts are added, so each field
        // must be 0 or 1; a 2 would carry into the next switch's bit.
        resultArray[index++] = (byte) ((d.mDspSwitch << 7) + (d.mMute << 6) + (d.mVolumeChangeBySpeed << 5) + (d.mSoundEffect << 4) +
                (d.mBaseCenterPoint << 3) + (d.mDriverSoundField << 2) + (d.mNews << 1) + d.mOtherFrequency);
        resultArray[index++] = d.mVolume;
        resultArray[index++] = d.mBass;
        resultArray[index++] = d.mMiddle;
        resultArray[index++] = d.mTreble;
        resultArray[index++] = d.mWeightBass;
        resultArray[index++] = d.mBalance;
        resultArray[index++] = d.mFader;
        // Position takes the high nibble and equalizer the low nibble, each 0 to 15; position 2
        // with equalizer 3 gives 0x23.
        resultArray[index++] = (byte) ((d.mDspPosion << 4) + d.mDspEqualizer);
        resultArray[index++] = (byte) ((d.mRdsZone << 7) + (d.mAudioPLT << 6) + (d.mPunch << 5) + (d.mPremidia << 4) +
                (d.mBeep << 3) + (d.mZipAudioRepair << 2) + (d.mDtsEffect << 1) + d.mLoudness);
        // Only bits 7 to 4 are used, and the low nibble is always 0.
        resultArray[index++] = (byte) ((d.mDynamicComp << 7) + (d.mBtConnectState << 6) + (d.mAudioAutoSwitch << 5) +
                (d.mAuxAutoSwitch << 4));
        resultArray[index++] = d.mSurroundVolume;
        resultArray[index++] = d.mLinkageVolume;
        resultArray[index++] = d.mDolbyVolume;
        resultArray[index++] = d.mNaviVolume;
        resultArray[index++] = d.mAmusementVolume;
        // The channel goes to the high nibble, leaving the low nibble 0.
        resultArray[index++] = (byte) (d.mAudioChannel << 4);
        resultArray[index++] = d.mLRVolume;
        resultArray[index++] = d.mRRVolume;
        resultArray[index++] = d.mLFVolume;
        resultArray[index++] = d.mRFVolume;
        // Camera type fills bits 4 to 0 (0 to 31), and backcar mode sits from bit 5 up.
        resultArray[index++] = (byte) ((d.mBackcarMode << 5) + d.mCameraType);
        resultArray[index++] = (byte) ((d.mBackcarTrackLine << 7) + (d.mBackcarRadar << 6) + (d.mFullScreenBackcar << 5) +
                (d.mBackcarMirror << 4) + (d.mBackcarMute << 3));
        resultArray[index++] = (byte) (d.mType360 << 4);
        // Length unit goes in the high nibble and speed unit in the low nibble; the next byte uses
        // the same split for temperature and capacity units.
        resultArray[index++] = (byte) ((d.mUnitLength << 4) + d.mUnitSpeed);
        resultArray[index++] = (byte) ((d.mUnitTemprature << 4) + d.mUnitCapacity);
        // Lamp color takes bits 4 to 0 and mode starts at bit 5; the level byte after it uses only
        // the high nibble.
        resultArray[index++] = (byte) ((d.mAtmosphereLampMode << 5) + d.mAtmosphereLampColor);
        resultArray[index++] = (byte) (d.mAtmosphereLampLevel << 4);
        // Six single bits with the door warning in bit 0; each must be 0 or 1 to stay apart from
        // the others.
        resultArray[index++] = (byte) ((d.mAtmosphereLampSwitch << 7) + (d.mWorkMode << 6) + (d.mRadarEnableAutoSwitch << 5) +
                (d.mDriverSeatSetting << 4) + (d.mSpliteScreen << 3) + d.mDoorWarning);
        // Switch in bit 7 and brightness in bits 6 to 0, so brightness must stay below 128.
        resultArray[index++] = (byte) ((d.mBackLightSwitch << 7) + d.mBackLightBightness);
        resultArray[index++] = d.mScreenRatioState;
        // Bits 7, 5, 4 and 3 come from fields, while bit 6 and bits 2 to 0 stay 0.
        resultArray[index++] = (byte) ((d.mWithoutOriginalCarDisplay << 7) + (d.mExternalMouse << 5) + (d.mOriginalKnobControl << 4) +
                (d.mTurnOffHeadlightDetection << 3));
        // the version text follows the fixed 40-byte block
        if (stringArray != null && stringArray.length > 0) {
            for (int i = 0; i < stringArray.length; i++) {
                // A version that encodes to 5 bytes lands at dataIndex+40 through dataIndex+44,
                // the last slots of the enlarged array.
                resultArray[dataIndex + i + 40] = stringArray[i];
            }
        }
        // Logs the finished frame before returning it.
        QFLogcat.print(resultArray);
        return resultArray;
    }

    /**
     * Builds the original-car state frame: a 32-byte fixed block, of which 28 bytes are written
     * here, followed by the optional content text. Frequency, folder, file, track and play-time
     * counters take two bytes each, high byte first.
     */
    public static byte[] packOriginalCarState(OriginalCarState d) {
        byte[] resultArray = generateNullDataRule(32 ,CanbusDataType.OriginalCarState);
        byte[] stringArray = null;
        int index = getDataIndex();
        int dataIndex = index;
        if (d.mStringContent != null && d.mStringContent.length() > 0) {
            try {
                stringArray = d.mStringContent.getBytes("gb2312");
                QFLogcat.print(stringArray);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Same rebuild as the settings frame: the array grows by the encoded byte count, and
            // this happens before any field is written.
            resultArray = generateNullDataRule(32 + stringArray.length ,CanbusDataType.OriginalCarState);

        }
        resultArray[index++] = (byte) d.mSettingType;

        // Work mode in the high nibble and content description in the low nibble, each 0 to 15.
        resultArray[index++] = (byte) ((d.mWorkMode << 4) + d.mContentDesctiption);

        resultArray[index++] = d.mRadioBandType;
        resultArray[index++] = d.mPreFrequencyIndex;

        // Three one-bit icons occupy bits 7 to 4 and the phone signal level occupies bits 3 to 0.
        resultArray[index++] = (byte) ((d.mSt << 7) + (d.mASL << 6) + (d.mIconBt << 5) + (d.mIconPhone << 4)
                + d.mIconPhoneSignal);

        // A frequency of 1017 is sent as 0x03 then 0xF9; only the low 16 bits survive.
        resultArray[index++] = (byte) (d.mFrequency >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mFrequency & 0xff);

        // Four two-bit disc icons, from disc 1 in bits 7-6 to disc 4 in bits 1-0; each must be 0
        // to 3 so neighbours do not overlap.
        resultArray[index++] = (byte) ((d.mIconDisc1 << 6) + (d.mIconDisc2 << 4) + (d.mIconDisc3 << 2) + d.mIconDisc4);
        // Discs 5 and 6 take two bits each at the top, and the disc index takes bits 3 to 0.
        resultArray[index++] = (byte) ((d.mIconDisc5 << 6) + (d.mIconDisc6 << 4) + d.mDiskIndex);
        resultArray[index++] = (byte) (d.mFolderIndex >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mFolderIndex & 0xff);
        resultArray[index++] = (byte) (d.mFileIndex >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mFileIndex & 0xff);

        resultArray[index++] = (byte) (d.mTrackIndex >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mTrackIndex & 0xff);

        resultArray[index++] = (byte) (d.mPlayMinutes >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mPlayMinutes & 0xff);

        resultArray[index++] = (byte) (d.mPlaySeconds >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mPlaySeconds & 0xff);

        resultArray[index++] = d.mVolume;

        resultArray[index++] = d.mDspSettingType;
        resultArray[index++] = d.mDspBas;
        resultArray[index++] = d.mDspMid;
        resultArray[index++] = d.mDspTre;
        resultArray[index++] = d.mDspFad;
        resultArray[index++] = d.mDspBal;
        // Only bits 7, 6 and 5 carry data; the low five bits are 0.
        resultArray[index++] = (byte) ((d.mDspAsl << 7) + (d.mShowModeInfo << 6) + (d.mStringPerformanceState << 5));

        // Scan, repeat and random states take two bits each, with the disc-in icon in bits 1-0.
        resultArray[index++] = (byte) ((d.mScanState << 6) + (d.mRptState << 4) + (d.mRandState << 2) + d.mIconDiscIn);

        // the text content follows the fixed 32-byte block
        if (stringArray != null && stringArray.length > 0) {
            for (int i = 0; i < stringArray.length; i++) {
                // The text starts right after the 32-byte block, at dataIndex+32.
                resultArray[dataIndex + i + 32] = stringArray[i];
            }
        }
        QFLogcat.print(resultArray);
        return resultArray;
    }

    /**
     * Builds the air-conditioning frame from d; acType only selects which data type and size are
     * requested. Exactly 21 data bytes are written either way. That fills a 21-byte request and
     * leaves the last four bytes of a 25-byte request as generated. Booleans become single bits,
     * and speeds, heaters and coolers sit in nibbles or low bits beside them.
     */
    public static byte[] packAcState(AcState d, byte acType) {
        // When acType is 1, this array is replaced by one built with code 0x0B and length 21.
        // Every other type keeps code 0x01 and length 25.
        byte[] resultArray = generateNullDataRule(25,CanbusDataType.AcState);
        if (acType == 1) {
            resultArray = generateNullDataRule(21 ,CanbusDataType.AcStateEnable);
        }
        int index = getDataIndex();
        // Front switches, from power in bit 7 down to dual in bit 0.
        resultArray[index++] = (byte) (((d.mPower ? 1 : 0) << 7)
                + ((d.mAc ? 1 : 0) << 6)
                + ((d.mAcAuto ? 1 : 0) << 5)
                + ((d.mCycle ? 1 : 0) << 4)
                + ((d.mAqs ? 1 : 0) << 3)
                + ((d.mAuto ? 1 : 0) << 2)
                + ((d.mSync ? 1 : 0) << 1)
                + ((d.mDual ? 1 : 0)));
        // Wind strength is added into bits 1-0 below six flags; a value above 3 would carry into
        // the wind-speed-auto bit.
        resultArray[index++] = (byte) (((d.mFrontWindowFogClear ? 1 : 0) << 7)
                + ((d.mBackWindowFogClear ? 1 : 0) << 6)
                + ((d.mAcMax ? 1 : 0) << 5)
                + ((d.mEcon ? 1 : 0) << 4)
                + ((d.mRearLock ? 1 : 0) << 3)
                + ((d.mWindSpeedAuto ? 1 : 0) << 2)
                + (d.mWindStrongth));

        // Four direction flags in bits 7 to 4 and wind speed in bits 3 to 0 (0 to 15).
        resultArray[index++] = (byte) (((d.mWindUp ? 1 : 0) << 7)
                + ((d.mWindParallel ? 1 : 0) << 6)
                + ((d.mWindDown ? 1 : 0) << 5)
                + ((d.mWindCeiling ? 1 : 0) << 4)
                + (d.mWindSpeed));
        // The cold/hot box value takes bits 4-3 and must be 0 to 3.
        resultArray[index++] = (byte) (((d.mClean ? 1 : 0) << 7)
                + ((d.mSwing ? 1 : 0) << 6)
                + ((d.mSteeringWheelHeater ? 1 : 0) << 5)
                + (d.mColdHotBox << 3)
                + ((d.mFrontAirSupply ? 1 : 0) << 2)
                + ((d.mForest ? 1 : 0) << 1)
                + ((d.mUpperVent ? 1 : 0)));
        // The unit bit comes from the left temperature string only: 0 for ℃ or no sign, 1 for ℉.
        // The string must not be null.
        resultArray[index++] = (byte) (getTempUnit(d.mLeftTemperatureString) << 7);
        // getTemp encodes the string, so "22.5℃" becomes 45.
        resultArray[index++] = getTemp(d.mLeftTemperatureString);
        resultArray[index++] = getTemp(d.mRightTemperatureString);
        resultArray[index++] = (byte) ((d.mLeftSeatCooler << 4) + d.mRightSeatCooler);
        resultArray[index++] = (byte) ((d.mLeftSeatHeater << 4) + d.mRightSeatHeater);

        //rear
        resultArray[index++] = (byte) (((d.mRearPower ? 1 : 0) << 7)
                + ((d.mRearWindModeAuto ? 1 : 0) << 6)
                + ((d.mRearSync ? 1 : 0) << 5)
                + ((d.mRearDual ? 1 : 0) << 4)
                + ((d.mRearRearLock ? 1 : 0) << 3)
                + ((d.mRearAuto ? 1 : 0) << 2));
        resultArray[index++] = (byte) ((d.mRearLeftSeatHeater << 4) + d.mRearRightSeatHeater);

        resultArray[index++] = (byte) (((d.mRearWindUp ? 1 : 0) << 7)
                + ((d.mRearWindParallel ? 1 : 0) << 6)
                + ((d.mRearWindDown ? 1 : 0) << 5)
                + (d.mRearWindSpeed));

        resultArray[index++] = getTemp(d.mRearLeftTemperatureString);
        resultArray[index++] = getTemp(d.mRearRightTemperatureString);

        resultArray[index++] = (byte) ((d.mRearLeftSeatCooler << 4) + d.mRearRightSeatCooler);

        // The value is cut to an int and then to its low byte, so 22.7 is sent as 22 and 300 as
        // 44.
        resultArray[index++] = (byte) (int) d.mLeftTemperature;
        resultArray[index++] = (byte) (int) d.mRightTemperature;

        // Setting type goes in the high nibble and right wind speed in the low nibble.
        resultArray[index++] = (byte)((d.mSettingType << 4) + d.mRightWindSpeed);



        resultArray[index++] = (byte)(((d.mWindModeAuto ? 1 : 0) << 7)
                                + ((d.mRightWindModeAuto ? 1 : 0) << 6)
                                + ((d.mRightWindUp ? 1 : 0) << 5)
                                + ((d.mRightWindParallel ? 1 : 0) << 4)
                                + ((d.mRightWindDown ? 1 : 0) << 3));

        // Max wind speed sits from bit 4 up, with four mode flags in bits 3 to 0.
        resultArray[index++] = (byte)((d.mMaxWindSpeed << 4)
                                    + ((d.mWindModeCooler ? 1 : 0) << 3)
                                    + ((d.mWindModeHeater ? 1 : 0) << 2)
                                    + ((d.mWindModeRefrigeration ? 1 : 0) << 1)
                                    + (d.mSmartMode ? 1 : 0));

        resultArray[index++] = (byte)((d.mRearMiddleSeatHeater << 4) + d.mRearMiddleSeatCooler);

        return resultArray;
    }

    /**
     * Returns 0 for ℃, 1 for ℉ and 0 when neither sign appears; ℃ is checked first. A null string
     * throws NullPointerException.
     */
    private static byte getTempUnit(String tempString) {
        if (tempString.contains("℃")) return 0;
        else if (tempString.contains("℉")) return 1;
        return 0;
    }

    /**
     * Encodes "Low", "High" or a value such as "22℃" as a protocol byte.
     */
    private static byte getTemp(String tempString) {
        // "Low" gives 0 and "High" gives -1, which goes out as 0xFF.
        if ("Low".equals(tempString)) return 0;
        else if ("High".equals(tempString)) return -1;

        else if (tempString.contains("℃") || tempString.contains("℉")) {
            // The last character, the unit sign, is dropped and the number doubled, so half
            // degrees survive: "22.5℃" gives 45 and "17℃" gives 34. Any other text before the sign
            // makes Float.valueOf throw NumberFormatException.
            float num = Float.valueOf(tempString.substring(0, tempString.length() - 1)) * 2;
            return (byte) num;
        }
        // Text without a unit sign gives -2, which goes out as 0xFE.
        return -2;
    }

    /*
    车身状态数据包（编码 0x02）
     */
    public static byte[] packCarbodyState(CarbodyState d) {
        // Builds the car body frame with 79 bytes requested and 78 written. It begins with five
        // bytes of single-bit lamp, lock, window, belt and drive flags. Next come speeds,
        // tenths-scaled fuel, capacity, mileage, power and consumption values, then raw two-byte
        // averages and times, and finally one flag byte. Every multi-byte value goes high byte
        // first.
        byte[] resultArray = generateNullDataRule(79,CanbusDataType.CarbodyState);
        int index = getDataIndex();
        // Bits are joined with OR, so each field must be 0 or 1; a larger value would set other
        // lamps' bits.
        resultArray[index++] = (byte) (((d.mHighbeam << 7) | (d.mDippedheadlight << 6) |
                (d.mBeforeFogLamps << 5) | (d.mAfterFogLamps << 4) |
                (d.mRightTurnSignal << 3) | (d.mLeftTurnSignal << 2) |
                (d.mHazardWarningSignal << 1) | (d.mBigLamps)));
        resultArray[index++] = (byte) (((d.mSmallLamps << 7) | (d.mLampWidthLight << 6) |
                (d.mBackLight << 5) | (d.mBrakeLight << 4) |
                (d.mCautionLight << 3) | (d.mAutoHighbeam << 2) |
                (d.mEspLamps << 1) | (d.mAtmosphereLight)));
        resultArray[index++] = (byte) (((d.mCentralDoorLock << 7) | (d.mFrontLeftDoorLock << 6) |
                (d.mFrontRightDoorLock << 5) | (d.mBackLeftDoorLock << 4) |
                (d.mBackRightDoorLock << 3) | (d.mBackDoorLock << 2) |
                (d.mFrontLeftWindow << 1) | (d.mFrontRightWindow)));
        resultArray[index++] = (byte) (((d.mBackLeftWindowk << 7) | (d.mBackRightWindow << 6) |
                (d.mSkyWindow << 5) | (d.mEleBackDoor << 4) |
                (d.mDriverSafetyBelt << 3) | (d.mPassagerSafetyBelt << 2) |
                (d.mRearLeftSafetyBelt << 1) | (d.mRearRightSafetyBelt)));
        // Gear position gets a single bit here, bit 5, like every other field in this byte.
        resultArray[index++] = (byte) (((d.mIgnitionState << 7) | (d.mClutchState << 6) |
                (d.mGearPosition << 5) | (d.mHandbrake << 4) |
                (d.mCleaningLiquid << 3) | (d.mRainWipwerLevel << 2) |
                (d.mBottomPanelModel << 1) | (d.mDriveMode)));
        // Vehicle and engine speed are sent unscaled as 16-bit values, so 3000 becomes 0x0B, 0xB8.
        resultArray[index++] = (byte) (d.mInstantanSpeed >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mInstantanSpeed & 0xff);
        resultArray[index++] = (byte) (d.mEngineSpeed >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mEngineSpeed & 0xff);
        // Values are scaled by ten and truncated, which keeps one decimal. For example, 12.34
        // becomes 123 and is sent as 0x00, 0x7B, high byte first. Above 6553.5 the upper bits are
        // lost. The -1 unavailable marker is sent as all ones.
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mOilSurplus) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mOilSurplus) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mRestCapacity) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mRestCapacity) & 0xff);
        // Total mileage alone gets three bytes; if toTenths returns 1234567, they are 0x12, 0xD6,
        // 0x87.
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileageTotal) >> 16 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileageTotal) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileageTotal) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileageTotal) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileageTotal) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileage1) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileage1) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileage2) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileage2) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileage3) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mDrivingMileage3) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileage1) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileage1) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileage2) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileage2) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileage3) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCanDriverMileage3) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecDriverMileage1) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecDriverMileage1) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecDriverMileage2) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecDriverMileage2) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecDriverMileage3) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecDriverMileage3) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecCanDriverMileage1) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecCanDriverMileage1) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecCanDriverMileage2) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecCanDriverMileage2) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecCanDriverMileage3) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecCanDriverMileage3) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecPow1) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecPow1) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecPow2) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecPow2) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecPow3) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mElecPow3) & 0xff);
        // Six unit flags in bits 7 to 2, with bits 1 and 0 left 0.
        resultArray[index++] = (byte) ((d.mMileageUnit << 7) | (d.mSpeedUnit << 6) |
                (d.mOilConsumptionUnit << 5) | (d.mTempUnit << 4) |
                (d.mUnitOfInstantPowerConsumption << 3) | (d.mUnitOfComfortableDegree << 2));
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mInstantFuelConsumption) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mInstantFuelConsumption) & 0xff);
        // Average speeds and driving times are raw 16-bit values with no tenths scaling.
        resultArray[index++] = (byte) (d.mEquallySpeed1 >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mEquallySpeed1 & 0xff);
        resultArray[index++] = (byte) (d.mEquallySpeed2 >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mEquallySpeed2 & 0xff);
        resultArray[index++] = (byte) (d.mEquallySpeed3 >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mEquallySpeed3 & 0xff);
        resultArray[index++] = (byte) (d.mDriverTime1 >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mDriverTime1 & 0xff);
        resultArray[index++] = (byte) (d.mDriverTime2 >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mDriverTime2 & 0xff);
        resultArray[index++] = (byte) (d.mDriverTime3 >> 8 & 0xff);
        resultArray[index++] = (byte) (d.mDriverTime3 & 0xff);
        // Average and current consumption figures return to tenths scaling, two bytes each.
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption1) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption1) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption2) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption2) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption3) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption3) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption4) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption4) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption5) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption5) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption6) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mAvgFuelConsumption6) & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCurFuelConsumption1) >> 8 & 0xff);
        resultArray[index++] = (byte) (DataPackageUtil.toTenths(d.mCurFuelConsumption1) & 0xff);
        // The final flags use bits 7 to 5 only.
        resultArray[index++] = (byte) ((d.mCarKeepState << 7) | (d.mAutoHandBrake << 6) | (d.mRearMiddleSafetyBelt << 5));
        return resultArray;
    }

    /*
    车门开关盖状态数据包（编码 0x03）
     */
    public static byte[] packDoorWindow(DoorWindow d) {
        // One data byte: four doors, trunk and bonnet in bits 7 to 2, with bits 1 and 0 left 0.
        // Each field must be 0 or 1.
        byte[] resultArray = generateNullDataRule(1 ,CanbusDataType.DoorWindow);
        int index = getDataIndex();
        resultArray[index++] = (byte) ((d.mLeftFrontDoor << 7) + (d.mRightFrontDoor << 6)
        + (d.mLeftBackDoor << 5) + (d.mRightBackDoor << 4) + (d.mTrunk << 3) + (d.mBonnet << 2));

        return resultArray;
    }

    /*
    泊车雷达状态数据包（编码 0x04）
     */
    public static byte[] packRadarState(RadarState d) {
        // Forty bytes: 12 front and rear sensor levels, then their 12 distances, then the four
        // left-side levels and four distances, then the same for the right side.
        byte[] resultArray = generateNullDataRule(40 ,CanbusDataType.RadarState);
        int index = getDataIndex();
        // Each front or rear row runs from left outer to right outer: left 1, 2, 3, then right 3,
        // 2, 1.
        resultArray[index++] = d.mLeftFront1Level;
        resultArray[index++] = d.mLeftFront2Level;
        resultArray[index++] = d.mLeftFront3Level;
        resultArray[index++] = d.mRightFront3Level;
        resultArray[index++] = d.mRightFront2Level;
        resultArray[index++] = d.mRightFront1Level;
        resultArray[index++] = d.mLeftBack1Level;
        resultArray[index++] = d.mLeftBack2Level;
        resultArray[index++] = d.mLeftBack3Level;
        resultArray[index++] = d.mRightBack3Level;
        resultArray[index++] = d.mRightBack2Level;
        resultArray[index++] = d.mRightBack1Level;
        // The cast keeps only the low 8 bits of a distance, so 300 is sent as 44.
        resultArray[index++] = (byte)d.mLeftFront1Distance;
        resultArray[index++] = (byte)d.mLeftFront2Distance;
        resultArray[index++] = (byte)d.mLeftFront3Distance;
        resultArray[index++] = (byte)d.mRightFront3Distance;
        resultArray[index++] = (byte)d.mRightFront2Distance;
        resultArray[index++] = (byte)d.mRightFront1Distance;
        resultArray[index++] = (byte)d.mLeftBack1Distance;
        resultArray[index++] = (byte)d.mLeftBack2Distance;
        resultArray[index++] = (byte)d.mLeftBack3Distance;
        resultArray[index++] = (byte)d.mRightBack3Distance;
        resultArray[index++] = (byte)d.mRightBack2Distance;
        resultArray[index++] = (byte)d.mRightBack1Distance;
        resultArray[index++] = d.mLeftSide1Level;
        resultArray[index++] = d.mLeftSide2Level;
        resultArray[index++] = d.mLeftSide3Level;
        resultArray[index++] = d.mLeftSide4Level;
        resultArray[index++] = (byte)d.mLeftSide1Distance;
        resultArray[index++] = (byte)d.mLeftSide2Distance;
        resultArray[index++] = (byte)d.mLeftSide3Distance;
        resultArray[index++] = (byte)d.mLeftSide4Distance;
        resultArray[index++] = d.mRightSide1Level;
        resultArray[index++] = d.mRightSide2Level;
        resultArray[index++] = d.mRightSide3Level;
        resultArray[index++] = d.mRightSide4Level;
        resultArray[index++] = (byte)d.mRightSide1Distance;
        resultArray[index++] = (byte)d.mRightSide2Distance;
        resultArray[index++] = (byte)d.mRightSide3Distance;
        resultArray[index++] = (byte)d.mRightSide4Distance;

        return resultArray;
    }

    /*
   原车按键状态数据包（编码 0x05）
    */
    public static byte[] packSwcKey(byte keyValue, byte status) {
        // Two bytes, key value then status, copied unchanged.
        byte[] resultArray = generateNullDataRule(2 ,CanbusDataType.SwcKey);
        int index = getDataIndex();
        resultArray[index++] = keyValue;
        resultArray[index++] =  status;
        return resultArray;
    }

    /*
   转向角度数据包（编码 0x06）
    */
    public static byte[] packSwcAngle(int angle, float angleSpeed, int speed) {
        // Six bytes in pairs, each pair low byte first unlike most frames here: angle, angle
        // speed, then speed.
        byte[] resultArray = generateNullDataRule(6 ,CanbusDataType.SwcAngle);
        int index = getDataIndex();

        if (angle < 0) {
            // negative angles are sent as magnitude with the sign added to the high byte
            angle = -angle;
            // An angle of -300 goes out as 0x2C then 0x81; the magnitude must stay below 32768 so
            // bit 15 stays free for the sign.
            resultArray[index++] = (byte)(angle & 0xff);
            resultArray[index++] = (byte)(((angle >> 8) & 0xff) + 128);
        }else{
            resultArray[index++] = (byte)(angle & 0xff);
            resultArray[index++] = (byte)((angle >> 8) & 0xff);
        }

        // Angle speed is truncated toward zero, so 12.9 becomes 12. A negative speed goes out in
        // two's complement, not with the sign bit used for the angle.
        int angleSpeedValue = (int)angleSpeed;
        resultArray[index++] = (byte)(angleSpeedValue & 0xff);
        resultArray[index++] = (byte)((angleSpeedValue >> 8) & 0xff);

        // Only the low 16 bits of speed are kept, low byte first.
        resultArray[index++] = (byte)(speed & 0xff);
        resultArray[index++] = (byte)((speed >> 8) & 0xff);

        return resultArray;
    }

    /*
  倒车视频数据包（编码 0x07）
   */
    public static byte[] packCameraState(CameraState d) {
        // Three bytes: the camera state as 0 or 1, four signal flags in bits 3 to 0, and the touch
        // flag as 0 or 1.
        byte[] resultArray = generateNullDataRule(3 ,CanbusDataType.CameraState);
        int index = getDataIndex();
        resultArray[index++] = (byte)(d.mState ? 1 : 0) ;
        resultArray[index++] =  (byte)(((d.mWarningSignal << 3) + (d.mRightSignal << 2) + (d.mLeftSignal << 1) + d.m360Signal));
        resultArray[index++] = (byte)(d.hasTouch ? 1 : 0);
        return resultArray;
    }


    /*
  界面状态数据包（编码 0x08）
   */
    public static byte[] packAudioChanelData(QfSdkConstant.OriginalMediaType mediaType, boolean channel) {
        // Two bytes: a media type code and a switch flag.
        byte[] resultArray = generateNullDataRule(2 ,CanbusDataType.AudioChannel);
        // The code is the constant's declaration position in OriginalMediaType plus one, so
        // reordering or inserting constants changes the values sent.
        int index = getDataIndex();
        // d0 is the media type (1 Cd, 2 Radio, 3 Onstar, 4 Sync), d1 is 1 to switch to it or 0 for the
        // previous source, as DataHandler4Sys reads them.
        resultArray[index++] = (byte) (mediaType.ordinal() + 1);
        resultArray[index] = (byte) (channel ? 1 : 0);
        return resultArray;
    }

    /*
    amp增益数据包（编码 0x09）
     */
    public static byte[] packAmpVol(byte type, boolean on, byte vol) {
        // Three bytes with the type in byte 0. Type 1 fills byte 1, type 2 fills byte 2, and any
        // other type writes only byte 0.
        byte[] resultArray = generateNullDataRule(3 ,CanbusDataType.AmpVolume);
        int index = getDataIndex();
        resultArray[index] = type ;
        switch (type) {
            case 0x01:
                // The on flag sits in bit 7 and volume in bits 6 to 0. Volume must be 0 to 127,
                // since a larger or negative value alters the flag bit.
                resultArray[index + 1] = (byte)(((on ? 1 : 0) << 7) + vol);
                break;
            case 0x02:
                // Byte 1 is not written for type 2 and keeps its generated value.
                resultArray[index + 2] = vol;
                break;

        }

        return resultArray;
    }

    /*
    车机当前状态（编码 0x20）
     */
    public static byte[] packStatus(byte statusType, QfSdkConstant.VoiceChannel channel, boolean enable) {
        // Three bytes: status type, voice channel code, then the enable flag.
        byte[] resultArray = generateNullDataRule(3 ,SystemDataType.CarStatus);
        int index = getDataIndex();
        resultArray[index++] = statusType ;

        // A null channel is handled here because switching on a null enum throws
        // NullPointerException. It is sent as 0.
        if (channel != null) {
            // Codes are set per constant rather than taken from ordinal, so reordering the enum
            // does not change them.
            switch (channel) {
                case Mpu:
                    resultArray[index] = 0x01;
                    break;
                case Txz:
                    resultArray[index] = 0x02;
                    break;
                case Bt:
                    resultArray[index] = 0x03;
                    break;
                case Other:
                    resultArray[index] = 0x04;
                    break;
            }
        } else {
            resultArray[index] = 0x00;
        }

        // The advance sits outside the branches so the enable flag lands in byte 2 whichever
        // branch ran.
        index++;

        resultArray[index++] =  (byte)(enable ? 1 : 0);
        return resultArray;
    }

    /*
   按键模拟（编码 0x22）
    */
    public static byte[] packPanelKey(QfSdkConstant.SwcFunc swc) {
        // One byte, the key code from getKey; a null swc throws NullPointerException.
        byte[] resultArray = generateNullDataRule(1 ,SystemDataType.PanelKey);
        int index = getDataIndex();
        resultArray[index++] = swc.getKey() ;
        return resultArray;
    }

    /*
    音量控制（编码 0x23）
     */
    public static byte[] packVolume(QfSdkConstant.VolumeOptType type, boolean mute, int volume) {
        // Two bytes: an operation code, then the mute flag with the volume.
        byte[] resultArray = generateNullDataRule( 2 ,SystemDataType.SystemVolume);
        int index = getDataIndex();
        // A null type throws NullPointerException, since Java throws that when switching on a null
        // enum.
        switch (type) {
            case Nothing:
                resultArray[index] = 0x00;
                break;
            case VolUp:
                resultArray[index] = 0x01;
                break;
            case VolDown:
                resultArray[index] = 0x02;
                break;
            case VolValue:
                resultArray[index] = 0x03;
                break;
        }
        index++;

        // Mute goes in bit 7 and volume in bits 6 to 0, so mute with volume 20 gives 0x94. Volume
        // must be 0 to 127, or it spills into the mute bit.
        resultArray[index++] =  (byte)(((mute ? 0x01 : 0x00) << 7) + volume);
        return resultArray;
    }

    /*
    语音命令（编码 0x24）
     */
    public static byte[] packVoiceCommand(QfSdkConstant.VoiceCmd cmd, int temp , int wind, int volume) {
        // Four bytes: a command code, then temperature, wind and volume. A null cmd throws
        // NullPointerException at the switch.
        byte[] resultArray = generateNullDataRule( 4 ,SystemDataType.VoiceCmd);
        int index = getDataIndex();
        switch (cmd) {
            case Ac:
                resultArray[index] = 0x01;
                break;
            case Cd:
                resultArray[index] = 0x02;
                break;
            case Radio:
                resultArray[index] = 0x03;
                break;
            case Camera:
                resultArray[index] = 0x04;
                break;
            case Focus:
                resultArray[index] = 0x05;
                break;
            case Window:
                resultArray[index] = 0x06;
                break;
        }
        index++;

        // Each value is cut to its low 8 bits, so a temperature of 26 is 0x1A and 300 would be 44.
        resultArray[index++] = (byte)temp;
        resultArray[index++] = (byte)wind;
        resultArray[index++] = (byte)volume;
        return resultArray;
    }

    /*
   倒车画面触摸坐标（编码 0x25）
    */
    public static byte[] packCameraTouch(int x, int y) {
        // Four bytes, x then y, each high byte first and cut to 16 bits; x = 800 becomes 0x03,
        // 0x20.
        byte[] resultArray = generateNullDataRule( 4 ,SystemDataType.TouchData);
        int index = getDataIndex();
        resultArray[index++] = (byte)((x  >> 8) & 0xff);
        resultArray[index++] = (byte)(x & 0xff);
        resultArray[index++] = (byte)((y  >> 8) & 0xff);
        resultArray[index++] = (byte)(y & 0xff);
        return resultArray;
    }

}
