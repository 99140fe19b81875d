package com.unity3d.player;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for one of the Unity engine's internal views (an obfuscated engine class). The app only
 * tests for it with instanceof (CustomerPlayer), to keep the engine's own view out of the player.
 */
public class D extends View {
    public D(Context context) {
        super(context);
    }
}
