/*
 * Holds shared string keys: two broadcast actions that show or hide a system logo, two system
 * property names, another broadcast action, and one fully qualified activity class name.
 */
package com.android.auto.autohome;

public class AutoConstants {
    
    /**
     * These strings must match exactly on both sender and receiver sides, so renaming one breaks
     * the pairing.
     */
    public static final String ACTION_SHOW_SYSTEM_LOGO = "com.qf.action.SHOW_SYSTEMUI_LOGO";
    public static final String ACTION_HIDE_SYSTEM_LOGO = "com.qf.action.HIDE_SYSTEMUI_LOGO";

    /** 开机是否显示手机投屏的sys_properte*/
    public static final String PROP_SELECT_MULTI_FREEFOM_SCREEN = "sys.qf.select.multi_freeform";
    /** 开机直接进入导航的sys_properte */
    public static final String PROP_NAVI_BOOT_IN_LAUNCHER = "sys.navi_boot.in_launcher";
    /** 开机进入导航并显示手机投屏的broadcast action */
    public static final String ACTION_START_NAVI_IN_LAUNCHER = "action.qf.START_NAVI_IN_LAUNCHER";

    
    /**
     * The empty-string concatenation adds nothing; the value is a single class name string.
     */
    public static final String THEME_ACTIVITY = "com.android.auto.autohome.theme" + "" +
            ".EmptyThemeActivity";
}
