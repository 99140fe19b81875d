package com.android.launcher3;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Robolectric refuses the GpsStatus API on every SDK above 30, whatever the app targets; the
 * platform refuses it only to apps that target 30 and later. The app targets 29, so the listener
 * is accepted (and removed) as the platform would accept it.
 */
@Implements(LocationManager.class)
public class TargetSdkLocationShadow extends ShadowLocationManager {
    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
    }
}
