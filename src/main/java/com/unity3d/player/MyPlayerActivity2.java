/*
 * Test screen that builds a CustomerPlayer, places it in a U3dParentView and forwards activity
 * lifecycle, focus and configuration events to it. Buttons call a CarProxy for colour, driving,
 * lights and doors. The two rotate buttons share the flags isStart and add with a self-reposting
 * runnable that changes carRorate by 2 every 20 ms and sends it to the proxy. onDestroy stops that
 * loop before destroying the player.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.unity3d.player.views.U3dParentView;

/**
 * Test activity hosting the Unity player, with buttons that drive the car model.
 */
public class MyPlayerActivity2 extends Activity implements IUnityPlayerLifecycleEvents, View.OnClickListener {
    protected UnityPlayer mUnityPlayer;
    private String TAG = "Android";


    /**
     * Static reference to the live instance. It is cleared in onDestroy only when it still points
     * to that instance.
     */
    public static Activity currentActivity;
    CarProxy carProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setContentView(R.layout.test_main);
        // The activity serves both as the Context and as the lifecycle listener, and
        // CustomerPlayer.resume relies on that context being an Activity.
        mUnityPlayer = new CustomerPlayer(this, this);



        U3dParentView u3d = (U3dParentView) findViewById(R.id.u3d);
        u3d.addView(mUnityPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mUnityPlayer.requestFocus();

        // The cast assumes the parent stored FrameLayout.LayoutParams for the player. The player
        // is moved 1000 px up here and put back 2000 ms later.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mUnityPlayer.getLayoutParams();
        layoutParams.topMargin = -1000;
        mUnityPlayer.setLayoutParams(layoutParams);
        mUnityPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mUnityPlayer.getLayoutParams();
                layoutParams.topMargin = 0;
                mUnityPlayer.setLayoutParams(layoutParams);
            }
        }, 2000);

        carProxy = new CarProxy("urus");

        u3d.setCarProxy(carProxy);
        findViewById(R.id.changeColor).setOnClickListener(this);
        findViewById(R.id.up).setOnClickListener(this);
        findViewById(R.id.down).setOnClickListener(this);
        findViewById(R.id.rightRote).setOnClickListener(this);
        findViewById(R.id.leftRote).setOnClickListener(this);
        findViewById(R.id.openFrontleftdoor).setOnClickListener(this);
        findViewById(R.id.openFrontRightdoor).setOnClickListener(this);
        findViewById(R.id.openBackleftdoor).setOnClickListener(this);
        findViewById(R.id.openBackRightdoor).setOnClickListener(this);
        findViewById(R.id.uplevel2).setOnClickListener(this);
        findViewById(R.id.uplevel3).setOnClickListener(this);
        findViewById(R.id.onlight).setOnClickListener(this);
        findViewById(R.id.offlight).setOnClickListener(this);
        findViewById(R.id.test).setOnClickListener(this);
        carProxy.requestModelContentForTestActivity();
    }


    public void callFromUnity(String msg) {
        // String.replace removes every occurrence of the model name, so "urusX" becomes "X" before
        // initCarContent parses it.
        carProxy.initCarContent(msg.replace(carProxy.getModelName(), ""));
        Log.d(TAG, "------callFromUnity--" + msg);

    }

    @Override
    protected void onDestroy() {
        // Clearing isStart and removing the queued runnable stops the rotation loop before the
        // player is destroyed.
        isStart = false;
        mH.removeCallbacks(runnable);
        if (currentActivity == this) {
            currentActivity = null;
        }
        mUnityPlayer.destroy();
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both onStop and onPause call pause, and both onStart and onResume call resume, so the
        // player sees each call twice in a normal lifecycle.
        mUnityPlayer.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.changeColor) {
            carProxy.onKeyChangeColor();


        } else if (v.getId() == R.id.up) {
            carProxy.startCarRunning(1);
        } else if (v.getId() == R.id.uplevel2) {
            carProxy.startCarRunning(2);
        } else if (v.getId() == R.id.onlight) {
            carProxy.onOffHeadLight(true);
        } else if (v.getId() == R.id.offlight) {
            carProxy.onOffHeadLight(false);
        } else if (v.getId() == R.id.uplevel3) {
            carProxy.startCarRunning(3);
        } else if (v.getId() == R.id.down) {
            carProxy.stopCarRunning();
        } else if (v.getId() == R.id.rightRote) {
            // Right press: from idle it starts decreasing. While rotating, an increasing rotation
            // switches to decreasing; otherwise it stops.
            if (!isStart) {
                isStart = true;
                add = false;
                // The first step runs at once on this thread, and the runnable then reposts itself
                // while isStart holds.
                runnable.run();
            } else if (add) {
                add = false;
            } else {
                isStart = false;
            }
        } else if (v.getId() == R.id.leftRote) {
            // Left press mirrors right: from idle it starts increasing.
            if (!isStart) {
                isStart = true;
                add = true;
                runnable.run();
            } else if (!add) {
                add = true;
            } else {
                isStart = false;
            }
        } else if (v.getId() == R.id.openFrontleftdoor) {
            carProxy.OpenOrCloseFrontLeftDoorTest();
        } else if (v.getId() == R.id.openFrontRightdoor) {

            carProxy.OpenOrCloseFrontRightDoorTest();
        } else if (v.getId() == R.id.openBackleftdoor) {

            carProxy.OpenOrCloseBackLeftDoorTest();
        } else if (v.getId() == R.id.openBackRightdoor) {
            carProxy.OpenOrCloseBackRightDoorTest();
        }
    }

    private Handler mH = new Handler();
    /**
     * Rotation sent to the proxy. It keeps its value between runs, so a restart continues from the
     * last angle.
     */
    int carRorate = 0;
    boolean add = false;
    boolean isStart = false;

    /**
     * Each tick moves carRorate by 2 in the direction given by add, so 50 ticks per second change
     * it by about 100. When isStart is false, the tick still applies its step but does not repost.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (add) {
                carRorate += 2;
            } else {
                carRorate -= 2;

            }
            carProxy.setCarRotateDegree(carRorate);
            if (isStart) {
                mH.postDelayed(this, 20);
            }

        }
    };

    @Override
    public void onUnityPlayerQuitted() {

    }

    @Override
    public void onUnityPlayerUnloaded() {
    }

    /**
     * Returns the command line unchanged.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }
}
