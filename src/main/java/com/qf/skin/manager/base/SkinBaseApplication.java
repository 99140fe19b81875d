/*
 * Application base that, when enabled, registers the subclass's extra skin attributes and
 * initializes SkinManager while the base context is attached. It then watches the secure
 * ui_night_mode setting and asks SkinManager to notify skin updates when that setting changes.
 */
package com.qf.skin.manager.base;

import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.qf.skin.manager.config.SkinConfig;
import com.qf.skin.manager.entity.SkinAttr;
import com.qf.skin.manager.loader.SkinManager;

import java.util.HashMap;
import java.util.function.BiConsumer;

public abstract class SkinBaseApplication extends Application {
    /**
     * Read in attachBaseContext, which runs after construction, so it must be set through
     * setUseSkinLib from the subclass constructor to take effect.
     */
    private boolean useSkinLib = false;

    @Override
    public void onCreate() {
        super.onCreate();
        if (useSkinLib) {
            skinChangeObserver = new SkinChangeObserver();
            // notifyForDescendants is false, so only this exact setting URI triggers onChange.
            getContentResolver().registerContentObserver(Settings.Secure.getUriFor("ui_night_mode"),
                    false, skinChangeObserver);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        if(useSkinLib){
            initSkinLoader(base);
        }
        super.attachBaseContext(base);
    }

    public void setUseSkinLib(boolean useSkinLib){
        this.useSkinLib = useSkinLib;
    }
    private void initSkinLoader(Context base) {
        // A subclass may return null or an empty map to add no attributes; otherwise each entry is
        // registered with SkinManager.
        HashMap<String, SkinAttr> attrHashMap = addSupportAttrName();
        if(attrHashMap != null && attrHashMap.size() > 0){
            attrHashMap.forEach(new BiConsumer<String, SkinAttr>() {
                @Override
                public void accept(String s, SkinAttr skinAttr) {
                    SkinManager.getInstance().addSupportAttrName(s, skinAttr);
                }
            });
        }
        SkinConfig.setInfoDebug(false);
        SkinConfig.setDebug(false);
        // Runs after every returned attribute is registered, and with both debug flags switched
        // off.
        SkinManager.getInstance().init(base,true);
    }

    public abstract HashMap<String, SkinAttr> addSupportAttrName();

    private SkinChangeObserver skinChangeObserver;
    private class SkinChangeObserver extends ContentObserver {

        private SkinChangeObserver() {
            // The Handler binds to the looper of the thread creating the observer, which is the
            // main thread when it is built in onCreate, so onChange runs there.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Log.d("SkinBaseApplication", "---SkinChangeObserver---" + uri.getLastPathSegment());
            SkinManager.getInstance().handlerNotifySkinUpdate();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (skinChangeObserver != null) {
            // Null when the skin library was disabled, since the observer is created only in
            // onCreate with useSkinLib set.
            getContentResolver().unregisterContentObserver(skinChangeObserver);
        }
    }
}
