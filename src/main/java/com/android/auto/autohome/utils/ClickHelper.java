/*
 * Throttles repeated clicks: canClick succeeds only when at least timeOut milliseconds of
 * elapsedRealtime have passed since the last accepted click. While setClickLock holds it true,
 * every call fails and restarts that window.
 */
package com.android.auto.autohome.utils;

import android.os.SystemClock;

public class ClickHelper {
    private long currentTime;
    private int timeOut;
    private volatile boolean lock = false;

    public ClickHelper(int timeOut) {
        this.timeOut = timeOut;
    }

    public boolean canClick() {
        if (lock) {
            currentTime = SystemClock.elapsedRealtime();
            return false;
        }
        long newTime = SystemClock.elapsedRealtime();
        if ((newTime - currentTime) >= timeOut) {
            currentTime = newTime;
            return true;
        }
        return false;
    }

    public void setClickLock(boolean lock) {
        this.lock = lock;
    }
}
