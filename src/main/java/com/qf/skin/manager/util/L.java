/*
 * Gates Android logcat output behind two mutable static flags, and writes every message as a
 * separator line followed by the text so each entry stands out. The single-argument methods log
 * under the fixed tag, while the two-argument methods use the caller's tag. Only the fixed-tag
 * info method also requires the second flag.
 */
package com.qf.skin.manager.util;

import android.util.Log;

public class L {
    
    public static boolean DEBUG = true;
    /**
     * Only i(String) reads this flag; i(String, String) ignores it.
     */
    public static boolean INFO_LEVEL_DEBUG = false;
    private static final String TAG = "SkinLoader";
    private static final String LINE = "________________________________________________________";
    
    /**
     * Throwing here makes even reflective construction fail, so the class can only be used through
     * its statics.
     */
    private L() {
        throw new AssertionError();
    }
    
    public static void setDEBUG(boolean DEBUG) {
        L.DEBUG = DEBUG;
    }
    
    public static void setInfoDEBUG(boolean infoDEBUG) {
        INFO_LEVEL_DEBUG = infoDEBUG;
    }
    
    /**
     * Both flags must be true: with DEBUG true and INFO_LEVEL_DEBUG at its default false, nothing
     * is written.
     */
    public static void i(String text) {
        if (DEBUG && INFO_LEVEL_DEBUG) {
            Log.i(TAG, LINE);
            Log.i(TAG, text);
        }
    }
    
    public static void d(String text) {
        if (DEBUG) {
            Log.d(TAG, LINE);
            Log.d(TAG, text);
        }
    }
    
    public static void w(String text) {
        if (DEBUG) {
            Log.w(TAG, LINE);
            Log.w(TAG, text);
        }
    }
    
    public static void e(String text) {
        if (DEBUG) {
            Log.e(TAG, LINE);
            Log.e(TAG, text);
        }
    }
    
    public static void i(String tag, String text) {
        if (DEBUG) {
            Log.i(tag, LINE);
            Log.i(tag, text);
        }
    }
    
    public static void d(String tag, String text) {
        if (DEBUG) {
            Log.d(tag, LINE);
            Log.d(tag, text);
        }
    }
    
    public static void w(String tag, String text) {
        if (DEBUG) {
            Log.w(tag, LINE);
            Log.w(tag, text);
        }
    }
    
    public static void e(String tag, String text) {
        if (DEBUG) {
            Log.e(tag, LINE);
            Log.e(tag, text);
        }
    }
    
}
