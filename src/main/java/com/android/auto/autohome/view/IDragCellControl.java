/*
 * Lets a holder switch cell dragging on or off.
 */
package com.android.auto.autohome.view;

public interface IDragCellControl {
    void setDragCellEnable(boolean enable);
}
