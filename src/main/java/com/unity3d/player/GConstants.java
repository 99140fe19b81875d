/*
 * Shared keys, system property names and process-wide flags. weUsingU3d is written by ProxyPlayer
 * and read through checkUsingU3d.
 */
package com.unity3d.player;

public class GConstants {

    public static final String KEY_CAR_MODEL = "KEY_CAR_MODEL";
    public static final String KEY_CAR_COLOR = "KEY_CAR_COLOR";
    public static final String KEY_CAR_ZERO_POINT = "KEY_CAR_ZERO_POINT";
    public static  boolean testU3dNoLoading = false;
    /**
     * Computed once when the class loads, so later changes to testU3dNoLoading leave it unchanged.
     */
    public static volatile boolean enableMethod = !testU3dNoLoading;
    public static final String PROP_FORCE_U3D = "persist.sys.force.u3d";
    public static final String PROP_FORCE_U2D = "persist.sys.force.u2d";
    protected static boolean weUsingU3d = true;
    /**对外接口：判断是否使用了u3d*/
    public static boolean checkUsingU3d() {
        return weUsingU3d;
    }
}
