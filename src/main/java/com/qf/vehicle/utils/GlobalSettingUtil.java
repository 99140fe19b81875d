/*
 * Keeps vehicle and camera settings as named entries that are read and written through
 * GlobalSetting, using the caller's ContentResolver, with one static getter and one setter per
 * key. Boolean flags are stored as the integers 1 or 0, numeric settings pass through unchanged,
 * and two keys hold strings: a comma-separated package list and a car version key. The sharing
 * flags and most view-hiding flags are stored per package, by prefixing the key with the writer's
 * package name. Their getters read the package list from KeyAllPackages and report true when any
 * listed package has set the flag. The class holds no state of its own, so every call goes
 * straight to GlobalSetting.
 */
package com.qf.vehicle.utils;

import android.content.Context;

import com.qf.vehicle.defines.GlobalSetting;

/**
 * A holder of static accessors only. Each method uses its Context just to obtain a ContentResolver
 * for the GlobalSetting call.
 */
public class GlobalSettingUtil {

	/**
	 * Only a stored 1 counts as on, so 0 or any other integer reads as off. Most boolean getters
	 * below use this same equality test. The two exceptions are the divider-screen and full-screen
	 * backcar getters, which test for 0.
	 */
	public static final boolean getDebugSwitch(Context context) {
        return GlobalSetting.getIntValue(context.getContentResolver(), "KeyDebugSwitch") == 1;
    }

	public static final void setDebugSwitch(Context context,boolean enabled) {
		int result = 0;
		// Encodes true as 1 and false as 0, which is the same encoding the other boolean setters
		// produce with a conditional expression, so getDebugSwitch's test for 1 matches it.
		if(enabled){
			result = 1;
		}else{
			result = 0;
		}
		GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyDebugSwitch", result);
    }
	
	/**
	 * Returns the stored value as it is. Neither this getter nor setRemoteDemandType checks its
	 * range, so callers must agree on what each value means.
	 */
	public static int getRemoteDemandType(Context context) {
		return GlobalSetting.getIntValue(context.getContentResolver(), "KeyRemoteDemandType");
	}

	public static final void setRemoteDemandType(Context context, int remoteType) {
		GlobalSetting.writeDataToTable(context.getContentResolver(),	"KeyRemoteDemandType", remoteType);
	}
	
	/**
	 * Reads the track flag using the same 1-means-on test as getDebugSwitch.
	 */
	public static final boolean getTrackSwitch(Context context) {
		return GlobalSetting.getIntValue(context.getContentResolver(), "KeyTrackSwitch") == 1;
	}

	public static final void setTrackSwitch(Context context, boolean flag) {
		GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyTrackSwitch", flag ? 1 : 0);
	}
	
	/**
	 * The backcar and running radar switches are separate keys, so one can be on while the other
	 * is off.
	 */
	public static final boolean getBackcarRadarSwitch(Context context) {
		return GlobalSetting.getIntValue(context.getContentResolver(), "KeyBackcarRadarSwitch") == 1;
	}

	public static final void setBackcarRadarSwitch(Context context, boolean flag) {
		GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyBackcarRadarSwitch", flag ? 1 : 0);
	}
	
	public static final boolean getRunningRadarSwitch(Context context) {
		return GlobalSetting.getIntValue(context.getContentResolver(), "KeyRunningRadarSwitch") == 1;
	}

	public static final void setRunningRadarSwitch(Context context, boolean flag) {
		GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyRunningRadarSwitch", flag ? 1 : 0);
	}
	
	/**
	 * The warning level is a raw integer, passed through unchanged in both directions. Any bounds
	 * checking is up to the callers.
	 */
	public static int getRadarWarningLevel(Context context) {
		return GlobalSetting.getIntValue(context.getContentResolver(), "KeyRadarWarningLevel");
	}

	public static final void setRadarWarningLevel(Context context, int level) {
		GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyRadarWarningLevel", level);
	}
	
	/**
	 * Stores 1 or 0 under KeySignalLightTrigCamera, and getSignalLightTrigCamera reads the same
	 * key back with the 1-means-on test.
	 */
	public static final void setSignalLightTrigCamera(Context c, boolean trigCamera) {

	    GlobalSetting.writeDataToTable(c.getContentResolver(),
	            "KeySignalLightTrigCamera", trigCamera ? 1
	                    : 0);
	}

	public static boolean getSignalLightTrigCamera(Context c) {

	    return GlobalSetting.getIntValue(c.getContentResolver(),
	            "KeySignalLightTrigCamera") == 1;
	}
	
	/**
	 * Both this setter and its getter build the key string "KeyRightCameraSwith", so a change to
	 * the key must be made in both places, or reads will no longer match writes.
	 */
	public static final void setRightCameraSwith(Context c, boolean signalCamera) {

	    GlobalSetting.writeDataToTable(c.getContentResolver(),
	            "KeyRightCameraSwith", signalCamera ? 1 : 0);
	}

	public static boolean getRightCameraSwith(Context c) {

	    return GlobalSetting.getIntValue(c.getContentResolver(),
	            "KeyRightCameraSwith") == 1;
	}
	
	/**
	 * The channel number is stored unchanged, with no range check in either direction.
	 */
	public static final void setCameraSignalChannel(Context c, int signalChannel) {

	    GlobalSetting.writeDataToTable(c.getContentResolver(),
	            "KeyCameraSignalChannel", signalChannel);
	}

	public static int getCameraSignalChannel(Context c) {

	    return GlobalSetting.getIntValue(c.getContentResolver(),
	            "KeyCameraSignalChannel");
	}
	
	/**
	 * The delay is stored as a bare integer, and no unit is applied or converted here.
	 */
	public static final void setCameraQuitDelay(Context c, int cameraQuitDelay) {

	    GlobalSetting.writeDataToTable(c.getContentResolver(),
	            "KeyCameraQuitDelay", cameraQuitDelay);
	}

	public static int getCameraQuitDelay(Context c) {

	    return GlobalSetting.getIntValue(c.getContentResolver(),
	            "KeyCameraQuitDelay");
	}
	
	/**
	 * Narrowing the stored int to a byte keeps only its low 8 bits. Because setReplaceRadarType
	 * accepts any int, a stored 200 comes back as -56 and a stored 300 as 44. Callers that compare
	 * the result must use values in -128..127 or mask it with 0xFF.
	 */
	public static final byte getReplaceRadarType(Context c) {

	    return (byte) GlobalSetting.getIntValue(c.getContentResolver(),
	            "KeyReplaceRadarType");
	}

	public static final void setReplaceRadarType(Context c, int type) {

	    GlobalSetting.writeDataToTable(c.getContentResolver(),
	            "KeyReplaceRadarType", type);
	}
	
	/**
	 * Uses the same byte narrowing as getReplaceRadarType, so an angle above 127 reads back
	 * negative. For example, 130 is returned as -126.
	 */
	public static final byte getDefaultTraceAngle(Context c) {

	    return (byte) GlobalSetting.getIntValue(c.getContentResolver(),
	            "KeyDefaultTraceAngle");
	}

	public static final void setDefaultTraceAngle(Context c, int angle) {

	    GlobalSetting.writeDataToTable(c.getContentResolver(),
	            "KeyDefaultTraceAngle", angle);
	}
	
	/**
	 * A plain flag: true is stored as 1, and getWithoutOriginalCarDisplay tests for 1.
	 */
	public static final void setWithoutOriginalCarDisplay(Context c,
            boolean withoutOriginalDisplay) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyWithoutOriginalDisplay", withoutOriginalDisplay ? 1
                        : 0);
    }
    
    public static boolean getWithoutOriginalCarDisplay(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeyWithoutOriginalDisplay") == 1;
    }

    /**
     * Stores the inverse of the argument, so true writes 0 and false writes 1.
     * getDeviderScreenDisplay undoes this by testing for 0, so callers get back the value they
     * set. Any code that reads KeyDividerScreenDisplay directly must flip it.
     */
    public static final void setDeviderScreenDisplay(Context c,
            boolean deviderScreen) {

        GlobalSetting
                .writeDataToTable(c.getContentResolver(),
                        "KeyDividerScreenDisplay", !deviderScreen ? 1
                                : 0);
    }

    public static boolean getDeviderScreenDisplay(Context c) {

        // Returns true only when the stored value is 0, so a 1 or any other integer reads as
        // false.
        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeyDividerScreenDisplay") == 0;
    }

    /**
     * Stores 1 or 0 under KeyUpDownLeftRightRockerSupport, which the matching getter tests for 1.
     */
    public static final void setUpDownLeftRightRockerSupport(Context c,
            boolean rockerFound) {

        GlobalSetting
                .writeDataToTable(
                        c.getContentResolver(),
                        "KeyUpDownLeftRightRockerSupport", rockerFound ? 1
                                : 0);
    }

    public static boolean getUpDownLeftRightRockerSupport(Context c) {

        return GlobalSetting
                .getIntValue(
                        c.getContentResolver(),
                        "KeyUpDownLeftRightRockerSupport") == 1;
    }

    public static final void setOriginalScreenTouch(Context c,
            boolean touchable) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyOriginalScreenTouch", touchable ? 1 : 0);
    }

    public static boolean getOriginalScreenTouch(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeyOriginalScreenTouch") == 1;
    }

    /**
     * The ratio is a raw integer stored under KeyOriginalScreenRatio, with no scaling or
     * validation.
     */
    public static int getOriginalCarScreenRatio(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeyOriginalScreenRatio");
    }

    public static final void setOriginalCarScreenRatio(Context c,
            int screenRatio) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyOriginalScreenRatio", screenRatio);
    }

    /**
     * Uses the same inverted encoding as setDeviderScreenDisplay: true is written as 0 and false
     * as 1.
     */
    public static final void setFullScreenBackcar(Context c,
            boolean fullScreenBackcar) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyFullscreenBackcar", !fullScreenBackcar ? 1
                        : 0);
    }

    public static boolean getFullScreenBackcar(Context c) {

        // Matches the inverted encoding above, reporting full screen only when the stored value is
        // exactly 0.
        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeyFullscreenBackcar") == 0;
    }
    
    /**
     * This pair reads and writes the shared key "KeyCameraType", so any other code that uses that
     * key sees the same value.
     */
    public static int getBackcarCameraType(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeyCameraType");
    }
    
    public static final void setBackcarCameraType(Context c, int cameraType) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyCameraType", cameraType);
    }
    
    // ////////////////////////////////特殊功能/////////////////////////////////////
    public static final void setSunRoofEnable(Context c, boolean power) {

        // A plain 1/0 flag. The same encoding and 1-means-on getter apply to every feature flag
        // from here down to setSwcHeatingEnable.
        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeySunRoofEnable", power ? 1 : 0);
    }

    public static boolean getSunRoofEnable(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeySunRoofEnable") == 1;
    }
    
    public static final void setTrunkDoorEnable(Context c, boolean power) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyTrunkDoorEnable", power ? 1 : 0);
    }
    
    public static boolean getTrunkDoorEnable(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
                "KeyTrunkDoorEnable") == 1;
    }
    
    public static final void setRearMirroHeatingEnable(Context c, boolean power) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyRearMirroHeatingEnable", power ? 1 : 0);
    }
    
    public static boolean getRearMirroHeatingEnable(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
        		"KeyRearMirroHeatingEnable") == 1;
    }
    
    public static final void setAmbitionLightEnable(Context c, boolean power) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyAmbitionLightEnable", power ? 1 : 0);
    }
    
    public static boolean getAmbitionLightEnable(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
        		"KeyAmbitionLightEnable") == 1;
    }

    public static final void setSeatMassageEnable(Context c, boolean power) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeySeatMassageEnable", power ? 1 : 0);
    }
    
    public static boolean getSeatMassageEnable(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
        		"KeySeatMassageEnable") == 1;
    }

    public static final void setOilTankCoverUnlockEnable(Context c, boolean power) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeyOilTankCoverUnlockEnable", power ? 1 : 0);
    }
    
    public static boolean getOilTankCoverUnlockEnable(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
        		"KeyOilTankCoverUnlockEnable") == 1;
    }

    public static final void setSwcHeatingEnable(Context c, boolean power) {

        GlobalSetting.writeDataToTable(c.getContentResolver(),
                "KeySwcHeatingEnable", power ? 1 : 0);
    }
    
    public static boolean getSwcHeatingEnable(Context c) {

        return GlobalSetting.getIntValue(c.getContentResolver(),
        		"KeySwcHeatingEnable") == 1;
    }

    //是否共享空调状态
    public static final void setIsShareAcState(Context c, boolean isshare) {

        // Prefixing the key with this app's package name gives each app its own entry, so one
        // app's call never overwrites another app's choice. The combined answer comes from
        // getIsShareAcState.
        String key = c.getPackageName()+"KeyShareAcState";
    	GlobalSetting.writeDataToTable(c.getContentResolver(),key, isshare ? 1 : 0);
    }
    
    /**
     * Returns true if any package named in KeyAllPackages has stored 1 under its own prefixed key.
     * It returns false if none has, or if the list is null or empty. For example, with the list
     * "com.a,com.b" it reads "com.aKeyShareAcState" and then "com.bKeyShareAcState", stopping at
     * the first 1. A package that set its flag but is missing from the list is never consulted.
     */
    public static boolean getIsShareAcState(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        // Entries are used exactly as split, with no trimming. With "com.a, com.b" the second
        // lookup is " com.bKeyShareAcState", leading space included. An empty entry from ",,"
        // looks up the bare suffix "KeyShareAcState".
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            String key = allPackageArry[i] + "KeyShareAcState";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }
    
    //是否共享车身状态
    public static final void setIsShareCarbodyState(Context c, boolean isshare) {
    	// Uses the same per-package key scheme as setIsShareAcState, with the suffix
    	// KeyShareCarbodyState.
    	String key = c.getPackageName()+"KeyShareCarbodyState";
        GlobalSetting.writeDataToTable(c.getContentResolver(),key,isshare ? 1 : 0);
    }
    
    /**
     * Performs the same any-listed-package check as getIsShareAcState, over the
     * KeyShareCarbodyState entries.
     */
    public static boolean getIsShareCarbodyState(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            String key = allPackageArry[i] + "KeyShareCarbodyState";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }
    
    
    /**
     * Writes this package's own KeyShareDoorWindow entry, which getIsShareDoorWindow combines
     * across listed packages.
     */
    public static final void setIsShareDoorWindow(Context c, boolean isshare) {
    	String key = c.getPackageName()+"KeyShareDoorWindow";
        GlobalSetting.writeDataToTable(c.getContentResolver(),key,isshare ? 1 : 0);
    }
    
    /**
     * Returns true as soon as one listed package has 1 for KeyShareDoorWindow, and false for a
     * null or empty list.
     */
    public static boolean getIsShareDoorWindow(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            String key = allPackageArry[i] + "KeyShareDoorWindow";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }
    
    /**
     * Sharing of the steering angle follows the same per-package scheme, with the suffix
     * KeyShareSwcAngle.
     */
    public static final void setIsShareSwcAngle(Context c, boolean isshare) {
    	String key = c.getPackageName()+"KeyShareSwcAngle";
        GlobalSetting.writeDataToTable(c.getContentResolver(),key,isshare ? 1 : 0);
    }
    
    /**
     * Performs the any-listed-package check over KeyShareSwcAngle entries, with the same untrimmed
     * splitting.
     */
    public static boolean getIsShareSwcAngle(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            String key = allPackageArry[i] + "KeyShareSwcAngle";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }
    
    /**
     * Writes the calling package's KeyShareRadarState entry only, leaving other packages' entries
     * unchanged.
     */
    public static final void setIsShareRadarState(Context c, boolean isshare) {
    	String key = c.getPackageName()+"KeyShareRadarState";
        GlobalSetting.writeDataToTable(c.getContentResolver(),key,isshare ? 1 : 0);
    }
    
    /**
     * Reports radar-state sharing as on when any package in KeyAllPackages has set it.
     */
    public static boolean getIsShareRadarState(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            String key = allPackageArry[i] + "KeyShareRadarState";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }
    
    /**
     * Uses the per-package entry for KeyShareOriginalCarState and the same 1/0 encoding as the
     * other share setters.
     */
    public static final void setIsShareOriginalCarState(Context c, boolean isshare) {
    	String key = c.getPackageName()+"KeyShareOriginalCarState";
    	GlobalSetting.writeDataToTable(c.getContentResolver(),key, isshare ? 1 : 0);
    }
    
    /**
     * Combines KeyShareOriginalCarState across the listed packages and returns false when the list
     * is null or empty.
     */
    public static boolean getIsShareOriginalCarState(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            String key = allPackageArry[i] + "KeyShareOriginalCarState";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }
    
    /**
     * Writes the comma-separated list that every per-package getter iterates. A package left out
     * of this list has its sharing and door- and radar-view hiding flags ignored.
     */
    public static final void setAllRequestDataPackages(Context c, String packages) {
    	GlobalSetting.writeDataToTable(c.getContentResolver(),"KeyAllPackages", packages);
    }
    
    /**
     * The per-package getters treat a null or empty result as no packages and answer false.
     */
    public static String getAllRequestDataPackages(Context c) {
    	return GlobalSetting.getStringValue(c.getContentResolver(), "KeyAllPackages");
    }

    /**
     * 隐藏车门视图
     * @param c
     * @param isHide
     */
    public static final void setHideDoorView(Context c, boolean isHide) {
    	// This flag is stored per package under the suffix KeyIfHideDoorView, and getHideDoorView
    	// reports it if any listed package has set it.
    	String key = c.getPackageName()+"KeyIfHideDoorView";
        GlobalSetting.writeDataToTable(c.getContentResolver(),key,isHide ? 1 : 0);
    }

    /**
     * Returns true when any listed package has asked to hide the door view, and false for a null
     * or empty list.
     */
    public static boolean getHideDoorView(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            String key = allPackageArry[i] + "KeyIfHideDoorView";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }

    /**
     * 隐藏雷达视图
     * @param c
     * @param isHideRadarView
     */
    public static final void setIsHideRadarView(Context c, boolean isHideRadarView) {
    	// This suffix is written "keyIfHideRadarView". The setter and the getter build the same
    	// string, so any change to it must be made in both.
    	String key = c.getPackageName()+"keyIfHideRadarView";
        GlobalSetting.writeDataToTable(c.getContentResolver(),key,isHideRadarView ? 1 : 0);
    }

    public static boolean getIsHideRadarView(Context c) {
        String mAllPackages = getAllRequestDataPackages(c);
        if (mAllPackages == null || "".equals(mAllPackages)){
            return false;
        }
        String[] allPackageArry = mAllPackages.split(",");
        for (int i = 0; i < allPackageArry.length; i++) {
            // The looked-up key must use the same suffix that setIsHideRadarView writes, or no
            // package's flag will be found.
            String key = allPackageArry[i] + "keyIfHideRadarView";
            int isShareState = GlobalSetting.getIntValue(c.getContentResolver(), key);
            if (isShareState==1) {
            	return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other hide flags, this key has no package prefix, so all apps share a single
     * entry. getIsHideRunningRadar reads that entry directly, without consulting KeyAllPackages.
     */
    public static final void setIsHideRunningRadar(Context c, boolean isHideRunningRadar) {
    	String key = "KeyIfHideRunningRadar";
        GlobalSetting.writeDataToTable(c.getContentResolver(),key,isHideRunningRadar ? 1 : 0);
    }

    public static boolean getIsHideRunningRadar(Context c) {
        return GlobalSetting.getIntValue(c.getContentResolver(), "KeyIfHideRunningRadar") == 1;
    }

    /** 设置原车当前音量 */
    public static final void setOriginalCarVolume(Context context, int volume) {
        // The volume is stored as given, with no check against getOriginalCarMaxVolume. Keeping
        // the current volume within the maximum is up to the caller.
        GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyOriginalCarVolume", volume);
    }

    /** 获取原车当前音量 */
    public static int getOriginalCarVolume(Context context) {
        return GlobalSetting.getIntValue(context.getContentResolver(), "KeyOriginalCarVolume");
    }
    
    /** 设置原车系统最大音量*/
    public static final void setOriginalCarMaxVolume(Context context, int volume) {
        // The maximum is stored as a raw integer and is not compared with the current volume.
        GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyOriginalCarMaxVolume", volume);
    }

    /** 获取原车系统最大音量*/
    public static int getOriginalCarMaxVolume(Context context) {
        return GlobalSetting.getIntValue(context.getContentResolver(), "KeyOriginalCarMaxVolume");
    }
    
    /** 设置原车当前背光亮度*/
    public static final void setOriginalCarBackLight(Context context, int brightness) {
        // The brightness is stored without clamping to the minimum and maximum backlight entries
        // below, which are separate keys set independently.
        GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyOriginalCarBackLight", brightness);
    }

    /** 获取原车当前背光亮度*/
    public static int getOriginalCarBackLight(Context context) {
        return GlobalSetting.getIntValue(context.getContentResolver(), "KeyOriginalCarBackLight");
    }
    
    /** 设置原车最小背光亮度*/
    public static final void setOriginalCarMinBackLight(Context context, int brightness) {
        GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyOriginalCarMinBackLight", brightness);
    }

    /** 获取原车最小背光亮度*/
    public static int getOriginalCarMinBackLight(Context context) {
        return GlobalSetting.getIntValue(context.getContentResolver(), "KeyOriginalCarMinBackLight");
    }
    
    /** 设置原车最大背光亮度*/
    public static final void setOriginalCarMaxBackLight(Context context, int brightness) {
        GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyOriginalCarMaxBackLight", brightness);
    }

    /** 获取原车最大背光亮度*/
    public static int getOriginalCarMaxBackLight(Context context) {
        return GlobalSetting.getIntValue(context.getContentResolver(), "KeyOriginalCarMaxBackLight");
    }
    
    
    /** 设置原车版本 key*/
    public static final void setCurrentCarVersionKey(Context context, String versionId) {
    	// Passes a String, so the value goes through the string form of writeDataToTable and is
    	// read back with getStringValue instead of the integer encoding.
    	GlobalSetting.writeDataToTable(context.getContentResolver(), "KeyCarVersion", versionId);
    }

    /** 获取原车版本 key*/
    public static String getCurrentCarVersionKey(Context context) {
        // Reads the same KeyCarVersion entry that setCurrentCarVersionKey writes, using
        // getStringValue.
        return GlobalSetting.getStringValue(context.getContentResolver(), "KeyCarVersion");
    }
	
}
