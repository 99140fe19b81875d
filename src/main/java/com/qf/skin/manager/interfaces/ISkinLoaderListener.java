/*
 * Callbacks for a skin load: start, success, or failure with its LoadException.
 */
package com.qf.skin.manager.interfaces;

import com.qf.skin.manager.exception.LoadException;

/**
 * 功能描述：皮肤加载监听 <br/>
 */
public interface ISkinLoaderListener {

    void onStart();

    void onSuccess();

    void onFailed(LoadException e);
}
