/*
 * Static helpers for the car launcher's home screen. They build the app-drawer list from
 * PackageManager's launcher activities, choose each app's icon bitmap, read theme and feature
 * switches from system properties, and provide folder-copy and icon-drawing utilities.
 * getAllLauncherApps and getAppIcon share one icon rule. A class keyed in APP_ICON_WHITE_LIST gets
 * a bundled drawable from ID_icon at the index where it matches ALLAPP_CLASS, and a
 * MODIFY_ICON_MAPS entry for its package overrides that choice. Other apps get their installed
 * icon. ALLAPP_CLASS and ID_icon are parallel 42-entry arrays, so an entry added to one must go at
 * the same index in the other. The tables are public static non-final fields, so other code can
 * change them at runtime.
 */
package com.android.auto.autohome;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.qf.os.QFApi;
import android.util.Log;

import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.utils.Function;
import com.android.auto.autohome.utils.LorraRixUtil;
import com.android.launcher3.R;
import com.android.launcher3.Utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Utils {

    private final static String TAG = Utils.class.getSimpleName();

    public static final String ACTION_SHOW_OR_HIDE_ICON = "com.android.launcher.action.SHOW_OR_HIDE_ICON";
    public static final String EXTRA_SHOW_OR_HIDE = "show";
    public static final String EXTRA_SHOW_OR_HIDE_AIR ="showair";
    public static final String EXTRA_PACKAGE_NAME = "package";
    public static final String CANAIR_PACKAGE_NAME ="com.can.air" ;
    /**
     * Recursively copies every entry of oldPath into newPath, creating newPath and any missing
     * parents first. Files are streamed through a 1024-byte buffer, and subdirectories recurse
     * with both paths joined by "/". Any exception is caught and printed, which ends the copy at
     * that directory level but keeps files already written. This includes the one raised when
     * oldPath is not a listable directory and list() yields null.
     */
    public static void copyFolder(String oldPath, String newPath) {

        try {
            (new File(newPath)).mkdirs();
            File oldDir = new File(oldPath);
            String[] fileNames = oldDir.list();
            File temp = null;
            for (int i = 0; i < fileNames.length; i++) {
                // The source path may or may not end in a separator, so one is added only when it
                // is missing; the destination is always joined with "/".
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + fileNames[i]);
                } else {
                    temp = new File(oldPath + File.separator + fileNames[i]);
                }

                if (temp.isFile()) {
                    // Try-with-resources closes both streams even when a read or write throws. The
                    // output stream is opened without append, so an existing file with the same
                    // name in newPath is overwritten.
                    try (FileInputStream input = new FileInputStream(temp);
                         FileOutputStream output = new FileOutputStream(newPath + "/" +
                            (temp.getName()).toString())) {
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                        output.flush();
                    }
                }
                if (temp.isDirectory()) {
                    // The nested call creates the matching subdirectory through its own mkdirs at
                    // the top, so no separate mkdir is needed here.
                    copyFolder(oldPath + "/" + fileNames[i], newPath + "/" + fileNames[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the drawable into a new bitmap at its intrinsic size, strokes a black circle over it
     * and wraps the result in a BitmapDrawable. The drawable must report a positive intrinsic
     * width and height, because Bitmap.createBitmap rejects zero or negative sizes such as the -1
     * reported by drawables with no intrinsic size.
     */
    public static Drawable getRoundedDrawable(Context context, Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque sources use RGB_565, which takes half the memory; any source with transparency
        // gets ARGB_8888 so its alpha channel is kept.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Canvas canvas = new Canvas(bitmap);
        // Adds anti-aliasing and bitmap filtering to everything drawn on this canvas, clearing no
        // flags (the first argument is 0).
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, (Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)));
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        float borderWidth = context.getResources().getDimension(R.dimen.dp_h1);
        paint.setStrokeWidth(borderWidth);
        // The radius is half the shorter side minus half the stroke, truncated, plus 4. For a
        // 100x80 bitmap with a 2px border that gives (int)(40 - 1) + 4 = 43, with the centre at
        // (50, 40) from integer division.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, (int)(Math.min(bitmapWidth, bitmapHeight) / 2 - (borderWidth / 2)) + 4, paint);

        return new BitmapDrawable(bitmap);
    }

    public static boolean isRadioExtChip(){
        // True only when persist.sys.qf.radio.ext is set to true; an unset property reads as
        // false.
        return SystemProperties.getBoolean("persist.sys.qf.radio.ext",false);
    }

    private static final String CUSTOM_LAUNCHER_THEME = "custom.theme";
    /**
     * Reads the theme index from persist.sys.custom.theme regardless of day or night mode,
     * returning 0 when the property is unset.
     */
    public static int getCustomLauncherTheme() {
        return SystemProperties.getInt("persist.sys." + CUSTOM_LAUNCHER_THEME, 0);
    }

    // The custom theme only applies while the UI is in night mode
    public static int getCustomLauncherTheme(Context mContext) {
        // Masking uiMode with UI_MODE_NIGHT_YES leaves either that bit or 0. The property is
        // therefore read only in night mode, and every other case returns 0.
        int currentNightMode =
                mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            return SystemProperties.getInt("persist.sys." + CUSTOM_LAUNCHER_THEME, 0);
        }else if(currentNightMode == Configuration.UI_MODE_NIGHT_NO){
            return 0;
        }else{
        return 0;
        }
    }

    /**
     * Looks up a resource id in this app's package.
     * @param resName resource name
     * @param resType it could be id, color, drawable, and so on
     */
    public static int getResourceId(Context ctx, String resType, String resName, String defPackage, boolean isSystem) {
        // getIdentifier returns 0 when no resource has this name and type, so callers must treat 0
        // as not found. The lookup always uses the package of the given context.
        Resources resources = ctx.getResources();
        String pkgName = ctx.getPackageName();
        return resources.getIdentifier(resName, resType, pkgName);
    }

    /**
     * 获取所有桌面应用
     */
    public static ArrayList<CustomAppInfo> getAllLauncherApps(Context context, boolean filter) {
        // Builds the drawer list from every activity that handles MAIN with the LAUNCHER category.
        // Entries pass through a fixed chain of filters, and the survivors are then named and
        // given icons. Results keep the order of queryIntentActivities, and an empty query returns
        // an empty list rather than null.
        ArrayList<CustomAppInfo> installedPkgsLaucherApp = new ArrayList<CustomAppInfo>();
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory("android.intent.category.LAUNCHER");
        // Each ResolveInfo is one activity, so a package with two launcher activities can produce
        // two entries.
        final List<ResolveInfo> launcherApps = packageManager.queryIntentActivities(intent, 0);
        if (launcherApps.size() > 0) {
            for (ResolveInfo info : launcherApps) {
                boolean isHideApp = false;
                String pkgName = info.activityInfo.packageName;
                String className = info.activityInfo.name;
                // A package found in Function.getHideAppsList() is skipped for all of its launcher
                // activities.
                for (String pkg : Function.getHideAppsList()) {
                    if(pkgName.equals(pkg)) {
                        isHideApp = true;
                        break;
                    }
                }
                if(isHideApp) {
                    continue;
                }
                // don't show other launcher apps except current using
                String curLauncher = SystemProperties.get("persist.sys." + "qf.launcher", "");
                if (pkgName.startsWith("com.android.launcher") && !pkgName.equals(curLauncher)) {
                    continue;
                }

                // Packages in LORRARIX_PACKAGES are dropped only when the voice icon must be
                // hidden and LorraRix is not active; if either check fails, they pass through.
                if (LorraRixUtil.needHideTXZVoiceIcon() && (!LorraRixUtil.isLorraRixActive())) {
                    boolean isTxzApp = false;
                    for (String txzPkg : LorraRixUtil.LORRARIX_PACKAGES) {
                        if (pkgName.equals(txzPkg)) {
                            isTxzApp = true;
                            break;
                        }
                    }
                    if (isTxzApp) {
                        continue;
                    }
                }
                // filter default show apps
                if (filter) {
                    // With filter set, a component is dropped only when its package and class both
                    // match at the same index i of DEFAULT_APP_PKG_ARRAY and
                    // DEFAULT_APP_CLASS_ARRAY. A match leaves i below the array length. Example:
                    // if the package matches at i = 2 but the class there differs, the scan
                    // continues; with no other match, i ends at the length and the app is kept.
                    // The class array must be at least as long as the package array.
                    int i;
                    for (i = 0; i < Constants.DEFAULT_APP_PKG_ARRAY.length; i++) {
                        if (pkgName.equals(Constants.DEFAULT_APP_PKG_ARRAY[i])
                                && className.equals(Constants.DEFAULT_APP_CLASS_ARRAY[i])) {
                            break;
                        }
                    }
                    if (i < Constants.DEFAULT_APP_PKG_ARRAY.length) continue;
                }

                // filter more show apps
                if (filter) {
                    // The same paired-index test runs against MORE_APP_PKG_ARRAY and
                    // MORE_APP_CLASS_ARRAY; like the one above, it runs only when filter is true.
                    int j;
                    for (j = 0; j < Constants.MORE_APP_PKG_ARRAY.length; j++) {
                        if (pkgName.equals(Constants.MORE_APP_PKG_ARRAY[j])
                                && className.equals(Constants.MORE_APP_CLASS_ARRAY[j])) {
                            break;
                        }
                    }
                    if (j < Constants.MORE_APP_PKG_ARRAY.length) continue;
                }

                // hide the front video entry while the foresight time is not set
                if (frontVideoFuncIsDisable(pkgName, className)) {
                    continue;
                }

                CustomAppInfo appInfo = new CustomAppInfo();
                // These package prefixes get a fixed or localized name instead of their own label.
                // The prefixes are tested in order and the first match wins; every other package
                // uses loadLabel.
                if (pkgName.startsWith("com.zjinnova.zlink")) {
                    appInfo.setAppName("ZLINK");
                } else if(pkgName.startsWith("com.google.android.youtube")) {
                    appInfo.setAppName(context.getResources().getString(R.string.home_youtube));
                }else if(pkgName.startsWith("com.android.vending")) {
                    appInfo.setAppName(context.getResources().getString(R.string.home_google_play));
                }else if(pkgName.startsWith("com.lorrarix.weather")) {
                    appInfo.setAppName(context.getResources().getString(R.string.home_weather));
                }else if(pkgName.startsWith("com.fvsm.camera")) {
                    appInfo.setAppName(context.getResources().getString(R.string.home_dvr));
                }else {
                    appInfo.setAppName(String.valueOf(info.loadLabel(packageManager)));
                }
                appInfo.setPackageName(pkgName);
                appInfo.setClassName(className);
                // The raw icon is always stored. The bitmap set below is drawn from the tables for
                // whitelisted classes and from this icon for all other apps.
                appInfo.setAppIcon(info.loadIcon(packageManager));

                // get app icon
                Drawable launcher_icon = null;
                // Whitelisted classes get a bundled drawable. The first case-insensitive match in
                // ALLAPP_CLASS picks ID_icon at the same index. When autoReplaceFuntion is present
                // and reports that a change is needed, it supplies the drawable for that id
                // instead of the app's resources.
                if (APP_ICON_WHITE_LIST.containsKey(className)) {
                    for (int i = 0; i < ALLAPP_CLASS.length; i++) {
                        if (className.equalsIgnoreCase(ALLAPP_CLASS[i])) {
                            if (Utilities.autoReplaceFuntion != null
                                    && Utilities.autoReplaceFuntion.needMainMenuIconChange()){
                                launcher_icon = Utilities.
                                        autoReplaceFuntion.changeMainMenuIconDrawable(ID_icon[i]);
                            } else {
                                launcher_icon = context.getResources().getDrawable(ID_icon[i], null);
                            }
                            break;
                        }
                    }
                    // A MODIFY_ICON_MAPS entry for the package replaces whatever the class match
                    // chose, so it takes precedence even when ALLAPP_CLASS also matched.
                    Integer replaceIconId = MODIFY_ICON_MAPS.get(pkgName);
                    if(replaceIconId != null) {
                        if (Utilities.autoReplaceFuntion != null
                                && Utilities.autoReplaceFuntion.needMainMenuIconChange()){
                            launcher_icon = Utilities.
                                    autoReplaceFuntion.changeMainMenuIconDrawable(replaceIconId);
                        } else {
                           launcher_icon = context.getResources().getDrawable(replaceIconId, null);
                        }
                    }

                    // A whitelisted class that matches neither table leaves appBitmap unset on
                    // this entry, though the entry is still added.
                    if( launcher_icon != null ) {
                        appInfo.setAppBitmap(Utilities.realCreateIconBitmap(launcher_icon,context,1));
                    }
                } else {
                    // Non-whitelisted apps keep their own icon, passed through
                    // realCreate3rdIconBitmap instead of the realCreateIconBitmap used for bundled
                    // drawables.
                    appInfo.setAppBitmap(Utilities.realCreate3rdIconBitmap(info.loadIcon(packageManager),context,1));
                }



                installedPkgsLaucherApp.add(appInfo);
            }
        }
        return installedPkgsLaucherApp;
    }

    /**
     * Returns the activity label for the component. It returns null when componentName is null or
     * the lookup throws, for example when the activity is not installed; the exception is printed,
     * not rethrown.
     */
    public static String getAppName(Context context, ComponentName componentName) {
        String result = null;
        try {
            if (componentName != null) {
                PackageManager packageManager = null;
                packageManager = context.getPackageManager();
                ActivityInfo activityInfo = packageManager.getActivityInfo(componentName,  PackageManager.GET_INSTRUMENTATION);
                result = (String) activityInfo.loadLabel(packageManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String[] APP_FILTER_PACKAGES = new String[]{};
    public static String[] APP_FILTER_CLASSES  = new String[]{};

    //加载以下app后需要删除数据库数据并重新加载应用的应用
    public static ArrayList<String> needDelDbAndReloadAppList = new ArrayList<String>();
    static {
        needDelDbAndReloadAppList.add("com.qf.avm");
        needDelDbAndReloadAppList.add("com.qf.fancontrol");
        needDelDbAndReloadAppList.add("com.st.carkit360camera");
    }

    /**用来替换自定应用图标的内容**/
    public static HashMap<String,String> APP_ICON_WHITE_LIST = new HashMap<String,String>();
    static {
        // Only the keys, which are activity class names, are tested in this class, through
        // containsKey. Putting a key a second time, as with FmMainActivity, replaces its value but
        // leaves the key set unchanged. A class added here also needs an ALLAPP_CLASS entry, or a
        // MODIFY_ICON_MAPS entry for its package, to receive a bitmap.
        APP_ICON_WHITE_LIST.put("com.qf.carsettings.activity.CarSettingsActivity", "com.qf.carsettings");
        APP_ICON_WHITE_LIST.put("com.qf.carsettings.activity.CommonSettingsActivity", "com.qf.carsettings");
        APP_ICON_WHITE_LIST.put("com.qf.appstore.ui.AppStoreActivity", "com.qf.appstore");
        APP_ICON_WHITE_LIST.put("com.qf.soundeffect.SoundActivity", "com.qf.soundeffect");
        APP_ICON_WHITE_LIST.put("com.qf.bluetooth.BluetoothActivity", "com.qf.bluetooth");
        APP_ICON_WHITE_LIST.put("com.qf.bluetooth.MusicActivity", "com.qf.bluetooth");
        APP_ICON_WHITE_LIST.put("com.qf.videoplayer.ui.VideoPlaybackMainActivity", "com.qf.videoplayer");
        APP_ICON_WHITE_LIST.put("com.android.fmradio.FmMainActivity", "com.android.fmradio");
        APP_ICON_WHITE_LIST.put("com.android.fmradio.FmMainActivity", "com.android.fmradio.ext");
        APP_ICON_WHITE_LIST.put("com.qf.vehicle.activities.OriginalTuner", "com.qf.vehicle");
        APP_ICON_WHITE_LIST.put("com.qf.musicplayer.ui.MainActivity", "com.qf.musicplayer");
        APP_ICON_WHITE_LIST.put("com.android.browser.BrowserActivity", "com.android.browser");
        APP_ICON_WHITE_LIST.put("com.sprd.fileexplorer.activities.FileExploreActivity", "com.sprd.fileexplorer");
        APP_ICON_WHITE_LIST.put("com.qf.imagebrowser.ImageBrowserActivity", "com.qf.imagebrowser");
        APP_ICON_WHITE_LIST.put("net.easyconn.WelcomeActivity", "net.easyconn");
        APP_ICON_WHITE_LIST.put("cn.kuwo.kwmusiccar.WelcomeActivity", "cn.kuwo.kwmusiccar");
        APP_ICON_WHITE_LIST.put("com.autonavi.auto.remote.fill.UsbFillActivity", "com.autonavi.amapauto");
        APP_ICON_WHITE_LIST.put("com.qf.weather.MainActivity", "com.qf.weather");
        APP_ICON_WHITE_LIST.put("com.lorrarix.weather.MainActivity", "com.lorrarix.weather");
        APP_ICON_WHITE_LIST.put("com.qf.vehicle.activities.VehicleMainActivity", "com.qf.vehicle");
        APP_ICON_WHITE_LIST.put("com.qf.backcar.MainActivity", "com.qf.backcar");
        APP_ICON_WHITE_LIST.put("com.qf.backcar.FrontVdoActivity", "com.qf.backcar");
        APP_ICON_WHITE_LIST.put("com.qf.manual.activity.ManualActivity", "com.qf.manual");
        APP_ICON_WHITE_LIST.put("com.ileja.carrobot.wechat.page.login.LoginActivity", "com.ileja.carrobot.wechat");
        APP_ICON_WHITE_LIST.put("com.ximalaya.ting.android.car.business.module.splash.WelActivity",
                "com.ximalaya.ting.android.car");
        APP_ICON_WHITE_LIST.put("com.android.auto.autohome.theme.EmptyThemeActivity",
                "com.android.launcher.gradient.black");
        APP_ICON_WHITE_LIST.put("com.android.calculator2.Calculator", "com.android.calculator2");
        APP_ICON_WHITE_LIST.put("com.google.android.apps.chrome.Main", "com.android.chrome");
        APP_ICON_WHITE_LIST.put("com.android.vending.AssetBrowserActivity", "com.android.vending");
        APP_ICON_WHITE_LIST.put("com.google.android.youtube.app.honeycomb.Shell$HomeActivity",
                "com.google.android.youtube");
        APP_ICON_WHITE_LIST.put("com.zjinnova.android.zlink.features.main.MainActivity", "com.zjinnova.zlink");
        APP_ICON_WHITE_LIST.put("com.carletter.car.ui.CarletterActivity", "com.carletter.car");
        APP_ICON_WHITE_LIST.put("com.qf.keystudy.ui.KeyStudyActivity", "com.qf.keystudy");
        APP_ICON_WHITE_LIST.put("com.qf.fancontrol.FanControlActivity", "com.qf.fancontrol");
        APP_ICON_WHITE_LIST.put("com.qf.instrument.InstrumentActivity", "com.qf.instrument");
        APP_ICON_WHITE_LIST.put("com.here.app.OneAppLauncherAlias", "com.here.app.maps");
        APP_ICON_WHITE_LIST.put("com.spotify.music.MainActivity", "com.spotify.music");
        APP_ICON_WHITE_LIST.put("com.netflix.mediaclient.ui.launch.UIWebViewActivity", "com.netflix.mediaclient");
        APP_ICON_WHITE_LIST.put("com.google.android.maps.MapsActivity", "com.google.android.apps.maps");
        APP_ICON_WHITE_LIST.put("com.google.android.googlequicksearchbox.SearchActivity",
                "com.google.android.googlequicksearchbox");
        APP_ICON_WHITE_LIST.put("com.qf.aircondition.MainActivity", "com.qf.aircondition");
        APP_ICON_WHITE_LIST.put("com.qf.weather.MainActivityV2", "com.qf.weather2");
    }
    /**需要做替换的class**/
    public static String[] ALLAPP_CLASS = {"com.qf.carsettings.activity.CarSettingsActivity", "com.qf.carsettings.activity.CommonSettingsActivity","com.qf.appstore.ui.AppStoreActivity",//应用市场
            "com.qf.soundeffect.SoundActivity","com.qf.bluetooth.BluetoothActivity","com.qf.bluetooth.MusicActivity",//蓝牙音乐
            "com.qf.videoplayer.ui.VideoPlaybackMainActivity","com.android.fmradio.FmMainActivity","com.android.fmradio.FmMainActivity",
            "com.qf.vehicle.activities.OriginalTuner", "com.qf.musicplayer.ui.MainActivity","com.android.browser.BrowserActivity",
            "com.sprd.fileexplorer.activities.FileExploreActivity", "com.qf.imagebrowser.ImageBrowserActivity","net.easyconn.WelcomeActivity",
            "cn.kuwo.kwmusiccar.WelcomeActivity","com.autonavi.auto.remote.fill.UsbFillActivity","com.qf.weather.MainActivity",
            "com.lorrarix.weather.MainActivity", "com.qf.vehicle.activities.VehicleMainActivity","com.qf.backcar.MainActivity",
            "com.qf.backcar.FrontVdoActivity","com.qf.manual.activity.ManualActivity","com.ileja.carrobot.wechat.page.login.LoginActivity",
            "com.ximalaya.ting.android.car.business.module.splash.WelActivity",
            "com.android.auto.autohome.theme.EmptyThemeActivity", "com.android.calculator2.Calculator","com.google.android.apps.chrome.Main",
            "com.android.vending.AssetBrowserActivity", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity",
            "com.zjinnova.android.zlink.features.main.MainActivity", "com.carletter.car.ui.CarletterActivity",
            "com.qf.keystudy.ui.KeyStudyActivity", "com.qf.fancontrol.FanControlActivity", "com.qf.instrument.InstrumentActivity",
            "com.here.app.OneAppLauncherAlias", "com.spotify.music.MainActivity", "com.netflix.mediaclient.ui.launch.UIWebViewActivity",
            "com.google.android.maps.MapsActivity", "com.google.android.googlequicksearchbox.SearchActivity",
            "com.qf.aircondition.MainActivity","com.qf.weather.MainActivityV2"
    };
    /**对应cls的icon id**/
    public static int[] ID_icon = {R.drawable.ic_launcher_carsettings,R.drawable.ic_launcher_carsettings,R.drawable.ic_launcher_appstore,//应用市场
            R.drawable.ic_launcher_dsp,R.drawable.ic_launcher_bt,R.drawable.ic_launcher_bt_music,//蓝牙音乐
            R.drawable.ic_launcher_video,R.drawable.ic_launcher_radio,R.drawable.ic_launcher_radio,
            R.drawable.ic_launcher_radio,R.drawable.ic_launcher_music,R.drawable.ic_launcher_ie,
            R.drawable.ic_launcher_filebrowser,R.drawable.ic_launcher_imagebrower,R.drawable.ic_launcher_easylink,
            R.drawable.ic_launcher_kugou,R.drawable.ic_launcher_navi,R.drawable.ic_launcher_weather,
            R.drawable.ic_launcher_weather,R.drawable.ic_launcher_can,R.drawable.ic_launcher_aux,
            R.drawable.ic_launcher_front_camera,R.drawable.ic_launcher_shuomingshu,R.drawable.ic_launcher_weixin,
            R.drawable.ic_launcher_xima,R.drawable.ic_launcher_theme, R.drawable.ic_launcher_calculator,
            R.drawable.ic_launcher_chrome, R.drawable.ic_launcher_googleplay, R.drawable.ic_launcher_youtube,
            R.drawable.ic_launcher_zlink, R.drawable.ic_launcher_carletter, R.drawable.ic_launcher_swc,
            R.drawable.ic_launcher_fancontrol, R.drawable.ic_launcher_instrument, R.drawable.ic_launcher_here,
            R.drawable.ic_launcher_spotify, R.drawable.ic_launcher_netflix, R.drawable.ic_launcher_googlemap,
            R.drawable.ic_launcher_google, R.drawable.ic_launcher_ac, R.drawable.ic_launcher_weather
    };

    /**
     * Maps a package name to a drawable resource id that replaces the class-based icon in
     * getAllLauncherApps and getAppIcon. It is consulted only for classes in APP_ICON_WHITE_LIST,
     * and nothing in this class adds entries to it.
     */
    public static HashMap<String, Integer> MODIFY_ICON_MAPS = new HashMap<String,Integer>();

    public static boolean isClientProduct(String client) {
        // Delegates to QFApi.isClientProduct with the given client string.
        return QFApi.isClientProduct(client);
    }

    public static boolean launcherSupportDarkUiMode() {
        // Dark UI mode is reported as supported only for these two client product ids.
        return (Utils.isClientProduct("gongban_1600x720") || Utils.isClientProduct("jitu_1600x720"));
    }

    public static boolean frontVideoFuncIsDisable(String pkg, String classn) {
        // Returns true only for com.qf.backcar's FrontVdoActivity while persist.sys.foresight_time
        // reads 0, which is also its value when unset. With the property at 5, or for any other
        // component, it returns false. Every call is logged at info level.
        int foresightTime = SystemProperties.getInt("persist.sys.foresight_time", 0);
        Log.i(TAG,"frontVideoFuncIsDisable - pkg: " + pkg +" - className: "+ classn + " - value: " + foresightTime);
        if(pkg.equals("com.qf.backcar")) {
            if(classn.equals("com.qf.backcar.FrontVdoActivity")) {
                if(foresightTime == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Drawable getAppOrignIcon(Context context, ComponentName componentName) {

        // Returns the activity's own icon from PackageManager with no table replacement. It
        // returns null when componentName is null or the lookup throws.
        Drawable result = null;
        try {
            if (componentName != null) {
                PackageManager packageManager = null;
                String pkgName = componentName.getPackageName();
                String className = componentName.getClassName();
                Log.i(TAG, "getAppIcon - pkgName: " + pkgName + " - className: " + componentName.getClassName());
                packageManager = context.getPackageManager();
                    ActivityInfo activityInfo = packageManager.getActivityInfo(componentName,  PackageManager.GET_INSTRUMENTATION);
                    result = activityInfo.loadIcon(packageManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public static Bitmap getAppIcon(Context context, ComponentName componentName) {

        // Resolves one component's launcher bitmap with the same rules as the icon step of
        // getAllLauncherApps, so a change to one should be mirrored in the other. Returns null
        // when componentName is null, the activity lookup fails, or a whitelisted class finds no
        // icon in either table.
        Bitmap result = null;
        try {
            if (componentName != null) {
                PackageManager packageManager = null;
                String pkgName = componentName.getPackageName();
                String className = componentName.getClassName();
                Log.i(TAG, "getAppIcon - pkgName: " + pkgName + " - className: " + componentName.getClassName());
                packageManager = context.getPackageManager();
                ActivityInfo activityInfo = packageManager.getActivityInfo(componentName,  PackageManager.GET_INSTRUMENTATION);
                Drawable appIcon = activityInfo.loadIcon(packageManager);
                // The whitelist test uses the class name, while the MODIFY_ICON_MAPS override
                // below is keyed by package name.
                if (!APP_ICON_WHITE_LIST.containsKey(className)) {
                    result = Utilities.realCreate3rdIconBitmap(appIcon,context,1);
                } else {
                    Drawable launcher_icon = null;
                    for (int i = 0; i < ALLAPP_CLASS.length; i++) {
                        if (className.equalsIgnoreCase(ALLAPP_CLASS[i])) {
                            if (Utilities.autoReplaceFuntion != null
                                    && Utilities.autoReplaceFuntion.needMainMenuIconChange()){
                                launcher_icon = Utilities.
                                        autoReplaceFuntion.changeMainMenuIconDrawable(ID_icon[i]);
                            } else {
                                launcher_icon = context.getResources().getDrawable(ID_icon[i], null);
                            }
                            break;
                        }
                    }

                    // The package-level override wins over the class match, as it does in
                    // getAllLauncherApps.
                    Integer replaceIconId = MODIFY_ICON_MAPS.get(pkgName);
                    if(replaceIconId != null) {
                        if (Utilities.autoReplaceFuntion != null
                                && Utilities.autoReplaceFuntion.needMainMenuIconChange()){
                            launcher_icon = Utilities.
                                    autoReplaceFuntion.changeMainMenuIconDrawable(replaceIconId);
                        } else {
                            launcher_icon = context.getResources().getDrawable(replaceIconId, null);
                        }
                    }

                    if(launcher_icon != null) {
                        result = Utilities.realCreateIconBitmap(launcher_icon,context,1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
