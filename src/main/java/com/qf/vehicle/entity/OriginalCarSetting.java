/*
 * Holds one snapshot of many settings, mostly one signed byte each plus two ints and a version
 * string, and moves it between processes through an Android Parcel. writeToParcel and the private
 * Parcel constructor must write and read the same fields in the same order and width, and CREATOR
 * links the constructor to the framework when an instance is unparcelled.
 * isOriginalCarSettingNotEquals gives a yes/no change test, and
 * currentOriginalCarSettingSettingType names the first changed field by its SettingType code. For
 * two non-null snapshots the first returns true exactly when the second returns something other
 * than None, because both check the same fields. toString renders most of the values as one
 * string.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and mutable, so callers fill a snapshot by direct assignment. Nothing here
 * checks ranges, so any byte from -128 to 127 is accepted as it is.
 */
public class OriginalCarSetting implements Parcelable {

    /**
     * Unlike most fields this is an int, and it is the first value in the Parcel layout.
     * currentOriginalCarSettingSettingType also returns an int, so its result can be stored here
     * without a cast.
     */
    public int mSettingType;//设置类型
    /**
     * Each byte field is signed, so a raw value of 0xC8 (200) is stored and printed as -56. The !=
     * comparisons still detect any change because both sides have the same type.
     */
    public byte mDspSwitch;
    public byte mMute;
    public byte mVolume;
    public byte mBass;
    public byte mMiddle;
    public byte mTreble;
    public byte mWeightBass;
    public byte mBalance;
    public byte mFader;
    public byte mVolumeChangeBySpeed;
    public byte mSoundEffect;
    public byte mBaseCenterPoint;
    public byte mDriverSoundField;
    public byte mDspPosion;
    public byte mDspEqualizer;
    public byte mNews;
    public byte mOtherFrequency;
    public byte mRdsZone;
    public byte mSurroundVolume;
    public byte mLinkageVolume;
    public byte mAudioPLT;
    public byte mPunch;
    public byte mPremidia;
    public byte mDolbyVolume;
    public byte mBeep;
    public byte mZipAudioRepair;
    public byte mDtsEffect;
    public byte mLoudness;
    public byte mDynamicComp;
    public byte mNaviVolume;
    public byte mAmusementVolume;
    public byte mAudioChannel;
    public byte mBtConnectState;
    public byte mAudioAutoSwitch;
    public byte mAuxAutoSwitch;
    public byte mBackcarMute;
    public byte mLRVolume;
    public byte mRRVolume;
    public byte mLFVolume;
    public byte mRFVolume;
    /**
     * The Parcel writes and reads this like every other byte, so a receiver gets it even though
     * change detection ignores it.
     */
    public byte mReset;
    public byte mResetFaderBalance;
    public byte mBackcarMode;
    public byte mBackcarTrackLine;
    public byte mBackcarRadar;
    public byte mFullScreenBackcar;
    public byte mCameraType;
    public byte mBackcarMirror;
    public byte mType360;
    public byte mUnitLength;
    public byte mUnitSpeed;
    public byte mUnitTemprature;
    public byte mUnitCapacity;
    public byte mAtmosphereLampSwitch;
    public byte mAtmosphereLampMode;
    public byte mAtmosphereLampColor;
    public byte mAtmosphereLampLevel;
    public byte mWorkMode;
    public byte mBackLightSwitch;
    /**
     * This is the only int among the settings. It is written with writeInt and read with readInt,
     * so values above 127 survive the Parcel. Changing it to a byte would need both methods
     * changed together, and a mismatch would shift every later field.
     */
    public int mBackLightBightness;
    public byte mVideoChannelState;
    public byte mScreenRatioState;
    public byte mSpliteScreen;
    public byte mDriverSeatSetting;
    public byte mRadarEnableAutoSwitch;
    public byte mDoorWarning;
    public byte mWithoutOriginalCarDisplay;
    public byte mExternalMouse;
    public byte mOriginalKnobControl;
    /**
     * This may be null, because the no-argument constructor never sets it. Parcel.writeString and
     * readString carry a null through unchanged, and toString prints it as "null".
     */
    public String mCanboxVersion;
    /**
     * This is declared after the string and is written and read last. A new field added here must
     * also go at the end of both writeToParcel and the Parcel constructor so the two layouts stay
     * in step.
     */
    public byte mTurnOffHeadlightDetection;

    /**
     * These are the codes for each compared setting. currentOriginalCarSettingSettingType returns
     * one of them, widened to int. The numbering is not contiguous: nothing uses 0x2A to 0x2F,
     * 0x38 to 0x3F or 0x44 to 0x4B.
     */
    public interface SettingType {
        /**
         * This is the result when two snapshots agree on every compared field. It is also the
         * value a fresh mSettingType holds, since int fields default to 0.
         */
        byte None = 0x00;
        byte DspSwitch = 0x01;
        byte Mute = 0x02;
        byte Volume = 0x03;
        byte Bass = 0x04;
        byte Middle = 0x05;
        byte Treble = 0x06;
        byte WeightBass = 0x07;
        byte Balance = 0x08;
        byte Fader = 0x09;
        byte VolumeChangeBySpeed = 0x0A;
        byte SoundEffect = 0x0B;
        byte BaseCenterPoint = 0x0C;
        byte DriverSoundField = 0x0D;
        byte DspPosion = 0x0E;
        byte DspEqualizer = 0x0F;
        byte News = 0x10;
        byte OtherFrequency = 0x11;
        byte RdsZone = 0x12;
        byte SurroundVolume = 0x13;
        byte LinkageVolume = 0x14;
        byte AudioPLT = 0x15;
        byte Punch = 0x16;
        byte Premidia = 0x17;
        byte DolbyVolume = 0x18;
        byte Beep = 0x19;
        byte ZipAudioRepair = 0x1A;
        byte DtsEffect = 0x1B;
        byte Loudness = 0x1C;
        byte DynamicComp = 0x1D;
        byte NaviVolume = 0x1E;
        byte AmusementVolume = 0x1F;
        byte AudioChannel = 0x20;
        byte BtConnectState = 0x21;
        byte AudioAutoSwitch = 0x22;
        byte AuxAutoSwitch = 0x23;
        byte LRVolume = 0x24;
        byte RRVolume = 0x25;
        byte LFVolume = 0x26;
        byte RFVolume = 0x27;
        byte Reset = 0x28;
        byte ResetFaderBalance = 0x29;
        byte BackcarMode = 0x30;
        byte BackcarTrackLine = 0x31;
        byte BackcarRadar = 0x32;
        byte FullScreenBackcar = 0x33;
        byte CameraType = 0x34;
        byte BackcarMirror = 0x35;
        byte Type360 = 0x36;
        /**
         * This code is numbered with the 0x30 to 0x36 block, but its field is declared among the
         * earlier fields after mAuxAutoSwitch, and the diff chain follows field order.
         */
        byte BackcarMute = 0x37;
        byte UnitLength = 0x40;
        byte UnitSpeed = 0x41;
        byte UnitTemprature = 0x42;
        byte UnitCapacity = 0x43;
        byte AtmosphereLampSwitch = 0x4C;
        byte AtmosphereLampMode = 0x4D;
        byte AtmosphereLampColor = 0x4E;
        byte AtmosphereLampLevel = 0x4F;
        byte WorkMode = 0x50;
        byte BackLightSwitch = 0x51;
        /**
         * This constant is declared int rather than byte, matching the int field it names. The
         * value 0x52 would fit in a byte either way.
         */
        int BackLightBightness = 0x52;
        byte VideoChannelState = 0x53;
        byte ScreenRatioState = 0x54;
        byte SpliteScreen = 0x55;
        byte DriverSeatSetting = 0x56;
        byte RadarEnableAutoSwitch = 0x57;
        byte DoorWarning = 0x58;
        byte HostAuxState = 0x59;
        byte WithoutOriginalCarDisplay = 0x5A;
        byte ExternalMouse = 0x5B;
        byte OriginalKnobControl = 0x5C;
        byte TurnOffHeadlightDetection = 0x5D;
    }

    /**
     * This constructor leaves every setting at 0 and mCanboxVersion null. Two freshly built
     * instances therefore compare as unchanged, and comparing them gives SettingType.None.
     */
    public OriginalCarSetting() {

    }

    /**
     * Returns true if any compared field differs. If either argument is null the result is false,
     * so "not equal" never reports a null snapshot. mSettingType, mReset, mResetFaderBalance and
     * mCanboxVersion are not compared, so a difference only in those gives false.
     */
    public static boolean isOriginalCarSettingNotEquals(OriginalCarSetting oldSetting, OriginalCarSetting setting) {
        // The result starts as false, so a null argument falls straight through to the return.
        boolean result = false;
        if (oldSetting != null && setting != null) {
            // The || chain stops at the first differing field. For example, if only mVolume
            // differs, the third test is true and no later field is read. It lists the same fields
            // in the same order as currentOriginalCarSettingSettingType, so any new setting must
            // be added to both chains to keep them in agreement.
            if (oldSetting.mDspSwitch != setting.mDspSwitch
                    || oldSetting.mMute != setting.mMute
                    || oldSetting.mVolume != setting.mVolume
                    || oldSetting.mBass != setting.mBass
                    || oldSetting.mMiddle != setting.mMiddle
                    || oldSetting.mTreble != setting.mTreble
                    || oldSetting.mWeightBass != setting.mWeightBass
                    || oldSetting.mBalance != setting.mBalance
                    || oldSetting.mFader != setting.mFader
                    || oldSetting.mVolumeChangeBySpeed != setting.mVolumeChangeBySpeed
                    || oldSetting.mSoundEffect != setting.mSoundEffect
                    || oldSetting.mBaseCenterPoint != setting.mBaseCenterPoint
                    || oldSetting.mDriverSoundField != setting.mDriverSoundField
                    || oldSetting.mDspPosion != setting.mDspPosion
                    || oldSetting.mDspEqualizer != setting.mDspEqualizer
                    || oldSetting.mNews != setting.mNews
                    || oldSetting.mOtherFrequency != setting.mOtherFrequency
                    || oldSetting.mRdsZone != setting.mRdsZone
                    || oldSetting.mSurroundVolume != setting.mSurroundVolume
                    || oldSetting.mLinkageVolume != setting.mLinkageVolume
                    || oldSetting.mAudioPLT != setting.mAudioPLT
                    || oldSetting.mPunch != setting.mPunch
                    || oldSetting.mPremidia != setting.mPremidia
                    || oldSetting.mDolbyVolume != setting.mDolbyVolume
                    || oldSetting.mBeep != setting.mBeep
                    || oldSetting.mZipAudioRepair != setting.mZipAudioRepair
                    || oldSetting.mDtsEffect != setting.mDtsEffect
                    || oldSetting.mLoudness != setting.mLoudness
                    || oldSetting.mDynamicComp != setting.mDynamicComp
                    || oldSetting.mNaviVolume != setting.mNaviVolume
                    || oldSetting.mAmusementVolume != setting.mAmusementVolume
                    || oldSetting.mAudioChannel != setting.mAudioChannel
                    || oldSetting.mBtConnectState != setting.mBtConnectState
                    || oldSetting.mAudioAutoSwitch != setting.mAudioAutoSwitch
                    || oldSetting.mAuxAutoSwitch != setting.mAuxAutoSwitch
                    || oldSetting.mBackcarMute != setting.mBackcarMute
                    || oldSetting.mLRVolume != setting.mLRVolume
                    || oldSetting.mRRVolume != setting.mRRVolume
                    || oldSetting.mLFVolume != setting.mLFVolume
                    || oldSetting.mRFVolume != setting.mRFVolume
                    || oldSetting.mBackcarMode != setting.mBackcarMode
                    || oldSetting.mBackcarTrackLine != setting.mBackcarTrackLine
                    || oldSetting.mBackcarRadar != setting.mBackcarRadar
                    || oldSetting.mFullScreenBackcar != setting.mFullScreenBackcar
                    || oldSetting.mCameraType != setting.mCameraType
                    || oldSetting.mBackcarMirror != setting.mBackcarMirror
                    || oldSetting.mType360 != setting.mType360
                    || oldSetting.mUnitLength != setting.mUnitLength
                    || oldSetting.mUnitSpeed != setting.mUnitSpeed
                    || oldSetting.mUnitTemprature != setting.mUnitTemprature
                    || oldSetting.mUnitCapacity != setting.mUnitCapacity
                    || oldSetting.mAtmosphereLampSwitch != setting.mAtmosphereLampSwitch
                    || oldSetting.mAtmosphereLampMode != setting.mAtmosphereLampMode
                    || oldSetting.mAtmosphereLampColor != setting.mAtmosphereLampColor
                    || oldSetting.mAtmosphereLampLevel != setting.mAtmosphereLampLevel
                    || oldSetting.mWorkMode != setting.mWorkMode
                    || oldSetting.mBackLightSwitch != setting.mBackLightSwitch
                    || oldSetting.mBackLightBightness != setting.mBackLightBightness
                    || oldSetting.mVideoChannelState != setting.mVideoChannelState
                    || oldSetting.mScreenRatioState != setting.mScreenRatioState
                    || oldSetting.mSpliteScreen != setting.mSpliteScreen
                    || oldSetting.mDriverSeatSetting != setting.mDriverSeatSetting
                    || oldSetting.mRadarEnableAutoSwitch != setting.mRadarEnableAutoSwitch
                    || oldSetting.mDoorWarning != setting.mDoorWarning
                    || oldSetting.mWithoutOriginalCarDisplay != setting.mWithoutOriginalCarDisplay
                    || oldSetting.mExternalMouse != setting.mExternalMouse
                    || oldSetting.mOriginalKnobControl != setting.mOriginalKnobControl
                    || oldSetting.mTurnOffHeadlightDetection != setting.mTurnOffHeadlightDetection) {
                result = true;
            } else {
                result = false;
            }
        }
        // A false result means either that an argument was null or that no compared field differs.
        // The return value alone does not tell these two cases apart.
        return result;
    }

    // Returns the SettingType of the first field that differs, or None if none do.
    public static int currentOriginalCarSettingSettingType(OriginalCarSetting setting1, OriginalCarSetting setting2) {
        // Both arguments must be non-null; a null throws NullPointerException on the first field
        // access. The start value is SettingType.None. mReset and mResetFaderBalance are never
        // checked, so Reset (0x28) and ResetFaderBalance (0x29) are never returned.
        // HostAuxState has no field and is never returned either.
        int settingType = SettingType.None;
        // The else-if chain returns the code of the first differing field in declaration order,
        // not the lowest code. For example, if mVolume goes from 10 to 12 and mBass from 0 to 3,
        // the mVolume test matches first and Volume (0x03) is returned. The Bass change is not
        // reported by this call.
        if (setting1.mDspSwitch != setting2.mDspSwitch) {
            settingType = SettingType.DspSwitch;
        } else if (setting1.mMute != setting2.mMute) {
            settingType = SettingType.Mute;
        } else if (setting1.mVolume != setting2.mVolume) {
            settingType = SettingType.Volume;
        } else if (setting1.mBass != setting2.mBass) {
            settingType = SettingType.Bass;
        } else if (setting1.mMiddle != setting2.mMiddle) {
            settingType = SettingType.Middle;
        } else if (setting1.mTreble != setting2.mTreble) {
            settingType = SettingType.Treble;
        } else if (setting1.mWeightBass != setting2.mWeightBass) {
            settingType = SettingType.WeightBass;
        } else if (setting1.mBalance != setting2.mBalance) {
            settingType = SettingType.Balance;
        } else if (setting1.mFader != setting2.mFader) {
            settingType = SettingType.Fader;
        } else if (setting1.mVolumeChangeBySpeed != setting2.mVolumeChangeBySpeed) {
            settingType = SettingType.VolumeChangeBySpeed;
        } else if (setting1.mSoundEffect != setting2.mSoundEffect) {
            settingType = SettingType.SoundEffect;
        } else if (setting1.mBaseCenterPoint != setting2.mBaseCenterPoint) {
            settingType = SettingType.BaseCenterPoint;
        } else if (setting1.mDriverSoundField != setting2.mDriverSoundField) {
            settingType = SettingType.DriverSoundField;
        } else if (setting1.mDspPosion != setting2.mDspPosion) {
            settingType = SettingType.DspPosion;
        } else if (setting1.mDspEqualizer != setting2.mDspEqualizer) {
            settingType = SettingType.DspEqualizer;
        } else if (setting1.mNews != setting2.mNews) {
            settingType = SettingType.News;
        } else if (setting1.mOtherFrequency != setting2.mOtherFrequency) {
            settingType = SettingType.OtherFrequency;
        } else if (setting1.mRdsZone != setting2.mRdsZone) {
            settingType = SettingType.RdsZone;
        } else if (setting1.mSurroundVolume != setting2.mSurroundVolume) {
            settingType = SettingType.SurroundVolume;
        } else if (setting1.mLinkageVolume != setting2.mLinkageVolume) {
            settingType = SettingType.LinkageVolume;
        } else if (setting1.mAudioPLT != setting2.mAudioPLT) {
            settingType = SettingType.AudioPLT;
        } else if (setting1.mPunch != setting2.mPunch) {
            settingType = SettingType.Punch;
        } else if (setting1.mPremidia != setting2.mPremidia) {
            settingType = SettingType.Premidia;
        } else if (setting1.mDolbyVolume != setting2.mDolbyVolume) {
            settingType = SettingType.DolbyVolume;
        } else if (setting1.mBeep != setting2.mBeep) {
            settingType = SettingType.Beep;
        } else if (setting1.mZipAudioRepair != setting2.mZipAudioRepair) {
            settingType = SettingType.ZipAudioRepair;
        } else if (setting1.mDtsEffect != setting2.mDtsEffect) {
            settingType = SettingType.DtsEffect;
        } else if (setting1.mLoudness != setting2.mLoudness) {
            settingType = SettingType.Loudness;
        } else if (setting1.mDynamicComp != setting2.mDynamicComp) {
            settingType = SettingType.DynamicComp;
        } else if (setting1.mNaviVolume != setting2.mNaviVolume) {
            settingType = SettingType.NaviVolume;
        } else if (setting1.mAmusementVolume != setting2.mAmusementVolume) {
            settingType = SettingType.AmusementVolume;
        } else if (setting1.mAudioChannel != setting2.mAudioChannel) {
            settingType = SettingType.AudioChannel;
        } else if (setting1.mBtConnectState != setting2.mBtConnectState) {
            settingType = SettingType.BtConnectState;
        } else if (setting1.mAudioAutoSwitch != setting2.mAudioAutoSwitch) {
            settingType = SettingType.AudioAutoSwitch;
        } else if (setting1.mAuxAutoSwitch != setting2.mAuxAutoSwitch) {
            settingType = SettingType.AuxAutoSwitch;
        } else if (setting1.mBackcarMute != setting2.mBackcarMute) {
            // This test comes between AuxAutoSwitch and LRVolume, following the field's place in
            // the class. If both mBackcarMute and mLRVolume differ, 0x37 is returned even though
            // LRVolume's code 0x24 is lower.
            settingType = SettingType.BackcarMute;
        } else if (setting1.mLRVolume != setting2.mLRVolume) {
            settingType = SettingType.LRVolume;
        } else if (setting1.mRRVolume != setting2.mRRVolume) {
            settingType = SettingType.RRVolume;
        } else if (setting1.mLFVolume != setting2.mLFVolume) {
            settingType = SettingType.LFVolume;
        } else if (setting1.mRFVolume != setting2.mRFVolume) {
            settingType = SettingType.RFVolume;
        } else if (setting1.mBackcarMode != setting2.mBackcarMode) {
            settingType = SettingType.BackcarMode;
        } else if (setting1.mBackcarTrackLine != setting2.mBackcarTrackLine) {
            settingType = SettingType.BackcarTrackLine;
        } else if (setting1.mBackcarRadar != setting2.mBackcarRadar) {
            settingType = SettingType.BackcarRadar;
        } else if (setting1.mFullScreenBackcar != setting2.mFullScreenBackcar) {
            settingType = SettingType.FullScreenBackcar;
        } else if (setting1.mCameraType != setting2.mCameraType) {
            settingType = SettingType.CameraType;
        } else if (setting1.mBackcarMirror != setting2.mBackcarMirror) {
            settingType = SettingType.BackcarMirror;
        } else if (setting1.mType360 != setting2.mType360) {
            settingType = SettingType.Type360;
        } else if (setting1.mUnitLength != setting2.mUnitLength) {
            settingType = SettingType.UnitLength;
        } else if (setting1.mUnitSpeed != setting2.mUnitSpeed) {
            settingType = SettingType.UnitSpeed;
        } else if (setting1.mUnitTemprature != setting2.mUnitTemprature) {
            settingType = SettingType.UnitTemprature;
        } else if (setting1.mUnitCapacity != setting2.mUnitCapacity) {
            settingType = SettingType.UnitCapacity;
        } else if (setting1.mAtmosphereLampSwitch != setting2.mAtmosphereLampSwitch) {
            settingType = SettingType.AtmosphereLampSwitch;
        } else if (setting1.mAtmosphereLampMode != setting2.mAtmosphereLampMode) {
            settingType = SettingType.AtmosphereLampMode;
        } else if (setting1.mAtmosphereLampColor != setting2.mAtmosphereLampColor) {
            settingType = SettingType.AtmosphereLampColor;
        } else if (setting1.mAtmosphereLampLevel != setting2.mAtmosphereLampLevel) {
            settingType = SettingType.AtmosphereLampLevel;
        } else if (setting1.mWorkMode != setting2.mWorkMode) {
            settingType = SettingType.WorkMode;
        } else if (setting1.mBackLightSwitch != setting2.mBackLightSwitch) {
            settingType = SettingType.BackLightSwitch;
        } else if (setting1.mBackLightBightness != setting2.mBackLightBightness) {
            // This branch assigns an int constant, while every other branch assigns a byte
            // constant widened to int, which is why the method returns int. The comparison covers
            // the full 32-bit value, so a change above the low byte is also detected.
            settingType = SettingType.BackLightBightness;
        } else if (setting1.mVideoChannelState != setting2.mVideoChannelState) {
            settingType = SettingType.VideoChannelState;
        } else if (setting1.mScreenRatioState != setting2.mScreenRatioState) {
            settingType = SettingType.ScreenRatioState;
        } else if (setting1.mSpliteScreen != setting2.mSpliteScreen) {
            settingType = SettingType.SpliteScreen;
        } else if (setting1.mDriverSeatSetting != setting2.mDriverSeatSetting) {
            settingType = SettingType.DriverSeatSetting;
        } else if (setting1.mRadarEnableAutoSwitch != setting2.mRadarEnableAutoSwitch) {
            settingType = SettingType.RadarEnableAutoSwitch;
        } else if (setting1.mDoorWarning != setting2.mDoorWarning) {
            settingType = SettingType.DoorWarning;
        } else if (setting1.mWithoutOriginalCarDisplay != setting2.mWithoutOriginalCarDisplay) {
            settingType = SettingType.WithoutOriginalCarDisplay;
        } else if (setting1.mExternalMouse != setting2.mExternalMouse) {
            settingType = SettingType.ExternalMouse;
        } else if (setting1.mOriginalKnobControl != setting2.mOriginalKnobControl) {
            settingType = SettingType.OriginalKnobControl;
        } else if (setting1.mTurnOffHeadlightDetection != setting2.mTurnOffHeadlightDetection) {
            // This is the last test. If it also fails, settingType keeps its start value, None.
            settingType = SettingType.TurnOffHeadlightDetection;
        }
        // Only one code comes back per call, even when several fields differ. Any others stay
        // unreported until the snapshots are compared again.
        return settingType;
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors. That matches writeToParcel, which
        // writes only ints, bytes and one string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the Parcel layout. The Parcel constructor must read each value
        // in this exact order and width: this int first, then bytes, an int for
        // mBackLightBightness, a string for mCanboxVersion and a final byte. Any mismatch assigns
        // later values to the wrong fields. The flags argument is not used.
        dest.writeInt(mSettingType);
        dest.writeByte(mDspSwitch);
        dest.writeByte(mMute);
        dest.writeByte(mVolume);
        dest.writeByte(mBass);
        dest.writeByte(mMiddle);
        dest.writeByte(mTreble);
        dest.writeByte(mWeightBass);
        dest.writeByte(mBalance);
        dest.writeByte(mFader);
        dest.writeByte(mVolumeChangeBySpeed);
        dest.writeByte(mSoundEffect);
        dest.writeByte(mBaseCenterPoint);
        dest.writeByte(mDriverSoundField);
        dest.writeByte(mDspPosion);
        dest.writeByte(mDspEqualizer);
        dest.writeByte(mNews);
        dest.writeByte(mOtherFrequency);
        dest.writeByte(mRdsZone);
        dest.writeByte(mSurroundVolume);
        dest.writeByte(mLinkageVolume);
        dest.writeByte(mAudioPLT);
        dest.writeByte(mPunch);
        dest.writeByte(mPremidia);
        dest.writeByte(mDolbyVolume);
        dest.writeByte(mBeep);
        dest.writeByte(mZipAudioRepair);
        dest.writeByte(mDtsEffect);
        dest.writeByte(mLoudness);
        dest.writeByte(mDynamicComp);
        dest.writeByte(mNaviVolume);
        dest.writeByte(mAmusementVolume);
        dest.writeByte(mAudioChannel);
        dest.writeByte(mBtConnectState);
        dest.writeByte(mAudioAutoSwitch);
        dest.writeByte(mAuxAutoSwitch);
        dest.writeByte(mBackcarMute);
        dest.writeByte(mLRVolume);
        dest.writeByte(mRRVolume);
        dest.writeByte(mLFVolume);
        dest.writeByte(mRFVolume);
        // Both reset bytes are written here, even though neither diff method compares them, so
        // their values reach the receiving side.
        dest.writeByte(mReset);
        dest.writeByte(mResetFaderBalance);
        dest.writeByte(mBackcarMode);
        dest.writeByte(mBackcarTrackLine);
        dest.writeByte(mBackcarRadar);
        dest.writeByte(mFullScreenBackcar);
        dest.writeByte(mCameraType);
        dest.writeByte(mBackcarMirror);
        dest.writeByte(mType360);
        dest.writeByte(mUnitLength);
        dest.writeByte(mUnitSpeed);
        dest.writeByte(mUnitTemprature);
        dest.writeByte(mUnitCapacity);
        dest.writeByte(mAtmosphereLampSwitch);
        dest.writeByte(mAtmosphereLampMode);
        dest.writeByte(mAtmosphereLampColor);
        dest.writeByte(mAtmosphereLampLevel);
        dest.writeByte(mWorkMode);
        dest.writeByte(mBackLightSwitch);
        // This is the only int written among the settings bytes, and its paired read must also be
        // readInt.
        dest.writeInt(mBackLightBightness);
        dest.writeByte(mVideoChannelState);
        dest.writeByte(mScreenRatioState);
        dest.writeByte(mSpliteScreen);
        dest.writeByte(mDriverSeatSetting);
        dest.writeByte(mRadarEnableAutoSwitch);
        dest.writeByte(mDoorWarning);
        dest.writeByte(mWithoutOriginalCarDisplay);
        dest.writeByte(mExternalMouse);
        dest.writeByte(mOriginalKnobControl);
        // writeString accepts null, so no guard is needed here. Because the string sits between
        // two bytes, any field inserted before it must appear in the same spot on the read side.
        dest.writeString(mCanboxVersion);
        dest.writeByte(mTurnOffHeadlightDetection);
    }

    /**
     * This constructor is private, so outside this class instances are rebuilt from a Parcel only
     * through CREATOR. It mirrors writeToParcel step by step, and a layout mismatch silently puts
     * values in the wrong fields.
     */
    private OriginalCarSetting(Parcel in) {
        // This must be the first read and must be an int, matching the first write.
        mSettingType = in.readInt();
        mDspSwitch = in.readByte();
        mMute = in.readByte();
        mVolume = in.readByte();
        mBass = in.readByte();
        mMiddle = in.readByte();
        mTreble = in.readByte();
        mWeightBass = in.readByte();
        mBalance = in.readByte();
        mFader = in.readByte();
        mVolumeChangeBySpeed = in.readByte();
        mSoundEffect = in.readByte();
        mBaseCenterPoint = in.readByte();
        mDriverSoundField = in.readByte();
        mDspPosion = in.readByte();
        mDspEqualizer = in.readByte();
        mNews = in.readByte();
        mOtherFrequency = in.readByte();
        mRdsZone = in.readByte();
        mSurroundVolume = in.readByte();
        mLinkageVolume = in.readByte();
        mAudioPLT = in.readByte();
        mPunch = in.readByte();
        mPremidia = in.readByte();
        mDolbyVolume = in.readByte();
        mBeep = in.readByte();
        mZipAudioRepair = in.readByte();
        mDtsEffect = in.readByte();
        mLoudness = in.readByte();
        mDynamicComp = in.readByte();
        mNaviVolume = in.readByte();
        mAmusementVolume = in.readByte();
        mAudioChannel = in.readByte();
        mBtConnectState = in.readByte();
        mAudioAutoSwitch = in.readByte();
        mAuxAutoSwitch = in.readByte();
        mBackcarMute = in.readByte();
        mLRVolume = in.readByte();
        mRRVolume = in.readByte();
        mLFVolume = in.readByte();
        mRFVolume = in.readByte();
        mReset = in.readByte();
        mResetFaderBalance = in.readByte();
        mBackcarMode = in.readByte();
        mBackcarTrackLine = in.readByte();
        mBackcarRadar = in.readByte();
        mFullScreenBackcar = in.readByte();
        mCameraType = in.readByte();
        mBackcarMirror = in.readByte();
        mType360 = in.readByte();
        mUnitLength = in.readByte();
        mUnitSpeed = in.readByte();
        mUnitTemprature = in.readByte();
        mUnitCapacity = in.readByte();
        mAtmosphereLampSwitch = in.readByte();
        mAtmosphereLampMode = in.readByte();
        mAtmosphereLampColor = in.readByte();
        mAtmosphereLampLevel = in.readByte();
        mWorkMode = in.readByte();
        mBackLightSwitch = in.readByte();
        // This reads four bytes to match the writeInt. A readByte here would misalign every
        // remaining field, including the string.
        mBackLightBightness = in.readInt();
        mVideoChannelState = in.readByte();
        mScreenRatioState = in.readByte();
        mSpliteScreen = in.readByte();
        mDriverSeatSetting = in.readByte();
        mRadarEnableAutoSwitch = in.readByte();
        mDoorWarning = in.readByte();
        mWithoutOriginalCarDisplay = in.readByte();
        mExternalMouse = in.readByte();
        mOriginalKnobControl = in.readByte();
        // This gives null back when null was written, so mCanboxVersion keeps its null state
        // across processes.
        mCanboxVersion = in.readString();
        // This is read after the string, mirroring the last write of the layout.
        mTurnOffHeadlightDetection = in.readByte();
    }

    /**
     * The Android Parcelable mechanism looks up this public static field by the name CREATOR to
     * unparcel instances. Renaming or removing it breaks unparcelling.
     */
    public static final Creator<OriginalCarSetting> CREATOR = new Creator<OriginalCarSetting>() {
        @Override
        public OriginalCarSetting createFromParcel(Parcel in) {
            // This delegates to the private constructor, which consumes the values in write order.
            return new OriginalCarSetting(in);
        }

        @Override
        public OriginalCarSetting[] newArray(int size) {
            // This returns an array of the requested length whose slots all start as null.
            return new OriginalCarSetting[size];
        }
    };

    @Override
    public String toString() {
        // Each name is joined to its value with no separator, and pairs are separated by a
        // full-width comma, as in "mSettingType0，mDspSwitch1，mMute0". mReset and
        // mResetFaderBalance are left out, and bytes print as signed decimals.
        return "mSettingType" + mSettingType
                + "，mDspSwitch" + mDspSwitch
                + "，mMute" + mMute
                + "，mVolume" + mVolume
                + "，mBass" + mBass
                + "，mMiddle" + mMiddle
                + "，mTreble" + mTreble
                + "，mWeightBass" + mWeightBass
                + "，mBalance" + mBalance
                + "，mFader" + mFader
                + "，mVolumeChangeBySpeed" + mVolumeChangeBySpeed
                + "，mSoundEffect" + mSoundEffect
                + "，mBaseCenterPoint" + mBaseCenterPoint
                + "，mDriverSoundField" + mDriverSoundField
                + "，mDspPosion" + mDspPosion
                + "，mDspEqualizer" + mDspEqualizer
                + "，mNews" + mNews
                + "，mOtherFrequency" + mOtherFrequency
                + "，mRdsZone" + mRdsZone
                + "，mSurroundVolume" + mSurroundVolume
                + "，mLinkageVolume" + mLinkageVolume
                + "，mAudioPLT" + mAudioPLT
                + "，mPunch" + mPunch
                + "，mPremidia" + mPremidia
                + "，mDolbyVolume" + mDolbyVolume
                + "，mBeep" + mBeep
                + "，mZipAudioRepair" + mZipAudioRepair
                + "，mDtsEffect" + mDtsEffect
                + "，mLoudness" + mLoudness
                + "，mDynamicComp" + mDynamicComp
                + "，mNaviVolume" + mNaviVolume
                + "，mAmusementVolume" + mAmusementVolume
                + "，mAudioChannel" + mAudioChannel
                + "，mBtConnectState" + mBtConnectState
                + "，mAudioAutoSwitch" + mAudioAutoSwitch
                + "，mAuxAutoSwitch" + mAuxAutoSwitch
                + "，mBackcarMute" + mBackcarMute
                + "，mLRVolume" + mLRVolume
                + "，mRRVolume" + mRRVolume
                + "，mLFVolume" + mLFVolume
                + "，mRFVolume" + mRFVolume
                + "，mBackcarMode" + mBackcarMode
                + "，mBackcarTrackLine" + mBackcarTrackLine
                + "，mBackcarRadar" + mBackcarRadar
                + "，mFullScreenBackcar" + mFullScreenBackcar
                + "，mCameraType" + mCameraType
                + "，mBackcarMirror" + mBackcarMirror
                + "，mType360" + mType360
                + "，mUnitLength" + mUnitLength
                + "，mUnitSpeed" + mUnitSpeed
                + "，mUnitTemprature" + mUnitTemprature
                + "，mUnitCapacity" + mUnitCapacity
                + "，mAtmosphereLampSwitch" + mAtmosphereLampSwitch
                + "，mAtmosphereLampMode" + mAtmosphereLampMode
                + "，mAtmosphereLampColor" + mAtmosphereLampColor
                + "，mAtmosphereLampLevel" + mAtmosphereLampLevel
                + "，mWorkMode" + mWorkMode
                + "，mBackLightSwitch" + mBackLightSwitch
                + "，mBackLightBightness" + mBackLightBightness
                + "，mVideoChannelState" + mVideoChannelState
                + "，mScreenRatioState" + mScreenRatioState
                + "，mSpliteScreen" + mSpliteScreen
                + "，mDriverSeatSetting" + mDriverSeatSetting
                + "，mRadarEnableAutoSwitch" + mRadarEnableAutoSwitch
                + "，mDoorWarning" + mDoorWarning
                + "，mWithoutOriginalCarDisplay" + mWithoutOriginalCarDisplay
                + "，mExternalMouse" + mExternalMouse
                + "，mOriginalKnobControl" + mOriginalKnobControl
                + "，mCanboxVersion" + mCanboxVersion
                + "，mTurnOffHeadlightDetection" + mTurnOffHeadlightDetection;
    }
}
