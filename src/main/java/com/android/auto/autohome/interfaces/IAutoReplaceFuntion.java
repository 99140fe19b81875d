/*
 * Extension point that a subclass fills in to replace icon drawing. initFuntions receives a
 * Context, and hasChangeIconFuntion reports whether replacement is supported. The two create
 * methods turn a Drawable into a Bitmap on a given Canvas with an int type. Main-menu icon
 * swapping stays off unless needMainMenuIconChange is overridden.
 */
package com.android.auto.autohome.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class IAutoReplaceFuntion {
    public abstract void initFuntions(Context context);

    public abstract boolean hasChangeIconFuntion();

    public abstract Bitmap createIconBitmap(Canvas canvas, Drawable drawable, Context context, int type);

    public abstract Bitmap create3rdIconBitmap(Canvas canvas, Drawable drawable, Context context, int type);

    public boolean needMainMenuIconChange() {
        return false;
    }

    public abstract Drawable changeMainMenuIconDrawable(int id);
}
