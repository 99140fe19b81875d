/*
 * Static helpers that map theme ids 0 to 3 to stored preferences, the status bar style and
 * wallpapers. The day and night choices are read through SPUtils, and getCurrentThemeType picks
 * between them by the UiModeManager night mode. The other queries read the
 * persist.sys.custom.theme system property, each with its own default when it is unset. A decoded
 * wallpaper drawable is cached in a static field: getWallPaperDrawable decodes only while the
 * cache is null, and forceUpdateWallPaperDrawable always decodes again.
 */
package com.android.auto.autohome.theme;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.util.Log;

import com.android.auto.autohome.utils.SPUtils;
import com.android.launcher3.R;

public class ThemeHelper {

    public static final int WIHTE_THEME = 0;//浅色
    public static final int TRANSLUCENT_THEME = 1;
    public static final int GRAY_THEME = 2;//深色
    public static final int DEFAULT_THEME = 3;

    /**
     * Equals DEFAULT_THEME and is the day theme's default when nothing is stored.
     */
    public static final int MODIFY_THEME_V2 = 3; //改版后的主题

    public static final String WallPaperTheme = "WallPaperTheme";

    public static final String nightTheme = "nightTheme";
    public static final String dayTheme = "dayTheme";

    public static final String wpSaveFilePath = "/sdcard/etc/tmpWallPaper.png";
    public static final String tmpwpSaveFilePath = "/sdcard/etc/tmp.png";

    private static String currentWallPaper = "/data/system/users/0/wallpaper";
    public static Drawable wallPaperDrawable;

    public static int getDayTheme(Context context) {
        return SPUtils.getInstance(context).getInt(dayTheme, MODIFY_THEME_V2);
    }

    public static int getNightTheme(Context context) {
        // With nothing stored, the night theme defaults to 2 (GRAY_THEME).
        return SPUtils.getInstance(context).getInt(nightTheme, GRAY_THEME);
    }


    /**
     * newConfig is not read. Only MODE_NIGHT_NO selects the day theme; yes, auto and any other
     * mode select the night theme. For example, auto mode with no stored night value returns 2.
     */
    public static int getCurrentThemeType(Context context, Configuration newConfig) {
        int curThemeType;
        UiModeManager modeManager = context.getSystemService(UiModeManager.class);
        int nightMode = modeManager.getNightMode();
        if (nightMode == UiModeManager.MODE_NIGHT_NO) {
            curThemeType = getDayTheme(context);
        } else {
            curThemeType = getNightTheme(context);
        }
        Log.d("TTTT", "--nightMode-" + nightMode + " setlectTheme=" + curThemeType);
        return curThemeType;
    }


    /**
     * Only 3 returns false; 0, 1, 2 and any unknown value return true. An unset property defaults
     * to 3 and so gives false.
     */
    public static boolean getStatusBarDarkMode() {
        int select_theme = SystemProperties.getInt("persist.sys.custom.theme", MODIFY_THEME_V2);
        if (select_theme == WIHTE_THEME) {
            return true;
        } else if (select_theme == TRANSLUCENT_THEME) {
            return true;
        } else if (select_theme == GRAY_THEME) {
            return true;
        } else if (select_theme == DEFAULT_THEME) {
            return false;
        }

        return true;
    }

    public static int getWallpaperResId(Context context) {

        // An unset property defaults to 1 here. That maps to wallpaper_00, the same result as an
        // unknown value.
        int select_theme = SystemProperties.getInt("persist.sys.custom.theme", TRANSLUCENT_THEME);
        Log.d("TTTTTTT", "getWallpaperResId  theme=" + select_theme);
        if (select_theme == WIHTE_THEME) {
            return R.drawable.default_wallpaper;     //默认
        } else if (select_theme == GRAY_THEME) {
            return R.drawable.default_wallpaper_style3;     //灰色风格
        } else if (select_theme == TRANSLUCENT_THEME) {
            return R.drawable.wallpaper_00;     //简洁
        } else if (select_theme == DEFAULT_THEME) {
            return R.drawable.default_wallpaper_style4;
        }
        return R.drawable.wallpaper_00;
    }


    public static Drawable getWallPaperDrawable() {
        // Once set, the cached drawable is returned on every later call until
        // forceUpdateWallPaperDrawable replaces it.
        if (wallPaperDrawable == null) {
            try {
                Log.d("TTTTTTT", "getWallPaperDrawable  start ");
                Bitmap bitmap = BitmapFactory.decodeFile(currentWallPaper); // 从路径中获取
                wallPaperDrawable = new BitmapDrawable(bitmap);
                Log.d("TTTTTTT", "getWallPaperDrawable  end ");
            } catch (Exception e) {
                wallPaperDrawable = null;
            }
        }

        return wallPaperDrawable;
    }

    /**
     * Replaces the cache without checking it. If decoding throws, the cache is left null, so the
     * next getWallPaperDrawable tries again.
     */
    public static void forceUpdateWallPaperDrawable() {
        try {
            Log.d("TTTTTTT", "forceUpdateWallPaperDrawable  start ");
            Bitmap bitmap = BitmapFactory.decodeFile(currentWallPaper); // 从路径中获取
            wallPaperDrawable = new BitmapDrawable(bitmap);
            Log.d("TTTTTTT", "forceUpdateWallPaperDrawable  end ");
        } catch (Exception e) {
            wallPaperDrawable = null;
        }
    }


    /**
     * True for 0 or 3, and when the property is unset, because the default is 3; 1, 2 and other
     * values give false.
     */
    public static boolean getU3dDayNightModeIsDay() {
        int select_theme = SystemProperties.getInt("persist.sys.custom.theme", DEFAULT_THEME);
        return select_theme == WIHTE_THEME || select_theme == DEFAULT_THEME;
    }

}
