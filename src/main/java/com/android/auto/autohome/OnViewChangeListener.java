/*
 * Callback receiving the item index a horizontal item scroller snaps to.
 */
package com.android.auto.autohome;

public interface OnViewChangeListener
{
    public void OnViewChange(int viewIndex);
}
