package com.qf.skin.manager.interfaces;

/**
 * Receives the skin-change notifications that SkinManager dispatches.
 */
public interface ISkinUpdate {
    /**
     * 对暗夜模式分发主题
     * @param fromObserver  true for the debounced notification, which only window observers get;
     *                      false for a direct notifySkinUpdate()
     */
    void onThemeUpdate(boolean fromObserver);
}
