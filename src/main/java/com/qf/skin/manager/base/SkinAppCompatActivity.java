/*
 * AppCompat counterpart of the skinning base activity. It hooks resources and installs a
 * SkinInflaterFactory before super.onCreate, and stays registered with SkinManager while alive. On
 * resume it forces or syncs the night-mode bits of its configuration. The system sync compares
 * only the NIGHT_YES bit, so a configuration with undefined night mode counts as day.
 */
package com.qf.skin.manager.base;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qf.skin.manager.config.SkinConfig;
import com.qf.skin.manager.hooks.LayoutInflaterHelper;
import com.qf.skin.manager.hooks.ResourcesHooks;
import com.qf.skin.manager.interfaces.ISkinUpdate;
import com.qf.skin.manager.loader.SkinInflaterFactory;
import com.qf.skin.manager.loader.SkinManager;
import com.qf.skin.manager.util.L;

public class SkinAppCompatActivity extends AppCompatActivity implements ISkinUpdate {
    private SkinInflaterFactory skinInflaterFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so the skin factory is on the inflater before
        // AppCompatActivity sets up its own view factory during onCreate.
        ResourcesHooks.hookAppCompatActivityResources(this);
        skinInflaterFactory = new SkinInflaterFactory(this);
        LayoutInflaterHelper.hookLayoutInflaterFactory(getLayoutInflater(), skinInflaterFactory);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SkinManager.getInstance().attach(this);
        L.d("SkinAppCompatActivity onResume:" + this);

        Configuration currentNightMode = getResources().getConfiguration();
        // Same forced-mode rules as the plain activity: 1 forces night and 2 forces day, and the
        // method returns before reading the system mode.
        if (SkinConfig.config_force_mode != -1) {
            boolean nowDayMode = (currentNightMode.uiMode & Configuration.UI_MODE_NIGHT_YES) != Configuration.UI_MODE_NIGHT_YES;
            if (nowDayMode && SkinConfig.config_force_mode == 1) {
                currentNightMode.uiMode |= Configuration.UI_MODE_NIGHT_YES;
                currentNightMode.uiMode &= ~Configuration.UI_MODE_NIGHT_NO;
                ResourcesHooks.updateResourcesConfig(this, currentNightMode);
            } else if (SkinConfig.config_force_mode == 2 && !nowDayMode) {
                currentNightMode.uiMode &= ~Configuration.UI_MODE_NIGHT_YES;
                currentNightMode.uiMode |= Configuration.UI_MODE_NIGHT_NO;
                ResourcesHooks.updateResourcesConfig(this, currentNightMode);
            }
            return;
        }
        UiModeManager uiModeManager = this.getSystemService(UiModeManager.class);
        if (uiModeManager != null) {
            //系统日夜模式
            boolean systemDayMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_NO;

            //theme当前日夜模式
            boolean nowDayMode = (currentNightMode.uiMode & Configuration.UI_MODE_NIGHT_YES) != Configuration.UI_MODE_NIGHT_YES;

            // Example: with the system at MODE_NIGHT_YES, systemDayMode is false, and uiMode with
            // no night bits gives nowDayMode true. The two differ, so NIGHT_YES is set and
            // NIGHT_NO is cleared.
            if (systemDayMode != nowDayMode) {

                Log.d("TTTT", "SkinActivity onResume daymode has changed!!");
                if (systemDayMode) {
                    //切换成日间模式
                    currentNightMode.uiMode &= ~Configuration.UI_MODE_NIGHT_YES;
                    currentNightMode.uiMode |= Configuration.UI_MODE_NIGHT_NO;
                } else {
                    //切换成夜间模式
                    currentNightMode.uiMode |= Configuration.UI_MODE_NIGHT_YES;
                    currentNightMode.uiMode &= ~Configuration.UI_MODE_NIGHT_NO;
                }
                // Writes the edited configuration back through ResourcesHooks so later resource
                // lookups see the new mode.
                ResourcesHooks.updateResourcesConfig(this, currentNightMode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().detach(this);
        // Releases the factory after detaching; removeSkinView depends on the factory and must run
        // before this point.
        skinInflaterFactory.clean();
        skinInflaterFactory = null;
        L.d("SkinAppCompatActivity onDestroy:" + this);
    }

    public final void removeSkinView(View view) {
        skinInflaterFactory.clean(view);
    }

    @Override
    public void onThemeUpdate(boolean fromObserver) {
        // Skins are reapplied only for updates not raised by the observer.
        if (!fromObserver) {
            skinInflaterFactory.applySkin();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pushes the new configuration into the hooked resources before notifying SkinManager.
        ResourcesHooks.updateResourcesConfig(SkinAppCompatActivity.this, newConfig);
        SkinManager.getInstance().notifySkinUpdate();
    }
}
