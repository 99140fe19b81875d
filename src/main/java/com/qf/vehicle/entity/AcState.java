/*
 * Holds one snapshot of climate, fan and seat state in public fields and moves it between
 * processes through Android's Parcel. writeToParcel and the private Parcel constructor write and
 * read the fields in one fixed order, so any change to one must be made to the other at the same
 * position. currentAcStateChangeType compares a current snapshot with a new one and picks a single
 * DisplayType code by a fixed priority. It also stores that code in the current snapshot's
 * mPopupAcType. copyAcState carries most fields from one snapshot into another.
 * excuteVoiceAcCommand uses the current snapshot's mSettingType, a SettingType code, to decide
 * whether the matching field differs between two snapshots.
 */
package com.qf.vehicle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every state field is public and each getter only returns its field, so callers can read and
 * write state directly. The nested classes hold only byte constants and carry no state of their
 * own.
 */
public class AcState implements Parcelable{
    /**
     * Codes that currentAcStateChangeType returns and stores in mPopupAcType, each naming the one
     * change to show. Values are hand-assigned out of declaration order, and not every code is
     * produced by that method: WindMode (3), WindLevel (4), LeftSeatColder (10) and
     * RightSeatColder (14) never come out of it.
     */
    public static final class DisplayType {
        /**
         * Returned when every field currentAcStateChangeType compares is equal between the two
         * snapshots, so mPopupAcType is then reset to 0.
         */
        public static final byte None = 0;
        public static final byte LeftTemp = 1;
        public static final byte RightTemp = 2;
        public static final byte WindLevel = 4;
        public static final byte WindMode = 3;
        /**
         * Returned instead of LeftTemp (1) when the front left and right temperatures both differ;
         * a right-only difference gives RightTemp (2).
         */
        public static final byte LeftRightTemp = 5;
        /**
         * Returned instead of LeftWindLevel (8) when the left and right fan levels both differ; a
         * right-only difference gives RightWindLevel (12).
         */
        public static final byte LeftRightWindLevel = 6;
        /**
         * Returned when left and right direction flags both differ. It is also returned when only
         * mWindMode differs and all twelve direction flags match.
         */
        public static final byte LeftRightWindMode = 7;
        public static final byte LeftWindLevel = 8;
        public static final byte LeftWindMode = 9;
        public static final byte LeftSeatColder = 10;
        public static final byte RightSeatColder = 14;
        public static final byte RightWindLevel = 12;
        public static final byte RightWindMode = 13;
        /**
         * Power sits at the very end of the comparison chain. If mPower and mAc both flip, the
         * method returns Ac (17), not 15.
         */
        public static final byte Power = 15;
        public static final byte Manual = 16;
        public static final byte Ac = 17;
        public static final byte Ptc = 18;
        public static final byte Econ = 19;
        public static final byte Auto = 20;
        public static final byte FrontWindowFogClear = 21;
        public static final byte MaxFrontWindowFogClear = 22;
        public static final byte CoolMode = 23;
        public static final byte BackWindowFogClear = 24;
        public static final byte FrontWindowHeater = 25;
        public static final byte Dual = 26;
        public static final byte Cycle = 27;
        public static final byte AcMax = 28;
        public static final byte AcAuto = 29;
        public static final byte Sync = 30;
        public static final byte Aqs = 33;
        public static final byte RearLock = 34;
        public static final byte SteeringWheelHeater = 35;
        public static final byte GlassHeater = 36;
        public static final byte AirFiltration = 37;
        public static final byte Zone3 = 38;
        public static final byte Clean = 39;
        public static final byte Swing = 40;
        public static final byte SeatSwSync = 41;
        public static final byte AirQuality = 42;
        public static final byte AutoFogClear = 43;
        public static final byte Soft = 44;
        public static final byte Normal = 45;
        public static final byte Fast = 46;
        public static final byte WindCeiling = 47;
        public static final byte RightAuto = 48;
        public static final byte NegativeIon = 49;
        public static final byte LeftSeatHeater = 50;
        public static final byte RightSeatHeater = 51;
        public static final byte LeftSeatCooler = 52;
        public static final byte RightSeatCooler = 53;
        public static final byte LeftSeatMassage = 54;
        public static final byte RightSeatMassage = 55;
        public static final byte LeftSeatLumbar = 56;
        public static final byte RightSeatLumbar = 57;
        public static final byte WindStrongth = 58;
        public static final byte CleanProgress = 59;
        public static final byte Ion = 60;
        public static final byte ColdHotBox = 61;
        public static final byte AutoBackFogClear = 62;
        public static final byte SeatSwSyncLevel = 63;
        


        /**
         * The rear codes can only be returned after every front comparison, from wind level
         * through SeatSwSyncLevel, has matched.
         */
        public static final byte RearAuto = 64;
        public static final byte RearDual = 65;
        public static final byte RearSync = 66;

        public static final byte RearLeftWindMode = 67;
        public static final byte RearRightWindMode = 68;
        public static final byte RearLeftRightWindMode = 69;

        public static final byte RearLeftWindLevel = 70;
        public static final byte RearRightWindLevel = 71;
        public static final byte RearLeftRightWindLevel = 72;

        public static final byte RearRearLock = 73;

        public static final byte RearLeftTemp = 74;
        public static final byte RearRightTemp = 75;
        public static final byte RearLeftRightTemp = 76;

        public static final byte RearLeftSeatHeater = 77;
        public static final byte RearRightSeatHeater = 78;
        public static final byte RearLeftSeatCooler = 79;
        public static final byte RearRightSeatCooler = 80;
        public static final byte FrontAirSupply = 81;
        public static final byte Mono = 82;
        public static final byte LeftFull = 83;
        public static final byte RightFull = 84;
        public static final byte Rest = 85;
        public static final byte Nanoe = 86;
        public static final byte RearAirSupply = 87;
        public static final byte LeftSeatArea = 88;
        public static final byte RightSeatArea = 89;
        public static final byte RearLeftSeatArea = 90;
        public static final byte RearRightSeatArea = 91;
        public static final byte RearLeftSeatMassage = 92;
        public static final byte RearRightSeatMassage = 93;
        public static final byte RearLeftSeatLumbar = 94;
        public static final byte RearRightSeatLumbar = 95;
        /**
         * Codes 96 to 99 are not produced by currentAcStateChangeType. A rear right direction
         * change is reported as RearRightWindMode (68), or as RearLeftRightWindMode (69) when a
         * rear left flag also differs.
         */
        public static final byte RearRightWindUp = 96;
        public static final byte RearRightWindParallel = 97;
        public static final byte RearRightWindDown = 98;
        public static final byte RearRightWindModeAuto = 99;
        
		/**
		 * Codes 100 to 107 are checked near the end of the chain, after the seat area, massage and
		 * lumbar fields and before power.
		 */
		public static final byte WindModeCooler = 100;
		public static final byte WindModeHeater = 101;
		public static final byte WindModeRefrigeration = 102;
		public static final byte SmartMode = 103;
		public static final byte Forest = 104;
		public static final byte UpperVent = 105;
		public static final byte RearMiddleSeatHeater = 106;
		public static final byte RearMiddleSeatCooler = 107;
    }
    
    /**
     * Byte codes for air-flow direction. They are plain numbers, not bit flags: Up (3) OR Down (1)
     * gives 3, not UpDown (5), so a combined direction must use its own constant.
     */
    public static final class WindMode {
        public static final byte Auto = 0;
        
        public static final byte Down = 1;
        public static final byte Up = 3;
        
        public static final byte Parallel = 2;
        public static final byte UpDown = 5;
        public static final byte ParallelDown = 6;
        public static final byte UpParallel = 7;
        public static final byte UpParallelDown = 4;
    }
    
    /**
     * Command codes that excuteVoiceAcCommand reads from mSettingType. Values are hand-assigned
     * and not in declaration order, so a new one must be checked by hand against all existing
     * values. The switch in excuteVoiceAcCommand rejects a duplicate at compile time only for the
     * codes it lists as cases.
     */
    public final class SettingType {
        public static final byte Power = 1;
        public static final byte Ac = 2;
        public static final byte AcMax = 3;
        public static final byte Auto = 4;
        public static final byte FrontWindowFogClear = 5;
        public static final byte BackWindowFogClear = 6;
        public static final byte Cycle = 7;
        public static final byte Sync = 8;
        public static final byte Dual = 9;
        public static final byte RearLock = 10;
        public static final byte Aqs = 11;
        /**
         * Neither right fan-level command has a case in excuteVoiceAcCommand, so that method
         * returns true for them whatever the snapshots hold.
         */
        public static final byte RightWindLevelIncrease = 90;
        public static final byte RightWindLevelDecrease = 91;
        public static final byte ThreeZone = 89;
        public static final byte SeatSwSyncLevel = 88;
        public static final byte WindMode = 12;
        public static final byte RightWindMode = 13;
        public static final byte WindUp = 14;
        public static final byte WindParallel = 15;
        public static final byte WindDown = 16;
        public static final byte WindUpDown = 19;
        public static final byte WindParallelDown = 17;
        public static final byte WindUpParallel = 18;
        public static final byte WindUpParallelDown = 20;

        /**
         * Increase, decrease and value commands such as these three are not listed in
         * excuteVoiceAcCommand. For mSettingType 21 it therefore returns true even if mWindSpeed
         * is the same in both snapshots.
         */
        public static final byte WindLevelIncrease = 21;
        public static final byte WindLevelDecrease = 22;
        public static final byte WindLevelValue = 23;
        
        /**
         * The front temperature commands (24 to 29) are also absent from excuteVoiceAcCommand and
         * always count as a change there.
         */
        public static final byte LeftTempIncrease = 24;
        public static final byte LeftTempDecrease = 25;
        public static final byte LeftTempValue = 26;
        
        public static final byte RightTempDecrease = 28;
        public static final byte RightTempIncrease = 27;
        public static final byte RightTempValue = 29;
        public static final byte WindStrongth = 30;
        public static final byte LeftSeatHoter = 31;
        public static final byte RightSeatHoter = 32;
        public static final byte LeftSeatCooler = 33;
        public static final byte RightSeatCooler = 34;
        public static final byte FrontWindowHeater = 35;
        public static final byte SteeringWheelHeater = 36;

        public static final byte TempGet = 37;
        public static final byte TempSave = 38;
        public static final byte RearPower = 39;

        public static final byte RearRearLock = 40;
        public static final byte RearAuto = 41;
        public static final byte RearWindMode = 42;
        public static final byte RearWindParallel = 43;
        public static final byte RearWindUp = 44;
        public static final byte RearWindDown = 45;
        public static final byte RearWindParallelDown = 46;
        public static final byte RearWindLevelIncrease = 47;
        public static final byte RearWindLevelDecrease = 48;
        public static final byte RearTempIncrease = 49;
        public static final byte RearTempDecrease = 50;

        public static final byte RearLeftSeatHoter = 51;
        public static final byte RearRightSeatHoter = 52;
        public static final byte RearLeftSeatCooler = 53;
        public static final byte RearRightSeatCooler = 54;

        public static final byte NegativeIcon = 55;
        public static final byte Info = 56;
        public static final byte Ev = 57;

        public static final byte Econ = 58;
        public static final byte Ptc = 59;
        public static final byte Soft = 60;
        public static final byte Normal = 61;
        public static final byte Fast = 62;
        public static final byte AirFiltration = 63;
        public static final byte Clean = 64;
        public static final byte SeatSwSync = 65;

        public static final byte Manual = 66;

        public static final byte RearSync = 73;
        public static final byte RearWindUpDown = 71;
        public static final byte RearWindUpParallel = 72;
        public static final byte RearWindUpParallelDown = 70;
        public static final byte Swing = 69;
        public static final byte AutoFogClear = 68;
        public static final byte Ion = 67;
        public static final byte ColdHotBox = 76;
        public static final byte WindCeiling = 77;

        public static final byte CoolMode = 85;
        public static final byte RearAc = 86;

        /**
         * These values exceed 127, so the cast wraps them into a signed byte: 0xFF is -1, 0xFE is
         * -2, 0xFD is -3 and 0xFC is -4. Compare against the constants, not the hex literals,
         * because after promotion to int, (byte) 0xFF == 0xFF is false (-1 against 255).
         */
        public static final byte AcOpen = (byte) 0xFF;
        public static final byte AcClose = (byte) 0xFE;
        public static final byte RearAcOpen = (byte) 0xFD;
        public static final byte RearAcClose = (byte) 0xFC;
        
        /**
         * 0xFB wraps to -5 as a byte. No field or case in this class is tied to it, so
         * excuteVoiceAcCommand returns true for it.
         */
        public static final byte WindModeAuto = (byte) 0xFB;

        public static final byte Forest = 87;
        
        /**
         * The (byte) casts on these values below 128 change nothing; 82 stays 82. Like the rest of
         * this block, they only matter where they appear as cases.
         */
        public static final byte WindModePrevious = (byte) 82;
        public static final byte WindModeNext = (byte) 83;
        
        public static final byte RearRightTempIncrease = (byte) 74;
        
        public static final byte MaxFrontWindowFogClear = (byte) 84;
        
        public static final byte RearRightTempDecrease = (byte) 75;
        public static final byte LeftSeatMassage = (byte) 78;
        public static final byte RightSeatMassage = (byte) 79;
        public static final byte LeftSeatLumbar = 80;
        public static final byte RightSeatLumbar = 81;
        public static final byte FrontAirSupply = 92;
        public static final byte Rest = (byte) 93;
        public static final byte RightAuto = (byte) 94;
        
        public static final byte RightWindUp = (byte) 95;
        public static final byte RightWindParallel = (byte) 96;
        public static final byte RightWindDown = (byte) 97;
        public static final byte RightWindUpParallelDown = (byte) 101;
        public static final byte RightWindUpParallel = (byte) 99;
        
        public static final byte RightWindParallelDown = (byte) 98;
        public static final byte RightWindUpDown = (byte) 100;
		public static final byte Nanoe = (byte) 102;
		public static final byte RearAirSupply = (byte) 103;
		public static final byte SmartMode = (byte) 119;
		public static final byte UpperVent = (byte) 120;
		
		public static final byte LeftSeatArea = (byte) 104;
		public static final byte RightSeatArea = (byte) 105;
		public static final byte RearLeftSeatArea = (byte) 106;
		public static final byte RearRightSeatArea = (byte) 107;
		public static final byte RearLeftSeatMassage = (byte) 108;
		public static final byte RearRightSeatMassage = (byte) 109;
		public static final byte RearLeftSeatLumbar = (byte) 110;
		public static final byte RearRightSeatLumbar = (byte) 111;
		public static final byte RearRightWindUp = (byte) 112;
		public static final byte RearRightWindParallel = (byte) 113;
		public static final byte RearRightWindDown = (byte) 114;
		public static final byte RearRightWindModeAuto = (byte) 115;
		
		public static final byte WindModeCooler = (byte) 116;
		public static final byte WindModeHeater = (byte) 117;
		public static final byte WindModeRefrigeration = (byte) 118;
		public static final byte RearMiddleSeatHeater = (byte) 121;
		public static final byte RearMiddleSeatCooler = (byte) 122;
		
    }
    
    /**
     * Two flag values, 1 and 0, held as bytes like the other codes.
     */
    public final class RemoteType {
        public static final byte Enable = 0x1;
        public static final byte Default = 0x0;
    }

    /**
     * Chooses which single field excuteVoiceAcCommand compares. It is the first value parceled,
     * but copyAcState does not carry it, so a destination keeps its own value.
     */
    public byte mSettingType;
    
    public byte getmSettingType() {
        return mSettingType;
    }
    
    /**
     * Set on the first argument of currentAcStateChangeType to the DisplayType code that method
     * returns. It is parceled second and not copied by copyAcState.
     */
    public byte mPopupAcType;
    
    public byte getmPopupAcType() {
        return mPopupAcType;
    }
    
    /**
     * Parceled right after the two type bytes, but neither copied by copyAcState nor compared by
     * currentAcStateChangeType.
     */
    public boolean mClimate;

    public boolean getmClimate() {
        return mClimate;
    }
    
    /**
     * Compared last of all in currentAcStateChangeType. The Power voice command compares it
     * directly.
     */
    public boolean mPower;

    public boolean getmPower() {
        return mPower;
    }

    public boolean mManual;

    public boolean getmManual() {
        return mManual;
    }

    public boolean mAc;

    public boolean getmAc() {
        return mAc;
    }

    public boolean mPtc;

    public boolean getmPtc() {
        return mPtc;
    }

    public boolean mEcon;

    public boolean getmEcon() {
        return mEcon;
    }

    public boolean mAuto;

    public boolean getmAuto() {
        return mAuto;
    }

    /**
     * This field and mMaxFrontWindowFogClear are compared one after the other. A change to either
     * is reported on its own, with FrontWindowFogClear (21) winning if both differ.
     */
    public boolean mFrontWindowFogClear;

    public boolean getmFrontWindowFogClear() {
        return mFrontWindowFogClear;
    }

    public boolean mBackWindowFogClear;

    public boolean getmBackWindowFogClear() {
        return mBackWindowFogClear;
    }

    public boolean mFrontWindowHeater;

    public boolean getmFrontWindowHeater() {
        return mFrontWindowHeater;
    }

    public boolean mDual;

    public boolean getmDual() {
        return mDual;
    }

    public boolean mCycle;

    public boolean getmCycle() {
        return mCycle;
    }

    public boolean mAcMax;

    public boolean getmAcMax() {
        return mAcMax;
    }

    /**
     * First of eight front-left direction flags: up, parallel, down, their three pairs, all three,
     * and auto. currentAcStateChangeType treats a difference in any of them as one LeftWindMode
     * change. The voice commands compare one flag each, except mWindModeAuto, which no case there
     * checks.
     */
    public boolean mWindUp;

    public boolean getmWindUp() {
        return mWindUp;
    }

    public boolean mWindParallel;

    public boolean getmWindParallel() {
        return mWindParallel;
    }

    public boolean mWindDown;

    public boolean getmWindDown() {
        return mWindDown;
    }

    public boolean mWindUpDown;

    public boolean getmWindUpDown() {
        return mWindUpDown;
    }

    public boolean mWindParallelDown;

    public boolean getmWindParallelDown() {
        return mWindParallelDown;
    }

    public boolean mWindUpParallel;

    public boolean getmWindUpParallel() {
        return mWindUpParallel;
    }

    public boolean mWindUpParallelDown;

    public boolean getmWindUpParallelDown() {
        return mWindUpParallelDown;
    }

    public boolean mWindModeAuto;

    public boolean getmWindModeAuto() {
        return mWindModeAuto;
    }

    /**
     * The right side has only four direction flags: up, parallel, down and auto. A right direction
     * change is detected from these four alone, and the right direction voice codes (95 to 101)
     * have no case, so they always count as a change.
     */
    public boolean mRightWindUp;

    public boolean getmRightWindUp() {
        return mRightWindUp;
    }

    public boolean mRightWindParallel;

    public boolean getmRightWindParallel() {
        return mRightWindParallel;
    }

    public boolean mRightWindDown;

    public boolean getmRightWindDown() {
        return mRightWindDown;
    }

    public boolean mRightWindModeAuto;

    public boolean getmRightWindModeAuto() {
        return mRightWindModeAuto;
    }

    public boolean mAcAuto;

    public boolean getmAcAuto() {
        return mAcAuto;
    }

    public boolean mSync;

    public boolean getmSync() {
        return mSync;
    }

    /**
     * Paired with mWindSpeed. A flip of either one counts as a left wind-level change, so toggling
     * auto with an unchanged speed still returns LeftWindLevel (8).
     */
    public boolean mWindSpeedAuto;

    public boolean getmWindSpeedAuto() {
        return mWindSpeedAuto;
    }

    /**
     * Its getter uses the "is" prefix, ismRightWindSpeedAuto, unlike the getm prefix used for the
     * other booleans.
     */
    public boolean mRightWindSpeedAuto;

    public boolean ismRightWindSpeedAuto() {
		return mRightWindSpeedAuto;
	}

	public boolean mAqs;

    public boolean getmAqs() {
        return mAqs;
    }
    
    public boolean mRearLock;
    
    public boolean getmRearLock() {
        return mRearLock;
    }
    
    public boolean mSteeringWheelHeater;
    
    public boolean getmSteeringWheelHeater() {
        return mSteeringWheelHeater;
    }
    
    public boolean mGlassHeater;
    
    public boolean getmGlassHeater() {
        return mGlassHeater;
    }
    
    public boolean mAirFiltration;
    
    public boolean getmAirFiltration() {
        return mAirFiltration;
    }
    
    /**
     * Reported as Zone3 (38). The ThreeZone voice command (89) has no case, so it always counts as
     * a change.
     */
    public boolean m3Zone;
    
    public boolean getM3Zone() {
        return m3Zone;
    }
    
    public boolean mClean;
    
    public boolean getmClean() {
        return mClean;
    }
    
    public boolean mSwing;
    
    public boolean getmSwing() {
        return mSwing;
    }
    
    public boolean mSeatSwSync;
    
    public boolean getmSeatSwSync() {
        return mSeatSwSync;
    }
    
    public boolean mAirQuality;
    
    public boolean getmAirQuality() {
        return mAirQuality;
    }
    
    public boolean mAutoFogClear;
    
    public boolean getmAutoFogClear() {
        return mAutoFogClear;
    }
    
    public boolean mSoft;
    
    public boolean getmSoft() {
        return mSoft;
    }
    
    public boolean mNormal;
    
    public boolean getmNormal() {
        return mNormal;
    }
    
    public boolean mFast;
    
    public boolean getmFast() {
        return mFast;
    }
    
    public boolean mWindCeiling;
    
    public boolean getmWindCeiling() {
        return mWindCeiling;
    }
    
    public boolean mRightAuto;
    
    public boolean getmRightAuto() {
        return mRightAuto;
    }
    
    /**
     * The NegativeIcon voice command (55) compares this boolean. The separate byte mIon is
     * compared only by currentAcStateChangeType, as Ion (60), and the Ion voice command (67) has
     * no case.
     */
    public boolean mNegativeIon;
    
    public boolean getmNegativeIon() {
        return mNegativeIon;
    }
    
    /**
     * Compared only after every left and right direction flag matched. A change here alone returns
     * LeftRightWindMode (7). The WindMode voice command (12) has no case for it.
     */
    public byte mWindMode;
    
    public byte getmWindMode() {
        return mWindMode;
    }
    
    /**
     * Checked first in currentAcStateChangeType together with mWindSpeedAuto, so a level change
     * outranks every other difference between the snapshots.
     */
    public byte mWindSpeed;
    
    public byte getmWindSpeed() {
        return mWindSpeed;
    }
    
    /**
     * Seat heater, cooler, massage and lumbar levels are bytes compared with plain inequality. Any
     * step, such as 1 to 2, counts as a change, not only switching on or off.
     */
    public byte mLeftSeatHeater;
    
    public byte getmLeftSeatHeater() {
        return mLeftSeatHeater;
    }
    
    public byte mRightSeatHeater;
    
    public byte getmRightSeatHeater() {
        return mRightSeatHeater;
    }
    
    public byte mLeftSeatCooler;
    
    public byte getmLeftSeatCooler() {
        return mLeftSeatCooler;
    }
    
    public byte mRightSeatCooler;
    
    public byte getmRightSeatCooler() {
        return mRightSeatCooler;
    }
    
    public byte mLeftSeatMassage;
    
    public byte getmLeftSeatMassage() {
        return mLeftSeatMassage;
    }
    
    public byte mRightSeatMassage;
    
    public byte getmRightSeatMassage() {
        return mRightSeatMassage;
    }
    
    public byte mLeftSeatLumbar;
    
    public byte getmLeftSeatLumbar() {
        return mLeftSeatLumbar;
    }
    
    public byte mRightSeatLumbar;
    
    public byte getmRightSeatLumbar() {
        return mRightSeatLumbar;
    }
    
    /**
     * Copied and parceled but not compared. If only the unit changes, currentAcStateChangeType
     * returns None (0).
     */
    public byte mUnitOfTemperature;
    
    public byte getmUnitOfTemperature() {
        return mUnitOfTemperature;
    }
    
    /**
     * A signed byte, so it holds -128 to 127. It is copied and parceled but not compared.
     */
    public byte mOutsideTemperature;
    
    public byte getmOutsideTemperature() {
        return mOutsideTemperature;
    }
    
    public byte mWindStrongth;
    public byte getmWindStrongth() {
        return mWindStrongth;
    }
    
    /**
     * writeToParcel overwrites this field on the sending instance before writing it. Any other
     * value set here is lost from that instance once it is parceled, although copyAcState still
     * copies whatever is present.
     */
    public byte mMaxWindSpeed = 7;
    public byte getmMaxWindSpeed() {
        return mMaxWindSpeed;
    }
    
    /**
     * Compared like the toggles, so each progress step, for example 40 to 41, returns
     * CleanProgress (59) unless an earlier field in the chain also changed.
     */
    public byte mCleanProgress;
    public byte getmCleanProgress() {
        return mCleanProgress;
    }
    
    public byte mIon;
    public byte getmIon() {
        return mIon;
    }
    
    public byte mColdHotBox;
    public byte getmColdHotBox() {
        return mColdHotBox;
    }
    
    /**
     * This field and mWindModeNext are parceled but neither copied by copyAcState nor compared by
     * currentAcStateChangeType.
     */
    public byte mWindModePrevious;
    
    public byte getmWindModePrevious() {
        return mWindModePrevious;
    }
    
    public byte mWindModeNext;
    
    public byte getmWindModeNext() {
        return mWindModeNext;
    }
    
    /**
     * Defaults to -1 rather than 0, unlike mWindSpeed. A fresh AcState compared with a snapshot
     * whose right speed is 0 and whose other fields are equal returns RightWindLevel (12).
     */
    public byte mRightWindSpeed = -1;
    
    public byte getmRightWindSpeed() {
        return mRightWindSpeed;
    }
    
    /**
     * Compared with !=, so any float difference, such as 22.0 to 22.5, counts. A NaN never equals
     * itself and always reports a change when the comparison reaches it.
     */
    public float mLeftTemperature;
    
    public float getmLeftTemperature() {
        return mLeftTemperature;
    }
    
    public float mRightTemperature;
    
    public float getmRightTemperature() {
        return mRightTemperature;
    }
    
    /**
     * Compared by calling equals on the current snapshot's string, so that string must be non-null
     * whenever the comparison reaches it. A null on the other side just counts as a change. A
     * difference in either the number or this text is enough to report a temperature change.
     */
    public String mLeftTemperatureString = "";
    
    public String getmLeftTemperatureString() {
        return mLeftTemperatureString;
    }
    
    public String mRightTemperatureString = "";
    
    public String getmRightTemperatureString() {
        return mRightTemperatureString;
    }
    
    /**
     * Parceled as an int, like mPm2dot5Outside, but neither copied by copyAcState nor compared by
     * currentAcStateChangeType.
     */
    public int mPm2dot5InnerCar;
    
    public int getmPm2dot5InnerCar() {
        return mPm2dot5InnerCar;
    }
    
    public int mPm2dot5Outside;
    
    public int getmPm2dot5Outside() {
        return mPm2dot5Outside;
    }
    
    public boolean mMaxFrontWindowFogClear;
    
    public boolean getmMaxFrontWindowFogClear() {
        return mMaxFrontWindowFogClear;
    }
    
    public boolean mAutoBackFogClear;
    
    public boolean getmAutoBackFogClear() {
        return mAutoBackFogClear;
    }
    
    /**
     * A byte compared by value in currentAcStateChangeType, as CoolMode (23), and by the CoolMode
     * voice command. Any change of value, not only on or off, counts.
     */
    public byte mCoolMode;
    
    public byte getmCoolMode() {
        return mCoolMode;
    }

    /**
     * Copied, parceled and checked by the RearPower voice command. currentAcStateChangeType has no
     * branch for it, so a rear power change alone returns None (0).
     */
    public boolean mRearPower;
    
    public boolean getmRearPower() {
        return mRearPower;
    }
    
    /**
     * Not copied by copyAcState, and not compared by currentAcStateChangeType.
     */
    public boolean mRearAc;
    
    public boolean getmRearAc() {
        return mRearAc;
    }
    
    public boolean mRearAuto;
    
    public boolean getmRearAuto() {
        return mRearAuto;
    }
    
    public boolean mRearDual;
    
    public boolean getmRearDual() {
        return mRearDual;
    }
    
    public boolean mRearSync;
    
    public boolean getmRearSync() {
        return mRearSync;
    }
    
    /**
     * Eight rear-left direction flags that mirror the front ones and are grouped the same way. Any
     * difference gives RearLeftWindMode (67), or RearLeftRightWindMode (69) when a rear right flag
     * also differs.
     */
    public boolean mRearWindUp;
    
    public boolean getmRearWindUp() {
        return mRearWindUp;
    }
    
    public boolean mRearWindParallel;
    
    public boolean getmRearWindParallel() {
        return mRearWindParallel;
    }
    
    public boolean mRearWindDown;
    
    public boolean getmRearWindDown() {
        return mRearWindDown;
    }
    
    public boolean mRearWindUpDown;
    
    public boolean getmRearWindUpDown() {
        return mRearWindUpDown;
    }
    
    public boolean mRearWindParallelDown;
    
    public boolean getmRearWindParallelDown() {
        return mRearWindParallelDown;
    }
    
    public boolean mRearWindUpParallel;
    
    public boolean getmRearWindUpParallel() {
        return mRearWindUpParallel;
    }
    
    public boolean mRearWindUpParallelDown;
    
    public boolean getmRearWindUpParallelDown() {
        return mRearWindUpParallelDown;
    }
    
    public boolean mRearWindModeAuto;
    
    public boolean getmRearWindModeAuto() {
        return mRearWindModeAuto;
    }
    
    /**
     * Rear right has four direction flags, like the front right. The voice codes RearRightWindUp
     * to RearRightWindModeAuto (112 to 115) have no case, so they always count as a change.
     */
    public boolean mRearRightWindUp;
    
    public boolean getmRearRightWindUp() {
        return mRearRightWindUp;
    }
    
    public boolean mRearRightWindParallel;
    
    public boolean getmRearRightWindParallel() {
        return mRearRightWindParallel;
    }
    
    public boolean mRearRightWindDown;
    
    public boolean getmRearRightWindDown() {
        return mRearRightWindDown;
    }
    
    public boolean mRearRightWindModeAuto;
    
    public boolean getmRearRightWindModeAuto() {
        return mRearRightWindModeAuto;
    }
    
    /**
     * Paired with mRearWindSpeed in the rear wind-level check, just as mWindSpeedAuto pairs with
     * mWindSpeed.
     */
    public boolean mRearWindSpeedAuto;
    
    public boolean getmRearWindSpeedAuto() {
        return mRearWindSpeedAuto;
    }
    
    public boolean mRearRightWindSpeedAuto;
    
    public boolean getmRearRightWindSpeedAuto() {
        return mRearRightWindSpeedAuto;
    }
    
    public boolean mRearRearLock;
    
    public boolean getmRearRearLock() {
        return mRearRearLock;
    }
    
    /**
     * Defaults to 0, and so does mRearRightWindSpeed, unlike the front right speed, which starts
     * at -1.
     */
    public byte mRearWindSpeed;
    
    public byte getmRearWindSpeed() {
        return mRearWindSpeed;
    }
    
    public byte mRearRightWindSpeed;
    
    public byte getmRearRightWindSpeed() {
        return mRearRightWindSpeed;
    }
    
    public byte mRearLeftSeatHeater;
    
    public byte getmRearLeftSeatHeater() {
        return mRearLeftSeatHeater;
    }
    
    public byte mRearRightSeatHeater;
    
    public byte getmRearRightSeatHeater() {
        return mRearRightSeatHeater;
    }
    
    public byte mRearLeftSeatCooler;
    
    public byte getmRearLeftSeatCooler() {
        return mRearLeftSeatCooler;
    }
    
    public byte mRearRightSeatCooler;
    
    public byte getmRearRightSeatCooler() {
        return mRearRightSeatCooler;
    }
    
    /**
     * Rear temperatures follow the front rules: float inequality or string inequality counts as a
     * change. The current snapshot's rear strings must be non-null when their comparison is
     * reached.
     */
    public float mRearLeftTemperature;
    
    public float getmRearLeftTemperature() {
        return mRearLeftTemperature;
    }
    
    public float mRearRightTemperature;
    
    public float getmRearRightTemperature() {
        return mRearRightTemperature;
    }
    
    public String mRearLeftTemperatureString = "";
    
    public String getmRearLeftTemperatureString() {
        return mRearLeftTemperatureString;
    }
    
    public String mRearRightTemperatureString = "";
    
    public String getmRearRightTemperatureString() {
        return mRearRightTemperatureString;
    }
    
    /**
     * Parceled, copied and compared as SeatSwSyncLevel (63). The SeatSwSyncLevel voice command
     * (88) has no case, so it always counts as a change.
     */
    public byte mSeatSwSyncLevel;
    
    public byte getmSeatSwSyncLevel() {
        return mSeatSwSyncLevel;
    }
    
    /**
     * Defaults to 0.5. It is parceled and copied but never compared, so it only travels with the
     * state.
     */
    public float mTempStep = 0.5f;
    public float getmTempStep() {
        return mTempStep;
    }
    
    /**
     * Not copied, and not compared by any method in this class.
     */
    public int mIconRef;
    
    public int getmIconRef() {
        return mIconRef;
    }
    /**
     * This and the following on/off features are compared late in the chain, after every rear
     * control, in the order they are declared here.
     */
    public boolean mFrontAirSupply;
    public boolean getmFrontAirSupply() {
		return mFrontAirSupply;
	}
    
    public boolean mMono;
    public boolean getmMono() {
		return mMono;
	}

	public boolean mLeftFull;
	public boolean getmLeftFull() {
		return mLeftFull;
	}

	public boolean mRightFull;
	public boolean getmRightFull() {
		return mRightFull;
	}
	
	public boolean mRest;
	public boolean getmRest() {
		return mRest;
	}

	public boolean mNanoe;
	public boolean getmNanoe() {
		return mNanoe;
	}
	public boolean mRearAirSupply;
	public boolean getmRearAirSupply() {
		return mRearAirSupply;
	}
	
	/**
	 * Seat area levels are plain bytes, written and read without the 1/0 boolean conversion, so
	 * their full byte value survives a parcel trip.
	 */
	public byte mLeftSeatArea;
	public byte getmLeftSeatArea() {
		return mLeftSeatArea;
	}
	public byte mRightSeatArea;
	public byte getmRightSeatArea() {
		return mRightSeatArea;
	}
	public byte mRearLeftSeatArea;
	public byte getmRearLeftSeatArea() {
		return mRearLeftSeatArea;
	}
	public byte mRearRightSeatArea;
	public byte getmRearRightSeatArea() {
		return mRearRightSeatArea;
	}
	public byte mRearLeftSeatMassage;
	public byte getmRearLeftSeatMassage() {
		return mRearLeftSeatMassage;
	}
	public byte mRearRightSeatMassage;
	public byte getmRearRightSeatMassage() {
		return mRearRightSeatMassage;
	}
	public byte mRearLeftSeatLumbar;
	public byte getmRearLeftSeatLumbar() {
		return mRearLeftSeatLumbar;
	}
	public byte mRearRightSeatLumbar;
	public byte getmRearRightSeatLumbar() {
		return mRearRightSeatLumbar;
	}
	/**
	 * Compared in currentAcStateChangeType after the rear lumbar fields and checked by its own
	 * voice command (116). The heater and refrigeration flags below follow the same pattern.
	 */
	public boolean mWindModeCooler;
	public boolean getmWindModeCooler() {
		return mWindModeCooler;
	}
	
	public boolean mWindModeHeater;
	public boolean getmWindModeHeater() {
		return mWindModeHeater;
	}
	
	public boolean mWindModeRefrigeration;
	public boolean getmWindModeRefrigeration() {
		return mWindModeRefrigeration;
	}
	
	public boolean mSmartMode;
	public boolean getmSmartMode() {
		return mSmartMode;
	}
	
	public boolean mForest;
	public boolean getmForest() {
		return mForest;
	}
	
	public boolean mUpperVent;
	public boolean getmUpperVent() {
		return mUpperVent;
	}
	
	/**
	 * The rear middle seat heater and cooler are the last fields parceled, copied and compared
	 * before power.
	 */
	public byte mRearMiddleSeatHeater;
	public byte getmRearMiddleSeatHeater() {
		return mRearMiddleSeatHeater;
	}
	
	public byte mRearMiddleSeatCooler;
	public byte getmRearMiddleSeatCooler() {
		return mRearMiddleSeatCooler;
	}
	
    /**
     * Leaves every field at its declared default: false for booleans, 0 for other bytes and
     * numbers, and empty strings. The exceptions are mMaxWindSpeed at 7, mRightWindSpeed at -1 and
     * mTempStep at 0.5.
     */
    public AcState() {}
	
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the private constructor reads them back, one for one.
     * Inserting, removing or reordering a write without the matching read shifts every later value
     * onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mSettingType);
        dest.writeByte(mPopupAcType);
        
        // Forty-six booleans follow as bytes, 1 for true and 0 for false, from mClimate through
        // mNegativeIon, before the first multi-level byte.
        dest.writeByte((byte)(mClimate ? 1 : 0));
        dest.writeByte((byte)(mPower ? 1 : 0));
        dest.writeByte((byte)(mManual ? 1 : 0));
        dest.writeByte((byte)(mAc ? 1 : 0));
        dest.writeByte((byte)(mPtc ? 1 : 0));
        dest.writeByte((byte)(mEcon ? 1 : 0));
        dest.writeByte((byte)(mAuto ? 1 : 0));
        dest.writeByte((byte)(mFrontWindowFogClear ? 1 : 0));
        dest.writeByte((byte)(mBackWindowFogClear ? 1 : 0));
        dest.writeByte((byte)(mFrontWindowHeater ? 1 : 0));
        dest.writeByte((byte)(mDual ? 1 : 0));
        dest.writeByte((byte)(mCycle ? 1 : 0));
        dest.writeByte((byte)(mAcMax ? 1 : 0));
        dest.writeByte((byte)(mWindUp ? 1 : 0));
        dest.writeByte((byte)(mWindParallel ? 1 : 0));
        dest.writeByte((byte)(mWindDown ? 1 : 0));
        dest.writeByte((byte)(mWindUpDown ? 1 : 0));
        dest.writeByte((byte)(mWindParallelDown ? 1 : 0));
        dest.writeByte((byte)(mWindUpParallel ? 1 : 0));
        dest.writeByte((byte)(mWindUpParallelDown ? 1 : 0));
        dest.writeByte((byte)(mWindModeAuto ? 1 : 0));
        dest.writeByte((byte)(mRightWindUp ? 1 : 0));
        dest.writeByte((byte)(mRightWindParallel ? 1 : 0));
        dest.writeByte((byte)(mRightWindDown ? 1 : 0));
        dest.writeByte((byte)(mRightWindModeAuto ? 1 : 0));
        dest.writeByte((byte)(mAcAuto ? 1 : 0));
        dest.writeByte((byte)(mSync ? 1 : 0));
        dest.writeByte((byte)(mWindSpeedAuto ? 1 : 0));
        dest.writeByte((byte)(mRightWindSpeedAuto ? 1 : 0));
        dest.writeByte((byte)(mAqs ? 1 : 0));
        dest.writeByte((byte)(mRearLock ? 1 : 0));
        dest.writeByte((byte)(mSteeringWheelHeater ? 1 : 0));
        dest.writeByte((byte)(mGlassHeater ? 1 : 0));
        dest.writeByte((byte)(mAirFiltration ? 1 : 0));
        dest.writeByte((byte)(m3Zone ? 1 : 0));
        dest.writeByte((byte)(mClean ? 1 : 0));
        dest.writeByte((byte)(mSwing ? 1 : 0));
        dest.writeByte((byte)(mSeatSwSync ? 1 : 0));
        dest.writeByte((byte)(mAirQuality ? 1 : 0));
        dest.writeByte((byte)(mAutoFogClear ? 1 : 0));
        dest.writeByte((byte)(mSoft ? 1 : 0));
        dest.writeByte((byte)(mNormal ? 1 : 0));
        dest.writeByte((byte)(mFast ? 1 : 0));
        dest.writeByte((byte)(mWindCeiling ? 1 : 0));
        dest.writeByte((byte)(mRightAuto ? 1 : 0));
        dest.writeByte((byte)(mNegativeIon ? 1 : 0));
        // Multi-level values go out as raw signed bytes, so each keeps its exact value in the
        // range -128 to 127.
        dest.writeByte((byte)(mWindMode));
        dest.writeByte((byte)(mWindSpeed));
        dest.writeByte((byte)(mLeftSeatHeater));
        dest.writeByte((byte)(mRightSeatHeater));
        dest.writeByte((byte)(mLeftSeatCooler));
        dest.writeByte((byte)(mRightSeatCooler));
        dest.writeByte((byte)(mLeftSeatMassage));
        dest.writeByte((byte)(mRightSeatMassage));
        dest.writeByte((byte)(mLeftSeatLumbar));
        dest.writeByte((byte)(mRightSeatLumbar));
        dest.writeByte((byte)(mUnitOfTemperature));
        dest.writeByte((byte)(mOutsideTemperature));
        dest.writeByte((byte)(mWindStrongth));
        // the maximum wind speed is always reset to 7 before it is sent
        mMaxWindSpeed = 7;
        dest.writeByte(mMaxWindSpeed);
        dest.writeByte((byte)(mCleanProgress));
        dest.writeByte((byte)(mIon));
        dest.writeByte((byte)(mColdHotBox));
        dest.writeByte((byte)(mWindModePrevious));
        dest.writeByte((byte)(mWindModeNext));
        dest.writeByte((byte)(mRightWindSpeed));
        
        // Floats, strings and ints are mixed from here on. The reader must call the matching read
        // method at the same position, or it misreads that value and every value after it.
        dest.writeFloat(mLeftTemperature);
        dest.writeFloat(mRightTemperature);
        // A null string makes the round trip as null. The temperature strings must stay non-null
        // for currentAcStateChangeType on the current snapshot.
        dest.writeString(mLeftTemperatureString);
        dest.writeString(mRightTemperatureString);
        dest.writeInt(mPm2dot5InnerCar);
        dest.writeInt(mPm2dot5Outside);
        
        dest.writeByte((byte)(mMaxFrontWindowFogClear ? 1 : 0));
        dest.writeByte(mCoolMode);
        dest.writeByte((byte)(mRearAc ? 1 : 0));
        // mIconRef is an int placed between two boolean bytes. Its readInt in the constructor sits
        // at the same point.
        dest.writeInt(mIconRef);
        dest.writeByte((byte)(mAutoBackFogClear ? 1 : 0));
        
        // The rear block starts here: nineteen boolean bytes, then two fan-level bytes, four seat
        // bytes, two floats and two strings.
        dest.writeByte((byte)(mRearPower ? 1 : 0));
        dest.writeByte((byte)(mRearAuto ? 1 : 0));
        dest.writeByte((byte)(mRearDual ? 1 : 0));
        dest.writeByte((byte)(mRearSync ? 1 : 0));
        dest.writeByte((byte)(mRearWindUp ? 1 : 0));
        dest.writeByte((byte)(mRearWindParallel ? 1 : 0));
        dest.writeByte((byte)(mRearWindDown ? 1 : 0));
        dest.writeByte((byte)(mRearWindUpDown ? 1 : 0));
        dest.writeByte((byte)(mRearWindParallelDown ? 1 : 0));
        dest.writeByte((byte)(mRearWindUpParallel ? 1 : 0));
        dest.writeByte((byte)(mRearWindUpParallelDown ? 1 : 0));
        dest.writeByte((byte)(mRearWindModeAuto ? 1 : 0));
        dest.writeByte((byte)(mRearRightWindUp ? 1 : 0));
        dest.writeByte((byte)(mRearRightWindParallel ? 1 : 0));
        dest.writeByte((byte)(mRearRightWindDown ? 1 : 0));
        dest.writeByte((byte)(mRearRightWindModeAuto ? 1 : 0));
        dest.writeByte((byte)(mRearWindSpeedAuto ? 1 : 0));
        dest.writeByte((byte)(mRearRightWindSpeedAuto ? 1 : 0));
        dest.writeByte((byte)(mRearRearLock ? 1 : 0));
        
        dest.writeByte((byte)(mRearWindSpeed));
        dest.writeByte((byte)(mRearRightWindSpeed));
        
        dest.writeByte((byte)(mRearLeftSeatHeater));
        dest.writeByte((byte)(mRearRightSeatHeater));
        dest.writeByte((byte)(mRearLeftSeatCooler));
        dest.writeByte((byte)(mRearRightSeatCooler));
        
        dest.writeFloat(mRearLeftTemperature);
        dest.writeFloat(mRearRightTemperature);
        dest.writeString(mRearLeftTemperatureString);
        dest.writeString(mRearRightTemperatureString);
        dest.writeByte((byte)(mSeatSwSyncLevel));
        
        // mTempStep is written as a float between the seat sync level byte and the front air
        // supply flag.
        dest.writeFloat(mTempStep);
        
        dest.writeByte((byte)(mFrontAirSupply ? 1 : 0));
        
        dest.writeByte((byte)(mMono ? 1 : 0));
        dest.writeByte((byte)(mLeftFull ? 1 : 0));
        dest.writeByte((byte)(mRightFull ? 1 : 0));
        dest.writeByte((byte)(mRest ? 1 : 0));
        dest.writeByte((byte)(mNanoe ? 1 : 0));
        dest.writeByte((byte)(mRearAirSupply ? 1 : 0));
        
        dest.writeByte(mLeftSeatArea);
        dest.writeByte(mRightSeatArea);
        dest.writeByte(mRearLeftSeatArea);
        dest.writeByte(mRearRightSeatArea);
        dest.writeByte(mRearLeftSeatMassage);
        dest.writeByte(mRearRightSeatMassage);
        dest.writeByte(mRearLeftSeatLumbar);
        dest.writeByte(mRearRightSeatLumbar);
        dest.writeByte((byte) (mWindModeCooler ? 1 : 0));
        dest.writeByte((byte) (mWindModeHeater ? 1 : 0));
        dest.writeByte((byte) (mWindModeRefrigeration ? 1 : 0));
        dest.writeByte((byte) (mSmartMode ? 1 : 0));
        dest.writeByte((byte) (mForest ? 1 : 0));
        dest.writeByte((byte) (mUpperVent ? 1 : 0));
        // The last two writes. A new field should be written after them and read after the last
        // read in the constructor, so the existing positions do not move.
        dest.writeByte(mRearMiddleSeatHeater);
        dest.writeByte(mRearMiddleSeatCooler);
    }
    
    /**
     * Required by Parcelable for unmarshalling. createFromParcel hands the parcel to the private
     * constructor, and newArray only allocates an array whose slots are null.
     */
    public static final Parcelable.Creator<AcState> CREATOR = new Parcelable.Creator<AcState>() {
        
        @Override
        public AcState[] newArray(int size) {
            return new AcState[size];
        }
        
        @Override
        public AcState createFromParcel(Parcel source) {
            return new AcState(source);
        }
    };
    
    /**
     * Returns the same static CREATOR instance.
     */
    public static Parcelable.Creator<AcState> getCreator() {
        return CREATOR;
    }
    
    /**
     * Reads in exactly the order writeToParcel writes. A boolean is true only for byte 1, so any
     * other byte, for example 2 or -1, reads as false.
     */
    private AcState(Parcel in) {
        mSettingType = in.readByte();
        mPopupAcType = in.readByte();
        mClimate = (1 == in.readByte());
        mPower = (1 == in.readByte());
        mManual = (1 == in.readByte());
        mAc = (1 == in.readByte());
        mPtc = (1 == in.readByte());
        mEcon = (1 == in.readByte());
        mAuto = (1 == in.readByte());
        mFrontWindowFogClear = (1 == in.readByte());
        mBackWindowFogClear = (1 == in.readByte());
        mFrontWindowHeater = (1 == in.readByte());
        mDual = (1 == in.readByte());
        mCycle = (1 == in.readByte());
        mAcMax = (1 == in.readByte());
        mWindUp = (1 == in.readByte());
        mWindParallel = (1 == in.readByte());
        mWindDown = (1 == in.readByte());
        mWindUpDown = (1 == in.readByte());
        mWindParallelDown = (1 == in.readByte());
        mWindUpParallel = (1 == in.readByte());
        mWindUpParallelDown = (1 == in.readByte());
        mWindModeAuto = (1 == in.readByte());
        mRightWindUp = (1 == in.readByte());
        mRightWindParallel = (1 == in.readByte());
        mRightWindDown = (1 == in.readByte());
        mRightWindModeAuto = (1 == in.readByte());
        mAcAuto = (1 == in.readByte());
        mSync = (1 == in.readByte());
        mWindSpeedAuto = (1 == in.readByte());
        mRightWindSpeedAuto = (1 == in.readByte());
        mAqs = (1 == in.readByte());
        mRearLock = (1 == in.readByte());
        mSteeringWheelHeater = (1 == in.readByte());
        mGlassHeater = (1 == in.readByte());
        mAirFiltration = (1 == in.readByte());
        m3Zone = (1 == in.readByte());
        mClean = (1 == in.readByte());
        mSwing = (1 == in.readByte());
        mSeatSwSync = (1 == in.readByte());
        mAirQuality = (1 == in.readByte());
        mAutoFogClear = (1 == in.readByte());
        mSoft = (1 == in.readByte());
        mNormal = (1 == in.readByte());
        mFast = (1 == in.readByte());
        mWindCeiling = (1 == in.readByte());
        mRightAuto = (1 == in.readByte());
        mNegativeIon = (1 == in.readByte());
        mWindMode = in.readByte();
        mWindSpeed = in.readByte();
        mLeftSeatHeater = in.readByte();
        mRightSeatHeater = in.readByte();
        mLeftSeatCooler = in.readByte();
        mRightSeatCooler = in.readByte();
        mLeftSeatMassage = in.readByte();
        mRightSeatMassage = in.readByte();
        mLeftSeatLumbar = in.readByte();
        mRightSeatLumbar = in.readByte();
        mUnitOfTemperature = in.readByte();
        mOutsideTemperature = in.readByte();
        mWindStrongth = in.readByte();
        // Takes whatever was written, which from writeToParcel is always 7.
        mMaxWindSpeed = in.readByte();
        mCleanProgress = in.readByte();
        mIon = in.readByte();
        mColdHotBox = in.readByte();
        mWindModePrevious = in.readByte();
        mWindModeNext = in.readByte();
        mRightWindSpeed = in.readByte();
        mLeftTemperature = in.readFloat();
        mRightTemperature = in.readFloat();
        // readString returns null if a null was written, and that null then reaches the equals
        // calls in currentAcStateChangeType.
        mLeftTemperatureString = in.readString();
        mRightTemperatureString = in.readString();
        mPm2dot5InnerCar = in.readInt();
        mPm2dot5Outside = in.readInt();
        mMaxFrontWindowFogClear = (1 == in.readByte());
        mCoolMode = in.readByte();
        mRearAc = (1 == in.readByte());
        // Read as an int at the same position where writeToParcel calls writeInt, between mRearAc
        // and mAutoBackFogClear.
        mIconRef = in.readInt();
        mAutoBackFogClear = (1 == in.readByte());
        
        mRearPower = (1 == in.readByte());
        mRearAuto = (1 == in.readByte());
        mRearDual = (1 == in.readByte());
        mRearSync = (1 == in.readByte());
        mRearWindUp = (1 == in.readByte());
        mRearWindParallel = (1 == in.readByte());
        mRearWindDown = (1 == in.readByte());
        mRearWindUpDown = (1 == in.readByte());
        mRearWindParallelDown = (1 == in.readByte());
        mRearWindUpParallel = (1 == in.readByte());
        mRearWindUpParallelDown = (1 == in.readByte());
        mRearWindModeAuto = (1 == in.readByte());
        mRearRightWindUp = (1 == in.readByte());
        mRearRightWindParallel = (1 == in.readByte());
        mRearRightWindDown = (1 == in.readByte());
        mRearRightWindModeAuto = (1 == in.readByte());
        mRearWindSpeedAuto = (1 == in.readByte());
        mRearRightWindSpeedAuto = (1 == in.readByte());
        mRearRearLock = (1 == in.readByte());
        
        mRearWindSpeed = in.readByte();
        mRearRightWindSpeed = in.readByte();
        
        mRearLeftSeatHeater = in.readByte();
        mRearRightSeatHeater = in.readByte();
        mRearLeftSeatCooler = in.readByte();
        mRearRightSeatCooler = in.readByte();
        
        mRearLeftTemperature = in.readFloat();
        mRearRightTemperature = in.readFloat();
        mRearLeftTemperatureString = in.readString();
        mRearRightTemperatureString = in.readString();
        mSeatSwSyncLevel = in.readByte();
        mTempStep = in.readFloat();
        mFrontAirSupply = (1 == in.readByte());
        mMono = (1 == in.readByte());
        mLeftFull = (1 == in.readByte());
        mRightFull = (1 == in.readByte());
        mRest = (1 == in.readByte());
        mNanoe = (1 == in.readByte());
        mRearAirSupply = (1 == in.readByte());
        
        mLeftSeatArea = in.readByte();
        mRightSeatArea = in.readByte();
        mRearLeftSeatArea = in.readByte();
        mRearRightSeatArea = in.readByte();
        mRearLeftSeatMassage = in.readByte();
        mRearRightSeatMassage = in.readByte();
        mRearLeftSeatLumbar = in.readByte();
        mRearRightSeatLumbar = in.readByte();
        mWindModeCooler = (1 == in.readByte());
        mWindModeHeater = (1 == in.readByte());
        mWindModeRefrigeration = (1 == in.readByte());
        mSmartMode = (1 == in.readByte());
        mForest = (1 == in.readByte());
        mUpperVent = (1 == in.readByte());
        mRearMiddleSeatHeater = in.readByte();
        mRearMiddleSeatCooler = in.readByte();
    }
    /**
     * Walks a fixed chain of comparisons and returns the first DisplayType code whose fields
     * differ, so one call reports at most one change. The order runs front wind level, front
     * temperature, front direction flags, mWindMode, front toggles and seat levels, rear controls,
     * later features, then power. If mWindSpeed goes from 3 to 4 and mAc flips, the result is
     * LeftWindLevel (8) and the Ac change goes unreported. Neither argument may be null.
     */
    public static int currentAcStateChangeType(AcState currentAcState, AcState destAcState) {
    	int changeType = DisplayType.None;
    	// Left and right are checked as a pair. If the left level differs, the right is then
    	// checked so the result can rise to LeftRightWindLevel (6).
    	if(currentAcState.mWindSpeed != destAcState.mWindSpeed || 
        		currentAcState.mWindSpeedAuto != destAcState.mWindSpeedAuto) {
    		changeType = DisplayType.LeftWindLevel;
    		if(currentAcState.mRightWindSpeed != destAcState.mRightWindSpeed
    				|| currentAcState.mRightWindSpeedAuto != destAcState.mRightWindSpeedAuto){
    			changeType = DisplayType.LeftRightWindLevel;
    		}
    	}else if(currentAcState.mRightWindSpeed != destAcState.mRightWindSpeed
    			|| currentAcState.mRightWindSpeedAuto != destAcState.mRightWindSpeedAuto){
    		// Reached only when the left level matched, so a right-only change gives
    		// RightWindLevel (12).
    		changeType = DisplayType.RightWindLevel;
    	}else if(currentAcState.mLeftTemperature != destAcState.mLeftTemperature
    			|| !currentAcState.mLeftTemperatureString.equals(destAcState.mLeftTemperatureString)){
    		// Reached only when both wind levels matched. Left going from 22.0 to 22.5 with the
    		// right unchanged gives LeftTemp (1); with both changed it gives LeftRightTemp (5).
    		changeType = DisplayType.LeftTemp;
    		if(currentAcState.mRightTemperature != destAcState.mRightTemperature
    				|| !currentAcState.mRightTemperatureString.equals(destAcState.mRightTemperatureString)){
    			changeType = DisplayType.LeftRightTemp;
    		}
    	}else if(currentAcState.mRightTemperature != destAcState.mRightTemperature
    			|| !currentAcState.mRightTemperatureString.equals(destAcState.mRightTemperatureString)){
    		changeType = DisplayType.RightTemp;
    	}else if(currentAcState.mWindUp != destAcState.mWindUp 
        		|| currentAcState.mWindParallel != destAcState.mWindParallel
        		|| currentAcState.mWindDown != destAcState.mWindDown
        		|| currentAcState.mWindUpDown != destAcState.mWindUpDown
        		|| currentAcState.mWindParallelDown != destAcState.mWindParallelDown
        		|| currentAcState.mWindUpParallel != destAcState.mWindUpParallel
        		|| currentAcState.mWindUpParallelDown != destAcState.mWindUpParallelDown
        		|| currentAcState.mWindModeAuto != destAcState.mWindModeAuto){
        	// Any of the eight left flags differing gives LeftWindMode (9). The four right flags
        	// are then checked so the result can rise to LeftRightWindMode (7).
        	changeType = DisplayType.LeftWindMode;
        	if(currentAcState.mRightWindUp != destAcState.mRightWindUp 
        			|| currentAcState.mRightWindParallel != destAcState.mRightWindParallel
        			|| currentAcState.mRightWindDown != destAcState.mRightWindDown
        			|| currentAcState.mRightWindModeAuto != destAcState.mRightWindModeAuto){
        		changeType = DisplayType.LeftRightWindMode;
        	}
        }else if(currentAcState.mRightWindUp != destAcState.mRightWindUp 
        		|| currentAcState.mRightWindParallel != destAcState.mRightWindParallel
        		|| currentAcState.mRightWindDown != destAcState.mRightWindDown
        		|| currentAcState.mRightWindModeAuto != destAcState.mRightWindModeAuto){
        	changeType = DisplayType.RightWindMode;
        }else if(currentAcState.mWindMode != destAcState.mWindMode){
        	// Consulted only after all twelve direction flags matched. It maps to the combined
        	// code 7, not to either side.
        	changeType = DisplayType.LeftRightWindMode;
        }else if(currentAcState.mManual != destAcState.mManual){
        	// From here on each branch compares a single field in the order listed, so a field
        	// earlier in the chain masks every later one.
        	changeType = DisplayType.Manual;
        }else if(currentAcState.mAc != destAcState.mAc){
        	changeType = DisplayType.Ac;
        }else if(currentAcState.mPtc != destAcState.mPtc){
        	changeType = DisplayType.Ptc;
        }else if(currentAcState.mEcon != destAcState.mEcon){
        	changeType = DisplayType.Econ;
        }else if(currentAcState.mAuto != destAcState.mAuto){
        	changeType = DisplayType.Auto;
        }else if(currentAcState.mFrontWindowFogClear != destAcState.mFrontWindowFogClear){
        	changeType = DisplayType.FrontWindowFogClear;
        }else if(currentAcState.mMaxFrontWindowFogClear != destAcState.mMaxFrontWindowFogClear){
        	changeType = DisplayType.MaxFrontWindowFogClear;
        }else if(currentAcState.mCoolMode != destAcState.mCoolMode){
        	changeType = DisplayType.CoolMode;
        }else if(currentAcState.mBackWindowFogClear != destAcState.mBackWindowFogClear){
        	changeType = DisplayType.BackWindowFogClear;
        }else if(currentAcState.mFrontWindowHeater != destAcState.mFrontWindowHeater){
        	changeType = DisplayType.FrontWindowHeater;
        }else if(currentAcState.mDual != destAcState.mDual){
        	changeType = DisplayType.Dual;
        }else if(currentAcState.mCycle != destAcState.mCycle){
        	changeType = DisplayType.Cycle;
        }else if(currentAcState.mAcMax != destAcState.mAcMax){
        	changeType = DisplayType.AcMax;
        }else if(currentAcState.mAcAuto != destAcState.mAcAuto){
        	changeType = DisplayType.AcAuto;
        }else if(currentAcState.mSync != destAcState.mSync){
        	changeType = DisplayType.Sync;
        }else if(currentAcState.mAqs != destAcState.mAqs){
        	changeType = DisplayType.Aqs;
        }else if(currentAcState.mRearLock != destAcState.mRearLock){
        	changeType = DisplayType.RearLock;
        }else if(currentAcState.mSteeringWheelHeater != destAcState.mSteeringWheelHeater){
        	changeType = DisplayType.SteeringWheelHeater;
        }else if(currentAcState.mGlassHeater != destAcState.mGlassHeater){
        	changeType = DisplayType.GlassHeater;
        }else if(currentAcState.mAirFiltration != destAcState.mAirFiltration){
        	changeType = DisplayType.AirFiltration;
        }else if(currentAcState.m3Zone != destAcState.m3Zone){
        	changeType = DisplayType.Zone3;
        }else if(currentAcState.mClean != destAcState.mClean){
        	changeType = DisplayType.Clean;
        }else if(currentAcState.mSwing != destAcState.mSwing){
        	changeType = DisplayType.Swing;
        }else if(currentAcState.mSeatSwSync != destAcState.mSeatSwSync){
        	changeType = DisplayType.SeatSwSync;
        }else if(currentAcState.mAirQuality != destAcState.mAirQuality){
        	changeType = DisplayType.AirQuality;
        }else if(currentAcState.mAutoFogClear != destAcState.mAutoFogClear){
        	changeType = DisplayType.AutoFogClear;
        }else if(currentAcState.mSoft != destAcState.mSoft){
        	changeType = DisplayType.Soft;
        }else if(currentAcState.mNormal != destAcState.mNormal){
        	changeType = DisplayType.Normal;
        }else if(currentAcState.mFast != destAcState.mFast){
        	changeType = DisplayType.Fast;
        }else if(currentAcState.mWindCeiling != destAcState.mWindCeiling){
        	changeType = DisplayType.WindCeiling;
        }else if(currentAcState.mRightAuto != destAcState.mRightAuto){
        	changeType = DisplayType.RightAuto;
        }else if(currentAcState.mNegativeIon != destAcState.mNegativeIon){
        	changeType = DisplayType.NegativeIon;
        }else if(currentAcState.mLeftSeatHeater != destAcState.mLeftSeatHeater){
        	changeType = DisplayType.LeftSeatHeater;
        }else if(currentAcState.mRightSeatHeater != destAcState.mRightSeatHeater){
        	changeType = DisplayType.RightSeatHeater;
        }else if(currentAcState.mLeftSeatCooler != destAcState.mLeftSeatCooler){
        	changeType = DisplayType.LeftSeatCooler;
        }else if(currentAcState.mRightSeatCooler != destAcState.mRightSeatCooler){
        	changeType = DisplayType.RightSeatCooler;
        }else if(currentAcState.mLeftSeatMassage != destAcState.mLeftSeatMassage){
        	changeType = DisplayType.LeftSeatMassage;
        }else if(currentAcState.mRightSeatMassage != destAcState.mRightSeatMassage){
        	changeType = DisplayType.RightSeatMassage;
        }else if(currentAcState.mLeftSeatLumbar != destAcState.mLeftSeatLumbar){
        	changeType = DisplayType.LeftSeatLumbar;
        }else if(currentAcState.mRightSeatLumbar != destAcState.mRightSeatLumbar){
        	changeType = DisplayType.RightSeatLumbar;
        }else if(currentAcState.mWindStrongth != destAcState.mWindStrongth){
        	changeType = DisplayType.WindStrongth;
        }else if(currentAcState.mCleanProgress != destAcState.mCleanProgress){
        	changeType = DisplayType.CleanProgress;
        }else if(currentAcState.mIon != destAcState.mIon){
        	changeType = DisplayType.Ion;
        }else if(currentAcState.mColdHotBox != destAcState.mColdHotBox){
        	changeType = DisplayType.ColdHotBox;
        }else if(currentAcState.mAutoBackFogClear != destAcState.mAutoBackFogClear){
        	changeType = DisplayType.AutoBackFogClear;
        }else if(currentAcState.mSeatSwSyncLevel != destAcState.mSeatSwSyncLevel){
        	changeType = DisplayType.SeatSwSyncLevel;
        }else if(currentAcState.mRearAuto != destAcState.mRearAuto){
        	// Rear controls begin here. Rear auto, dual and sync each map to their own code before
        	// the rear direction groups.
        	changeType = DisplayType.RearAuto;
        }else if(currentAcState.mRearDual != destAcState.mRearDual){
        	changeType = DisplayType.RearDual;
        }else if(currentAcState.mRearSync != destAcState.mRearSync){
        	changeType = DisplayType.RearSync;
        }else if(currentAcState.mRearWindUp != destAcState.mRearWindUp 
        		|| currentAcState.mRearWindParallel != destAcState.mRearWindParallel
        		|| currentAcState.mRearWindDown != destAcState.mRearWindDown
        		|| currentAcState.mRearWindUpDown != destAcState.mRearWindUpDown
        		|| currentAcState.mRearWindParallelDown != destAcState.mRearWindParallelDown
        		|| currentAcState.mRearWindUpParallel != destAcState.mRearWindUpParallel
        		|| currentAcState.mRearWindUpParallelDown != destAcState.mRearWindUpParallelDown
        		|| currentAcState.mRearWindModeAuto != destAcState.mRearWindModeAuto){
        	// Mirrors the front left/right direction logic: 67 for a rear-left change, upgraded to
        	// 69 when a rear right flag also differs.
        	changeType = DisplayType.RearLeftWindMode;
        	if(currentAcState.mRearRightWindUp != destAcState.mRearRightWindUp 
        			|| currentAcState.mRearRightWindParallel != destAcState.mRearRightWindParallel
        			|| currentAcState.mRearRightWindDown != destAcState.mRearRightWindDown
        			|| currentAcState.mRearRightWindModeAuto != destAcState.mRearRightWindModeAuto){
        		changeType = DisplayType.RearLeftRightWindMode;
        	}
        }else if(currentAcState.mRearRightWindUp != destAcState.mRearRightWindUp 
        		|| currentAcState.mRearRightWindParallel != destAcState.mRearRightWindParallel
        		|| currentAcState.mRearRightWindDown != destAcState.mRearRightWindDown
        		|| currentAcState.mRearRightWindModeAuto != destAcState.mRearRightWindModeAuto){
        	changeType = DisplayType.RearRightWindMode;
        }else if(currentAcState.mRearWindSpeed != destAcState.mRearWindSpeed 
        		|| currentAcState.mRearWindSpeedAuto != destAcState.mRearWindSpeedAuto){
        	// Rear wind levels come after the rear direction flags, the reverse of the front
        	// order, where levels are checked first.
        	changeType = DisplayType.RearLeftWindLevel;
        	if(currentAcState.mRearRightWindSpeed != destAcState.mRearRightWindSpeed
        			|| currentAcState.mRearRightWindSpeedAuto != destAcState.mRearRightWindSpeedAuto){
        		changeType = DisplayType.RearLeftRightWindLevel;
        	}
        }else if(currentAcState.mRearRightWindSpeed != destAcState.mRearRightWindSpeed
				|| currentAcState.mRearRightWindSpeedAuto != destAcState.mRearRightWindSpeedAuto){
			changeType = DisplayType.RearRightWindLevel;
		}else if(currentAcState.mRearLeftTemperature != destAcState.mRearLeftTemperature
				|| !currentAcState.mRearLeftTemperatureString.equals(destAcState.mRearLeftTemperatureString)){
			// The rear left string comparison calls equals on the current snapshot's string, so
			// that string must be non-null when this branch is reached.
			changeType = DisplayType.RearLeftTemp;
			if(currentAcState.mRearRightTemperature != destAcState.mRearRightTemperature
					|| !currentAcState.mRearRightTemperatureString.equals(destAcState.mRearRightTemperatureString)){
				changeType = DisplayType.RearLeftRightTemp;
			}
		}else if(currentAcState.mRearRightTemperature != destAcState.mRearRightTemperature
				|| !currentAcState.mRearRightTemperatureString.equals(destAcState.mRearRightTemperatureString)){
			changeType = DisplayType.RearRightTemp;
		}else if(currentAcState.mRearRearLock != destAcState.mRearRearLock){
			changeType = DisplayType.RearRearLock;
		}else if(currentAcState.mRearLeftSeatHeater != destAcState.mRearLeftSeatHeater){
			changeType = DisplayType.RearLeftSeatHeater;
		}else if(currentAcState.mRearRightSeatHeater != destAcState.mRearRightSeatHeater){
			changeType = DisplayType.RearRightSeatHeater;
		}else if(currentAcState.mRearLeftSeatCooler != destAcState.mRearLeftSeatCooler){
			changeType = DisplayType.RearLeftSeatCooler;
		}else if(currentAcState.mRearRightSeatCooler != destAcState.mRearRightSeatCooler){
			changeType = DisplayType.RearRightSeatCooler;
		}else if(currentAcState.mFrontAirSupply != destAcState.mFrontAirSupply){
			// This field and the ones after it are checked only when every field above matched.
			// Each maps to the code with the same name.
			changeType = DisplayType.FrontAirSupply;
		}else if(currentAcState.mMono != destAcState.mMono){
			changeType = DisplayType.Mono;
		}else if(currentAcState.mLeftFull != destAcState.mLeftFull){
			changeType = DisplayType.LeftFull;
		}else if(currentAcState.mRightFull != destAcState.mRightFull){
			changeType = DisplayType.RightFull;
		}else if(currentAcState.mRest != destAcState.mRest){
			changeType = DisplayType.Rest;
		}else if(currentAcState.mNanoe != destAcState.mNanoe){
			changeType = DisplayType.Nanoe;
		}else if(currentAcState.mRearAirSupply != destAcState.mRearAirSupply){
			changeType = DisplayType.RearAirSupply;
		}else if(currentAcState.mLeftSeatArea != destAcState.mLeftSeatArea){
			changeType = DisplayType.LeftSeatArea;
		}else if(currentAcState.mRightSeatArea != destAcState.mRightSeatArea){
			changeType = DisplayType.RightSeatArea;
		}else if(currentAcState.mRearLeftSeatArea != destAcState.mRearLeftSeatArea){
			changeType = DisplayType.RearLeftSeatArea;
		}else if(currentAcState.mRearRightSeatArea != destAcState.mRearRightSeatArea){
			changeType = DisplayType.RearRightSeatArea;
		}else if(currentAcState.mRearLeftSeatMassage != destAcState.mRearLeftSeatMassage){
			changeType = DisplayType.RearLeftSeatMassage;
		}else if(currentAcState.mRearRightSeatMassage != destAcState.mRearRightSeatMassage){
			changeType = DisplayType.RearRightSeatMassage;
		}else if(currentAcState.mRearLeftSeatLumbar != destAcState.mRearLeftSeatLumbar){
			changeType = DisplayType.RearLeftSeatLumbar;
		}else if(currentAcState.mRearRightSeatLumbar != destAcState.mRearRightSeatLumbar){
			changeType = DisplayType.RearRightSeatLumbar;
		}else if(currentAcState.mWindModeCooler != destAcState.mWindModeCooler){
			changeType = DisplayType.WindModeCooler;
		}else if(currentAcState.mWindModeHeater != destAcState.mWindModeHeater){
			changeType = DisplayType.WindModeHeater;
		}else if(currentAcState.mWindModeRefrigeration != destAcState.mWindModeRefrigeration){
			changeType = DisplayType.WindModeRefrigeration;
		}else if(currentAcState.mSmartMode != destAcState.mSmartMode){
			changeType = DisplayType.SmartMode;
		}else if(currentAcState.mForest != destAcState.mForest){
			changeType = DisplayType.Forest;
		}else if(currentAcState.mUpperVent != destAcState.mUpperVent){
			changeType = DisplayType.UpperVent;
		}else if(currentAcState.mRearMiddleSeatHeater != destAcState.mRearMiddleSeatHeater){
			// The rear middle seat levels are the last fields compared before power.
			changeType = DisplayType.RearMiddleSeatHeater;
		}else if(currentAcState.mRearMiddleSeatCooler != destAcState.mRearMiddleSeatCooler){
			changeType = DisplayType.RearMiddleSeatCooler;
		}else if(currentAcState.mPower != destAcState.mPower){
			// power is only reported when nothing else changed
			changeType = DisplayType.Power;
		}
		// The code is stored on the first argument, not the second, on every call, None included.
		// Readers of mPopupAcType must read it from currentAcState.
		currentAcState.mPopupAcType = (byte) changeType;
		return changeType;
	}
    /**
     * copy空调状态
     * @param srcAcState
     * @param dstAcState
     */
    public static void copyAcState(AcState srcAcState, AcState dstAcState) {
        // Assigns src to dst field by field. mSettingType, mPopupAcType, mClimate,
        // mWindModePrevious, mWindModeNext and both mPm2dot5 fields have no line here and keep
        // dst's values. The string fields end up sharing the same objects, which is harmless
        // because Java strings are immutable.
        dstAcState.mPower = srcAcState.mPower;
        dstAcState.mManual = srcAcState.mManual;
        dstAcState.mAc = srcAcState.mAc;
        dstAcState.mPtc = srcAcState.mPtc;
        dstAcState.mEcon = srcAcState.mEcon;
        dstAcState.mAuto = srcAcState.mAuto;
        dstAcState.mFrontWindowFogClear = srcAcState.mFrontWindowFogClear;
        dstAcState.mMaxFrontWindowFogClear = srcAcState.mMaxFrontWindowFogClear;
        dstAcState.mCoolMode = srcAcState.mCoolMode;
        dstAcState.mBackWindowFogClear = srcAcState.mBackWindowFogClear;
        dstAcState.mFrontWindowHeater = srcAcState.mFrontWindowHeater;
        dstAcState.mDual = srcAcState.mDual;
        dstAcState.mCycle = srcAcState.mCycle;
        dstAcState.mAcMax = srcAcState.mAcMax;
        dstAcState.mWindUp = srcAcState.mWindUp;
        dstAcState.mWindParallel = srcAcState.mWindParallel;
        dstAcState.mWindDown = srcAcState.mWindDown;
        dstAcState.mWindUpDown = srcAcState.mWindUpDown;
        dstAcState.mWindParallelDown = srcAcState.mWindParallelDown;
        dstAcState.mWindUpParallel = srcAcState.mWindUpParallel;
        dstAcState.mWindUpParallelDown = srcAcState.mWindUpParallelDown;
        dstAcState.mWindModeAuto = srcAcState.mWindModeAuto;
        dstAcState.mRightWindUp = srcAcState.mRightWindUp;
        dstAcState.mRightWindParallel = srcAcState.mRightWindParallel;
        dstAcState.mRightWindDown = srcAcState.mRightWindDown;
        dstAcState.mRightWindModeAuto = srcAcState.mRightWindModeAuto;
        dstAcState.mAcAuto = srcAcState.mAcAuto;
        dstAcState.mSync = srcAcState.mSync;
        dstAcState.mWindSpeedAuto = srcAcState.mWindSpeedAuto;
        dstAcState.mRightWindSpeedAuto = srcAcState.mRightWindSpeedAuto;
        dstAcState.mAqs = srcAcState.mAqs;
        dstAcState.mRearLock = srcAcState.mRearLock;
        dstAcState.mSteeringWheelHeater = srcAcState.mSteeringWheelHeater;
        dstAcState.mGlassHeater = srcAcState.mGlassHeater;
        dstAcState.mAirFiltration = srcAcState.mAirFiltration;
        dstAcState.m3Zone = srcAcState.m3Zone;
        dstAcState.mClean = srcAcState.mClean;
        dstAcState.mSwing = srcAcState.mSwing;
        dstAcState.mSeatSwSync = srcAcState.mSeatSwSync;
        dstAcState.mAirQuality = srcAcState.mAirQuality;
        dstAcState.mAutoFogClear = srcAcState.mAutoFogClear;
        dstAcState.mSoft = srcAcState.mSoft;
        dstAcState.mNormal = srcAcState.mNormal;
        dstAcState.mFast = srcAcState.mFast;
        dstAcState.mWindCeiling = srcAcState.mWindCeiling;
        dstAcState.mRightAuto = srcAcState.mRightAuto;
        dstAcState.mNegativeIon = srcAcState.mNegativeIon;
        dstAcState.mWindMode = srcAcState.mWindMode;
        dstAcState.mWindSpeed = srcAcState.mWindSpeed;
        dstAcState.mLeftSeatHeater = srcAcState.mLeftSeatHeater;
        dstAcState.mRightSeatHeater = srcAcState.mRightSeatHeater;
        dstAcState.mLeftSeatCooler = srcAcState.mLeftSeatCooler;
        dstAcState.mRightSeatCooler = srcAcState.mRightSeatCooler;
        dstAcState.mLeftSeatMassage = srcAcState.mLeftSeatMassage;
        dstAcState.mRightSeatMassage = srcAcState.mRightSeatMassage;
        dstAcState.mLeftSeatLumbar = srcAcState.mLeftSeatLumbar;
        dstAcState.mRightSeatLumbar = srcAcState.mRightSeatLumbar;
        dstAcState.mUnitOfTemperature = srcAcState.mUnitOfTemperature;
        dstAcState.mOutsideTemperature = srcAcState.mOutsideTemperature;
        dstAcState.mWindStrongth = srcAcState.mWindStrongth;
        // Copied as is, whereas writeToParcel forces this field to 7 before writing it.
        dstAcState.mMaxWindSpeed = srcAcState.mMaxWindSpeed;
        dstAcState.mCleanProgress = srcAcState.mCleanProgress;
        dstAcState.mIon = srcAcState.mIon;
        dstAcState.mColdHotBox = srcAcState.mColdHotBox;
        dstAcState.mRightWindSpeed = srcAcState.mRightWindSpeed;
        dstAcState.mLeftTemperature = srcAcState.mLeftTemperature;
        dstAcState.mRightTemperature = srcAcState.mRightTemperature;
        dstAcState.mLeftTemperatureString = srcAcState.mLeftTemperatureString;
        dstAcState.mRightTemperatureString = srcAcState.mRightTemperatureString;
        dstAcState.mAutoBackFogClear = srcAcState.mAutoBackFogClear;
                
        // The rear block is copied in the same grouping that writeToParcel uses, with mRearPower
        // first.
        dstAcState.mRearPower = srcAcState.mRearPower;
        dstAcState.mRearAuto = srcAcState.mRearAuto;
        dstAcState.mRearDual = srcAcState.mRearDual;
        dstAcState.mRearSync = srcAcState.mRearSync;
        dstAcState.mRearWindUp = srcAcState.mRearWindUp;
        dstAcState.mRearWindParallel = srcAcState.mRearWindParallel;
        dstAcState.mRearWindDown = srcAcState.mRearWindDown;
        dstAcState.mRearWindUpDown = srcAcState.mRearWindUpDown;
        dstAcState.mRearWindParallelDown = srcAcState.mRearWindParallelDown;
        dstAcState.mRearWindUpParallel = srcAcState.mRearWindUpParallel;
        dstAcState.mRearWindUpParallelDown = srcAcState.mRearWindUpParallelDown;
        dstAcState.mRearWindModeAuto = srcAcState.mRearWindModeAuto;
        dstAcState.mRearRightWindUp = srcAcState.mRearRightWindUp;
        dstAcState.mRearRightWindParallel = srcAcState.mRearRightWindParallel;
        dstAcState.mRearRightWindDown = srcAcState.mRearRightWindDown;
        dstAcState.mRearRightWindModeAuto = srcAcState.mRearRightWindModeAuto;
        dstAcState.mRearWindSpeedAuto = srcAcState.mRearWindSpeedAuto;
        dstAcState.mRearRightWindSpeedAuto = srcAcState.mRearRightWindSpeedAuto;
        dstAcState.mRearRearLock = srcAcState.mRearRearLock;
        
        dstAcState.mRearWindSpeed = srcAcState.mRearWindSpeed;
        dstAcState.mRearRightWindSpeed = srcAcState.mRearRightWindSpeed;
        
        dstAcState.mRearLeftSeatHeater = srcAcState.mRearLeftSeatHeater;
        dstAcState.mRearRightSeatHeater = srcAcState.mRearRightSeatHeater;
        dstAcState.mRearLeftSeatCooler = srcAcState.mRearLeftSeatCooler;
        dstAcState.mRearRightSeatCooler = srcAcState.mRearRightSeatCooler;
        
        dstAcState.mRearLeftTemperature = srcAcState.mRearLeftTemperature;
        dstAcState.mRearRightTemperature = srcAcState.mRearRightTemperature;
        dstAcState.mRearLeftTemperatureString = srcAcState.mRearLeftTemperatureString;
        dstAcState.mRearRightTemperatureString = srcAcState.mRearRightTemperatureString;
        dstAcState.mSeatSwSyncLevel = srcAcState.mSeatSwSyncLevel;
        // mTempStep is copied even though no comparison reads it.
        dstAcState.mTempStep = srcAcState.mTempStep;
        
        dstAcState.mFrontAirSupply = srcAcState.mFrontAirSupply;
        
        dstAcState.mMono = srcAcState.mMono;
        dstAcState.mLeftFull = srcAcState.mLeftFull;
        dstAcState.mRightFull = srcAcState.mRightFull;
        dstAcState.mRest = srcAcState.mRest;
        dstAcState.mNanoe = srcAcState.mNanoe;
        dstAcState.mRearAirSupply = srcAcState.mRearAirSupply;
        
        dstAcState.mLeftSeatArea = srcAcState.mLeftSeatArea;
        dstAcState.mRightSeatArea = srcAcState.mRightSeatArea;
        dstAcState.mRearLeftSeatArea = srcAcState.mRearLeftSeatArea;
        dstAcState.mRearRightSeatArea = srcAcState.mRearRightSeatArea;
        dstAcState.mRearLeftSeatMassage = srcAcState.mRearLeftSeatMassage;
        dstAcState.mRearRightSeatMassage = srcAcState.mRearRightSeatMassage;
        dstAcState.mRearLeftSeatLumbar = srcAcState.mRearLeftSeatLumbar;
        dstAcState.mRearRightSeatLumbar = srcAcState.mRearRightSeatLumbar;
        dstAcState.mWindModeCooler = srcAcState.mWindModeCooler;
        dstAcState.mWindModeHeater = srcAcState.mWindModeHeater;
        dstAcState.mWindModeRefrigeration = srcAcState.mWindModeRefrigeration;
        dstAcState.mSmartMode = srcAcState.mSmartMode;
        dstAcState.mForest = srcAcState.mForest;
        dstAcState.mUpperVent = srcAcState.mUpperVent;
        dstAcState.mRearMiddleSeatHeater = srcAcState.mRearMiddleSeatHeater;
        dstAcState.mRearMiddleSeatCooler = srcAcState.mRearMiddleSeatCooler;
    }
    
    /**
     * Returns whether the one field named by currentAcState.mSettingType differs between the two
     * snapshots. It only reads them and ignores the second argument's mSettingType. With
     * mSettingType Ac (2) and mAc true in both, it returns false; with a code that has no case,
     * such as WindLevelIncrease (21), it returns true.
     */
    public static boolean excuteVoiceAcCommand(AcState currentAcState, AcState destAcState) {
        // Starts as true. Only the default branch falls through to the final return, so an
        // unlisted command always counts as a change.
        boolean changeCurrentState = true;
        switch (currentAcState.mSettingType) {
            case SettingType.Power:
                return changeCurrentState = (currentAcState.mPower != destAcState.mPower);
            case SettingType.Ac:
                return changeCurrentState = (currentAcState.mAc != destAcState.mAc);
            case SettingType.AcMax:
                return changeCurrentState = (currentAcState.mAcMax != destAcState.mAcMax);
            case SettingType.Auto:
                return changeCurrentState = (currentAcState.mAuto != destAcState.mAuto);
            case SettingType.FrontWindowFogClear:
                return changeCurrentState = (currentAcState.mFrontWindowFogClear != destAcState.mFrontWindowFogClear);
            case SettingType.BackWindowFogClear:
                return changeCurrentState = (currentAcState.mBackWindowFogClear != destAcState.mBackWindowFogClear);
            case SettingType.Cycle:
                return changeCurrentState = (currentAcState.mCycle != destAcState.mCycle);
            case SettingType.Sync:
                return changeCurrentState = (currentAcState.mSync != destAcState.mSync);
            case SettingType.Dual:
                return changeCurrentState = (currentAcState.mDual != destAcState.mDual);
            case SettingType.RearLock:
                return changeCurrentState = (currentAcState.mRearLock != destAcState.mRearLock);
            case SettingType.Aqs:
                return changeCurrentState = (currentAcState.mAqs != destAcState.mAqs);
            case SettingType.WindUp:
                return changeCurrentState = (currentAcState.mWindUp != destAcState.mWindUp);
            case SettingType.WindParallel:
                return changeCurrentState = (currentAcState.mWindParallel != destAcState.mWindParallel);
            case SettingType.WindDown:
                return changeCurrentState = (currentAcState.mWindDown != destAcState.mWindDown);
            case SettingType.WindUpDown:
                return changeCurrentState = (currentAcState.mWindUpDown != destAcState.mWindUpDown);
            case SettingType.WindParallelDown:
                return changeCurrentState = (currentAcState.mWindParallelDown != destAcState.mWindParallelDown);
            case SettingType.WindUpParallel:
                return changeCurrentState = (currentAcState.mWindUpParallel != destAcState.mWindUpParallel);
            case SettingType.WindUpParallelDown:
                return changeCurrentState = (currentAcState.mWindUpParallelDown != destAcState.mWindUpParallelDown);
            // The "Hoter" codes compare the SeatHeater level bytes, so a step such as 1 to 2
            // counts as a change, not only switching on or off.
            case SettingType.RightSeatHoter:
                return changeCurrentState = (currentAcState.mRightSeatHeater != destAcState.mRightSeatHeater);
            case SettingType.LeftSeatHoter:
                return changeCurrentState = (currentAcState.mLeftSeatHeater != destAcState.mLeftSeatHeater);
            case SettingType.RightSeatCooler:
                return changeCurrentState = (currentAcState.mRightSeatCooler != destAcState.mRightSeatCooler);
            case SettingType.LeftSeatCooler:
                return changeCurrentState = (currentAcState.mLeftSeatCooler != destAcState.mLeftSeatCooler);
            case SettingType.FrontWindowHeater:
                return changeCurrentState = (currentAcState.mFrontWindowHeater != destAcState.mFrontWindowHeater);
            case SettingType.SteeringWheelHeater:
                return changeCurrentState = (currentAcState.mSteeringWheelHeater != destAcState.mSteeringWheelHeater);
            case SettingType.RearPower:
                return changeCurrentState = (currentAcState.mRearPower != destAcState.mRearPower);
            case SettingType.RearAuto:
                return changeCurrentState = (currentAcState.mRearAuto != destAcState.mRearAuto);
            case SettingType.RearWindParallel:
                return changeCurrentState = (currentAcState.mRearWindParallel != destAcState.mRearWindParallel);
            case SettingType.RearWindUp:
                return changeCurrentState = (currentAcState.mRearWindUp != destAcState.mRearWindUp);
            case SettingType.RearWindDown:
                return changeCurrentState = (currentAcState.mRearWindDown != destAcState.mRearWindDown);
            case SettingType.RearWindParallelDown:
                return changeCurrentState = (currentAcState.mRearWindParallelDown != destAcState.mRearWindParallelDown);
            // The NegativeIcon code compares mNegativeIon, not the separate byte mIon.
            case SettingType.NegativeIcon:
                return changeCurrentState = (currentAcState.mNegativeIon != destAcState.mNegativeIon);
            case SettingType.Econ:
                return changeCurrentState = (currentAcState.mEcon != destAcState.mEcon);
            case SettingType.Ptc:
                return changeCurrentState = (currentAcState.mPtc != destAcState.mPtc);
            case SettingType.Soft:
                return changeCurrentState = (currentAcState.mSoft != destAcState.mSoft);
            case SettingType.Normal:
                return changeCurrentState = (currentAcState.mNormal != destAcState.mNormal);
            case SettingType.Fast:
                return changeCurrentState = (currentAcState.mFast != destAcState.mFast);
            case SettingType.AirFiltration:
                return changeCurrentState = (currentAcState.mAirFiltration != destAcState.mAirFiltration);
            case SettingType.Clean:
                return changeCurrentState = (currentAcState.mClean != destAcState.mClean);
            case SettingType.Swing:
            	return changeCurrentState = (currentAcState.mSwing != destAcState.mSwing);
            case SettingType.RearSync:
                return changeCurrentState = (currentAcState.mRearSync != destAcState.mRearSync);
            case SettingType.RearWindUpParallelDown:
                return changeCurrentState = (currentAcState.mRearWindUpParallelDown != destAcState.mRearWindUpParallelDown);
            case SettingType.RearWindUpDown:
                return changeCurrentState = (currentAcState.mRearWindUpDown != destAcState.mRearWindUpDown);
            case SettingType.RearWindUpParallel:
                return changeCurrentState = (currentAcState.mRearWindUpParallel != destAcState.mRearWindUpParallel);
            case SettingType.WindCeiling:
                return changeCurrentState = (currentAcState.mWindCeiling != destAcState.mWindCeiling);
            // mCoolMode is a byte, so any change of its value counts.
            case SettingType.CoolMode:
                return changeCurrentState = (currentAcState.mCoolMode != destAcState.mCoolMode);
			case SettingType.MaxFrontWindowFogClear:
				return changeCurrentState = (currentAcState.mMaxFrontWindowFogClear != destAcState.mMaxFrontWindowFogClear);
			case SettingType.Forest:
				return changeCurrentState = (currentAcState.mForest != destAcState.mForest);
			case SettingType.FrontAirSupply:
				return changeCurrentState = (currentAcState.mFrontAirSupply != destAcState.mFrontAirSupply);
			case SettingType.WindModeCooler:
				return changeCurrentState = (currentAcState.mWindModeCooler != destAcState.mWindModeCooler);
			case SettingType.WindModeHeater:
				return changeCurrentState = (currentAcState.mWindModeHeater != destAcState.mWindModeHeater);
			case SettingType.WindModeRefrigeration:
				return changeCurrentState = (currentAcState.mWindModeRefrigeration != destAcState.mWindModeRefrigeration);
			case SettingType.SmartMode:
				return changeCurrentState = (currentAcState.mSmartMode != destAcState.mSmartMode);
			case SettingType.UpperVent:
				return changeCurrentState = (currentAcState.mUpperVent != destAcState.mUpperVent);
			// The rear middle seat cases are the last listed. Every other rear seat command falls
			// to default and returns true.
			case SettingType.RearMiddleSeatHeater:
				return changeCurrentState = (currentAcState.mRearMiddleSeatHeater != destAcState.mRearMiddleSeatHeater);
			case SettingType.RearMiddleSeatCooler:
				return changeCurrentState = (currentAcState.mRearMiddleSeatCooler != destAcState.mRearMiddleSeatCooler);
            // Reached for every code without a case, including the increase, decrease, value,
            // Get/Save and byte-wrapped open/close codes, and for 0 or any unknown byte.
            default:
                
                break;
        }
        return changeCurrentState;
    }
}
