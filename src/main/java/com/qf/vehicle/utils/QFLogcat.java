package com.qf.vehicle.utils;

import android.content.Context;
import android.util.Log;

/**
 * SDK log. Lines go to logcat under the tag "QFLogcat" while the debug switch
 * (Settings.Global "KeyDebugSwitch", read at init) is on; byte arrays are printed as hex.
 */
public class QFLogcat {
    private static final String TAG = "QFLogcat";
    private static boolean sEnabled;

    public static void init(Context context) {
        sEnabled = GlobalSettingUtil.getDebugSwitch(context);
    }

    public static void print(String msg) {
        if (sEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void print(byte[] data) {
        if (sEnabled) {
            Log.d(TAG, String.valueOf(JavaDecodeUtil.bytesToHexString(data)));
        }
    }
}
