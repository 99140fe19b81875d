/*
 * Throttles clicks. canClick admits a click only when at least timeOut ms of elapsed realtime have
 * passed since the stored time, and refuses every click while the lock is set.
 */
package com.android.auto.autohome;

import android.os.SystemClock;

public class ClickHelper {

    private volatile boolean lock = false;
    private long currentTime;
    private int timeOut;

    public ClickHelper(int timeOut) {

        this.timeOut = timeOut;
    }

    public boolean canClick() {
        if (lock) {
            // Refused attempts under the lock also reset the timer, so after unlocking a full
            // timeOut must pass.
            currentTime = SystemClock.elapsedRealtime();
            return false;
        }

        long now = SystemClock.elapsedRealtime();
        long deltaTime = now - currentTime;
        if (deltaTime >= timeOut) {
            currentTime = now;
            return true;
        }

        return false;
    }

    public void setClickLock(boolean lock) {
        this.lock = lock;
    }
}
