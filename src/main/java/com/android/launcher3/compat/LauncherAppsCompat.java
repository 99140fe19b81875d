/*
 * Adapts the platform LauncherApps callbacks to a callback interface that takes UserHandleCompat.
 * Each added callback is wrapped in a LauncherApps.Callback that converts the user and passes the
 * call on. The wrapper is kept in a static map keyed by the original callback, so remove can find
 * it. Because the map is static, a callback added through one instance can be removed through
 * another.
 */
package com.android.launcher3.compat;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * App install, change and removal callbacks over the platform's LauncherApps service.
 */
public class LauncherAppsCompat {

    public interface OnAppsChangedCallbackCompat {
        void onPackageRemoved(String packageName, UserHandleCompat user);

        void onPackageAdded(String packageName, UserHandleCompat user);

        void onPackageChanged(String packageName, UserHandleCompat user);

        void onPackagesAvailable(String[] packageNames, UserHandleCompat user, boolean replacing);

        void onPackagesUnavailable(String[] packageNames, UserHandleCompat user, boolean replacing);
    }

    /**
     * Register each callback once: adding it again overwrites its entry, and only the newer
     * wrapper can then be reached by remove.
     */
    private static final Map<OnAppsChangedCallbackCompat, LauncherApps.Callback> sCallbacks = new HashMap<>();

    private final LauncherApps mLauncherApps;

    private LauncherAppsCompat(Context context) {
        mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static LauncherAppsCompat getInstance(Context context) {
        // Makes a new wrapper at each call; only the callback map is shared between instances.
        return new LauncherAppsCompat(context);
    }

    /**
     * The callback is called on the thread that adds it (a Looper thread).
     */
    public void addOnAppsChangedCallback(final OnAppsChangedCallbackCompat callback) {
        // Every method passes its arguments on unchanged except the user, which fromUser turns
        // into null when the platform passes null.
        LauncherApps.Callback wrapped = new LauncherApps.Callback() {
            @Override
            public void onPackageRemoved(String packageName, UserHandle user) {
                callback.onPackageRemoved(packageName, UserHandleCompat.fromUser(user));
            }

            @Override
            public void onPackageAdded(String packageName, UserHandle user) {
                callback.onPackageAdded(packageName, UserHandleCompat.fromUser(user));
            }

            @Override
            public void onPackageChanged(String packageName, UserHandle user) {
                callback.onPackageChanged(packageName, UserHandleCompat.fromUser(user));
            }

            @Override
            public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
                callback.onPackagesAvailable(packageNames, UserHandleCompat.fromUser(user), replacing);
            }

            @Override
            public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
                callback.onPackagesUnavailable(packageNames, UserHandleCompat.fromUser(user), replacing);
            }
        };
        sCallbacks.put(callback, wrapped);
        mLauncherApps.registerCallback(wrapped);
    }

    public void removeOnAppsChangedCallback(OnAppsChangedCallbackCompat callback) {
        // A callback that was never added, or was already removed, finds no wrapper, and nothing
        // is unregistered.
        LauncherApps.Callback wrapped = sCallbacks.remove(callback);
        if (wrapped != null) {
            mLauncherApps.unregisterCallback(wrapped);
        }
    }
}
