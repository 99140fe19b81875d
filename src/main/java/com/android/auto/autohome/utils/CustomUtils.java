package com.android.auto.autohome.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemProperties;

public class CustomUtils {

    /**
     * True when the package is installed.
     */
    public static boolean pkgIsExist(Context context, String pkgName) {
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A phone is connected over Bluetooth. Same property as the BT widget and card read; unset
     * counts as not connected.
     */
    public static boolean isBTConnected() {
        return SystemProperties.getBoolean("sys.qf.bt.is.connect", false);
    }
}
