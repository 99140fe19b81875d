/*
 * Static pass-through wrappers over android.os.SystemProperties for reading typed system
 * properties with defaults and for setting a property; no state is kept between calls.
 */
package com.qf.clientsdk.utils;

import android.os.SystemProperties;

public class SystemPropUtil {

    public static String getString(String keyName) {
        return SystemProperties.get(keyName);
    }

    public static String getString(String keyName,String defaultString) {
        return SystemProperties.get(keyName, defaultString);
    }

    public static int getInt(String key, int def) {
        return  SystemProperties.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return  SystemProperties.getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return  SystemProperties.getBoolean(key, def);
    }

    /**
     * The value is written straight through to SystemProperties.set, and any failure comes from
     * that call.
     */
    public static void setProperties(String key, String val) {
        SystemProperties.set(key, val);
    }
}
