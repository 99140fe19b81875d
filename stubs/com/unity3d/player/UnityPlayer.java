package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer of the Unity engine's
 * Android player library; the engine is a host program, not rebuilt here). It draws no car: it holds
 * the render SurfaceView (id "unitySurfaceView", looked up by name), keeps every message the app
 * sends to the engine in order, records the lifecycle calls it gets, and takes the touches on it as
 * the engine does, so they go on reaching the app's car view.
 */
public class UnityPlayer extends FrameLayout {
    /** Messages sent to the engine, as "object.method(payload)", in order; sent from any thread. */
    private static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    /** Lifecycle calls this player got, in order. */
    private final List<String> lifecycleCalls = Collections.synchronizedList(new ArrayList<String>());

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.setId(getResources().getIdentifier("unitySurfaceView", "id", context.getPackageName()));
        addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(gameObject + "." + method + "(" + message + ")");
    }

    /** What was sent to the engine so far, oldest first. */
    public static List<String> messages() {
        synchronized (messages) {
            return new ArrayList<String>(messages);
        }
    }

    public static void clearMessages() {
        messages.clear();
    }

    /** The lifecycle calls this player got so far, oldest first. */
    public List<String> lifecycleCalls() {
        synchronized (lifecycleCalls) {
            return new ArrayList<String>(lifecycleCalls);
        }
    }

    public void resume() {
        lifecycleCalls.add("resume");
    }

    public void pause() {
        lifecycleCalls.add("pause");
    }

    public void windowFocusChanged(boolean hasFocus) {
        lifecycleCalls.add("windowFocusChanged(" + hasFocus + ")");
    }

    public void destroy() {
        lifecycleCalls.add("destroy");
    }

    public void lowMemory() {
        lifecycleCalls.add("lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        lifecycleCalls.add("configurationChanged");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
