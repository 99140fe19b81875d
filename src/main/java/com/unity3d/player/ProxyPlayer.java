/*
 * Chooses at construction whether a CustomerPlayer exists and records that choice in GConstants
 * for checkUsingU3d. Each forwarding method does nothing when no player was created. getViewRoot
 * returns either the player or a view supplied through setProxyLayout.
 */
package com.unity3d.player;

import android.content.Context;
import android.view.View;

public class ProxyPlayer {
    private boolean mUsingU3d = false;

    private CustomerPlayer u3dplayer;
    private View mProxyLayout;

    public ProxyPlayer(Context context, IUnityPlayerLifecycleEvents iUnityPlayerLifecycleEvents, boolean usingU3d) {
        this.mUsingU3d = usingU3d;
        // A process-wide flag, so the most recently constructed ProxyPlayer sets the value.
        GConstants.weUsingU3d = usingU3d;
        if (usingU3d) {
            u3dplayer = new CustomerPlayer(context, iUnityPlayerLifecycleEvents);
        }
    }

    public void setProxyLayout(View proxyView) {
        mProxyLayout = proxyView;
    }

    public View getViewRoot() {
        if (mUsingU3d) {
            return u3dplayer;
        } else {
            // Null until setProxyLayout is called.
            return mProxyLayout;
        }
    }

    public void setSurfaceVis(boolean visible) {
        if (mUsingU3d) {
            u3dplayer.setSurfaceVis(visible);
        }
    }

    public void windowFocusChanged(boolean hasFocus) {
        if (mUsingU3d) {
            u3dplayer.windowFocusChanged(hasFocus);
        }
    }

    public void resume() {
        if (mUsingU3d) {
            u3dplayer.resume();
        }
    }

    public void pause() {
        if (mUsingU3d) {
            u3dplayer.pause();
        }
    }

    public void pauseloadingView(int delayMillis) {
        if (mUsingU3d) {
            u3dplayer.pauseloadingView(delayMillis);
        }
    }

    public void resumeLoaddingView() {
        if (mUsingU3d) {
            u3dplayer.resumeLoaddingView();
        }
    }

    public void destroy() {
        if (mUsingU3d) {
            u3dplayer.destroy();
        }
    }

    public void lowMemory() {
        if (mUsingU3d) {
            u3dplayer.lowMemory();
        }
    }

    public void setLoadingView(View view) {
        if (mUsingU3d) {
            u3dplayer.setLoadingView(view);
        }
    }
}
