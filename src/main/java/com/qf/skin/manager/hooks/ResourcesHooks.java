/*
 * Swaps the Resources objects that an application context, its package-info object and activities
 * hold, by writing private framework fields through reflection, so that later resource lookups go
 * through a replacement instance. The two activity hooks build a SkinResouces from the activity's
 * assets, metrics and configuration, then copy the activity's existing ResourcesImpl into it
 * before installing it. updateResourcesConfig pushes a new Configuration into the application's
 * ResourcesImpl together with the current display metrics. Every method catches any exception and
 * only prints its stack trace, so a failure partway stops the remaining steps without reaching the
 * caller.
 */
package com.qf.skin.manager.hooks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;

public class ResourcesHooks {

    /**
     * 应用资源的hook
     * @param applicationContext
     * @param resources
     */
    public static void hookResources(Context applicationContext, Resources resources) {

        try {

            Log.d("TTTT","--hookAppResources--"+resources+" origin="+applicationContext.getResources());

            // getDeclaredField searches only the runtime class of the passed context, not its
            // superclasses, so that class must itself declare mResources; otherwise a
            // NoSuchFieldException skips both replacements below.
            Field resourcesField = applicationContext.getClass().getDeclaredField("mResources");
            resourcesField.setAccessible(true);
            resourcesField.set(applicationContext, resources);
            Log.d("TTTT","--end hookAppResources--"+applicationContext.getResources());

            // The object in mPackageInfo holds its own mResources reference, which is overwritten
            // with the same instance so both places hand out the replacement.
            Field mPackageInfoField = applicationContext.getClass().getDeclaredField("mPackageInfo");
            mPackageInfoField.setAccessible(true);
            Object loadedApk = mPackageInfoField.get(applicationContext);
            Log.d("TTTT","--hook loadedApk--"+loadedApk);
            Field LoadedApkResourcesField = loadedApk.getClass().getDeclaredField("mResources");
            LoadedApkResourcesField.setAccessible(true);
            LoadedApkResourcesField.set(loadedApk,resources);
            // The value is read back only for the log line that follows.
            Object loadedApkRes = LoadedApkResourcesField.get(loadedApk);
            Log.d("TTTT","--end hook loadapk resources--"+loadedApkRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hookAppCompatActivityResources(AppCompatActivity activity) {
        try {
            Resources resources = activity.getResources();

            // The field is looked up on Resources itself, so it can be read from the activity's
            // instance and written into the SkinResouces subclass alike.
            Field mResourcesImplField = Resources.class.getDeclaredField("mResourcesImpl");
            mResourcesImplField.setAccessible(true);
            Object mResourcesImpl = mResourcesImplField.get(resources);

            Resources skinResources = new SkinResouces(activity.getAssets(),resources.getDisplayMetrics(),resources.getConfiguration());
            // Installing the activity's original ResourcesImpl makes the new object answer lookups
            // from that same implementation, so only the getters SkinResouces overrides behave
            // differently.
            mResourcesImplField.set(skinResources,mResourcesImpl);

            // The field is named on AppCompatActivity, the class that declares it, not on
            // activity.getClass(), because getDeclaredField does not search superclasses; the log
            // below shows whether getResources now returns the new object.
            Field mResourcesField = AppCompatActivity.class.getDeclaredField("mResources");
            mResourcesField.setAccessible(true);
            mResourcesField.set(activity,skinResources);

            Log.d("TTTT","--end hookAppCompatActivityResources--"+activity.getResources());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hookActivityResources(Activity activity) {
        try {
            Resources resources = activity.getResources();

            Field mResourcesImplField = Resources.class.getDeclaredField("mResourcesImpl");
            mResourcesImplField.setAccessible(true);
            Object mResourcesImpl = mResourcesImplField.get(resources);

            Resources skinResources = new SkinResouces(activity.getAssets(),resources.getDisplayMetrics(),resources.getConfiguration());
            mResourcesImplField.set(skinResources,mResourcesImpl);

            // For plain activities the field lives on ContextThemeWrapper, so that superclass is
            // named explicitly for the same reason.
            Field mResourcesField = ContextThemeWrapper.class.getDeclaredField("mResources");
            mResourcesField.setAccessible(true);
            mResourcesField.set(activity,skinResources);

            Log.d("TTTT","--end hookActivityResources--"+activity.getResources());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 属性更新
     * @param applicationContext
     * @param configuration
     */
    public static void updateResourcesConfig(Context applicationContext, Configuration configuration) {
        try {
            Resources res = applicationContext.getResources();
            Field field = Resources.class.getDeclaredField("mResourcesImpl");
            field.setAccessible(true);
            ResourcesImpl mResoursesImpl = (ResourcesImpl) field.get(res);
            // 创建第二个参数
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager systemService = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            // With no default display, setToDefaults fills the metrics instead, so
            // updateConfiguration always receives a populated DisplayMetrics.
            Display display = systemService.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(metrics);
            } else {
                metrics.setToDefaults();
            }

            // The compatibility info is taken from the existing implementation, so only the
            // configuration and metrics change.
            mResoursesImpl.updateConfiguration(configuration,
                    metrics,
                    mResoursesImpl.getDisplayAdjustments().getCompatibilityInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
