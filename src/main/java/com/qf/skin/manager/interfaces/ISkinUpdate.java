package com.qf.skin.manager.interfaces;

/**
 * Receives the theme result dispatched for dark mode.
 */
public interface ISkinUpdate {
    /**
     * 对暗夜模式分发主题
     * @param dark  是否切主题成功
     */
    void onThemeUpdate(boolean dark);
}
