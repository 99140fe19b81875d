package com.android.auto.autohome;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One launcher activity as the app rows and lists show it: label, component, the app's own icon
 * and the rendered icon bitmap (see Utils.getAllLauncherApps).
 */
public class CustomAppInfo {
    private String appName;
    private String packageName;
    private String className;
    private Drawable appIcon;
    private Bitmap appBitmap;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public Bitmap getAppBitmap() {
        return appBitmap;
    }

    public void setAppBitmap(Bitmap appBitmap) {
        this.appBitmap = appBitmap;
    }
}
