package com.android.launcher3;

/**
 * Build switches (Maven makes no BuildConfig, so it is kept by hand).
 */
public final class BuildConfig {
    /** The day/night and theme skinning of com.qf.skin.manager is in use. */
    public static final boolean UseSkinLib = true;
}
