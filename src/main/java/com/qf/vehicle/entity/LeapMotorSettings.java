/*
 * Holds one snapshot of vehicle settings and status readings as public fields (lights, mirrors,
 * windows, doors, seats and massage, charging and battery values, volume) and carries it between
 * processes as an Android Parcelable. Two static helpers compare an older snapshot with a newer
 * one: isLeapMotorSettingsChanged reports whether any compared field differs, and
 * currentOriginalCarSettingSettingType names the first differing setting as a SettingType code,
 * scanning in a fixed priority order. writeToParcel and the private Parcel constructor must visit
 * the fields in exactly the same order with the same types, because a Parcel carries no field
 * names. The CREATOR object is what the platform uses to rebuild instances from that stream.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All fields are public and mutable with no validation, so callers fill them directly and any byte
 * value is accepted; the ranges in the field comments are not enforced here.
 */
public class LeapMotorSettings implements Parcelable {
    /**
     * Written first to a Parcel and read first from it as a four-byte int, but neither comparison
     * helper looks at it, so two snapshots that differ only here count as unchanged. Within this
     * class it is assigned only when rebuilding from a Parcel. Being an int, it can hold every
     * SettingType code, including the negative ones produced by the byte casts.
     */
    public int mSettingType;

    /**
     * The switch and level fields from here on are single signed bytes, written with writeByte, so
     * each holds -128 to 127; every level listed in these comments fits that range.
     */
    public byte mLightSetting;//0:关闭；1：自动
    public byte mBigLightHeightAdjust;//级别
    public byte mFogLight;//0:关闭；1：开启
    public byte mReadLightAuto;//0:关闭；1：开启
    public byte mReadLightLeftFront;//0:关闭；1：开启
    public byte mReadLightRightFront;//0:关闭；1：开启
    public byte mReadLightLeftBack;//0:关闭；1：开启
    public byte mReadLightRightBack;//0:关闭；1：开启
    public byte mLightSignal;//0:关闭；1：开启
    public byte mGoHomeLightDelay;//0:无；1：30秒；2：60秒；3：90秒；4：120秒
    public byte mSwcHeating;//0:关闭；1：开启
    public byte mRearMirrorHeating;//0:关闭；1：开启
    public byte mRearMirrorFold;//0:关闭；1：开启
    public byte mLeftRearMirrorOrientationAdjust;//级别
    public byte mRightRearMirrorOrientationAdjust;//级别
    public byte mAutoDownWhenReversing;//0:关闭；1：开启
    public byte mAutoFoldingExpandWhenLockUnlock;//0:关闭；1：开启
    public byte mWindowStateWhenLocking;//0:关闭；1：开启
    public byte mAutoCloseWindowWhenRaining;//0:关闭；1：开启
    public byte mLeftFrontWindowOpenPercentage;//级别
    public byte mRightFrontWindowOpenPercentage;//级别
    public byte mLeftRearWindowOpenPercentage;//级别
    public byte mRightRearWindowOpenPercentage;//级别
    public byte mSunshadeOpenPercentage;//级别
    public byte mTrunkOpenMaxHeight;//0:关闭；1：开启
    public byte mTrunkDoor;//0:关闭；1：开启
    public byte mLeftChildLock;//0:关闭；1：开启
    public byte mRightChildLock;//0:关闭；1：开启
    public byte mDriverSeatBackrestAjust;//级别
    public byte mPassagerSeatBackrestAjust;//级别
    public byte mDriverSeatAjust;//级别
    public byte mPassagerSeatAjust;//级别
    public byte mSeatAutoHeating;//0:关闭；1：开启
    public byte mSeatAutoCooling;//0:关闭；1：开启
    public byte mCamera360State;//0:关闭；1：自动；2：手动
    public byte mAllWindowOpenPercentage;//级别全部车窗
    public byte mWindowForbid;//0:关闭；1：开启
    public byte mFuelTankCapUnlock;//0:关闭；1：开启
    public byte mCurTrunkDoorOpenHeight;//级别尾箱
    public byte mCentralScreenControlDoor;//0:关闭中控门锁;1:开启中控门锁
    public byte mSeatHeatingCoolCloseAll;//0:关闭;1：开启
    /**
     * isLeapMotorSettingsChanged compares this field and it is parceled, but
     * currentOriginalCarSettingSettingType has no branch for it, so a change here alone yields
     * SettingType.None even though a WindowControl code (42) exists.
     */
    public byte mWindowControl;//1:打开;2:关闭;3：间歇开;4:间歇合
    /**
     * These four bytes, like mWindowControl, make isLeapMotorSettingsChanged return true when they
     * differ, but currentOriginalCarSettingSettingType never names them and toString leaves them
     * out.
     */
    public byte mBacklightSwitch;
    public byte mBacklight;
    public byte mAmbientionLight;
    public byte mAmbientionLightValue;

    /**
     * The sixteen massage bytes for the two seats are compared and parceled, but neither toString
     * nor currentOriginalCarSettingSettingType uses them.
     */
    public byte mDriverSeatMassageSwitch;// 关闭=0  开启=1
    public byte mDriverSeatMassageLevel;  // 1 档 2 档 3 档
    public byte mDriverSeatMassageWaist; // 关闭=0 1档 2 档 3 档
    public byte mDriverSeatMassageButterfly;  // 关闭=0  开启=1
    //拍背 波浪 推拿
    public byte mDriverSeatMassageSingleRow; // 关闭=0 1档 2 档 3 档
    public byte mDriverSeatMassageWave; // 关闭=0 1档 2 档 3 档
    public byte mDriverSeatMassagePulse; // 关闭=0 1档 2 档 3 档
    public byte mDriverSeatMassageCatwalk;  // 关闭=0  开启=1

    public byte mPassagerSeatMassageSwitch;// 关闭=0  开启=1
    public byte mPassagerSeatMassageLevel;         // 1 档 2 档 3 档
    public byte mPassagerSeatMassageWaist;  // 关闭=0  开启=1
    public byte mPassagerSeatMassageButterfly;  // 关闭=0  开启=1
    //拍背 波浪 推拿
    public byte mPassagerSeatMassageSingleRow; // 关闭=0 开启=1
    public byte mPassagerSeatMassageWave; // 关闭=0 开启=1
    public byte mPassagerSeatMassagePulse; // 关闭=0 开启=1
    public byte mPassagerSeatMassageCatwalk;  // 关闭=0  开启=1

    /**
     * Parceled with writeInt and read with readInt. It is one of the four charging settings that
     * currentOriginalCarSettingSettingType can report, as TimingChagingStartTime (80).
     */
    public int mTimingChagingStartTime;//分钟数
    /**
     * The documented maximum of 100 fits a signed byte, whose ceiling is 127, so it can be stored
     * without a cast; ChargingLimit below works the same way.
     */
    public byte mExternalDischargeLimit;//默认50，10~100，步长10 10%~100%步长10%
    public byte mTimingCharging;//0：关闭；1：开启
    public byte mChargingLimit;//默认80，30~100，步长5 30%~100%步长5%
    /**
     * isLeapMotorSettingsChanged compares the float readings here with !=, so any numeric
     * difference counts as a change, even a rounding step such as 12.3 versus 12.300001.
     */
    public float mBatteryVoltage;//动力电池电压 0-100，步长0.1
    public float mCurrent;//动力电池电流 -100~70A，步长1A
    public byte mRemainingBatteryPercentage;//续航剩余电量百分比 0-100，步长1 0%-100%

    /**
     * Stored as an int because the documented 600 V ceiling exceeds the byte range. The
     * remaining-time and slow-charge voltage fields use the same int width and go through writeInt
     * and readInt.
     */
    public int mFastChargingVoltage;//电压范围0-600V，步长1V
    public byte mFastChargingPercentage;//充电百分比0-100，步长0.5 充电百分比0%-100%，步长0.5%
    public int mFastChargingRemainingTime;//快充剩余时间 0~200Min，步长1Min

    /**
     * Compared by isLeapMotorSettingsChanged but mapped to no SettingType, so a charging-state
     * transition alone reports a change whose type comes back as None.
     */
    public byte mChargingState;//0:未充电 1：慢充   2：快充  3：充电结束

    public int mSlowChargingDownCount;//慢充降级次数
    public int mSlowChargingRemainingTime;//剩余时间 0~200Min，步长1Min
    public int mSlowChargingVoltage;//电压 0~500V,步长1V
    public byte mChargingConnectState;//充电枪连接状态 1：正常	2：异常
    public byte mOutChargingConnectState;//放电枪连接状态 1：正常	2：异常

    /**
     * Compared and parceled, but it has no branch in currentOriginalCarSettingSettingType. The
     * volume-related SettingType codes are the increase and decrease keys, which this class never
     * returns.
     */
    public byte mCarVolume;
    /**
     * The last value in the Parcel stream. currentOriginalCarSettingSettingType checks it after
     * the seat and door settings and before the charging settings.
     */
    public byte mSunRoofOpenPercentage;


    /**
     * Leaves every field at Java's default zero, so a fresh instance has mSettingType equal to
     * SettingType.None and every switch reading 0.
     */
    public LeapMotorSettings() {
    }

    /**
     * Interface constants are implicitly public static final. They are declared as byte but
     * returned from currentOriginalCarSettingSettingType as int, which widens them with sign
     * extension. Codes 1 to 62 follow the field declaration order from mLightSetting through
     * mPassagerSeatMassageCatwalk.
     */
    public interface SettingType {
         /**
          * Returned when no checked field differs, and also the value of mSettingType on a
          * default-constructed object.
          */
         byte None = 0;
         byte LightSetting = 1;
         byte BigLightHeightAdjust = 2;
         byte FogLight = 3;
         byte ReadLightAuto = 4;
         byte ReadLightLeftFront = 5;
         byte ReadLightRightFront = 6;
         byte ReadLightLeftBack = 7;
         byte ReadLightRightBack = 8;
         byte LightSignal = 9;
         byte GoHomeLightDelay = 10;
         byte SwcHeating = 11;
         byte RearMirrorHeating = 12;
         byte RearMirrorFold = 13;
         byte LeftRearMirrorOrientationAdjust = 14;
         byte RightRearMirrorOrientationAdjust = 15;
         byte AutoDownWhenReversing = 16;
         byte AutoFoldingExpandWhenLockUnlock = 17;
         byte WindowStateWhenLocking = 18;
         byte AutoCloseWindowWhenRaining = 19;
         byte LeftFrontWindowOpenPercentage = 20;
         byte RightFrontWindowOpenPercentage = 21;
         byte LeftRearWindowOpenPercentage = 22;
         byte RightRearWindowOpenPercentage = 23;
         byte SunshadeOpenPercentage = 24;
         byte TrunkOpenMaxHeight = 25;
         byte TrunkDoor = 26;
         byte LeftChildLock = 27;
         byte RightChildLock = 28;
         byte DriverSeatBackrestAjust = 29;
         byte PassagerSeatBackrestAjust = 30;
         byte DriverSeatAjust = 31;
         byte PassagerSeatAjust = 32;
         byte SeatAutoHeating = 33;
         byte SeatAutoCooling = 34;
         byte Camera360State = 35;
         byte AllWindowOpenPercentage = 36;
         byte WindowForbid = 37;
         byte FuelTankCapUnlock = 38;
         byte CurTrunkDoorOpenHeight = 39;
         byte CentralScreenControlDoor = 40;
         byte SeatHeatingCoolCloseAll = 41;
         /**
          * Defined, but currentOriginalCarSettingSettingType never returns this code or any other
          * from 42 to 62, because it has no branches for those fields.
          */
         byte WindowControl = 42;
         byte BacklightSwitch = 43;
         byte Backlight = 44;
         byte AmbientionLight = 45;
         byte AmbientionLightValue = 46;
         byte DriverSeatMassageSwitch = 47;
         byte DriverSeatMassageLevel = 48;
         byte DriverSeatMassageWaist = 49;//腰部动能
         byte DriverSeatMassageButterfly = 50;//蝴蝶式翼动能按摩
         byte DriverSeatMassageSingleRow = 51;//单排按摩
         byte DriverSeatMassageWave = 52;//波浪式
         byte DriverSeatMassagePulse = 53;//推拿式
         byte DriverSeatMassageCatwalk = 54;
         byte PassagerSeatMassageSwitch = 55;
         byte PassagerSeatMassageLevel = 56;
         byte PassagerSeatMassageWaist = 57;//腰部
         byte PassagerSeatMassageButterfly = 58;//蝴蝶式翼动能按摩
         byte PassagerSeatMassageSingleRow = 59;//单排按摩
         byte PassagerSeatMassageWave = 60;//波浪式
         byte PassagerSeatMassagePulse = 61;//推拿式
         byte PassagerSeatMassageCatwalk = 62;

         /**
          * Numbered right after the massage codes; no code from 64 to 79 is assigned. Among the
          * comparison branches it sits between SeatHeatingCoolCloseAll and the charging settings.
          */
         byte SunRoofOpenPercentage = 63;

         /**
          * The charging codes start at 80. These four are the only charging values the comparison
          * helper reports.
          */
         byte TimingChagingStartTime = 80;
         byte ExternalDischargeLimit = 81;
         byte TimingCharging = 82;
         byte ChargingLimit = 83;

         /**
          * No field of this class corresponds to this code, so no comparison here can produce it.
          */
         byte UnlockSlowChargingPlug = 84;

         /**
          * Casting a literal above 127 to byte wraps it to a negative value: 0xFB becomes -5, 0xFD
          * -3, 0xFC -4, 0xFF -1 and 0xFE -2. Stored in the int mSettingType or compared against an
          * int, they keep these negative values, so a check against the unsigned 251 would not
          * match PlayPause.
          */
         byte PlayPause = (byte) 0xFB;           // 播放/暂停键
         byte Next = (byte) 0xFD;                // 下一曲键
         byte Previous = (byte) 0xFC;            //上一曲键
         byte CarVolumeIncrease = (byte) 0xFF;   //音量增
         byte CarVolumeDecrease = (byte) 0xFE;   //音量减

    }


    /**
     * Returns true when any listed field differs between the two snapshots; mSettingType is not
     * compared. A null for either argument returns false, which means "not changed" rather than an
     * error.
     */
    public static boolean isLeapMotorSettingsChanged(LeapMotorSettings old, LeapMotorSettings n) {
        if ((null == old) || (null == n))
            return false;

        // The `|` operators in the massage block bind tighter than `||`, so the sixteen massage
        // comparisons form one grouped term that is evaluated in full once reached; the final
        // boolean is the same as with `||` throughout. Elsewhere the check stops at the first true
        // term. For example, if old.mFogLight is 0 and n.mFogLight is 1 with everything else
        // equal, the third term is true and the method returns true without reading later fields.
        if ((old.mLightSetting != n.mLightSetting)
                || (old.mBigLightHeightAdjust != n.mBigLightHeightAdjust)
                || (old.mFogLight != n.mFogLight)
                || (old.mReadLightAuto != n.mReadLightAuto)
                || (old.mReadLightLeftFront != n.mReadLightLeftFront)
                || (old.mReadLightRightFront != n.mReadLightRightFront)
                || (old.mReadLightLeftBack != n.mReadLightLeftBack)
                || (old.mReadLightRightBack != n.mReadLightRightBack)
                || (old.mLightSignal != n.mLightSignal)
                || (old.mGoHomeLightDelay != n.mGoHomeLightDelay)
                || (old.mSwcHeating != n.mSwcHeating)
                || (old.mRearMirrorHeating != n.mRearMirrorHeating)
                || (old.mRearMirrorFold != n.mRearMirrorFold)
                || (old.mLeftRearMirrorOrientationAdjust != n.mLeftRearMirrorOrientationAdjust)
                || (old.mRightRearMirrorOrientationAdjust != n.mRightRearMirrorOrientationAdjust)
                || (old.mAutoDownWhenReversing != n.mAutoDownWhenReversing)
                || (old.mAutoFoldingExpandWhenLockUnlock != n.mAutoFoldingExpandWhenLockUnlock)
                || (old.mWindowStateWhenLocking != n.mWindowStateWhenLocking)
                || (old.mAutoCloseWindowWhenRaining != n.mAutoCloseWindowWhenRaining)
                || (old.mLeftFrontWindowOpenPercentage != n.mLeftFrontWindowOpenPercentage)
                || (old.mRightFrontWindowOpenPercentage != n.mRightFrontWindowOpenPercentage)
                || (old.mLeftRearWindowOpenPercentage != n.mLeftRearWindowOpenPercentage)
                || (old.mRightRearWindowOpenPercentage != n.mRightRearWindowOpenPercentage)
                || (old.mSunshadeOpenPercentage != n.mSunshadeOpenPercentage)
                || (old.mTrunkOpenMaxHeight != n.mTrunkOpenMaxHeight)
                || (old.mTrunkDoor != n.mTrunkDoor)
                || (old.mLeftChildLock != n.mLeftChildLock)
                || (old.mRightChildLock != n.mRightChildLock)
                || (old.mDriverSeatBackrestAjust != n.mDriverSeatBackrestAjust)
                || (old.mPassagerSeatBackrestAjust != n.mPassagerSeatBackrestAjust)
                || (old.mDriverSeatAjust != n.mDriverSeatAjust)
                || (old.mPassagerSeatAjust != n.mPassagerSeatAjust)
                || (old.mSeatAutoHeating != n.mSeatAutoHeating)
                || (old.mSeatAutoCooling != n.mSeatAutoCooling)
                || (old.mCamera360State != n.mCamera360State)
                || (old.mAllWindowOpenPercentage != n.mAllWindowOpenPercentage)
                || (old.mWindowForbid != n.mWindowForbid)
                || (old.mFuelTankCapUnlock != n.mFuelTankCapUnlock)
                || (old.mCurTrunkDoorOpenHeight != n.mCurTrunkDoorOpenHeight)
                || (old.mCentralScreenControlDoor != n.mCentralScreenControlDoor)
                || (old.mSeatHeatingCoolCloseAll != n.mSeatHeatingCoolCloseAll)
                || (old.mWindowControl != n.mWindowControl)
                || (old.mBacklightSwitch != n.mBacklightSwitch)
                || (old.mBacklight != n.mBacklight)
                || (old.mAmbientionLight != n.mAmbientionLight)
                || (old.mAmbientionLightValue != n.mAmbientionLightValue)

                | (old.mDriverSeatMassageSwitch != n.mDriverSeatMassageSwitch)
                | (old.mDriverSeatMassageLevel != n.mDriverSeatMassageLevel)
                | (old.mDriverSeatMassageWaist != n.mDriverSeatMassageWaist)
                | (old.mDriverSeatMassageButterfly != n.mDriverSeatMassageButterfly)
                | (old.mDriverSeatMassageSingleRow != n.mDriverSeatMassageSingleRow)
                | (old.mDriverSeatMassageWave != n.mDriverSeatMassageWave)
                | (old.mDriverSeatMassagePulse != n.mDriverSeatMassagePulse)
                | (old.mDriverSeatMassageCatwalk != n.mDriverSeatMassageCatwalk)

                | (old.mPassagerSeatMassageSwitch != n.mPassagerSeatMassageSwitch)
                | (old.mPassagerSeatMassageLevel!= n.mPassagerSeatMassageLevel)
                | (old.mPassagerSeatMassageWaist != n.mPassagerSeatMassageWaist)
                | (old.mPassagerSeatMassageButterfly != n.mPassagerSeatMassageButterfly)
                | (old.mPassagerSeatMassageSingleRow != n.mPassagerSeatMassageSingleRow)
                | (old.mPassagerSeatMassageWave != n.mPassagerSeatMassageWave)
                | (old.mPassagerSeatMassagePulse != n.mPassagerSeatMassagePulse)
                | (old.mPassagerSeatMassageCatwalk != n.mPassagerSeatMassageCatwalk)

                || (old.mTimingChagingStartTime != n.mTimingChagingStartTime)
                || (old.mExternalDischargeLimit != n.mExternalDischargeLimit)
                || (old.mTimingCharging != n.mTimingCharging)
                || (old.mChargingLimit != n.mChargingLimit)
                || (old.mBatteryVoltage != n.mBatteryVoltage)
                || (old.mCurrent != n.mCurrent)
                || (old.mRemainingBatteryPercentage != n.mRemainingBatteryPercentage)
                || (old.mFastChargingVoltage != n.mFastChargingVoltage)
                || (old.mFastChargingPercentage != n.mFastChargingPercentage)
                || (old.mFastChargingRemainingTime != n.mFastChargingRemainingTime)
                || (old.mChargingState != n.mChargingState)
                || (old.mSlowChargingDownCount != n.mSlowChargingDownCount)
                || (old.mSlowChargingRemainingTime != n.mSlowChargingRemainingTime)
                || (old.mSlowChargingVoltage != n.mSlowChargingVoltage)
                || (old.mChargingConnectState != n.mChargingConnectState)
                || (old.mOutChargingConnectState != n.mOutChargingConnectState)
                || (old.mCarVolume != n.mCarVolume)

                || (old.mSunRoofOpenPercentage != n.mSunRoofOpenPercentage)
        ) {
            return true;
        } else {
            // Reached only when every compared value matches, including measured readings such as
            // voltage, current and remaining time, not just user settings.
            return false;
        }
    }


    /**
     * Returns the SettingType code of the first differing field, in a fixed order: lights,
     * mirrors, windows, doors and locks, seats, camera, sunroof, then the four charging settings.
     * There is no null guard, so both arguments must be non-null or a NullPointerException is
     * thrown. For example, if mFogLight and mTrunkDoor both go from 0 to 1 in one update, only
     * FogLight (3) is returned and the trunk change is not reported by this call.
     */
    public static int currentOriginalCarSettingSettingType(LeapMotorSettings old, LeapMotorSettings n) {

        // The order of these branches sets the priority; moving one changes which code wins when
        // several fields differ at once.
        if (old.mLightSetting != n.mLightSetting) {
            return SettingType.LightSetting;
        } else if (old.mBigLightHeightAdjust != n.mBigLightHeightAdjust) {
            return SettingType.BigLightHeightAdjust;
        } else if (old.mFogLight != n.mFogLight) {
            return SettingType.FogLight;
        } else if (old.mReadLightAuto != n.mReadLightAuto) {
            return SettingType.ReadLightAuto;
        } else if (old.mReadLightLeftFront != n.mReadLightLeftFront) {
            return SettingType.ReadLightLeftFront;
        } else if (old.mReadLightRightFront != n.mReadLightRightFront) {
            return SettingType.ReadLightRightFront;
        } else if (old.mReadLightLeftBack != n.mReadLightLeftBack) {
            return SettingType.ReadLightLeftBack;
        } else if (old.mReadLightRightBack != n.mReadLightRightBack) {
            return SettingType.ReadLightRightBack;
        } else if (old.mLightSignal != n.mLightSignal) {
            return SettingType.LightSignal;
        } else if (old.mGoHomeLightDelay != n.mGoHomeLightDelay) {
            return SettingType.GoHomeLightDelay;
        } else if (old.mSwcHeating != n.mSwcHeating) {
            return SettingType.SwcHeating;
        } else if (old.mRearMirrorHeating != n.mRearMirrorHeating) {
            return SettingType.RearMirrorHeating;
        } else if (old.mRearMirrorFold != n.mRearMirrorFold) {
            return SettingType.RearMirrorFold;
        } else if (old.mLeftRearMirrorOrientationAdjust != n.mLeftRearMirrorOrientationAdjust) {
            return SettingType.LeftRearMirrorOrientationAdjust;
        } else if (old.mRightRearMirrorOrientationAdjust != n.mRightRearMirrorOrientationAdjust) {
            return SettingType.RightRearMirrorOrientationAdjust;
        } else if (old.mAutoDownWhenReversing != n.mAutoDownWhenReversing) {
            return SettingType.AutoDownWhenReversing;
        } else if (old.mAutoFoldingExpandWhenLockUnlock != n.mAutoFoldingExpandWhenLockUnlock) {
            return SettingType.AutoFoldingExpandWhenLockUnlock;
        } else if (old.mWindowStateWhenLocking != n.mWindowStateWhenLocking) {
            return SettingType.WindowStateWhenLocking;
        } else if (old.mAutoCloseWindowWhenRaining != n.mAutoCloseWindowWhenRaining) {
            return SettingType.AutoCloseWindowWhenRaining;
        } else if (old.mLeftFrontWindowOpenPercentage != n.mLeftFrontWindowOpenPercentage) {
            return SettingType.LeftFrontWindowOpenPercentage;
        } else if (old.mRightFrontWindowOpenPercentage != n.mRightFrontWindowOpenPercentage) {
            return SettingType.RightFrontWindowOpenPercentage;
        } else if (old.mLeftRearWindowOpenPercentage != n.mLeftRearWindowOpenPercentage) {
            return SettingType.LeftRearWindowOpenPercentage;
        } else if (old.mRightRearWindowOpenPercentage != n.mRightRearWindowOpenPercentage) {
            return SettingType.RightRearWindowOpenPercentage;
        } else if (old.mSunshadeOpenPercentage != n.mSunshadeOpenPercentage) {
            return SettingType.SunshadeOpenPercentage;
        } else if (old.mTrunkOpenMaxHeight != n.mTrunkOpenMaxHeight) {
            return SettingType.TrunkOpenMaxHeight;
        } else if (old.mTrunkDoor != n.mTrunkDoor) {
            return SettingType.TrunkDoor;
        } else if (old.mLeftChildLock != n.mLeftChildLock) {
            return SettingType.LeftChildLock;
        } else if (old.mRightChildLock != n.mRightChildLock) {
            return SettingType.RightChildLock;
        } else if (old.mDriverSeatBackrestAjust != n.mDriverSeatBackrestAjust) {
            return SettingType.DriverSeatBackrestAjust;
        } else if (old.mPassagerSeatBackrestAjust != n.mPassagerSeatBackrestAjust) {
            return SettingType.PassagerSeatBackrestAjust;
        } else if (old.mDriverSeatAjust != n.mDriverSeatAjust) {
            return SettingType.DriverSeatAjust;
        } else if (old.mPassagerSeatAjust != n.mPassagerSeatAjust) {
            return SettingType.PassagerSeatAjust;
        } else if (old.mSeatAutoHeating != n.mSeatAutoHeating) {
            return SettingType.SeatAutoHeating;
        } else if (old.mSeatAutoCooling != n.mSeatAutoCooling) {
            return SettingType.SeatAutoCooling;
        } else if (old.mCamera360State != n.mCamera360State) {
            return SettingType.Camera360State;
        } else if (old.mAllWindowOpenPercentage != n.mAllWindowOpenPercentage) {
            return SettingType.AllWindowOpenPercentage;
        } else if (old.mWindowForbid != n.mWindowForbid) {
            return SettingType.WindowForbid;
        } else if (old.mFuelTankCapUnlock != n.mFuelTankCapUnlock) {
            return SettingType.FuelTankCapUnlock;
        } else if (old.mCurTrunkDoorOpenHeight != n.mCurTrunkDoorOpenHeight) {
            return SettingType.CurTrunkDoorOpenHeight;
        } else if (old.mCentralScreenControlDoor != n.mCentralScreenControlDoor) {
            return SettingType.CentralScreenControlDoor;
        } else if (old.mSeatHeatingCoolCloseAll != n.mSeatHeatingCoolCloseAll) {
            return SettingType.SeatHeatingCoolCloseAll;
        } else if (old.mSunRoofOpenPercentage != n.mSunRoofOpenPercentage) {
            return SettingType.SunRoofOpenPercentage;
        }

        else if (old.mTimingChagingStartTime != n.mTimingChagingStartTime) {
            return SettingType.TimingChagingStartTime;
        } else if (old.mExternalDischargeLimit != n.mExternalDischargeLimit) {
            return SettingType.ExternalDischargeLimit;
        } else if (old.mTimingCharging != n.mTimingCharging) {
            return SettingType.TimingCharging;
        } else if (old.mChargingLimit != n.mChargingLimit) {
            return SettingType.ChargingLimit;
        }

        // Also returned when only unchecked fields differ, so a change can be reported by
        // isLeapMotorSettingsChanged while this returns None.
        return SettingType.None;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which is true here because
     * every field is a primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mSettingType as an int, then the byte settings in declaration order, then a charging
     * block that mixes int, byte and float. Parcel values are read back by position, so this
     * sequence and the Parcel constructor must match entry for entry; adding a write without the
     * matching read shifts each later value into the next field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as an int even though the SettingType codes are bytes; the widening keeps the
        // sign, so a PlayPause code goes out as -5.
        dest.writeInt(mSettingType);
        dest.writeByte(mLightSetting);
        dest.writeByte(mBigLightHeightAdjust); dest.writeByte(mFogLight);
        dest.writeByte(mReadLightAuto); dest.writeByte(mReadLightLeftFront);
        dest.writeByte(mReadLightRightFront); dest.writeByte(mReadLightLeftBack);
        dest.writeByte(mReadLightRightBack); dest.writeByte(mLightSignal);
        dest.writeByte(mGoHomeLightDelay); dest.writeByte(mSwcHeating);
        dest.writeByte(mRearMirrorHeating); dest.writeByte(mRearMirrorFold);
        dest.writeByte(mLeftRearMirrorOrientationAdjust);
        dest.writeByte(mRightRearMirrorOrientationAdjust);
        dest.writeByte(mAutoDownWhenReversing); dest.writeByte(mAutoFoldingExpandWhenLockUnlock);
        dest.writeByte(mWindowStateWhenLocking);
        dest.writeByte(mAutoCloseWindowWhenRaining);
        dest.writeByte(mLeftFrontWindowOpenPercentage); dest.writeByte(mRightFrontWindowOpenPercentage);
        dest.writeByte(mLeftRearWindowOpenPercentage);dest.writeByte(mRightRearWindowOpenPercentage);
        dest.writeByte(mSunshadeOpenPercentage); dest.writeByte(mTrunkOpenMaxHeight);
        dest.writeByte(mTrunkDoor); dest.writeByte(mLeftChildLock);
        dest.writeByte(mRightChildLock); dest.writeByte(mDriverSeatBackrestAjust);
        dest.writeByte(mPassagerSeatBackrestAjust);dest.writeByte(mDriverSeatAjust);
        dest.writeByte(mPassagerSeatAjust);dest.writeByte(mSeatAutoHeating);
        dest.writeByte(mSeatAutoCooling);dest.writeByte(mCamera360State);
        dest.writeByte(mAllWindowOpenPercentage); dest.writeByte(mWindowForbid);
        dest.writeByte(mFuelTankCapUnlock); dest.writeByte(mCurTrunkDoorOpenHeight);
        dest.writeByte(mCentralScreenControlDoor); dest.writeByte(mSeatHeatingCoolCloseAll);
        dest.writeByte(mWindowControl); dest.writeByte(mBacklightSwitch);
        dest.writeByte(mBacklight); dest.writeByte(mAmbientionLight);
        dest.writeByte(mAmbientionLightValue);

        // The driver massage bytes come before the passenger ones, and the constructor reads them
        // in the same order; swapping the two groups here alone would swap values between the
        // seats on the receiving side.
        dest.writeByte(mDriverSeatMassageSwitch);
        dest.writeByte(mDriverSeatMassageLevel);
        dest.writeByte(mDriverSeatMassageWaist);
        dest.writeByte(mDriverSeatMassageButterfly);
        dest.writeByte(mDriverSeatMassageSingleRow);
        dest.writeByte(mDriverSeatMassageWave);
        dest.writeByte(mDriverSeatMassagePulse);
        dest.writeByte(mDriverSeatMassageCatwalk);

        dest.writeByte(mPassagerSeatMassageSwitch);
        dest.writeByte(mPassagerSeatMassageLevel);
        dest.writeByte(mPassagerSeatMassageWaist);
        dest.writeByte(mPassagerSeatMassageButterfly);
        dest.writeByte(mPassagerSeatMassageSingleRow);
        dest.writeByte(mPassagerSeatMassageWave);
        dest.writeByte(mPassagerSeatMassagePulse);
        dest.writeByte(mPassagerSeatMassageCatwalk);

        // The types change here: an int start time, three bytes, two floats, then ints and bytes.
        // The constructor must read the same type at each position.
        dest.writeInt(mTimingChagingStartTime);
        dest.writeByte(mExternalDischargeLimit); dest.writeByte(mTimingCharging);
        dest.writeByte(mChargingLimit); dest.writeFloat(mBatteryVoltage);
        dest.writeFloat(mCurrent); dest.writeByte(mRemainingBatteryPercentage);
        dest.writeInt(mFastChargingVoltage); dest.writeByte(mFastChargingPercentage);
        dest.writeInt(mFastChargingRemainingTime); dest.writeByte(mChargingState);
        dest.writeInt(mSlowChargingDownCount); dest.writeInt(mSlowChargingRemainingTime);
        dest.writeInt(mSlowChargingVoltage); dest.writeByte(mChargingConnectState);
        dest.writeByte(mOutChargingConnectState); dest.writeByte(mCarVolume);
        dest.writeByte(mSunRoofOpenPercentage);
    }


    /**
     * Rebuilds an instance by reading, in order, the stream that writeToParcel produced. It is
     * private, so instances built from a Parcel come through CREATOR.
     */
    private LeapMotorSettings(Parcel in) {

        // Read first as an int, mirroring the first writeInt.
        mSettingType = in.readInt();
        mLightSetting = in.readByte();
        mBigLightHeightAdjust = in.readByte(); mFogLight = in.readByte();
        mReadLightAuto = in.readByte(); mReadLightLeftFront = in.readByte();
        mReadLightRightFront = in.readByte(); mReadLightLeftBack = in.readByte();
        mReadLightRightBack = in.readByte(); mLightSignal = in.readByte();
        mGoHomeLightDelay = in.readByte(); mSwcHeating = in.readByte();
        mRearMirrorHeating = in.readByte(); mRearMirrorFold = in.readByte();
        mLeftRearMirrorOrientationAdjust = in.readByte();
        mRightRearMirrorOrientationAdjust = in.readByte();
        mAutoDownWhenReversing = in.readByte();
        mAutoFoldingExpandWhenLockUnlock = in.readByte();
        mWindowStateWhenLocking = in.readByte();
        mAutoCloseWindowWhenRaining = in.readByte();
        mLeftFrontWindowOpenPercentage = in.readByte();
        mRightFrontWindowOpenPercentage = in.readByte();
        mLeftRearWindowOpenPercentage = in.readByte();
        mRightRearWindowOpenPercentage = in.readByte();
        mSunshadeOpenPercentage = in.readByte();
        mTrunkOpenMaxHeight = in.readByte(); mTrunkDoor = in.readByte();
        mLeftChildLock = in.readByte(); mRightChildLock = in.readByte();
        mDriverSeatBackrestAjust = in.readByte();
        mPassagerSeatBackrestAjust = in.readByte();
        mDriverSeatAjust = in.readByte(); mPassagerSeatAjust = in.readByte();
        mSeatAutoHeating = in.readByte(); mSeatAutoCooling = in.readByte();
        mCamera360State = in.readByte();
        mAllWindowOpenPercentage = in.readByte(); mWindowForbid = in.readByte();
        mFuelTankCapUnlock = in.readByte(); mCurTrunkDoorOpenHeight = in.readByte();
        mCentralScreenControlDoor = in.readByte();mSeatHeatingCoolCloseAll = in.readByte();
        mWindowControl = in.readByte();mBacklightSwitch = in.readByte();
        mBacklight = in.readByte();mAmbientionLight = in.readByte();
        mAmbientionLightValue = in.readByte();

        mDriverSeatMassageSwitch= in.readByte();
        mDriverSeatMassageLevel = in.readByte();
        mDriverSeatMassageWaist = in.readByte();
        mDriverSeatMassageButterfly = in.readByte();
        mDriverSeatMassageSingleRow = in.readByte();
        mDriverSeatMassageWave = in.readByte();
        mDriverSeatMassagePulse = in.readByte();
        mDriverSeatMassageCatwalk = in.readByte();

        mPassagerSeatMassageSwitch= in.readByte();
        mPassagerSeatMassageLevel = in.readByte();
        mPassagerSeatMassageWaist = in.readByte();
        mPassagerSeatMassageButterfly = in.readByte();
        mPassagerSeatMassageSingleRow = in.readByte();
        mPassagerSeatMassageWave = in.readByte();
        mPassagerSeatMassagePulse = in.readByte();
        mPassagerSeatMassageCatwalk = in.readByte();

        // Each read mirrors the type of the matching write: readInt for the start time, readFloat
        // for voltage and current.
        mTimingChagingStartTime = in.readInt();
        mExternalDischargeLimit = in.readByte(); mTimingCharging = in.readByte();
        mChargingLimit = in.readByte(); mBatteryVoltage = in.readFloat();
        mCurrent = in.readFloat(); mRemainingBatteryPercentage = in.readByte();
        mFastChargingVoltage = in.readInt(); mFastChargingPercentage = in.readByte();
        mFastChargingRemainingTime = in.readInt(); mChargingState = in.readByte();
        mSlowChargingDownCount = in.readInt();
        mSlowChargingRemainingTime = in.readInt();
        mSlowChargingVoltage = in.readInt(); mChargingConnectState = in.readByte();
        mOutChargingConnectState = in.readByte();
        // These two reads must stay last to match the final two writes.
        mCarVolume = in.readByte(); mSunRoofOpenPercentage = in.readByte();

    }

    /**
     * The static CREATOR field is what the Android Parcelable mechanism looks up to rebuild
     * instances, so it must stay public, static and named CREATOR.
     */
    public static final Creator<LeapMotorSettings> CREATOR = new Creator<LeapMotorSettings>() {
        @Override
        public LeapMotorSettings createFromParcel(Parcel in) {
            // Delegates to the private Parcel constructor, so reading starts at the parcel's
            // current position.
            return new LeapMotorSettings(in);
        }

        @Override
        public LeapMotorSettings[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when
            // unparceling arrays of this type.
            return new LeapMotorSettings[size];
        }
    };

    /**
     * Builds a debug string with full-width commas between entries and no separator between a name
     * and its value, so mFogLight of 1 prints as "mFogLight1". It omits mWindowControl, the
     * backlight and ambient-light fields and all massage fields, so a change to those shows up in
     * isLeapMotorSettingsChanged but not in this text.
     */
    @Override
    public String toString() {
        return "mSettingType" + mSettingType + "，mLightSetting" + mLightSetting + "，mBigLightHeightAdjust" + mBigLightHeightAdjust + "，mFogLight" + mFogLight + "，"
                + "mReadLightAuto" + mReadLightAuto + "，mReadLightLeftFront" + mReadLightLeftFront + "，mReadLightRightFront" + mReadLightRightFront + "，"
                + "mReadLightLeftBack" + mReadLightLeftBack + "，mReadLightRightBack" + mReadLightRightBack + "，mLightSignal" + mLightSignal + "，" +
                "mGoHomeLightDelay" + mGoHomeLightDelay + "，mSwcHeating" + mSwcHeating + "，mRearMirrorHeating" + mRearMirrorHeating + "，" + "mRearMirrorFold" + mRearMirrorFold + "，"
                + "mLeftRearMirrorOrientationAdjust" + mLeftRearMirrorOrientationAdjust + "，mRightRearMirrorOrientationAdjust" + mRightRearMirrorOrientationAdjust + "，" +
                "mAutoDownWhenReversing" + mAutoDownWhenReversing + "，mAutoFoldingExpandWhenLockUnlock" + mAutoFoldingExpandWhenLockUnlock + "，" +
                "mWindowStateWhenLocking" + mWindowStateWhenLocking + "，mAutoCloseWindowWhenRaining" + mAutoCloseWindowWhenRaining + "，mLeftFrontWindowOpenPercentage" + mLeftFrontWindowOpenPercentage + "，"
                + "mRightFrontWindowOpenPercentage" + mRightFrontWindowOpenPercentage + "，mLeftRearWindowOpenPercentage" + mLeftRearWindowOpenPercentage + "，mRightRearWindowOpenPercentage" + mRightRearWindowOpenPercentage + "，"
                + "mSunshadeOpenPercentage" + mSunshadeOpenPercentage + "，mTrunkOpenMaxHeight" + mTrunkOpenMaxHeight + "，mTrunkDoor" + mTrunkDoor + "，" + "mLeftChildLock" + mLeftChildLock + "，mRightChildLock" + mRightChildLock + "，"
                + "mDriverSeatBackrestAjust" + mDriverSeatBackrestAjust + "，mPassagerSeatBackrestAjust" + mPassagerSeatBackrestAjust + "，" + "mDriverSeatAjust" + mDriverSeatAjust + "，"
                + "mPassagerSeatAjust" + mPassagerSeatAjust + "，mSeatAutoHeating" + mSeatAutoHeating + "，" + "mSeatAutoCooling" + mSeatAutoCooling + "，mCamera360State" + mCamera360State
                + "，mAllWindowOpenPercentage" + mAllWindowOpenPercentage + "，" + "mWindowForbid" + mWindowForbid + "，mFuelTankCapUnlock" + mFuelTankCapUnlock + "，mCurTrunkDoorOpenHeight" + mCurTrunkDoorOpenHeight + "，"
                + "mCentralScreenControlDoor" + mCentralScreenControlDoor + "，" + "mSeatHeatingCoolCloseAll" + mSeatHeatingCoolCloseAll + "，mTimingChagingStartTime" + mTimingChagingStartTime + "，"
                + "mExternalDischargeLimit" + mExternalDischargeLimit + "，mTimingCharging" + mTimingCharging + "，" + "mChargingLimit" + mChargingLimit + "，mBatteryVoltage" + mBatteryVoltage + "，mCurrent" + mCurrent + "，"
                + "mRemainingBatteryPercentage" + mRemainingBatteryPercentage + "，mFastChargingVoltage" + mFastChargingVoltage + "，mFastChargingPercentage" + mFastChargingPercentage + "，"
                + "mFastChargingRemainingTime" + mFastChargingRemainingTime + "，mChargingState" + mChargingState + "，mSlowChargingDownCount" + mSlowChargingDownCount + "，" + "mSlowChargingRemainingTime" + mSlowChargingRemainingTime +
                "，mSlowChargingVoltage" + mSlowChargingVoltage + "，mChargingConnectState" + mChargingConnectState +
                "，mOutChargingConnectState" + mOutChargingConnectState +  "，mCarVolume" + mCarVolume+"，mSunRoofOpenPercentage" + mSunRoofOpenPercentage;
    }
}
