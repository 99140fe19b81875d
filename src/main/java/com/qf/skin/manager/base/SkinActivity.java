/*
 * Base activity that reskins its views and keeps the night-mode bits of its resource configuration
 * in step with either a forced mode or the system setting. onCreate installs hooked resources and
 * a SkinInflaterFactory that records skinnable views. onResume registers with SkinManager and may
 * rewrite the night bits. onThemeUpdate and onConfigurationChanged drive reapplying skins, and
 * onDestroy unregisters and clears the factory.
 */
package com.qf.skin.manager.base;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.qf.skin.manager.config.SkinConfig;
import com.qf.skin.manager.hooks.LayoutInflaterHelper;
import com.qf.skin.manager.hooks.ResourcesHooks;
import com.qf.skin.manager.interfaces.ISkinUpdate;
import com.qf.skin.manager.loader.SkinInflaterFactory;
import com.qf.skin.manager.loader.SkinManager;
import com.qf.skin.manager.util.L;

public class SkinActivity extends Activity implements ISkinUpdate {
    String TAG = getClass().getSimpleName();
    private SkinInflaterFactory skinInflaterFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the hooked resources and the inflater factory are in place
        // before any layout is inflated, including by setContentView.
        ResourcesHooks.hookActivityResources(this);
        skinInflaterFactory = new SkinInflaterFactory(this);
        LayoutInflaterHelper.hookLayoutInflaterFactory(
                getLayoutInflater(),
                skinInflaterFactory
        );
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches on every resume and detaches only in onDestroy, so a paused activity still
        // receives skin updates.
        SkinManager.getInstance().attach(this);
        L.d("SkinActivity onResume:" + this);
        Configuration currentNightMode = getResources().getConfiguration();
        boolean nowDayModeSure = false;
        // A config_force_mode other than -1 overrides the system setting: 1 forces night and 2
        // forces day. The night bits are rewritten only when they differ from the forced mode, and
        // the method then returns without consulting UiModeManager.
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
        UiModeManager uiModeManager = getSystemService(UiModeManager.class);
        if (uiModeManager != null) {
            //系统日夜模式
            boolean systemDayMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_NO;
            //theme当前日夜模式
            boolean nowDayMode = (currentNightMode.uiMode & Configuration.UI_MODE_NIGHT_YES) != Configuration.UI_MODE_NIGHT_YES;
            // nowDayMode and nowDayModeSure agree only when exactly one night bit is set. With
            // only NIGHT_NO both are true, and with only NIGHT_YES both are false. NIGHT_UNDEFINED
            // (no bits) gives true/false and both bits give false/true, so ambiguous
            // configurations are left untouched.
            nowDayModeSure = (currentNightMode.uiMode & Configuration.UI_MODE_NIGHT_NO) == Configuration.UI_MODE_NIGHT_NO;
            Log.d("TTTT", "SkinActivity onResume nowDayMode:" + nowDayMode + " nowDayModeSure=" + nowDayModeSure);
            // systemDayMode is true only for MODE_NIGHT_NO, so auto or custom system modes count
            // as night. Example: the system reports MODE_NIGHT_YES while uiMode carries only
            // NIGHT_NO, giving systemDayMode false and both day flags true, so the bits are
            // flipped to NIGHT_YES.
            if (nowDayMode == nowDayModeSure && (systemDayMode != nowDayMode)) {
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
                // Pushes the edited configuration through ResourcesHooks so resources resolved
                // afterward use the new mode.
                ResourcesHooks.updateResourcesConfig(this, currentNightMode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().detach(this);
        // The factory is nulled here, so removeSkinView must not be called after onDestroy.
        skinInflaterFactory.clean();
        skinInflaterFactory = null;
        L.d("SkinActivity onDestroy:" + this);
    }

    public final void removeSkinView(View view) {
        skinInflaterFactory.clean(view);
    }

    @Override
    public void onThemeUpdate(boolean fromObserver) {
        Configuration newConfig = getResources().getConfiguration();
        Log.d(TAG, "SkinActivity onThemeUpdate fromObserver: fromObserver=" + fromObserver + " newConfig=" + newConfig.toString());
        // Updates flagged as coming from the observer only log here; skins are reapplied only when
        // fromObserver is false.
        if (!fromObserver) {
            skinInflaterFactory.applySkin();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Writes the new configuration into the hooked resources before notifying SkinManager, so
        // listeners read the updated values.
        ResourcesHooks.updateResourcesConfig(SkinActivity.this, newConfig);
        Log.d(TAG, "SkinActivity onConfigurationChanged:" + this + " newConfig=" + getResources().getConfiguration().toString());
        SkinManager.getInstance().notifySkinUpdate();
    }
}
