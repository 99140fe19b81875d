/*
 * Decodes raw byte frames in two directions: frames from the CAN box are turned into entity
 * objects (air conditioning, body, doors, radar, steering angle, original-car settings and state)
 * for the app layer, and frames from the system side are turned into car-status, panel-key,
 * volume, voice-command and touch events. Each of the two public entry points reads a type byte
 * through the inherited getDataType and hands the frame to one static parser. Every parser starts
 * at the inherited getDataIndex and walks the payload with a running index, reading packed bit
 * fields from the high bit down. Each parser ends with exactly one callback. Nothing is kept
 * between calls. A frame too short for its parser throws ArrayIndexOutOfBoundsException, which the
 * entry point catches, so that frame produces no callback.
 */
package com.qf.vehicle.service.protocal;

import com.qf.vehicle.entity.AcState;
import com.qf.vehicle.entity.CarbodyState;
import com.qf.vehicle.entity.DoorWindow;
import com.qf.vehicle.entity.OriginalCarSetting;
import com.qf.vehicle.entity.OriginalCarState;
import com.qf.vehicle.entity.RadarState;
import com.qf.vehicle.utils.JavaDecodeUtil;
import com.qf.vehicle.utils.QFLogcat;

import java.io.UnsupportedEncodingException;

/**
 * 数据解析
 */
public class QfSdkDataParse extends QfSdkDataRule {

	/**
	 * 解析CanBox到Sdk的数据
	 */
	public static final void parseCanbus2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk) {
		// The raw frame is passed to QFLogcat before any decoding, so a frame that later fails to
		// parse has still been printed.
		QFLogcat.print(msg);
		try {
			// The type byte selects the parser. A type that matches no case falls through the
			// switch with no callback and no error.
			byte type = getDataType(msg);
			switch (type) {
			case CanbusDataType.AcState:
				// AcState and AcStateEnable share one payload layout and one parser. The trailing
				// 0 or 1 only selects which callback receives the result.
				parseAcState2Sdk(msg, callbackCanbus2Sdk, 0);
				break;
			case CanbusDataType.CarbodyState:
				parseCarbodyState2Sdk(msg, callbackCanbus2Sdk);
				break;
			case CanbusDataType.DoorWindow:
				parseDoorWindow2Sdk(msg, callbackCanbus2Sdk);
				break;
			case CanbusDataType.RadarState:
				parseRadarState2Sdk(msg, callbackCanbus2Sdk);
				break;
			case CanbusDataType.SwcAngle:
				parseSwcAngle2Sdk(msg, callbackCanbus2Sdk);
				break;
			case CanbusDataType.OriginalCarSetting:
				parseOriginalCarSetting2Sdk(msg, callbackCanbus2Sdk);
				break;
			case CanbusDataType.OriginalCarState:
				parseOriginalCarState2Sdk(msg, callbackCanbus2Sdk);
				break;
			case CanbusDataType.AcStateEnable:
				parseAcState2Sdk(msg, callbackCanbus2Sdk, 1);
				break;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析Sdk到CanBox的数据
	 */
	public static final void parseSdk2Canbus(byte[] msg,
			CallbackSdk2Canbus callbackSdk2Canbus) {
		QFLogcat.print(msg);
		try {
			// Same dispatch scheme as parseCanbus2Sdk, but keyed on SystemDataType codes. Unknown
			// codes are ignored.
			byte type = getDataType(msg);
			switch (type) {
			case SystemDataType.CarStatus:
				parseCarStatus2Canbus(msg, callbackSdk2Canbus);
				break;
			case SystemDataType.PanelKey:
				parsePanelKey2Canbus(msg, callbackSdk2Canbus);
				break;
			case SystemDataType.SystemVolume:
				parseSystemVolume2Canbus(msg, callbackSdk2Canbus);
				break;
			case SystemDataType.VoiceCmd:
				parseVoiceCmd2Canbus(msg, callbackSdk2Canbus);
				break;
			case SystemDataType.TouchData:
				parseTouchData2Canbus(msg, callbackSdk2Canbus);
				break;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Besides truncated frames, this also catches a voice-command code outside the table
			// in parseVoiceCmd2Canbus.
			e.printStackTrace();
		}
	}

	/** 解析原车设置状态 到上层应用 */
	private static void parseOriginalCarSetting2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk) {
		// The payload is a fixed run of bytes followed by optional text. Within a byte, fields are
		// read from bit 7 downwards, and index is advanced only on the last field taken from that
		// byte.
		OriginalCarSetting originalCarSetting = new OriginalCarSetting();
		int index = getDataIndex();
		int len = getDataLenth(msg);

		// Stored as a short so the masked value stays unsigned, for example 0xC8 gives 200 rather
		// than -56.
		originalCarSetting.mSettingType = (short) (0xFF & msg[index++]);
		// Eight single-bit flags share this byte. All of them must be read before the index++ on
		// the last flag moves on.
		originalCarSetting.mDspSwitch = (byte) (1 & (msg[index] >> 7));
		originalCarSetting.mMute = (byte) (1 & (msg[index] >> 6));
		originalCarSetting.mVolumeChangeBySpeed = (byte) (1 & (msg[index] >> 5));
		originalCarSetting.mSoundEffect = (byte) (1 & (msg[index] >> 4));
		originalCarSetting.mBaseCenterPoint = (byte) (1 & (msg[index] >> 3));
		originalCarSetting.mDriverSoundField = (byte) (1 & (msg[index] >> 2));
		originalCarSetting.mNews = (byte) (1 & (msg[index] >> 1));
		originalCarSetting.mOtherFrequency = (byte) (1 & msg[index++]);

		originalCarSetting.mVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mBass = (byte) (0xFF & msg[index++]);
		originalCarSetting.mMiddle = (byte) (0xFF & msg[index++]);
		originalCarSetting.mTreble = (byte) (0xFF & msg[index++]);
		originalCarSetting.mWeightBass = (byte) (0xFF & msg[index++]);
		originalCarSetting.mBalance = (byte) (0xFF & msg[index++]);
		originalCarSetting.mFader = (byte) (0xFF & msg[index++]);

		// The byte is split into two nibbles, for example 0x35 gives position 3 and equalizer 5.
		// The mask after the shift removes sign-extended bits.
		originalCarSetting.mDspPosion = (byte) (0x0F & (msg[index] >> 4));
		originalCarSetting.mDspEqualizer = (byte) (0x0F & msg[index++]);
		originalCarSetting.mRdsZone = (byte) (1 & (msg[index] >> 7));
		originalCarSetting.mAudioPLT = (byte) (1 & (msg[index] >> 6));
		originalCarSetting.mPunch = (byte) (1 & (msg[index] >> 5));
		originalCarSetting.mPremidia = (byte) (1 & (msg[index] >> 4));
		originalCarSetting.mBeep = (byte) (1 & (msg[index] >> 3));
		originalCarSetting.mZipAudioRepair = (byte) (1 & (msg[index] >> 2));
		originalCarSetting.mDtsEffect = (byte) (1 & (msg[index] >> 1));
		originalCarSetting.mLoudness = (byte) (1 & msg[index++]);

		originalCarSetting.mDynamicComp = (byte) (1 & (msg[index] >> 7));
		originalCarSetting.mBtConnectState = (byte) (1 & (msg[index] >> 6));
		originalCarSetting.mAudioAutoSwitch = (byte) (1 & (msg[index] >> 5));
		// Only bits 7 to 4 are used. The index++ here skips the unused low nibble.
		originalCarSetting.mAuxAutoSwitch = (byte) (1 & (msg[index++] >> 4));
		originalCarSetting.mSurroundVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mLinkageVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mDolbyVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mNaviVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mAmusementVolume = (byte) (0xFF & msg[index++]);

		// Only the high nibble of this byte is read. The low four bits are skipped.
		originalCarSetting.mAudioChannel = (byte) (0x0F & (msg[index++] >> 4));
		originalCarSetting.mLRVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mRRVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mLFVolume = (byte) (0xFF & msg[index++]);
		originalCarSetting.mRFVolume = (byte) (0xFF & msg[index++]);

		// The byte is split into 3 bits and 5 bits, for example 0xA3 (1010 0011) gives mode 5 and
		// camera type 3.
		originalCarSetting.mBackcarMode = (byte) (0x07 & (msg[index] >> 5));
		originalCarSetting.mCameraType = (byte) (0x1F & msg[index++]);
		originalCarSetting.mBackcarTrackLine = (byte) (1 & (msg[index] >> 7));
		originalCarSetting.mBackcarRadar = (byte) (1 & (msg[index] >> 6));
		originalCarSetting.mFullScreenBackcar = (byte) (1 & (msg[index] >> 5));
		originalCarSetting.mBackcarMirror = (byte) (1 & (msg[index] >> 4));
		// Bits 2 to 0 of this byte are not read.
		originalCarSetting.mBackcarMute = (byte) (1 & (msg[index++] >> 3));
		// Only the high nibble is used here.
		originalCarSetting.mType360 = (byte) (0x0F & (msg[index++] >> 4));

		originalCarSetting.mUnitLength = (byte) (0x0F & (msg[index] >> 4));
		originalCarSetting.mUnitSpeed = (byte) (0x0F & (msg[index++]));
		originalCarSetting.mUnitTemprature = (byte) (0x0F & (msg[index] >> 4));
		originalCarSetting.mUnitCapacity = (byte) (0x0F & (msg[index++]));

		// The byte is split into 3 bits and 5 bits, the same split as the backcar mode and camera
		// byte.
		originalCarSetting.mAtmosphereLampMode = (byte) (0x07 & (msg[index] >> 5));
		originalCarSetting.mAtmosphereLampColor = (byte) (0x1F & msg[index++]);
		originalCarSetting.mAtmosphereLampLevel = (byte) (0x0F & (msg[index++] >> 4));

		originalCarSetting.mAtmosphereLampSwitch = (byte) (1 & (msg[index] >> 7));
		originalCarSetting.mWorkMode = (byte) (1 & (msg[index] >> 6));
		originalCarSetting.mRadarEnableAutoSwitch = (byte) (1 & (msg[index] >> 5));
		originalCarSetting.mDriverSeatSetting = (byte) (1 & (msg[index] >> 4));
		originalCarSetting.mSpliteScreen = (byte) (1 & (msg[index] >> 3));
		// This is a three-bit field in bits 2 to 0, so it is masked with 0x07 rather than 1.
		originalCarSetting.mDoorWarning = (byte) (0x07 & msg[index++]);
		originalCarSetting.mBackLightSwitch = (byte) (1 & (msg[index] >> 7));
		// Bit 7 is the switch flag and the low seven bits give a value of 0 to 127.
		originalCarSetting.mBackLightBightness = (byte) (0x7F & msg[index++]);

		originalCarSetting.mScreenRatioState = (byte) (0xFF & msg[index++]);

		// The index is not advanced past this last flag byte, so the text offset below is counted
		// from this byte.
		originalCarSetting.mWithoutOriginalCarDisplay = (byte) (1 & (msg[index] >> 7));
		originalCarSetting.mExternalMouse = (byte) (0x03 & (msg[index] >> 5));
		originalCarSetting.mOriginalKnobControl = (byte) (1 & (msg[index] >> 4));
		originalCarSetting.mTurnOffHeadlightDetection = (byte) (1 & (msg[index] >> 3));

		// Text starts 8 bytes after the current index and is len - 40 bytes long. For example, len
		// 50 gives 10 bytes. The guard matters because new String signals a bad range with an
		// IndexOutOfBoundsException that the ArrayIndexOutOfBoundsException catch does not cover.
		// When len is 40 or less, mCanboxVersion is left unset.
		if (len > 40 && index + 8 <= msg.length
				&& len - 40 <= msg.length - (index + 8)) {
			try {
				originalCarSetting.mCanboxVersion = new String(msg, index + 8,
						len - 40, "gb2312");
			} catch (UnsupportedEncodingException e) {
				// If the gb2312 charset is unavailable, the version stays unset and the callback
				// still fires.
				e.printStackTrace();
			}
		}

		callbackCanbus2Sdk.onGetOriginalCarSetting(originalCarSetting);
	}

	/** 解析原车状态 到上层应用 */
	private static void parseOriginalCarState2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk) {
		OriginalCarState car = new OriginalCarState();
		int index = getDataIndex();
		int len = getDataLenth(msg);

		car.mSettingType = (short) (0xFF & msg[index++]);
		// High nibble is the work mode and low nibble is the content description of the same byte.
		car.mWorkMode = (byte) (0x0F & (msg[index] >> 4));
		car.mContentDesctiption = (byte) (0x0F & msg[index++]);
		car.mRadioBandType = (byte) (0xFF & msg[index++]);
		car.mPreFrequencyIndex = (byte) (0xFF & msg[index++]);
		// Bits 7 to 4 are single flags and the low nibble holds a 0–15 signal value.
		car.mSt = (byte) (1 & (msg[index] >> 7));
		car.mASL = (byte) (1 & (msg[index] >> 6));
		car.mIconBt = (byte) (1 & (msg[index] >> 5));
		car.mIconPhone = (byte) (1 & (msg[index] >> 4));
		car.mIconPhoneSignal = (byte) (0x0F & msg[index++]);

		// JavaDecodeUtil takes the offset by value, so the caller must add 2 to index itself after
		// every 2-byte read.
		car.mFrequency = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		index += 2;

		// Four 2-bit fields per byte, for example 0xE4 (11 10 01 00) gives 3, 2, 1 and 0.
		car.mIconDisc1 = (byte) (3 & (msg[index] >> 6));
		car.mIconDisc2 = (byte) (3 & (msg[index] >> 4));
		car.mIconDisc3 = (byte) (3 & (msg[index] >> 2));
		car.mIconDisc4 = (byte) (3 & msg[index++]);

		car.mIconDisc5 = (byte) (3 & (msg[index] >> 6));
		car.mIconDisc6 = (byte) (3 & (msg[index] >> 4));
		// The low nibble of this byte is an index value rather than another 2-bit icon.
		car.mDiskIndex = (byte) (0x0F & msg[index++]);

		// Folder, file, track, minutes and seconds are five consecutive 2-byte values read the
		// same way, 10 bytes in total.
		car.mFolderIndex = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		index += 2;
		car.mFileIndex = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		index += 2;

		car.mTrackIndex = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		index += 2;
		car.mPlayMinutes = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		index += 2;
		car.mPlaySeconds = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		index += 2;

		car.mVolume = (byte) (0xFF & msg[index++]);
		car.mDspSettingType = (byte) (0xFF & msg[index++]);
		car.mDspBas = (byte) (0xFF & msg[index++]);
		car.mDspMid = (byte) (0xFF & msg[index++]);
		car.mDspTre = (byte) (0xFF & msg[index++]);
		car.mDspFad = (byte) (0xFF & msg[index++]);
		car.mDspBal = (byte) (0xFF & msg[index++]);

		car.mDspAsl = (byte) (1 & (msg[index] >> 7));
		car.mShowModeInfo = (byte) (1 & (msg[index] >> 6));
		// Only bits 7 to 5 are read. The index++ on this line skips the rest of the byte.
		car.mStringPerformanceState = (byte) (1 & (msg[index++] >> 5));

		car.mScanState = (byte) (3 & (msg[index] >> 6));
		car.mRptState = (byte) (3 & (msg[index] >> 4));
		car.mRandState = (byte) (3 & (msg[index] >> 2));
		// This is the last fixed byte. After it, index points at the gap before the text.
		car.mIconDiscIn = (byte) (3 & msg[index++]);
		// Same bounds guard as the setting text, with a 4-byte gap and length len - 32. For
		// example, len 40 reads 8 bytes from index + 4.
		if (len > 32 && index + 4 <= msg.length
				&& len - 32 <= msg.length - (index + 4)) {
			try {
				car.mStringContent = new String(msg, index + 4, len - 32,
						"gb2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		callbackCanbus2Sdk.onGetOriginalCarState(car);
	}

	/** 解析空调状态 到上层应用 */
	private static void parseAcState2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk, int callbackType) {

		// Fields are decoded strictly in payload order. The three getTemp calls depend on the unit
		// bit read earlier in the same frame.
		AcState state = new AcState();
		int index = getDataIndex();
		// Each flag is turned into a boolean by shifting its bit to position 0 and comparing with
		// 1.
		state.mPower = (((msg[index] >> 7) & 1) == 1);
		state.mAc = (((msg[index] >> 6) & 1) == 1);
		state.mAcAuto = (((msg[index] >> 5) & 1) == 1);
		state.mCycle = (((msg[index] >> 4) & 1) == 1);
		state.mAqs = (((msg[index] >> 3) & 1) == 1);
		state.mAuto = (((msg[index] >> 2) & 1) == 1);
		state.mSync = (((msg[index] >> 1) & 1) == 1);
		state.mDual = (((msg[index++]) & 1) == 1);
		state.mFrontWindowFogClear = (((msg[index] >> 7) & 1) == 1);
		state.mBackWindowFogClear = (((msg[index] >> 6) & 1) == 1);
		state.mAcMax = (((msg[index] >> 5) & 1) == 1);
		state.mEcon = (((msg[index] >> 4) & 1) == 1);
		state.mRearLock = (((msg[index] >> 3) & 1) == 1);
		state.mWindSpeedAuto = (((msg[index] >> 2) & 1) == 1);
		// The low two bits form a 0–3 strength value, so this byte carries six flags plus one
		// small number.
		state.mWindStrongth = (byte) (msg[index++] & 3);
		state.mWindUp = (((msg[index] >> 7) & 1) == 1);
		state.mWindParallel = (((msg[index] >> 6) & 1) == 1);
		state.mWindDown = (((msg[index] >> 5) & 1) == 1);
		state.mWindCeiling = (((msg[index] >> 4) & 1) == 1);
		// The low nibble gives a wind speed from 0 to 15.
		state.mWindSpeed = (byte) (msg[index++] & 15);
		state.mClean = (((msg[index] >> 7) & 1) == 1);
		state.mSwing = (((msg[index] >> 6) & 1) == 1);
		state.mSteeringWheelHeater = (((msg[index] >> 5) & 1) == 1);
		// Two-bit field taken from bits 4 and 3.
		state.mColdHotBox = (byte) ((msg[index] >> 3) & 3);
		state.mFrontAirSupply = (((msg[index] >> 2) & 1) == 1);
		state.mForest = (((msg[index] >> 1) & 1) == 1);
		state.mUpperVent = (((msg[index++]) & 1) == 1);
		// Only bit 7 is used and the whole byte is consumed. This must come before the temperature
		// reads, because the rear temperatures also use this front unit.
		state.mUnitOfTemperature = (byte) ((msg[index++] >> 7) & 1);
		// Left and right temperatures are one byte each and are formatted into text right away.
		state.mLeftTemperatureString = getTemp(msg[index++],
				state.mUnitOfTemperature);
		state.mRightTemperatureString = getTemp(msg[index++],
				state.mUnitOfTemperature);
		// Each byte carries two 0–15 levels, left in the high nibble and right in the low nibble.
		// For example 0x32 gives 3 and 2.
		state.mLeftSeatCooler = (byte) (msg[index] >> 4 & 15);
		state.mRightSeatCooler = (byte) (msg[index++] & 15);
		state.mLeftSeatHeater = (byte) (msg[index] >> 4 & 15);
		state.mRightSeatHeater = (byte) (msg[index++] & 15);
		// The byte cast does not change the bit value, and the comparison yields the boolean.
		state.mRearPower = (byte) ((msg[index] >> 7) & 1) == 1;
		state.mRearWindModeAuto = (byte) ((msg[index] >> 6) & 1) == 1;
		state.mRearSync = (byte) ((msg[index] >> 5) & 1) == 1;
		state.mRearDual = (byte) ((msg[index] >> 4) & 1) == 1;
		state.mRearRearLock = (byte) ((msg[index] >> 3) & 1) == 1;
		// Bits 1 and 0 of this byte are not read.
		state.mRearAuto = (byte) ((msg[index++] >> 2) & 1) == 1;
		state.mRearLeftSeatHeater = (byte) (msg[index] >> 4 & 15);
		state.mRearRightSeatHeater = (byte) (msg[index++] & 15);
		state.mRearWindUp = (byte) ((msg[index] >> 7) & 1) == 1;
		state.mRearWindParallel = (byte) ((msg[index] >> 6) & 1) == 1;
		state.mRearWindDown = (byte) ((msg[index] >> 5) & 1) == 1;
		state.mRearWindSpeed = (byte) (msg[index++] & 15);
		state.mRearLeftTemperatureString = getTemp(msg[index++],
				state.mUnitOfTemperature);
		state.mRearRightTemperatureString = getTemp(msg[index++],
				state.mUnitOfTemperature);
		state.mRearLeftSeatCooler = (byte) (msg[index] >> 4 & 15);
		state.mRearRightSeatCooler = (byte) (msg[index++] & 15);
		// The two raw temperature bytes follow later in the frame as plain numbers, separate from
		// the formatted strings above.
		state.mLeftTemperature = (byte) (msg[index++] & 0xFF);
		state.mRightTemperature = (byte) (msg[index++] & 0xFF);
		// High nibble is the setting type and low nibble is the right-side wind speed.
		state.mSettingType = (byte) (msg[index] >> 4 & 15);
		state.mRightWindSpeed = (byte) (msg[index++] & 15);
		state.mWindModeAuto = (byte) ((msg[index] >> 7) & 1) == 1;
		state.mRightWindModeAuto = (byte) ((msg[index] >> 6) & 1) == 1;
		state.mRightWindUp = (byte) ((msg[index] >> 5) & 1) == 1;
		state.mRightWindParallel = (byte) ((msg[index] >> 4) & 1) == 1;
		// Bits 2 to 0 are unused in this byte.
		state.mRightWindDown = (byte) ((msg[index++] >> 3) & 1) == 1;
		// The high nibble gives a 0–15 maximum speed and the low four bits are flags.
		state.mMaxWindSpeed = (byte) (msg[index] >> 4 & 15);
		state.mWindModeCooler = (byte) ((msg[index] >> 3) & 1) == 1;
		state.mWindModeHeater = (byte) ((msg[index] >> 2) & 1) == 1;
		state.mWindModeRefrigeration = (byte) ((msg[index] >> 1) & 1) == 1;
		state.mSmartMode = (byte) (msg[index++] & 1) == 1;
		state.mRearMiddleSeatHeater = (byte) (msg[index] >> 4 & 15);
		// This is the last byte read, so index is not advanced.
		state.mRearMiddleSeatCooler = (byte) (msg[index] & 15);

		// The dispatcher passes 1 only for AcStateEnable. Any other value routes to onGetAcState.
		if (callbackType == 1) {
			callbackCanbus2Sdk.onGetAcStateEnable(state);
		} else {
			callbackCanbus2Sdk.onGetAcState(state);
		}

	}

	/** 根据温度类型获取温度 */
	private static String getTemp(byte tem, byte unit) {
		// The empty default is never returned, because every branch below assigns a value.
		String temString = "";
		if (tem == 0) {
			temString = "Low";
		} else if (tem == -1) {
			temString = "High";
		} else if (tem == -2) {
			temString = "-.--";
		} else if (unit == 0) {
			// The unsigned byte is halved, for example 0x2D (45) gives "22.5℃". Any non-zero unit
			// gives ℉, for example 0x90 (144) gives "72.0℉".
			temString = (tem & 0xFF) / (float) 2 + "℃";
		} else {
			temString = (tem & 0xFF) / (float) 2 + "℉";
		}
		return temString;
	}

	/** 解析车身状态 到上层应用 */
	private static void parseCarbodyState2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk) {
		// The first five bytes hold single-bit flags, eight per byte, read from bit 7 downwards.
		// They are followed by 2-byte and 3-byte numeric fields.
		CarbodyState carbodyState = new CarbodyState();
		int index = getDataIndex();

		carbodyState.mHighbeam = (byte) (1 & (msg[index] >> 7));
		carbodyState.mDippedheadlight = (byte) (1 & (msg[index] >> 6));
		carbodyState.mBeforeFogLamps = (byte) (1 & (msg[index] >> 5));
		carbodyState.mAfterFogLamps = (byte) (1 & (msg[index] >> 4));
		carbodyState.mRightTurnSignal = (byte) (1 & (msg[index] >> 3));
		carbodyState.mLeftTurnSignal = (byte) (1 & (msg[index] >> 2));
		carbodyState.mHazardWarningSignal = (byte) (1 & (msg[index] >> 1));
		carbodyState.mBigLamps = (byte) (1 & msg[index++]);

		carbodyState.mSmallLamps = (byte) (1 & (msg[index] >> 7));
		carbodyState.mLampWidthLight = (byte) (1 & (msg[index] >> 6));
		carbodyState.mBackLight = (byte) (1 & (msg[index] >> 5));
		carbodyState.mBrakeLight = (byte) (1 & (msg[index] >> 4));
		carbodyState.mCautionLight = (byte) (1 & (msg[index] >> 3));
		carbodyState.mAutoHighbeam = (byte) (1 & (msg[index] >> 2));
		carbodyState.mEspLamps = (byte) (1 & (msg[index] >> 1));
		carbodyState.mAtmosphereLight = (byte) (1 & msg[index++]);

		carbodyState.mCentralDoorLock = (byte) (1 & (msg[index] >> 7));
		carbodyState.mFrontLeftDoorLock = (byte) (1 & (msg[index] >> 6));
		carbodyState.mFrontRightDoorLock = (byte) (1 & (msg[index] >> 5));
		carbodyState.mBackLeftDoorLock = (byte) (1 & (msg[index] >> 4));
		carbodyState.mBackRightDoorLock = (byte) (1 & (msg[index] >> 3));
		carbodyState.mBackDoorLock = (byte) (1 & (msg[index] >> 2));
		carbodyState.mFrontLeftWindow = (byte) (1 & (msg[index] >> 1));
		carbodyState.mFrontRightWindow = (byte) (1 & msg[index++]);

		carbodyState.mBackLeftWindowk = (byte) (1 & (msg[index] >> 7));
		carbodyState.mBackRightWindow = (byte) (1 & (msg[index] >> 6));
		carbodyState.mSkyWindow = (byte) (1 & (msg[index] >> 5));
		carbodyState.mEleBackDoor = (byte) (1 & (msg[index] >> 4));
		carbodyState.mDriverSafetyBelt = (byte) (1 & (msg[index] >> 3));
		carbodyState.mPassagerSafetyBelt = (byte) (1 & (msg[index] >> 2));
		carbodyState.mRearLeftSafetyBelt = (byte) (1 & (msg[index] >> 1));
		carbodyState.mRearRightSafetyBelt = (byte) (1 & msg[index++]);

		carbodyState.mIgnitionState = (byte) (1 & (msg[index] >> 7));
		carbodyState.mClutchState = (byte) (1 & (msg[index] >> 6));
		// Gear position is a single bit here, like the other flags in this byte.
		carbodyState.mGearPosition = (byte) (1 & (msg[index] >> 5));
		carbodyState.mHandbrake = (byte) (1 & (msg[index] >> 4));
		carbodyState.mCleaningLiquid = (byte) (1 & (msg[index] >> 3));
		carbodyState.mRainWipwerLevel = (byte) (1 & (msg[index] >> 2));
		carbodyState.mBottomPanelModel = (byte) (1 & (msg[index] >> 1));
		carbodyState.mDriveMode = (byte) (1 & msg[index++]);

		// A decoded value of 0xFFFF is replaced by -1, so callers get -1 instead of 65535.
		carbodyState.mInstantanSpeed = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mInstantanSpeed == 0xFFFF) {
			carbodyState.mInstantanSpeed = -1;
		}
		index += 2;

		carbodyState.mEngineSpeed = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mEngineSpeed == 0xFFFF) {
			carbodyState.mEngineSpeed = -1;
		}
		index += 2;

		// Scaled by 10, for example a raw value of 523 gives 52.3. The no-value check divides
		// 0xFFFF by 10f the same way, so a raw 0xFFFF compares exactly equal and becomes -1.
		carbodyState.mOilSurplus = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mOilSurplus == 0xFFFF / 10f) {
			carbodyState.mOilSurplus = -1;
		}
		index += 2;

		carbodyState.mRestCapacity = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mRestCapacity == 0xFFFF / 10f) {
			carbodyState.mRestCapacity = -1;
		}
		index += 2;

		// This is the only 3-byte field. Its no-value value is 0xFFFFFF, and the step below is 3
		// instead of 2.
		carbodyState.mDrivingMileageTotal = JavaDecodeUtil.byteArrToInt(msg, index, 3, false)
				/ 10f;
		if (carbodyState.mDrivingMileageTotal == 0xFFFFFF / 10f) {
			carbodyState.mDrivingMileageTotal = -1;
		}

		index += 3;
		carbodyState.mCanDriverMileageTotal = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mCanDriverMileageTotal == 0xFFFF / 10f) {
			carbodyState.mCanDriverMileageTotal = -1;
		}

		index += 2;
		carbodyState.mDrivingMileage1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mDrivingMileage1 == 0xFFFF / 10f) {
			carbodyState.mDrivingMileage1 = -1;
		}

		index += 2;
		carbodyState.mDrivingMileage2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mDrivingMileage2 == 0xFFFF / 10f) {
			carbodyState.mDrivingMileage2 = -1;
		}

		index += 2;
		carbodyState.mDrivingMileage3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mDrivingMileage3 == 0xFFFF / 10f) {
			carbodyState.mDrivingMileage3 = -1;
		}

		index += 2;
		carbodyState.mCanDriverMileage1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mCanDriverMileage1 == 0xFFFF / 10f) {
			carbodyState.mCanDriverMileage1 = -1;
		}

		index += 2;
		carbodyState.mCanDriverMileage2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mCanDriverMileage2 == 0xFFFF / 10f) {
			carbodyState.mCanDriverMileage2 = -1;
		}

		index += 2;
		carbodyState.mCanDriverMileage3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mCanDriverMileage3 == 0xFFFF / 10f) {
			carbodyState.mCanDriverMileage3 = -1;
		}

		index += 2;
		carbodyState.mElecDriverMileage1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecDriverMileage1 == 0xFFFF / 10f) {
			carbodyState.mElecDriverMileage1 = -1;
		}

		index += 2;
		carbodyState.mElecDriverMileage2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecDriverMileage2 == 0xFFFF / 10f) {
			carbodyState.mElecDriverMileage2 = -1;
		}

		index += 2;
		carbodyState.mElecDriverMileage3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecDriverMileage3 == 0xFFFF / 10f) {
			carbodyState.mElecDriverMileage3 = -1;
		}

		index += 2;
		carbodyState.mElecCanDriverMileage1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecCanDriverMileage1 == 0xFFFF / 10f) {
			carbodyState.mElecCanDriverMileage1 = -1;
		}

		index += 2;
		carbodyState.mElecCanDriverMileage2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecCanDriverMileage2 == 0xFFFF / 10f) {
			carbodyState.mElecCanDriverMileage2 = -1;
		}

		index += 2;
		carbodyState.mElecCanDriverMileage3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecCanDriverMileage3 == 0xFFFF / 10f) {
			carbodyState.mElecCanDriverMileage3 = -1;
		}

		index += 2;
		carbodyState.mElecPow1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecPow1 == 0xFFFF / 10f) {
			carbodyState.mElecPow1 = -1;
		}

		index += 2;
		carbodyState.mElecPow2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecPow2 == 0xFFFF / 10f) {
			carbodyState.mElecPow2 = -1;
		}

		index += 2;
		carbodyState.mElecPow3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mElecPow3 == 0xFFFF / 10f) {
			carbodyState.mElecPow3 = -1;
		}

		index += 2;
		// Six unit flags in bits 7 to 2. Bits 1 and 0 are unused, and the index++ below skips the
		// byte.
		carbodyState.mMileageUnit = (byte) (1 & (msg[index] >> 7));
		carbodyState.mSpeedUnit = (byte) (1 & (msg[index] >> 6));
		carbodyState.mOilConsumptionUnit = (byte) (1 & (msg[index] >> 5));
		carbodyState.mTempUnit = (byte) (1 & (msg[index] >> 4));
		carbodyState.mUnitOfInstantPowerConsumption = (byte) (1 & (msg[index] >> 3));
		carbodyState.mUnitOfComfortableDegree = (byte) (1 & (msg[index] >> 2));

		index++;
		carbodyState.mInstantFuelConsumption = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mInstantFuelConsumption == 0xFFFF / 10f) {
			carbodyState.mInstantFuelConsumption = -1;
		}

		index += 2;
		// Average speeds and driving times are not divided by 10. They use the integer 0xFFFF
		// check.
		carbodyState.mEquallySpeed1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mEquallySpeed1 == 0xFFFF) {
			carbodyState.mEquallySpeed1 = -1;
		}

		index += 2;
		carbodyState.mEquallySpeed2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mEquallySpeed2 == 0xFFFF) {
			carbodyState.mEquallySpeed2 = -1;
		}

		index += 2;
		carbodyState.mEquallySpeed3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mEquallySpeed3 == 0xFFFF) {
			carbodyState.mEquallySpeed3 = -1;
		}

		index += 2;
		carbodyState.mDriverTime1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mDriverTime1 == 0xFFFF) {
			carbodyState.mDriverTime1 = -1;
		}

		index += 2;
		carbodyState.mDriverTime2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mDriverTime2 == 0xFFFF) {
			carbodyState.mDriverTime2 = -1;
		}

		index += 2;
		carbodyState.mDriverTime3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		if (carbodyState.mDriverTime3 == 0xFFFF) {
			carbodyState.mDriverTime3 = -1;
		}

		index += 2;
		carbodyState.mAvgFuelConsumption1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mAvgFuelConsumption1 == 0xFFFF / 10f) {
			carbodyState.mAvgFuelConsumption1 = -1;
		}

		index += 2;
		carbodyState.mAvgFuelConsumption2 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mAvgFuelConsumption2 == 0xFFFF / 10f) {
			carbodyState.mAvgFuelConsumption2 = -1;
		}

		index += 2;
		carbodyState.mAvgFuelConsumption3 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mAvgFuelConsumption3 == 0xFFFF / 10f) {
			carbodyState.mAvgFuelConsumption3 = -1;
		}

		index += 2;
		carbodyState.mAvgFuelConsumption4 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mAvgFuelConsumption4 == 0xFFFF / 10f) {
			carbodyState.mAvgFuelConsumption4 = -1;
		}

		index += 2;
		carbodyState.mAvgFuelConsumption5 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mAvgFuelConsumption5 == 0xFFFF / 10f) {
			carbodyState.mAvgFuelConsumption5 = -1;
		}

		index += 2;
		carbodyState.mAvgFuelConsumption6 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mAvgFuelConsumption6 == 0xFFFF / 10f) {
			carbodyState.mAvgFuelConsumption6 = -1;
		}

		index += 2;
		carbodyState.mCurFuelConsumption1 = JavaDecodeUtil.byteArrToInt(msg, index, 2, false) / 10f;
		if (carbodyState.mCurFuelConsumption1 == 0xFFFF / 10f) {
			carbodyState.mCurFuelConsumption1 = -1;
		}

		index += 2;
		// Last byte of the frame. Only bits 7 to 5 are read, and index is not advanced.
		carbodyState.mCarKeepState = (byte) (1 & (msg[index] >> 7));
		carbodyState.mAutoHandBrake = (byte) (1 & (msg[index] >> 6));
		carbodyState.mRearMiddleSafetyBelt = (byte) (1 & (msg[index] >> 5));

		callbackCanbus2Sdk.onCarbodyState(carbodyState);
	}

	/** 解析车门窗状态 到上层应用 */
	private static void parseDoorWindow2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk) {
		// Only the first payload byte is read.
		DoorWindow doorWindow = new DoorWindow();
		int index = getDataIndex();

		doorWindow.mLeftFrontDoor = (byte) (1 & (msg[index] >> 7));
		doorWindow.mRightFrontDoor = (byte) (1 & (msg[index] >> 6));
		doorWindow.mLeftBackDoor = (byte) (1 & (msg[index] >> 5));
		doorWindow.mRightBackDoor = (byte) (1 & (msg[index] >> 4));
		doorWindow.mTrunk = (byte) (1 & (msg[index] >> 3));
		// Bits 1 and 0 of the byte are not read.
		doorWindow.mBonnet = (byte) (1 & (msg[index] >> 2));

		callbackCanbus2Sdk.onGetDoorWindow(doorWindow);
	}

	/** 解析雷达状态 到上层应用 */
	private static void parseRadarState2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk) {
		// The payload is 40 bytes: 12 front and back levels, 12 matching distances, then four
		// levels and four distances for each side.
		RadarState radarState = new RadarState();
		int index = getDataIndex();

		// Levels keep the signed byte value, and the cast is a no-op.
		radarState.mLeftFront1Level = (byte) msg[index++];
		radarState.mLeftFront2Level = (byte) msg[index++];
		radarState.mLeftFront3Level = (byte) msg[index++];
		radarState.mRightFront3Level = (byte) msg[index++];
		radarState.mRightFront2Level = (byte) msg[index++];
		radarState.mRightFront1Level = (byte) msg[index++];
		radarState.mLeftBack1Level = (byte) msg[index++];
		radarState.mLeftBack2Level = (byte) msg[index++];
		radarState.mLeftBack3Level = (byte) msg[index++];
		radarState.mRightBack3Level = (byte) msg[index++];
		radarState.mRightBack2Level = (byte) msg[index++];
		radarState.mRightBack1Level = (byte) msg[index++];

		// Distances are masked to an int in the range 0–255, for example 0xC8 gives 200.
		radarState.mLeftFront1Distance = msg[index++] & 0xFF;
		radarState.mLeftFront2Distance = msg[index++] & 0xFF;
		radarState.mLeftFront3Distance = msg[index++] & 0xFF;
		radarState.mRightFront3Distance = msg[index++] & 0xFF;
		radarState.mRightFront2Distance = msg[index++] & 0xFF;
		radarState.mRightFront1Distance = msg[index++] & 0xFF;
		radarState.mLeftBack1Distance = msg[index++] & 0xFF;
		radarState.mLeftBack2Distance = msg[index++] & 0xFF;
		radarState.mLeftBack3Distance = msg[index++] & 0xFF;
		radarState.mRightBack3Distance = msg[index++] & 0xFF;
		radarState.mRightBack2Distance = msg[index++] & 0xFF;
		radarState.mRightBack1Distance = msg[index++] & 0xFF;

		// The side blocks put their levels and distances together per side, unlike the front and
		// back group above.
		radarState.mLeftSide1Level = (byte) msg[index++];
		radarState.mLeftSide2Level = (byte) msg[index++];
		radarState.mLeftSide3Level = (byte) msg[index++];
		radarState.mLeftSide4Level = (byte) msg[index++];
		radarState.mLeftSide1Distance = msg[index++] & 0xFF;
		radarState.mLeftSide2Distance = msg[index++] & 0xFF;
		radarState.mLeftSide3Distance = msg[index++] & 0xFF;
		radarState.mLeftSide4Distance = msg[index++] & 0xFF;

		radarState.mRightSide1Level = (byte) msg[index++];
		radarState.mRightSide2Level = (byte) msg[index++];
		radarState.mRightSide3Level = (byte) msg[index++];
		radarState.mRightSide4Level = (byte) msg[index++];
		radarState.mRightSide1Distance = msg[index++] & 0xFF;
		radarState.mRightSide2Distance = msg[index++] & 0xFF;
		radarState.mRightSide3Distance = msg[index++] & 0xFF;
		radarState.mRightSide4Distance = msg[index++] & 0xFF;

		callbackCanbus2Sdk.onGetRadarState(radarState);
	}

	/** 解析方向盘角度 到上层应用 */
	private static void parseSwcAngle2Sdk(byte[] msg,
			CallbackCanbus2Sdk callbackCanbus2Sdk) {
		// Produces plain ints rather than an entity, and passes them straight to onGetSWCAngle.
		int index = getDataIndex();
		int angle = 0;
		// 第二字节最高位为符号位
		if (((msg[index + 1] >> 7) & 1) == 1) {
			// The angle is sign and magnitude, not two's complement. Bytes 0x10, 0x81 give -(16 +
			// 1 * 256) = -272, and 0x10, 0x01 give 272.
			angle = -((msg[index] & 0xFF) + (msg[index + 1] & 0x7F) * 256);
		} else {
			angle = (msg[index] & 0xFF) + (msg[index + 1] & 0x7F) * 256;
		}

		// Both values use the helper with true as its last argument, unlike the false used by the
		// other 2-byte reads in this class.
		int angleSpeed = JavaDecodeUtil.byteArrToInt(msg, index + 2, 2, true);
		int speed = JavaDecodeUtil.byteArrToInt(msg, index + 4, 2, true);

		callbackCanbus2Sdk.onGetSWCAngle(angle, angleSpeed, speed);
	}

	/**
	 * 解析Canbox中的CAR_STATUS 到上层应用
	 */
	private static void parseCarStatus2Canbus(byte[] msg,
			CallbackSdk2Canbus callbackSdk2Canbus) {
		int index = getDataIndex();
		// The first payload byte selects the event. The third byte is the on/off flag shared by
		// every case.
		byte state = msg[index];
		// Only a value of exactly 1 counts as open. Any other value gives false.
		boolean isOpen = msg[index + 2] == 1 ? true : false;

		// Codes 1 to 3 are forwarded unchanged as the car-state byte. Code 4 reports the voice
		// type from the second byte. Any other code produces no callback.
		switch (state) {
		case 1:
			callbackSdk2Canbus.onGetCarState((byte) 1, isOpen);
			break;
		case 2:
			callbackSdk2Canbus.onGetCarState((byte) 2, isOpen);
			break;
		case 3:
			callbackSdk2Canbus.onGetCarState((byte) 3, isOpen);
			break;
		case 4:
			// 收到语音状态变化信息
			callbackSdk2Canbus.onGetVoiceType(msg[index + 1], isOpen);
			break;
		}
	}

	/**
	 * 解析面板按键 到上层应用
	 */
	private static void parsePanelKey2Canbus(byte[] msg,
			CallbackSdk2Canbus callbackSdk2Canbus) {
		int index = getDataIndex();
		// Defaults to Nothing, so codes outside 1 to 5 are still delivered, as Nothing.
		QfSdkConstant.SwcFunc swc = QfSdkConstant.SwcFunc.Nothing;
		byte data = msg[index];
		switch (data) {
		case 1:
			swc = QfSdkConstant.SwcFunc.VolUp;
			break;
		case 2:
			swc = QfSdkConstant.SwcFunc.VolDown;
			break;
		case 3:
			swc = QfSdkConstant.SwcFunc.Mute;
			break;
		case 4:
			swc = QfSdkConstant.SwcFunc.Prev;
			break;
		case 5:
			swc = QfSdkConstant.SwcFunc.Next;
			break;
		}
		// The callback fires for every frame that reaches this parser, whatever the key byte
		// holds.
		callbackSdk2Canbus.onGetPanelKey(swc);
	}

	/**
	 * 解析系统音量变化 到上层应用
	 */
	private static void parseSystemVolume2Canbus(byte[] msg,
			CallbackSdk2Canbus callbackSdk2Canbus) {
		int index = getDataIndex();
		// Unknown operation codes also leave this as Nothing, and the callback still fires.
		QfSdkConstant.VolumeOptType mOptType = QfSdkConstant.VolumeOptType.Nothing;

		byte optType = msg[index];
		switch (optType) {
		case 0:
			mOptType = QfSdkConstant.VolumeOptType.Nothing;
			break;
		case 1:
			mOptType = QfSdkConstant.VolumeOptType.VolUp;
			break;
		case 2:
			mOptType = QfSdkConstant.VolumeOptType.VolDown;
			break;
		case 3:
			mOptType = QfSdkConstant.VolumeOptType.VolValue;
			break;
		}

		// Bit 7 is the mute flag and the low seven bits are the volume. For example, 0x8A gives
		// muted with value 10.
		boolean isMute = ((msg[index + 1] >> 7) & 1) == 1;
		byte value = (byte) (msg[index + 1] & 0x7F);

		callbackSdk2Canbus.onGetVolumeState(mOptType, isMute, value);

	}

	/**
	 * 解析系统语音命令数据到上层应用
	 */
	private static void parseVoiceCmd2Canbus(byte[] msg,
			CallbackSdk2Canbus callbackSdk2Canbus) {
		int index = getDataIndex();
		// The command code is the one packVoiceCommand writes (1 Ac, 2 Cd, 3 Radio, 4 Camera, 5 Focus,
		// 6 Window); temp, wind and volume follow it.
		QfSdkConstant.VoiceCmd[] cmds = {QfSdkConstant.VoiceCmd.Ac, QfSdkConstant.VoiceCmd.Cd, QfSdkConstant.VoiceCmd.Radio,
				QfSdkConstant.VoiceCmd.Camera, QfSdkConstant.VoiceCmd.Focus, QfSdkConstant.VoiceCmd.Window};
		// The code is used as a 1-based index into the table. A code of 0, a code above 6, or a
		// negative byte throws ArrayIndexOutOfBoundsException, which parseSdk2Canbus catches, so
		// no callback fires. The command is passed as its enum name, followed by three raw signed
		// bytes.
		callbackSdk2Canbus.onGetVoiceCommand(cmds[msg[index] - 1].name(), msg[index + 1], msg[index + 2], msg[index + 3]);
	}

	/**
	 * 解析触屏数据到上层应用
	 */
	private static void parseTouchData2Canbus(byte[] msg,
			CallbackSdk2Canbus callbackSdk2Canbus) {
		int index = getDataIndex();
		// x and y are consecutive 2-byte values: x from bytes 0–1 and y from bytes 2–3 of the
		// payload.
		int x = JavaDecodeUtil.byteArrToInt(msg, index, 2, false);
		int y = JavaDecodeUtil.byteArrToInt(msg, index + 2, 2, false);

		callbackSdk2Canbus.onGetTouchData(x, y);
	}
}
