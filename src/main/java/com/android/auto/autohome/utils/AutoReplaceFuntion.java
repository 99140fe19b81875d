/*
 * Renders launcher app icons into new bitmaps sized from an inset box read by initFuntions, which
 * must run first because the static sizes start at -1. createIconBitmap scales the icon to fit the
 * inset box, keeping its aspect ratio, and centres it. Type 0 draws it over a full-size background
 * bitmap; any other type draws into a bitmap of the inset size alone. create3rdIconBitmap instead
 * shrinks the icon by a fixed factor and draws it over an ic_launcher_bg plate. Every path
 * temporarily re-bounds the icon, saving and restoring its bounds through the static sOldBounds
 * inside a block synchronized on the passed canvas.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

import com.android.auto.autohome.interfaces.IAutoReplaceFuntion;
import com.android.launcher3.R;
import com.android.launcher3.Utilities;

public class AutoReplaceFuntion extends IAutoReplaceFuntion {
    @Override
    public void initFuntions(Context context) {
        final Resources resources = context.getResources();
        // getDimension returns pixels as a float; the cast truncates.
        sInsetIconWidth = (int) resources.getDimension(R.dimen.app_icon_sqaure_style_w);
        sInsetIconHeight = (int) resources.getDimension(R.dimen.app_icon_sqaure_style_h);
    }

    @Override
    public Drawable changeMainMenuIconDrawable(int id) {
        // Returns null for every id.
        return null;
    }

    @Override
    public boolean hasChangeIconFuntion() {
        return true;
    }


    /**
     * Shared scratch Rect that holds the icon's own bounds while it is re-bounded for drawing.
     */
    private static final Rect sOldBounds = new Rect();
    /**
     * Stays -1 until initFuntions runs. Bitmap.createBitmap rejects a non-positive size, so the
     * inset-size paths need that call first.
     */
    private static int sInsetIconWidth = -1;
    private static int sInsetIconHeight = -1;

    @Override
    public Bitmap createIconBitmap(Canvas canvas, Drawable icon, Context context, int type) {
        // The canvas is pointed at a new bitmap and reset to null at the end; locking on it keeps
        // two callers sharing one canvas from interleaving.
        synchronized (canvas) {
            if (type == 0) {
                int width = sInsetIconWidth;
                int height = sInsetIconHeight;
                // Gives a PaintDrawable the inset box as its intrinsic size, so the scaling below
                // works from it.
                if (icon instanceof PaintDrawable) {
                    PaintDrawable painter = (PaintDrawable) icon;
                    painter.setIntrinsicWidth(width);
                    painter.setIntrinsicHeight(height);
                } else if (icon instanceof BitmapDrawable) {
                    // Ensure the bitmap has a density.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    // A bitmap with no density gets the display density, so its intrinsic size is
                    // reported in screen pixels.
                    if (bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                    }
                }
                int sourceWidth = icon.getIntrinsicWidth();
                int sourceHeight = icon.getIntrinsicHeight();
                // With a 100x100 inset box, a 200x100 source gives ratio 2 and a 100x50 icon, and
                // a 100x200 source gives ratio 0.5 and a 50x100 icon. A square source keeps
                // 100x100, and non-positive intrinsic sizes skip scaling.
                if (sourceWidth > 0 && sourceHeight > 0) {
                    // Scale the icon proportionally to the icon dimensions
                    final float ratio = (float) sourceWidth / sourceHeight;
                    if (sourceWidth > sourceHeight) {
                        height = (int) (width / ratio);
                    } else if (sourceHeight > sourceWidth) {
                        width = (int) (height * ratio);
                    }
                }
                int textureWidth = Utilities.sIconWidth;
                int textureHeight = Utilities.sIconHeight;
                final Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                // Centres the icon: a 120-wide texture and a 100-wide icon give left 10.
                int left = (textureWidth - width) / 2;
                int top = (textureHeight - height) / 2;
                // draw background
                Drawable draw = context.getResources().getDrawable(R.drawable.all_apps_full_bg);
                // The background fills the whole bitmap before the icon is drawn over it.
                draw.setBounds(0, 0, Utilities.sIconWidth, Utilities.sIconHeight);
                draw.draw(canvas);
                sOldBounds.set(icon.getBounds());
                // Only the left edge gains app_icon_padding_start; the right edge stays at left +
                // width, so the icon narrows rather than shifts. For example, padding 4 turns
                // 10..110 into 14..110.
                icon.setBounds(context.getResources().getDimensionPixelOffset(R.dimen.app_icon_padding_start) + left, top, left + width, top + height);
                icon.draw(canvas);
                // Restoring the bounds leaves the drawable as callers had it.
                icon.setBounds(sOldBounds);
                // Detaching the bitmap keeps later use of the canvas from drawing into the
                // returned bitmap.
                canvas.setBitmap(null);
                return bitmap;
            } else {
                // Same sizing as type 0, but the bitmap is only the inset size, has no background
                // and gets no start padding.
                int width = sInsetIconWidth;
                int height = sInsetIconHeight;
                if (icon instanceof PaintDrawable) {
                    PaintDrawable painter = (PaintDrawable) icon;
                    painter.setIntrinsicWidth(width);
                    painter.setIntrinsicHeight(height);
                } else if (icon instanceof BitmapDrawable) {
                    // Ensure the bitmap has a density.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                    }
                }
                int sourceWidth = icon.getIntrinsicWidth();
                int sourceHeight = icon.getIntrinsicHeight();
                if (sourceWidth > 0 && sourceHeight > 0) {
                    // Scale the icon proportionally to the icon dimensions
                    final float ratio = (float) sourceWidth / sourceHeight;
                    if (sourceWidth > sourceHeight) {
                        height = (int) (width / ratio);
                    } else if (sourceHeight > sourceWidth) {
                        width = (int) (height * ratio);
                    }
                }
                int textureWidth = sInsetIconWidth;
                int textureHeight = sInsetIconHeight;
                final Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                int left = (sInsetIconWidth - width) / 2;
                int top = (sInsetIconHeight - height) / 2;
                sOldBounds.set(icon.getBounds());
                icon.setBounds(left, top, left + width, top + height);
                icon.draw(canvas);
                icon.setBounds(sOldBounds);
                canvas.setBitmap(null);
                return bitmap;
            }
        }

    }


    @Override
    public Bitmap create3rdIconBitmap(Canvas canvas, Drawable icon, Context context, int type) {

        synchronized (canvas) {
            if (type == 0) {
                int width = sInsetIconHeight;
                int height = sInsetIconHeight;
                if (icon instanceof PaintDrawable) {
                    PaintDrawable painter = (PaintDrawable) icon;
                    painter.setIntrinsicWidth(width);
                    painter.setIntrinsicHeight(height);
                } else if (icon instanceof BitmapDrawable) {
                    // Ensure the bitmap has a density.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                    }
                }
                int sourceWidth = icon.getIntrinsicWidth();
                int sourceHeight = icon.getIntrinsicHeight();
                int textureWidth = Utilities.sIconWidth;
                int textureHeight = Utilities.sIconHeight;
                final Resources resources = context.getResources();
                final Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                float scale = 0.7f;
                float innerSize = resources.getDimension(R.dimen.app_icon_three_margin_top);
                // The icon becomes 70% of the inset box regardless of its own aspect ratio; the
                // values set at the start serve only the PaintDrawable intrinsic size.
                width = (int) (sInsetIconWidth * scale);
                height = (int) (sInsetIconHeight * scale);
                // draw bg
                Drawable drawable = resources.getDrawable(R.drawable.all_apps_full_bg);
                drawable.setBounds(0, 0, Utilities.sIconWidth, Utilities.sIconHeight);
                drawable.draw(canvas);
                // The same margin, taken from the height difference, offsets both axes. For
                // example, icon height 120 and inset 100 give margin 10, a plate at 10..110 and a
                // 70x70 icon at 25..95.
                int margin = (Utilities.sIconHeight - sInsetIconHeight) / 2;
                // draw bg
                Drawable drawable2 = resources.getDrawable(R.drawable.ic_launcher_bg);
                drawable2.setBounds(margin, margin, sInsetIconWidth + margin, sInsetIconHeight + margin);
                drawable2.draw(canvas);

                sOldBounds.set(icon.getBounds());
                int top = (drawable2.getBounds().height() - height) / 2 + margin;
                int left = margin + (drawable2.getBounds().width() - width) / 2;
                icon.setBounds(left, top, left + width, top + height);
                icon.draw(canvas);
                icon.setBounds(sOldBounds);
                canvas.setBitmap(null);
                return bitmap;
            } else {
                int width = sInsetIconWidth;
                int height = sInsetIconHeight;
                if (icon instanceof PaintDrawable) {
                    PaintDrawable painter = (PaintDrawable) icon;
                    painter.setIntrinsicWidth(width);
                    painter.setIntrinsicHeight(height);
                } else if (icon instanceof BitmapDrawable) {
                    // Ensure the bitmap has a density.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                    }
                }
                int sourceWidth = icon.getIntrinsicWidth();
                int sourceHeight = icon.getIntrinsicHeight();
                int textureWidth = sInsetIconWidth;
                int textureHeight = sInsetIconHeight;
                final Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                // With a 100x100 inset box and app_icon_three_margin_top 5, the icon is 60x60 with
                // left 20 and top 20 - 5 = 15, so it sits above centre.
                float scale = 0.6f;
                final Resources resources = context.getResources();
                boolean ignoreScale = context.getResources().getBoolean(R.bool.config_ignore_jitu2);
                width = (int) (sInsetIconWidth * scale);
                height = (int) (sInsetIconHeight * scale);
                int left = (sInsetIconWidth - width) / 2;
                float innerSize = resources.getDimension(R.dimen.app_icon_three_margin_top);
                int top = (sInsetIconHeight - height) / 2 - (int) innerSize;
                // draw bg
                try {

                    float padding = resources.getDimension(R.dimen.app_icon_padding);
                    Drawable drawable2 = resources.getDrawable(R.drawable.ic_launcher_bg);
                    // The plate overhangs the bitmap by app_icon_padding on every side; only its
                    // part inside the bitmap shows.
                    drawable2.setBounds((int) -padding, (int) -padding, sInsetIconWidth + (int) padding, sInsetIconHeight + (int) padding);
                    drawable2.draw(canvas);
                } catch (Exception e) {
                }

                sOldBounds.set(icon.getBounds());

                icon.setBounds(left, top, left + width, top + height);
                icon.draw(canvas);
                icon.setBounds(sOldBounds);
                canvas.setBitmap(null);
                return bitmap;
            }
        }
    }


}
