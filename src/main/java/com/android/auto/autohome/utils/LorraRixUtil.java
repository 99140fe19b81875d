/*
 * Reads and writes two system properties that flag whether the LorraRix packages are active. One
 * is a persist.sys flag, which survives reboot, and the other is a sys flag, which does not. Each
 * setter writes the string true or false, and each getter parses it back as a boolean that
 * defaults to false and logs what it read.
 */
package com.android.auto.autohome.utils;

import android.os.SystemProperties;
import android.util.Log;

import com.android.auto.autohome.Utils;

public class LorraRixUtil {

    private static final String TAG = LorraRixUtil.class.getSimpleName();

    /**
     * This is read once when the class loads, and gives false when the property is absent.
     */
    public static final boolean ENABLE_TXZ_ICON_HIDE_FUNC = SystemProperties.getBoolean("ro.qf.is.haiwai.project", false);


    public static final String[] LORRARIX_PACKAGES = new String[]{"com.lorrarix.aipal", "com.lorrarix.txz", "com.lorrarix.smartadapter"};

    private static final String PERSIST_LORRARIX_ACTIVE = "persist.sys.lorrarix.active";

    public static void setLorraRixActive(boolean active) {
        Log.i(TAG, "setLorraRixActive - active: " + active);
        SystemProperties.set(PERSIST_LORRARIX_ACTIVE, active ? "true" : "false");
    }

    public static boolean isLorraRixActive() {
        boolean active = SystemProperties.getBoolean(PERSIST_LORRARIX_ACTIVE, false);
        Log.i(TAG, "isLorraRixActive - active: " + active);
        return active;
    }


    private static final String SYS_LORRARIX_TEMP_ACTIVE = "sys.lorrarix.temp_active";


    public static void setLorraRixTempActive(boolean active) {
        Log.i(TAG, "setLorraRixTempActive - active: " + active);
        SystemProperties.set(SYS_LORRARIX_TEMP_ACTIVE, active ? "true" : "false");
    }

    public static boolean isLorraRixTempActive() {
        boolean active = SystemProperties.getBoolean(SYS_LORRARIX_TEMP_ACTIVE, false);
        Log.i(TAG, "isLorraRixTempActive - active: " + active);
        return active;
    }

    // 图标始终不隐藏, 只记录所走的分支
    public static boolean needHideTXZVoiceIcon() {
        // Only in this branch does a matching client product add the numbered log line; other
        // clients return here without logging.
        if (ENABLE_TXZ_ICON_HIDE_FUNC) {
            if (Utils.isClientProduct("jitu") ||
                    Utils.isClientProduct("lixinhang")) {
                Log.i(TAG, "1 - needHideTXZVoiceIcon - is false");
                return false;
            }
            return false;
        }
        Log.i(TAG, "needHideTXZVoiceIcon - is false - ENABLE_TXZ_ICON_HIDE_FUNC: " + ENABLE_TXZ_ICON_HIDE_FUNC);
        return false;
    }
}
