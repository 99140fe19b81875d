/*
 * Runs the home screen. onCreate sets up the icon statics, the hidden apps and the theme property
 * before inflating the layout. It then passes lifecycle, focus, key, home-intent, back and ui-mode
 * events to the CustomLauncher view it finds there. A grid of launcher apps is built on first use
 * and laid over the content, and both back and home close it through closeAllApps, so
 * CustomLauncher hears of each show and hide. A broadcast opens the theme dialog, whose result
 * rewrites the theme property and refreshes the skin.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemProperties;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.auto.autohome.CustomAppInfo;
import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.Utils;
import com.android.auto.autohome.adapter.AppListAdapter;
import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.media.MediaControllerService;
import com.android.auto.autohome.theme.ThemeDialog;
import com.android.auto.autohome.theme.ThemeHelper;
import com.android.auto.autohome.u3dbase.BaseU3dActivity;
import com.android.auto.autohome.utils.Function;
import com.qf.skin.manager.loader.SkinManager;

import java.util.List;

/**
 * The HOME activity. It hosts {@link CustomLauncher}, hands it the events that only the activity
 * receives, and shows the all-apps page that the dock's first slot opens.
 */
public class Launcher extends BaseU3dActivity {
    private CustomLauncher customLauncher;
    private GridView mAllApps;
    /**
     * The uiMode last passed to CustomLauncher, kept so it is told only of a real day/night
     * change, not of every configuration change.
     */
    private int mUiMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utilities.initStatics(this);
        Function.initHideApps();
        mUiMode = getResources().getConfiguration().uiMode;
        applyTheme();
        setContentView(R.layout.launcher);
        customLauncher = findViewById(R.id.customLauncher);
        customLauncher.attachLauncher(this);
        startService(new Intent(this, MediaControllerService.class));
        // Registered for the activity's whole life and released in onDestroy.
        registerReceiver(mThemeDialogReceiver, new IntentFilter(Constants.ACTION_SELECT_DIALOG));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mThemeDialogReceiver);
        super.onDestroy();
    }

    /** The theme chosen for the current day/night mode becomes the active skin. */
    private void applyTheme() {
        SystemProperties.set("persist.sys.custom.theme",
                String.valueOf(ThemeHelper.getCurrentThemeType(this, getResources().getConfiguration())));
    }

    private final BroadcastReceiver mThemeDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a choice, the property is rewritten first, so notifySkinUpdate reapplies the
            // views with the new theme.
            new ThemeDialog(Launcher.this, wallpaper -> {
                applyTheme();
                SkinManager.getInstance().notifySkinUpdate();
            }).show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        customLauncher.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        customLauncher.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        customLauncher.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a HOME intent resets the screen; other intents are ignored here.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            closeAllApps();
            customLauncher.onHome();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the home activity. It only closes the app
        // grid and lets CustomLauncher react.
        closeAllApps();
        customLauncher.onBackPress();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // the skin is re-applied by the super call, so the day or night theme is set first
        applyTheme();
        super.onConfigurationChanged(newConfig);
        // A rotation, for example, keeps uiMode and skips the notice, while a switch to night mode
        // changes it and triggers the notice.
        if (newConfig.uiMode != mUiMode) {
            mUiMode = newConfig.uiMode;
            customLauncher.onConfigurationUiModeChanged(newConfig);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A nonzero result from CustomLauncher consumes the key; zero falls through to the normal
        // dispatch.
        return customLauncher.dispatchKeyEventInt(event) != 0 || super.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        customLauncher.onFocus(hasFocus);
    }

    public boolean isShowingDragView() {
        // False before the grid is first opened, when it does not exist yet.
        return mAllApps != null && mAllApps.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the all-apps page: a grid of the launcher apps; a tap starts the app.
     */
    public void onCustomerClick(View v) {
        if (mAllApps == null) {
            // Built once and added over the content; later openings only refresh its apps and show
            // it again.
            mAllApps = new GridView(this);
            mAllApps.setNumColumns(6);
            mAllApps.setOnItemClickListener((parent, view, position, id) -> {
                CustomAppInfo info = (CustomAppInfo) parent.getItemAtPosition(position);
                customLauncher.runApp(info.getPackageName(), info.getClassName());
            });
            addContentView(mAllApps, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The list is reloaded at each opening, so apps installed or removed since the last one
        // show up.
        List<CustomAppInfo> apps = Utils.getAllLauncherApps(this, false);
        mAllApps.setAdapter(new AppListAdapter(this, apps));
        mAllApps.setVisibility(View.VISIBLE);
        customLauncher.onDragViewShowHide(true);
    }

    private void closeAllApps() {
        // The guard keeps CustomLauncher from hearing a hide when nothing was shown, since both
        // back and home call this.
        if (isShowingDragView()) {
            mAllApps.setVisibility(View.GONE);
            customLauncher.onDragViewShowHide(false);
        }
    }
}
