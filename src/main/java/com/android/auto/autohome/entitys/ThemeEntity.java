/*
 * Serializable value that pairs a theme id with a resource id and a string id, all three given to
 * the constructor.
 */
package com.android.auto.autohome.entitys;

import java.io.Serializable;

public class ThemeEntity implements Serializable {
    public int themeId;
    public int resId;
    public int stringId;

    public ThemeEntity(int themeId, int resId, int stringId) {
        this.themeId = themeId;
        this.resId = resId;
        this.stringId = stringId;
    }
}
