package com.android.launcher3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemProperties;
import android.qf.mcu.McuManager;

import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.utils.LocationHelper;
import com.android.auto.autohome.utils.SPUtils;
import com.qf.vehicle.service.VehicleService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the Launcher as the head unit would: ACC on, location granted, the vehicle app's CAN
 * service stand-in bound where the launcher looks for it and the MCU service stand-in in place. Each test class runs in a JVM of its
 * own (pom.xml); tests within a class reset the statics they rely on.
 */
public final class LauncherFixture {
    public final Application app = RuntimeEnvironment.getApplication();
    public final VehicleService.Feature can = new VehicleService().feature;
    public final McuManager mcu = new McuManager();
    public ActivityController<Launcher> controller;
    public Launcher launcher;

    public LauncherFixture() {
        // statics that outlive a test within one test class
        SPUtils.mInstance = null;
        Constants.saveWidgetEntitys.clear();
        ReflectionHelpers.setStaticField(LocationHelper.class, "instance", null);
        SystemProperties.set("sys.qf.is.acc.on", "true");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(VehicleService.ACTION).setPackage(VehicleService.PACKAGE),
                new ComponentName(VehicleService.PACKAGE, VehicleService.class.getName()), can);
        shadowOf(app).setSystemService("mcu_service", mcu);
    }

    public Launcher start() {
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        idle();
        return launcher;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
