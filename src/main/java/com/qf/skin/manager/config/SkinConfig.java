package com.qf.skin.manager.config;

import com.qf.skin.manager.util.L;

/**
 * Switches of the skin library.
 */
public class SkinConfig {

    /**
     * Day/night mode the activities align to on resume: -1 follows the system, 1 forces night and
     * 2 forces day.
     */
    public static int config_force_mode = -1;

    public static void setDebug(boolean debug) {
        L.setDEBUG(debug);
    }

    public static void setInfoDebug(boolean infoDebug) {
        L.setInfoDEBUG(infoDebug);
    }
}
