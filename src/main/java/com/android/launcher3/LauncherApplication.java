package com.android.launcher3;

import com.qf.skin.manager.base.SkinBaseApplication;
import com.qf.skin.manager.entity.SkinAttr;

import java.util.HashMap;

/**
 * The launcher's Application: turns on the skin library, which hooks the app's Resources and
 * watches the system night mode.
 */
public class LauncherApplication extends SkinBaseApplication {

    public LauncherApplication() {
        setUseSkinLib(BuildConfig.UseSkinLib);
    }

    /**
     * background, textColor, src and style are skinned by default; the launcher adds none.
     */
    @Override
    public HashMap<String, SkinAttr> addSupportAttrName() {
        return null;
    }
}
