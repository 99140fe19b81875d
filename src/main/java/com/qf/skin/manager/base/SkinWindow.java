/*
 * Context for views added directly to the WindowManager that still need skinning. Layouts inflated
 * through its SkinLayoutInflater are recorded by a SkinInflaterFactory2, and onThemeUpdate syncs
 * the configuration and reapplies skins. It wraps a package context of the app and registers with
 * SkinManager in the constructor. It counts views passed through addView and the removal methods
 * to attach and detach as views come and go.
 */
package com.qf.skin.manager.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.qf.skin.manager.hooks.ResourcesHooks;
import com.qf.skin.manager.interfaces.ISkinUpdate;
import com.qf.skin.manager.loader.SkinInflaterFactory2;
import com.qf.skin.manager.loader.SkinLayoutInflater;
import com.qf.skin.manager.loader.SkinManager;

public class SkinWindow extends ContextWrapper implements ISkinUpdate {
    private SkinInflaterFactory2 skinInflaterFactory;
    private SkinLayoutInflater mSkinLayoutInflater;//手动inflate加载布局
    /**
     * Incremented on each addView and decremented on each removeView or removeViewImmediate;
     * updateViewLayout leaves it unchanged.
     */
    private int viewCount = 0;
    Context appContext = null;
    Context baseContext = null;
    /**
     * When true, the count still changes, but it never attaches or detaches SkinManager and
     * removed views stay in the factory, so the constructor's registration remains.
     */
    private boolean viewOnlyInflateOneTime = false;

    public SkinWindow(Context appContext, boolean viewOnlyInflateOneTime) {
        // ContextWrapper takes a base at construction; null is passed here and the real base is
        // attached below.
        super(null);
        this.viewOnlyInflateOneTime = viewOnlyInflateOneTime;
        this.appContext = appContext.getApplicationContext();

        Context base_context = null;
        try {
            // Throws a RuntimeException wrapping NameNotFoundException if the package context
            // cannot be created.
            base_context = appContext.createPackageContext(
                    appContext.getPackageName(),
                    CONTEXT_INCLUDE_CODE
            );
            this.baseContext = base_context;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("skinWindow create fail:"+e);
        }
        attachBaseContext(base_context);//给父类赋值（拿不到，自己赋值一份）

        skinInflaterFactory = new SkinInflaterFactory2();
        mSkinLayoutInflater = new SkinLayoutInflater(this.appContext);
        // Every view inflated through getLayoutInflater passes through this factory, which
        // applySkin later updates.
        mSkinLayoutInflater.setFactory2(skinInflaterFactory);

        SkinManager.getInstance().windowAttach(this);
    }

    /**
     *  这里主要实现一个layoutInflater功能，即解析xml返回view，既然自己实现了这个方法，没的说，只能用自己的mLayoutInflater了
     */
    public LayoutInflater getLayoutInflater() {
        return mSkinLayoutInflater;
    }

    private ISkinUpdate iSkinUpdate;

    private void addView_() {
        this.viewCount += 1;
        if (!viewOnlyInflateOneTime) {
            // Only the first counted view re-attaches; the constructor has already attached once.
            if (viewCount == 1) {
                SkinManager.getInstance().windowAttach(this);
            }
        }
    }

    private void removeView_(View v) {
        this.viewCount -= 1;
        if (!viewOnlyInflateOneTime) {
            skinInflaterFactory.removeViewString(v);
            // Detaches when the last counted view is removed. Example: add two views and remove
            // one, and the count of 1 keeps the window attached.
            if (viewCount == 0) {
                SkinManager.getInstance().windowdetach(this);
            }
        }
    }

    public void addView(View v, WindowManager.LayoutParams param) {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.addView(v, param);
        addView_();
    }

    public void removeView(View v) {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.removeView(v);
        removeView_(v);
    }

    public void removeViewImmediate(View v) {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.removeViewImmediate(v);
        removeView_(v);
    }

    public void updateViewLayout(View v, WindowManager.LayoutParams param) {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.updateViewLayout(v, param);
    }
    @Override
    public void onThemeUpdate(boolean fromObserver) {
        if (appContext != null) {
            // Copies the package context's current configuration into the application context's
            // resources before reapplying skins.
            Configuration newConfig = baseContext.getResources().getConfiguration();
            ResourcesHooks.updateResourcesConfig(appContext, newConfig);
        }
        skinInflaterFactory.applySkin();
        if (iSkinUpdate != null) {
            // Forwards the update, with the same flag, to the listener set through
            // setOnSkinUpdate.
            iSkinUpdate.onThemeUpdate(fromObserver);
        }
    }

    public void setOnSkinUpdate(ISkinUpdate iSkinUpdate) {
        this.iSkinUpdate = iSkinUpdate;
    }
}
