/*
 * Writes a message to the debug log under the caller's tag.
 */
package com.android.auto.autohome.utils;

import android.util.Log;

public class LogUtils {

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }
}
