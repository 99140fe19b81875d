/*
 * Setting key strings, grouped under the nested Global class, for hand brake, steering-key type
 * and amplifier volume.
 */
package com.qf.clientsdk;

public class SettingsDBConstants {
    public static final class Global {
        /*手刹*/
        public final static String HADN_BRAKE = "qf.vehilce.handbrake";
        /*方向盘按键*/
        public final static String STEER_TYPE = "qf.vehilce.steerType";
        /*功放使能*/
        public final static String AMP_VOL_TYPE = "qf.vehilce.ampVol";
    }
}
