package com.qf.vehicle.defines;

/**
 * Intent action and extra names plus property keys. Senders and receivers match on the string
 * values, so changing a value breaks the other side even if the constant name stays the same.
 */
public class ConstantDefine {

    /**
     * The service package and the fully qualified class name must stay consistent with each other.
     */
    public static final String VEHICLE_SERVICE_PACKAGE_NAME  = "com.qf.vehicle";
    public static final String VEHICLE_SERVICE_CLASS_NAME    = "com.qf.vehicle.service.VehicleService";

    public static final String ACTION_TEMP_STRING            = "com.qf.vehicle.action.TEMP_STRING";
    public static final String EXTRA_STRING                  = "extra_string";


    public static final String ACTION_DATA_SHARE = "com.qf.vehicle.action.DATA_SHARE";

    // extra
    public static final String EXTRA_DATA_SHARE = "extra_DATA_SHARE";

    // Signature permission that senders and receivers of the shared data must hold
    public static final String PERMISSION_DATA_SHARE = "com.qf.vehicle.permission.DATA_SHARE";

    /**
     * Action prefixes are not uniform: "com.qf.vehicle.action.", "com.qf.vehicle." and
     * "com.qf.action." all occur. Copy the exact string rather than building it from a prefix.
     */
    public static final String ACTION_CAR_RESET         = "com.qf.vehicle.action.car_reset";
    public static final String ACTION_OriginalCarState  = "com.qf.vehicle.action.OriginalCarState";

    // extra
    public static final String EXTRA_OriginalCarState   = "extra_OriginalCarState";


    public static final String ACTION_SwitchToOriginalCar = "com.qf.vehicle.Action_SwitchToOriginalCar";


    /**
     * The matching extra constant is spelled POPU0P, but its value is "extra_popup_type".
     * Receivers see only the value.
     */
    public static final String ACTION_AC_POPUP = "com.qf.vehicle.action.ac_popup";

    // extra
    public static final String EXTRA_POPU0P_TYPE = "extra_popup_type";


    public static final String ACTION_POPUP_ENABLE = "com.qf.vehicle.action.popup_enable";

    // extra
    public static final String EXTRA_POPUP_ENABLE = "extra_popup_enable";


    public static final String ACTION_RADAR = "com.qf.vehicle.action.RADAR";

    // extra
    public static final String EXTRA_RADAR = "extra_radar";


    public static final String ACTION_SWA = "com.qf.vehicle.action.swa";

    // extra
    public static final String EXTRA_SWA = "extra_swa";

    public static final String EXTRA_ANGLE = "extra_angle";
    public static final String EXTRA_RATE  = "extra_rate";

    public static final String ACTION_CLOSE_AUX = "com.qf.vehicle.action.close_aux";
    public static final String ACTION_AC_OPEN_CLOSE = "com.qf.vehicle.action.ac_open_close";
    public static final String ACTION_AIR_CONTROL_KEY = "com.qf.vehicle.action.send_air_control_key";
    public static final String EXTRA_AIR_CONTROL_KEY = "extra_air_control_key";

    // key
    public static final String KEY_AUDIO_AUTO_SWITCH_PERSIST = "persist.audio.auto.switch";

    /**
     * On Android, system properties with the persist. prefix keep their value across reboots.
     */
    public static final String KEY_BACKLIGHT_TYPE_PERSIST = "persist.can.backlight";
    public static final String KEY_VOLUME_TYPE_PERSIST = "persist.can.volume";
    public static final String KEY_VIDEO_TYPE_PERSIST = "persist.can.video";


    // debug switch
    public static final String ACTION_DEBUG_SWITCH = "com.qf.vehicle.ACTION_DEBUG_SWITCH";


    public static final String ACTION_REQUEST_SERVICE_BIND = "com.qf.vehicle.ACTION_REQUEST_SERVICE_BIND";
    public static final String ACTION_MAIN_ACTIVITY_QUIT = "com.qf.vehicle.ACTION_MAIN_ACTIVITY_QUIT";


    /**
     * These actions use "com.qf.action." without "vehicle", unlike most actions above.
     */
    public static final String ACTION_car_volume_control = "com.qf.action.car_volume_control";
    public static final String ACTION_car_volume_changed = "com.qf.action.car_volume_changed";
    public static final String EXTRA_car_volume = "extra_car_volume";

    public static final String ACTION_car_backlight_control = "com.qf.action.car_backlight_control";
    public static final String ACTION_car_backlight_changed = "com.qf.action.car_backlight_changed";
    /**
     * The constant name repeats "extra", but the value is "extra_car_backlight".
     */
    public static final String EXTRA_extra_car_backlight = "extra_car_backlight";

    public static final String ACTION_car_screen_close= "com.qf.action.car_screen_close";

    public static final String ACTION_AuxVisibility = "com.qf.vehicle.Action_AuxVisibility";
    public static final String EXTRA_AuxVisibility = "extra_visibility";

}
