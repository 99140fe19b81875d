/*
 * Contract between the launcher and an embedded Unity 3D view. initU3D hands over the player
 * proxy, the activity and the launcher. The launcher then forwards lifecycle calls, day/night
 * mode, setOnAcc, speed, anti-aliasing level and home-key presses, while Unity-side messages come
 * back through callFromUnity and onU3dLoadFinish.
 */
package com.android.auto.autohome.interfaces;

import android.app.Activity;

import com.android.auto.autohome.CustomLauncher;
import com.unity3d.player.CarProxy;
import com.unity3d.player.ProxyPlayer;

public interface IU3dHolder {

    public void initU3D(ProxyPlayer proxyPlayer, Activity activity, CustomLauncher customLauncher);
    public CarProxy getCurrentCarProxy();
    public void onGetFrameFps(float fps);
    public void reset3DCar();
    void onResume();
    void onStop();
    void onU3dLoadFinish(String msg);
    void setSurfaceVis(boolean isVis);
    void setDayNightModeChange(boolean isDay);
    void callFromUnity(String msg);
    void setOnAcc(boolean isOnAcc);
    void setSpeed(int speed);
    void NotifyAntiAliasType(int level);
    void onHomeKey();
}
