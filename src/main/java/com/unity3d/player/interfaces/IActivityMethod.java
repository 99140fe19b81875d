/*
 * Callbacks an implementer receives for load completion, string messages, an anti-alias type and
 * frame rate.
 */
package com.unity3d.player.interfaces;

public interface IActivityMethod {
    /*入仓完成*/
    void onU3dLoadFinish(String msg);
    /*unity3d发送的消息*/
    void callFromUnity(String msg);
    void NotifyAntiAliasType(int type);
    void onGetFrameFps(float fps);
}
