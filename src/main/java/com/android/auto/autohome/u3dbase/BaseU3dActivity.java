/*
 * Hosts a Unity-based ProxyPlayer in a skinnable activity and keeps its pause and resume in step
 * with both the activity lifecycle and ignition (ACC) broadcasts. onCreate decides whether 3D is
 * used from system properties, device storage or memory and a resource flag, then builds the
 * player and registers the receiver. onStart creates the U3dViewHolder that Unity callbacks are
 * forwarded to. ACC_OFF schedules a delayed pause that hides both surfaces and sets setPause;
 * ACC_ON cancels or undoes it, resuming the player only while isResume is true.
 * configAllowResizableWindow selects whether the player follows onResume/onPause or
 * onStart/onStop.
 */
package com.android.auto.autohome.u3dbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Window;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.u3dcontent.U3dViewHolder;
import com.android.launcher3.R;
import com.qf.compileonly.ProxyOnly;
import com.qf.skin.manager.base.SkinActivity;
import com.unity3d.player.CarProxy;
import com.unity3d.player.GConstants;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.ProxyPlayer;
import com.unity3d.player.interfaces.IActivityMethod;

public class BaseU3dActivity extends SkinActivity implements IUnityPlayerLifecycleEvents, IActivityMethod {
	 String TAG="BaseU3dActivity";
    protected ProxyPlayer mUnityPlayer;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not clear a newer one.
     */
    public static Activity currentActivity;

    /**
     * Bound to the looper of the thread that constructs the activity; it runs the delayed
     * toPuaseRun.
     */
    Handler handler = new Handler();
    /**
     * True only after toPuaseRun has actually paused the player and hidden the surfaces, which
     * tells the ACC_ON branch there is something to undo.
     */
    private boolean setPause = false;
    private boolean dependOnPlatformUseU3d = false;
    /**
     * Mirrors onResume/onPause so that ACC_ON resumes the player only while the activity is in the
     * foreground.
     */
    private boolean isResume = false;
    /**
     * Null until the first onStart.
     */
    private U3dViewHolder mU3dViewHolder;
    //默认不使用可缩放窗口
    private boolean configAllowResizableWindow = false;
    /**
     * Lets onDestroy skip unregistering when onStop has already done it for a finishing activity.
     */
    private boolean receiverRegistered = false;


    /**
     * Public and static; onCreate only ever sets it to true, on one platform with internal space
     * above 128 and no forced 3D.
     */
    public static boolean isNeedVisU3dOnTouch = false;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.qf.action.ACC_OFF".equals(intent.getAction())) {
                Log.d(TAG,"---ACTION_ACC_OFF ");
                // Cancelling first means a repeated ACC_OFF restarts the 2000 ms delay instead of
                // queuing a second pause. setPause stays false until the pause runs, so an ACC_ON
                // within those 2 seconds only cancels it and resumes nothing.
                handler.removeCallbacks(toPuaseRun);
                setPause = false; //do not resume
                handler.postDelayed(toPuaseRun, 2000);
                if (mU3dViewHolder != null) {
                    mU3dViewHolder.setOnAcc(false);
                }
            } else if ("com.qf.action.ACC_ON".equals(intent.getAction())) {
                Log.d(TAG,"---ACTION_ACC_ON "+isResume+" "+setPause);
                handler.removeCallbacks(toPuaseRun);
                // Surfaces come back whenever the pause ran, even in the background, but the
                // player itself resumes only if the activity is resumed; otherwise setPause stays
                // true.
                if (setPause) {
                    mU3dViewHolder.setSurfaceVis(true);
                    mUnityPlayer.setSurfaceVis(true);
                    Log.d(TAG,"---mUnityPlayer.setVisibility(View.VISIBLE) ");
                }
                if (isResume && setPause) {
                    mUnityPlayer.resume();
                    mUnityPlayer.windowFocusChanged(true);
                    setPause = false;
                }
                if (mU3dViewHolder != null) {
                    mU3dViewHolder.setOnAcc(true);
                }
            } else if ("com.qf.action.READY_GO_SLEEP".equals(intent.getAction())) {

            }
        }
    };

    private Runnable toPuaseRun = new Runnable() {
        @Override
        public void run() {
            // Order matters: the player is paused and loses focus first, then both surfaces are
            // hidden, and only then is the pause recorded in setPause.
            Log.d(TAG,"---toPuaseRun ");
            mUnityPlayer.pause();
            mUnityPlayer.windowFocusChanged(false);
            mU3dViewHolder.setSurfaceVis(false);
            mUnityPlayer.setSurfaceVis(false);
            Log.d(TAG,"---mUnityPlayer.setVisibility(View.GONE) ");
            setPause = true;

        }
    };

    public BaseU3dActivity() {
    }

    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        currentActivity = this;
        boolean useU3d = true;
        // Window features must be requested before content is added, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        boolean force3d = SystemProperties.getBoolean("persist.sys.force.u3d", false);
        String platForm = SystemProperties.get("ro.qf.platform", "");
        // For example, on the first platform with emmcSize 256 and force3d false,
        // isNeedVisU3dOnTouch becomes true while useU3d stays true. On the second platform with
        // total memory 3, useU3d becomes false unless force3d is set.
        if (platForm.contains("7862")) {
            int emmcSize = ProxyOnly.getInternalTotalSpace(this);
            Log.d(TAG, " emmc size= " + emmcSize);
            if (emmcSize > 128) {
                if (!force3d) {
                    isNeedVisU3dOnTouch = true;
                }
            }

        } else if (platForm.contains("8581")) {
            if (ProxyOnly.getTotalMemory(this) < 4) {
                if (!force3d) {
                    useU3d = false;
                }
            }
        }
        // Checked last, so the 2D resource flag or property turns 3D off even when force3d is set.
        if (getResources().getBoolean(R.bool.config_force_2d)
                || SystemProperties.getBoolean("persist.sys.force.u2d", false)) {
            useU3d = false;
        }
        mUnityPlayer = new ProxyPlayer(this, this, useU3d);
        IntentFilter filter = new IntentFilter("com.qf.action.ACC_ON");
        filter.addAction("com.qf.action.ACC_OFF");
        filter.addAction("com.qf.action.READY_GO_SLEEP");
        // Registered once per instance here and unregistered in onStop when finishing, or else in
        // onDestroy, so it stays active while the activity is stopped in the background.
        registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    public void setDependOnPlatformUseU3d(boolean dependOnPlatformUseU3d) {
        this.dependOnPlatformUseU3d = dependOnPlatformUseU3d;
    }

    public ProxyPlayer getUnityPlayer() {
        return mUnityPlayer;
    }


    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded; other trim levels reach just the
        // superclass.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    protected void onResume() {
        super.onResume();
        isResume = true;
        if (mU3dViewHolder != null) {
            mU3dViewHolder.onResume();
        }

        // Set true here and false in onPause, tracking foreground state for code that reads
        // GConstants.
        GConstants.enableMethod = true;
        Log.d(TAG, "onResume-XXXXX");
        if(configAllowResizableWindow){
            return;
        }
        // The player resumes here only when the ACC property reports ignition on.
        if (SystemProperties.getBoolean("sys.qf.is.acc.on", false)) {
            mUnityPlayer.resume();
            mUnityPlayer.windowFocusChanged(true);
        }
    }

    protected void onPause() {
        super.onPause();
        isResume = false;
        GConstants.enableMethod = false;
        Log.d(TAG, "onPause-XXXXX");
        if(configAllowResizableWindow){
            return;
        }
        mUnityPlayer.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "---isActivity Finishing " + isFinishing());
        // Unregistered only when finishing, and the flag is cleared so onDestroy does not
        // unregister a second time.
        if (isFinishing()) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        if (mU3dViewHolder != null) {
            mU3dViewHolder.onStop();
        }
        // In the default mode the pause already happened in onPause.
        if(!configAllowResizableWindow){
            return;
        }
        mUnityPlayer.pause();
        mUnityPlayer.windowFocusChanged(false);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Pushes the current ACC state into CarProxy before the superclass handles the change.
        CarProxy.setAccState(SystemProperties.getBoolean("sys.qf.is.acc.on", false));
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Hook that returns the arguments unchanged; subclasses can override it.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    protected void onStart() {
        super.onStart();
        Log.d(TAG, "--onStart--" + BaseU3dActivity.this.getResources().getConfiguration().toString());
        // The holder is built once per instance. findViewById needs the content view, including
        // R.id.customLauncher, to be set before the first onStart.
        if (mU3dViewHolder == null) {
            CustomLauncher launcher = findViewById(R.id.customLauncher);
            mU3dViewHolder = new U3dViewHolder();
            mU3dViewHolder.initU3D(mUnityPlayer, this, launcher);
        }
        if(!configAllowResizableWindow){
            return;
        }

        if (SystemProperties.getBoolean("sys.qf.is.acc.on", false)) {
            mUnityPlayer.resume();
        }
    }


    @Override
    public void finish() {
        super.finish();
        Log.d(TAG, "--finish--");
    }

    //Next comes the base callback overrides
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "--onDestroy--" + BaseU3dActivity.this.getResources().getConfiguration().toString());
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        // Removing the pending pause keeps toPuaseRun from touching the player after it is
        // destroyed below.
        handler.removeCallbacks(toPuaseRun);
        if (currentActivity == this) {
            currentActivity = null;
        }
        mUnityPlayer.destroy();
    }

    @Override
    public void onUnityPlayerUnloaded() {
        Log.d(TAG, "--onUnityPlayerUnloaded--");
    }

    @Override
    public void onUnityPlayerQuitted() {
        Log.d(TAG, "--onUnityPlayerQuitted--");
    }

    @Override
    public void callFromUnity(String message) {
        // Forwarded directly to the holder created in onStart.
        mU3dViewHolder.callFromUnity(message);
    }

    @Override
    public void onU3dLoadFinish(String message) {

        mU3dViewHolder.onU3dLoadFinish(message);
    }

    @Override
    public void onGetFrameFps(float fps) {
        Log.d(TAG, "--onGetFrameFps--" + fps);
    }


    @Override
    public void NotifyAntiAliasType(int type) {
        Log.d(TAG, "--NotifyAntiAliasType--" + type);
        if (mU3dViewHolder != null) {
            mU3dViewHolder.NotifyAntiAliasType(type);
        }
    }
}
