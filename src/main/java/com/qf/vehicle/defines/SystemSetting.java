/*
 * Provides the same read and write helpers as GlobalSetting, but against the Settings.System
 * table. Writes print and swallow failures and then start sync, and int reads turn a missing or
 * unparseable entry into 0.
 */
package com.qf.vehicle.defines;

import android.content.ContentResolver;
import android.provider.Settings;

public class SystemSetting {

    public static final void writeDataToTable(ContentResolver cr, String key, int value) {
        try {
            Settings.System.putInt(cr, key, value);
            Runtime.getRuntime().exec("sync");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void writeDataToTable(ContentResolver cr, String key, String value) {
        try {
            Settings.System.putString(cr, key, value);
            Runtime.getRuntime().exec("sync");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int getIntValue(ContentResolver cr, String key) {
        try {
            return Settings.System.getInt(cr, key);
        } catch (Settings.SettingNotFoundException e) {
            return 0;
        }
    }

    /**
     * Unlike the Global variant, failures here are not logged, and an absent key yields null from
     * getString rather than "".
     */
    public static final String getStringValue(ContentResolver cr, String key) {
        try {
            return Settings.System.getString(cr, key);
        } catch (Exception e) {
            return "";
        }
    }
}
