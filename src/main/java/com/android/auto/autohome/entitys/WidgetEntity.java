/*
 * Serializable description of one widget: its id, a text resource id, a half-height flag and a
 * visibility flag. Hiding is allowed by default. Once disableSetHide is called, isEnableSetHide
 * returns false, and nothing in this class sets it back to true.
 */
package com.android.auto.autohome.entitys;

import java.io.Serializable;

public class WidgetEntity implements Serializable {
    public int id;
    public int textId;
    private boolean isHalfHeight = false;
    private boolean enableSetHide = true;

    public boolean show = true;

    public WidgetEntity(int id, int textId, boolean isHalfHeight, boolean show) {
        this.id = id;
        this.textId = textId;
        this.isHalfHeight = isHalfHeight;
        this.show = show;
    }

    public void setTextId(int id) {
        this.textId = id;
    }

    public boolean isEnableSetHide() {
        return enableSetHide;
    }

    public boolean getHalfHeight() {
        return isHalfHeight;
    }

    public void disableSetHide() {
        enableSetHide = false;
    }
}
