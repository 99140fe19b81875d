/*
 * Dialog base that receives skin updates only while shown: it attaches to SkinManager after show
 * and detaches after dismiss, and leaves onThemeUpdate to subclasses.
 */
package com.qf.skin.manager.base;

import android.app.Dialog;
import android.content.Context;

import com.qf.skin.manager.interfaces.ISkinUpdate;
import com.qf.skin.manager.loader.SkinManager;

public abstract class SkinDialog extends Dialog implements ISkinUpdate {

    public SkinDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        SkinManager.getInstance().attach(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        SkinManager.getInstance().detach(this);

    }
}
