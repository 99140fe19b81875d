/*
 * Defines the key names stored in the Android Settings.Global table for vehicle options,
 * original-car volume and brightness limits, radar and camera behaviour, and shared car state.
 * Static helpers read and write those keys through a ContentResolver. Writes store the value and
 * then launch the sync command. Reads map a missing integer entry to 0, so callers cannot tell an
 * absent key from a stored zero.
 */
package com.qf.vehicle.defines;

import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

public class GlobalSetting {

    /**
     * Integer codes 0 to 2 for a right-camera input channel.
     */
    public interface RightCameraChannel {
        int AUX1 = 0;
        int AUX2 = 1;
        int CCD = 2;
    }

    //车型
    public static final String KeyCarVersion = "KeyCarVersion";
    //后视镜加热开关
    public static final String KeyRearMirroHeatingEnable= "KeyRearMirroHeatingEnable";
    //方向盘加热开关
    public static final String KeySwcHeatingEnable= "KeySwcHeatingEnable";
    //原车屏幕像素
    public static final String KeyOriginalScreenRatio= "KeyOriginalScreenRatio";
    //所有安装的应用
    public static final String KeyAllPackages= "KeyAllPackages";
    //氛围灯开关
    public static final String KeyAmbitionLightEnable= "KeyAmbitionLightEnable";
    //座椅按摩开关
    public static final String KeySeatMassageEnable= "KeySeatMassageEnable";
    //天窗开关
    public static final String KeySunRoofEnable= "KeySunRoofEnable";
    //油箱盖解锁开关
    public static final String KeyOilTankCoverUnlockEnable= "KeyOilTankCoverUnlockEnable";
    //后备箱盖电动开启
    public static final String KeyTrunkDoorEnable= "KeyTrunkDoorEnable";

    //调试开关
    public static final String KeyDebugSwitch = "KeyDebugSwitch";


    //原车正常音量
    public static final String KeyOriginalCarVolume= "KeyOriginalCarVolume";
    //原车最大音量
    public static final String KeyOriginalCarMaxVolume= "KeyOriginalCarMaxVolume";
    //原车正常亮度
    public static final String KeyOriginalCarBackLight= "KeyOriginalCarBackLight";
    //原车最大亮度
    public static final String KeyOriginalCarMaxBackLight= "KeyOriginalCarMaxBackLight";
    //原车最小亮度
    public static final String KeyOriginalCarMinBackLight= "KeyOriginalCarMinBackLight";
    //原车屏幕是否能够触摸
    public static final String KeyOriginalScreenTouch= "KeyOriginalScreenTouch";


    public static final String KeyRadarWarningLevel= "KeyRadarWarningLevel";
    public static final String KeyReplaceRadarType= "KeyReplaceRadarType";
    public static final String KeyBackcarRadarSwitch= "KeyBackcarRadarSwitch";
    public static final String KeyRunningRadarSwitch= "KeyRunningRadarSwitch";
    public static final String KeyRemoteDemandType= "KeyRemoteDemandType";

    public static final String KeyTrackSwitch= "KeyTrackSwitch";
    public static final String KeyRightCameraSwith= "KeyRightCameraSwith";


    //本地共享数据
    public static final String KeyShareRadarState= "KeyShareRadarState"; //雷达原车状态
    public static final String KeyShareSwcAngle= "KeyShareSwcAngle";//方向盘角度
    public static final String KeyShareOriginalCarState= "KeyShareOriginalCarState";//原车杖体状态
    public static final String KeyShareCarbodyState= "KeyShareCarbodyState";//车身状态
    public static final String KeyShareAcState= "KeyShareAcState";//空调状态
    public static final String KeyShareDoorWindow= "KeyShareDoorWindow";//窗户门状态

    //倒挡隐藏雷达界面
    public static final String keyIfHideRadarView= "keyIfHideRadarView";


    //倒挡全屏显示
    public static final String KeyFullscreenBackcar= "KeyFullscreenBackcar";


    //右摄像机信号输入有CCD或者AUX接入
    public static final String KeyCameraSignalChannel= "KeyCameraSignalChannel";

    //右摄像机退出方式立即退出/信号移除后退出/根据设置延迟退出
    public static final String KeyCameraQuitDelay= "KeyCameraQuitDelay";

    public static final String KeyCameraType= "KeyCameraType";

    public static final String KeyDefaultTraceAngle= "KeyDefaultTraceAngle";

    public static final String KeyIfHideRunningRadar= "KeyIfHideRunningRadar";

    public static final String KeySignalLightTrigCamera= "KeySignalLightTrigCamera";

    //原车界面插入提示总开关
    public static final String KeyWithoutOriginalDisplay= "KeyWithoutOriginalDisplay";

    //分屏显示
    public static final String KeyDividerScreenDisplay= "KeyDividerScreenDisplay";

    //是否隐藏车门界面
    public static final String KeyIfHideDoorView= "KeyIfHideDoorView";

    //是否支持倒挡上下左右按键
    public static final String KeyUpDownLeftRightRockerSupport= "KeyUpDownLeftRightRockerSupport";


    /**
     * Writing Settings.Global needs the WRITE_SECURE_SETTINGS permission, normally held only by
     * system apps. Any failure, a SecurityException included, is printed and swallowed, so the
     * caller gets no signal. exec("sync") starts a process that asks the kernel to flush file
     * buffers, and the returned Process is not waited on, so the flush may still be running when
     * this method returns.
     */
    public static final void writeDataToTable(ContentResolver cr, String key, int value) {
        try {
            Settings.Global.putInt(cr, key, value);
            Runtime.getRuntime().exec("sync");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the int overload but stores a string, and a null value is passed straight to
     * putString.
     */
    public static final void writeDataToTable(ContentResolver cr, String key, String value) {
        try {
            Settings.Global.putString(cr, key, value);
            Runtime.getRuntime().exec("sync");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only SettingNotFoundException is caught. getInt throws it both for a key that was never
     * written and for a stored value that does not parse as an integer, and either case returns 0:
     * a key holding "abc" reads back as 0, the same as an unset key.
     */
    public static final int getIntValue(ContentResolver cr, String key) {
        try {
            return Settings.Global.getInt(cr, key);
        } catch (Settings.SettingNotFoundException e) {
            Log.d("", "GlocalSetting getIntValue 找不到该设置项 getMessage:" + e.getMessage());
            return 0;
        }
    }

    /**
     * getString returns null for an absent key instead of throwing, so the "" fallback applies
     * only when the call itself throws, and callers must handle both null and "".
     */
    public static final String getStringValue(ContentResolver cr, String key) {
        try {
            return Settings.Global.getString(cr, key);
        } catch (Exception e) {
            Log.d("", "GlocalSetting getStringValue 找不到该设置项 getMessage:" + e.getMessage());
            return "";
        }
    }
}
