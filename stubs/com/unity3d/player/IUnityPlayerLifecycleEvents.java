package com.unity3d.player;

/**
 * Stand-in for the Unity engine's player lifecycle callback (part of the Unity engine's Android
 * player library, a host program that is not rebuilt here). Only the two callbacks the app
 * implements.
 */
public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
