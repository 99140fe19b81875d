/*
 * Static helpers that read freeform app packages and a freeform switch from system properties,
 * format a millisecond duration as a clock string, cut an ellipse-masked bitmap or one of its
 * quarters, launch map navigation home or work, and save or render bitmaps. The methods share no
 * state; the only field is the log tag, and each call builds its own formatter, canvas or stream,
 * so calls can come in any order. Several methods catch every exception and turn it into null,
 * false or silence.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.android.auto.autohome.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Formatter;
import java.util.Locale;

public class CommonUtils {
    private static final String TAG = CommonUtils.class.getSimpleName();

    public static boolean isTXZWeatherInstall() {
        return false;
    }

    // The property is only logged; freeform is always enabled.
    public static boolean useFreeform() {
        final boolean useFreeform = SystemProperties.getBoolean("persist.sys.qf.use_freeform", false);
        Log.d(TAG, "useFreeform - useFreeform: " + useFreeform);
        return true;
    }

    /**
     * Freeform types navi, DVR, OBD and TPMS read the maps, DVR, OBD and TPMS package properties.
     * An unset property ("nothing") or an empty one gives "", and so does any other type.
     */
    public static String getFreeformPackage(int freeformType) {
        String pkgName = "";
        if (freeformType == Constants.FREEFORM_TYPE_NAVI) {
            pkgName = SystemProperties.get("persist.sys.maps", "nothing");
            if (TextUtils.isEmpty(pkgName) || "nothing".equals(pkgName)) {
                pkgName = "";
            }
        } else if (freeformType == Constants.FREEFORM_TYPE_DVR) {
            pkgName = SystemProperties.get("persist.sys.dvr.app", "nothing");
            if (TextUtils.isEmpty(pkgName) || "nothing".equals(pkgName)) {
                pkgName = "";
            }
        } else if (freeformType == Constants.FREEFORM_TYPE_OBD) {
            pkgName = SystemProperties.get("persist.sys.obd.app", "nothing");
            if (TextUtils.isEmpty(pkgName) || "nothing".equals(pkgName)) {
                pkgName = "";
            }
        } else if (freeformType == Constants.FREEFORM_TYPE_TPMS) {
            pkgName = SystemProperties.get("persist.sys.tpms.app", "nothing");
            if (TextUtils.isEmpty(pkgName) || "nothing".equals(pkgName)) {
                pkgName = "";
            }
        }
        Log.i(TAG, "getFreeformPackage - pkgName: " + pkgName);
        return pkgName;
    }

    /**
     * Converts milliseconds to "HH:mm:ss". For example, 3,725,000 ms gives 3725 s, which is 1 h, 2
     * min and 5 s, so the result is "01:02:05". Negative input counts as zero and fractions of a
     * second are dropped.
     */
    public static String formatDurationInt(long duration) {
        if (duration < 0) {
            duration = 0;
        }
        StringBuilder sFormatBuilder = new StringBuilder();
        Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());
        // Capping at Integer.MAX_VALUE before the cast stops huge long values from wrapping into
        // negative seconds.
        int totalseconds = (int) Math.min(duration / 1000, Integer.MAX_VALUE);
        int seconds = totalseconds % 60;
        int minutes = (totalseconds / 60) % 60;
        int hours = totalseconds / 3600;
        sFormatBuilder.setLength(0);
        // Any total above 86,400 seconds collapses to "00:00:00", while exactly 86,400 s still
        // prints as "24:00:00".
        if (totalseconds > 24 * 3600 || seconds > 60 || minutes > 60) {
            return "00:00:00";
        }
        // The formatter uses the default locale, so the digits follow that locale's digit symbols.
        return sFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Copies the w by h region at x, y of bmp, then draws an ellipse filling that copy with a
     * SRC_OUT paint. Only pixels inside the ellipse are composited against the default paint
     * colour; pixels outside it keep the crop. Types 0 to 3 return the top-left, top-right,
     * bottom-left or bottom-right quarter, and any other type returns the whole result. Any
     * exception, such as a region reaching outside bmp, is printed and gives null.
     */
    public static Bitmap cropBitmapCustom(Bitmap bmp, int x, int y, int w, int h, int type) {
        Bitmap rectBitmap = null;
        try {
            rectBitmap = Bitmap.createBitmap(bmp, x, y, w, h);

            Bitmap circleBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circleBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, w, h);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawBitmap(rectBitmap, rect, rect, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            Rect roundRect = new Rect(0, 0, w, h);
            // Radii of half the width and half the height turn the rounded rect into an ellipse
            // that touches all four edges.
            canvas.drawRoundRect(new RectF(roundRect), roundRect.width() / 2, roundRect.height() / 2, paint);
            if (type == 0) {
                // The quarters use integer division, so for w 201 and h 100 each quarter is 100 by
                // 50 and the last pixel column is never returned.
                return Bitmap.createBitmap(circleBitmap, 0, 0, w / 2, h / 2);
            } else if (type == 1) {
                return Bitmap.createBitmap(circleBitmap, w / 2, 0, w / 2, h / 2);
            } else if (type == 2) {
                return Bitmap.createBitmap(circleBitmap, 0, h / 2, w / 2, h / 2);
            } else if (type == 3) {
                return Bitmap.createBitmap(circleBitmap, w / 2, h / 2, w / 2, h / 2);
            }
            return circleBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the Maps app, pinned by package, to navigate to its saved home place. Any failure, such
     * as the app being absent, is swallowed, so the caller gets no signal.
     */
    public static void startGoogleNaviGoHome(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:place=home"));
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Same as the home variant, but targets the saved work place.
     */
    public static void startGoogleNaviGoWork(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:place=work"));
            intent.setPackage("com.google.android.apps.maps");//GOOGLE PACKAGE
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Writes bitmap as a PNG to filePath, creating missing parent folders and overwriting an
     * existing file. It returns what compress reported; a null bitmap, a path with no parent
     * folder or any I/O error gives false.
     */
    public static boolean SavePic(Bitmap bitmap, String filePath) {
        boolean needSave = false;
        FileOutputStream fileOutputStream = null;
        if (bitmap != null) {
            try {
                File file = new File(filePath);
                File fileParent = file.getParentFile();
                if (!fileParent.exists()) {
                    fileParent.mkdirs();
                }

                if (!file.exists()) {
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                needSave = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream again in case an exception skipped the close
                // above, and it ignores any error from that second close.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return needSave;
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. Drawables without an
     * intrinsic size report -1, and createBitmap then throws, which is not caught here.
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, and they stay set after this call returns.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
