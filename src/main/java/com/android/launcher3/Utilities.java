package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.android.auto.autohome.interfaces.IAutoReplaceFuntion;
import com.android.auto.autohome.utils.AutoReplaceFuntion;

/**
 * Icon sizes and the icon renderer of the launcher. initStatics must run before the first icon is
 * built (the Launcher calls it in onCreate, before its layout is inflated).
 */
public final class Utilities {
    /** Size of an icon texture (the whole bitmap of a type-0 icon). */
    public static int sIconWidth = -1;
    public static int sIconHeight = -1;

    public static IAutoReplaceFuntion autoReplaceFuntion;

    private static final Canvas sCanvas = new Canvas();

    public static void initStatics(Context context) {
        sIconWidth = sIconHeight = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        autoReplaceFuntion = new AutoReplaceFuntion();
        autoReplaceFuntion.initFuntions(context);
    }

    /**
     * Bitmap of a bundled launcher icon.
     */
    public static Bitmap realCreateIconBitmap(Drawable icon, Context context, int type) {
        if (autoReplaceFuntion != null && autoReplaceFuntion.hasChangeIconFuntion()) {
            return autoReplaceFuntion.createIconBitmap(sCanvas, icon, context, type);
        }
        return createPlainBitmap(icon);
    }

    /**
     * Bitmap of another app's own icon.
     */
    public static Bitmap realCreate3rdIconBitmap(Drawable icon, Context context, int type) {
        if (autoReplaceFuntion != null && autoReplaceFuntion.hasChangeIconFuntion()) {
            return autoReplaceFuntion.create3rdIconBitmap(sCanvas, icon, context, type);
        }
        return createPlainBitmap(icon);
    }

    /**
     * The icon drawn at texture size, without any background.
     */
    private static Bitmap createPlainBitmap(Drawable icon) {
        synchronized (sCanvas) {
            Bitmap bitmap = Bitmap.createBitmap(sIconWidth, sIconHeight, Bitmap.Config.ARGB_8888);
            sCanvas.setBitmap(bitmap);
            icon.setBounds(0, 0, sIconWidth, sIconHeight);
            icon.draw(sCanvas);
            sCanvas.setBitmap(null);
            return bitmap;
        }
    }
}
