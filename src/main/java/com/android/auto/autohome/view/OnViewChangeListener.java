/*
 * Callback that receives a view index on each view change.
 */
package com.android.auto.autohome.view;

public interface OnViewChangeListener {
    public void OnViewChange(int viewIndex);
}
