/*
 * Shows a row of app shortcut buttons on the launcher home screen. Slot 0 opens the app list, slot
 * 1 switches day/night mode, and the other slots launch the package/class pair stored at the same
 * index in the static Constants arrays. At construction those arrays first get build-property
 * defaults and are then overwritten from a '#'-joined list of "package-class" pairs kept in
 * SharedPreferences; each button's icon is then looked up among the installed launcher apps. A
 * long click on a later slot opens an AppSelectFragment, and the chosen app replaces that slot and
 * is saved back. attachCustomLauncher must run before any click or long click, because both call
 * into the launcher.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.os.SystemProperties;
import android.qf.os.QFApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.auto.autohome.CustomAppInfo;
import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.Utils;
import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.fragment.AppSelectFragment;
import com.android.auto.autohome.utils.Function;
import com.android.auto.autohome.utils.LogUtils;
import com.android.launcher3.R;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserHandleCompat;

import java.util.ArrayList;

public class CustomAppWidgetV2 extends LinearLayout implements View.OnClickListener, View.OnLongClickListener,
        AppSelectFragment.OnAppListItemClickListener, LauncherAppsCompat.OnAppsChangedCallbackCompat {
    private static final String TAG = "CustomAppWidgetV2";
    /**
     * Because this is true, every button, including slots 0 and 1, gets a long-click listener.
     */
    private static final boolean HAS_APP_SELECT_FUNC = true;

    private static final boolean DEFAULT_APP_CHANGE = true;
    private static final boolean CAR_PLAY_CHANGE = true;
    private static final int CAR_PLAY_REPLACE_INDEX = 3;

    private CustomLauncher mCustomLauncher;

    /**
     * Button view ids in slot order. Index i here matches mBtnAppArray[i] and index i of every
     * Constants DEFAULT_APP_* array. The constructor swaps this for the nine-entry table when the
     * type2 config is set.
     */
    private int[] BTN_APP_ID = new int[] {
            R.id.btn_app1,
            R.id.btn_app2,
            R.id.btn_app3,
            R.id.btn_app4,
            R.id.btn_app5,
            R.id.btn_app6,
            R.id.btn_app7
    };
    int[] BTN_APP_ID_1920 = new int[] {
            R.id.btn_app1,
            R.id.btn_app2,
            R.id.btn_app3,
            R.id.btn_app4,
            R.id.btn_app5,
            R.id.btn_app6,
            R.id.btn_app7,
            R.id.btn_app8,
            R.id.btn_app9
    };
    /**
     * Sized from the seven-entry table when the field is initialised, so the constructor must
     * reallocate it after switching to nine ids, or initBtnAppView would index past its end.
     */
    private CustomCellViewV2[] mBtnAppArray = new CustomCellViewV2[BTN_APP_ID.length];

    private AppSelectFragment mAppSelectDialog;
    private final Context mContext;

    /**
     * Installed launcher apps, used only to find the bitmap whose package and class match a slot.
     */
    private ArrayList<CustomAppInfo> mAppList = new ArrayList<CustomAppInfo>();

    /**
     * Preference file and key that hold the persisted slot list, for example "a-A#b-B#c-C" for
     * three slots.
     */
    private static final String SP_APP_PKG_FILE = "sp_app_pkg_file2";
    private static final String SP_APP_PKG_KEY = "sp_app_pkg_key2";
    private SharedPreferences mSPAppPkg;

    /**
     * Slot that the next onAppItemListener call will overwrite. It is set by onLongClick and also
     * by onPackageRemoved.
     */
    private int mCurrBtnAppIndex = 0;

    public CustomAppWidgetV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Inflated without a parent and added as this layout's single child after initView has
        // wired the buttons.
        final View layout = View.inflate(context, R.layout.custom_app_widgetv2, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        // The swap must come before initView, since initBtnAppView loops over BTN_APP_ID and fills
        // mBtnAppArray. The Constants arrays are static, so the swap also changes them for every
        // other reader.
        if(context.getResources().getBoolean(R.bool.config_need_app_widgetV2_type2)){
            BTN_APP_ID = BTN_APP_ID_1920;
            Constants.DEFAULT_APP_PKG_ARRAY = Constants.DEFAULT_APP_PKG_ARRAY2;
            Constants.DEFAULT_APP_CLASS_ARRAY = Constants.DEFAULT_APP_CLASS_ARRAY2;
            Constants.DEFAULT_APP_IMAGE_ID_ARRAY = Constants.DEFAULT_APP_IMAGE_ID_ARRAY2;
            mBtnAppArray = new CustomCellViewV2[BTN_APP_ID.length];
        }

        initView(layout);
        addView(layout);
    }

    private void initView(View layout) {
        initBtnAppView(layout);
    }

    /**
     * Order matters: build defaults are written first and the stored list second, so a saved user
     * choice overrides a default for the same slot.
     */
    private void initBtnAppView(View layout) {
        initDefaultAppPkg();
        initAppPkgData();

        int size = mAppList.size();
        Log.i(TAG, "initBtnAppView - set app icon start - size: " + size);
        // A slot's icon comes from the first installed app whose package and class both match its
        // pair. If none matches, the slot shows DEFAULT_APP_IMAGE_ID_ARRAY[i]. That array is never
        // changed by a user selection, so a chosen app that is not installed shows the slot's
        // build-default image.
        for (int i=0; i<BTN_APP_ID.length; i++) {
            mBtnAppArray[i] = (CustomCellViewV2) layout.findViewById(BTN_APP_ID[i]);
            mBtnAppArray[i].setOnClickListener(this);
            mBtnAppArray[i].setBackgroundResource(R.drawable.bg_default_focus_selector);
            if (HAS_APP_SELECT_FUNC) mBtnAppArray[i].setOnLongClickListener(this);
            if (i == 0) {
                mBtnAppArray[0].setAppImage(R.drawable.ic_btn_all_apps);
            } else if (i == 1) {
                mBtnAppArray[1].setAppImage(R.drawable.ic_apps_daynight);
            } else {
                boolean find = false;
                if (size != 0) {
                    for (int j=0; j<size; j++) {
                        CustomAppInfo appInfo = mAppList.get(j);
                        if (Constants.DEFAULT_APP_PKG_ARRAY[i].equals(appInfo.getPackageName()) &&
                                Constants.DEFAULT_APP_CLASS_ARRAY[i].equals(appInfo.getClassName())) {
                            Log.i(TAG, "initBtnAppView - i: " + i + " - packageName: " + appInfo.getPackageName() + " - className: " + appInfo.getClassName());
                            mBtnAppArray[i].setAppBitmap(appInfo.getAppBitmap());
                            find = true;
                            break;
                        }
                    }
                    Log.i(TAG, "initBtnAppView - i: " + i + " - find: " + find);
                    if (!find) {
                        mBtnAppArray[i].setAppImage(Constants.DEFAULT_APP_IMAGE_ID_ARRAY[i]);
                    }
                } else {
                    mBtnAppArray[i].setAppImage(Constants.DEFAULT_APP_IMAGE_ID_ARRAY[i]);
                }
            }
        }
        Log.i(TAG, "initBtnAppView - set app icon end");
    }

    /**
     * Repeats the icon lookup of initBtnAppView against a freshly loaded app list and the current
     * arrays. It does not reread preferences or reattach listeners, so it relies on construction
     * having filled mBtnAppArray.
     */
    public void realoadAppIcon(){
        mAppList.clear();
        // The old list is cleared and then replaced by the new one returned from Utils.
        mAppList = Utils.getAllLauncherApps(mContext,false);
        int size = mAppList.size();
        Log.i(TAG, "realoadAppIcon - set app icon start - size: " + size);
        for (int i=0; i<BTN_APP_ID.length; i++) {
            if (i == 0) {
                mBtnAppArray[0].setAppImage(R.drawable.ic_btn_all_apps);
            } else if (i == 1) {
                mBtnAppArray[1].setAppImage(R.drawable.ic_apps_daynight);
            } else {
                boolean find = false;
                if (size != 0) {
                    for (int j=0; j<size; j++) {
                        CustomAppInfo appInfo = mAppList.get(j);
                        if (Constants.DEFAULT_APP_PKG_ARRAY[i].equals(appInfo.getPackageName()) &&
                                Constants.DEFAULT_APP_CLASS_ARRAY[i].equals(appInfo.getClassName())) {
                            Log.i(TAG, "initBtnAppView - i: " + i + " - packageName: " + appInfo.getPackageName() + " - className: " + appInfo.getClassName());
                            mBtnAppArray[i].setAppBitmap(appInfo.getAppBitmap());
                            find = true;
                            break;
                        }
                    }
                    Log.i(TAG, "initBtnAppView - i: " + i + " - find: " + find);
                    if (!find) {
                        mBtnAppArray[i].setAppImage(Constants.DEFAULT_APP_IMAGE_ID_ARRAY[i]);
                    }
                } else {
                    mBtnAppArray[i].setAppImage(Constants.DEFAULT_APP_IMAGE_ID_ARRAY[i]);
                }
            }
        }
        Log.i(TAG, "realoadAppIcon - set app icon end");
    }

    /**
     * bChange is ignored; only slot 0's image is reset.
     */
    public void setChangeAppIcon(boolean bChange) {
        mBtnAppArray[0].setAppImage(R.drawable.ic_btn_all_apps);
    }

    /**
     * Writes build-specific defaults into the static arrays. Unless the overseas property is true,
     * slot 2 becomes car settings. The carplay type property picks slot 3's projection app; any
     * other value leaves slot 3 as it was.
     */
    private void initDefaultAppPkg() {
        boolean isHaiWaiVersion = SystemProperties.getBoolean("ro.qf.is.haiwai.project",false);
        if (!isHaiWaiVersion) {
            Constants.DEFAULT_APP_PKG_ARRAY[2] = "com.qf.carsettings";
            Constants.DEFAULT_APP_CLASS_ARRAY[2] = "com.qf.carsettings.activity.CarSettingsActivity";
            Constants.DEFAULT_APP_IMAGE_ID_ARRAY[2] = R.drawable.ic_launcher_carsettings;
            Constants.DEFAULT_APP_LABEL_ID_ARRAY[2] = R.string.home_carsetting;
        }
        final String carPlayType = SystemProperties.get("ro.qf.carplay.type");
        if(carPlayType.equals("carletter")){
            Constants.DEFAULT_APP_PKG_ARRAY[3] = "com.carletter.car";
            Constants.DEFAULT_APP_CLASS_ARRAY[3] = "com.carletter.car.ui.CarletterActivity";
            Constants.DEFAULT_APP_LABEL_ID_ARRAY[3] = R.string.home_app;
            Constants.DEFAULT_APP_IMAGE_ID_ARRAY[3] = R.drawable.ic_launcher_carletter;
        }else if(carPlayType.equals("zj")){
            Constants.DEFAULT_APP_PKG_ARRAY[3] = "com.zjinnova.zlink";
            Constants.DEFAULT_APP_CLASS_ARRAY[3] = "com.zjinnova.android.zlink.features.main.MainActivity";
            Constants.DEFAULT_APP_LABEL_ID_ARRAY[3] = R.string.home_app;
            Constants.DEFAULT_APP_IMAGE_ID_ARRAY[3] = R.drawable.ic_launcher_zlink;
        }
        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);
        String appPkg = mSPAppPkg.getString(SP_APP_PKG_KEY, "");
        Log.i(TAG, "initDefaultAppPkg - appPkg: " + appPkg);
        // The stored list is used only if it contains a '-' and has exactly one entry per slot.
        // For example, a seven-entry list saved before the nine-slot layout is skipped entirely.
        if ((!TextUtils.isEmpty(appPkg)) && appPkg.contains("-")) {
            String[] appPkgs = appPkg.split("#");
            if (appPkgs.length == Constants.DEFAULT_APP_PKG_ARRAY.length) {
                for (int i=0; i<Constants.DEFAULT_APP_PKG_ARRAY.length; i++) {
                    Log.i(TAG, "initDefaultAppPkg - i: " + i + " - appPkg: " + appPkgs[i]);
                    // oneAppPkg[0] is the package part of the pair. If a stored entry names the
                    // projection app not used by this build, that entry is swapped for the other
                    // app and the list is saved again.
                    String[] oneAppPkg = appPkgs[i].split("-");
                    if(carPlayType.equals("carletter") && oneAppPkg[0].equals("com.zjinnova.zlink")){
                        Constants.DEFAULT_APP_PKG_ARRAY[i] = "com.carletter.car";
                        Constants.DEFAULT_APP_CLASS_ARRAY[i] = "com.carletter.car.ui.CarletterActivity";
                        // Only entry i of the stored list is rewritten. initAppPkgData then reads
                        // back the rewritten value.
                        appPkgs[i] = Constants.DEFAULT_APP_PKG_ARRAY[i] + "-" + Constants.DEFAULT_APP_CLASS_ARRAY[i];
                        mSPAppPkg.edit().putString(SP_APP_PKG_KEY, TextUtils.join("#", appPkgs)).commit();
                        break;
                    }else if(carPlayType.equals("zj") && oneAppPkg[0].equals("com.carletter.car")){
                        Constants.DEFAULT_APP_PKG_ARRAY[i] = "com.zjinnova.zlink";
                        Constants.DEFAULT_APP_CLASS_ARRAY[i] = "com.zjinnova.android.zlink.features.main.MainActivity";
                        appPkgs[i] = Constants.DEFAULT_APP_PKG_ARRAY[i] + "-" + Constants.DEFAULT_APP_CLASS_ARRAY[i];
                        mSPAppPkg.edit().putString(SP_APP_PKG_KEY, TextUtils.join("#", appPkgs)).commit();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Loads installed apps, then either copies stored pairs into the arrays or, when nothing
     * usable is stored, seeds the preference from the current arrays. A stored list with the wrong
     * entry count is neither applied nor replaced, so the defaults stay in memory while the old
     * list stays on disk.
     */
    private void initAppPkgData() {
        Log.i(TAG, "initAppPkgData - start");
        mAppList = Utils.getAllLauncherApps(mContext,false);
        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);
        String appPkg = mSPAppPkg.getString(SP_APP_PKG_KEY, "");
        Log.i(TAG, "initAppPkgData - appPkg: " + appPkg);
        if((!TextUtils.isEmpty(appPkg)) && appPkg.contains("-")) {
            String[] appPkgs = appPkg.split("#");
            if (appPkgs.length == Constants.DEFAULT_APP_PKG_ARRAY.length) {
                for (int i=0; i<Constants.DEFAULT_APP_PKG_ARRAY.length; i++) {
                    Log.i(TAG, "initAppPkgData - i: " + i + " - appPkg: " + appPkgs[i]);
                    // "pkg-cls" splits into [pkg, cls]; only the first two pieces are used.
                    String[] oneAppPkg = appPkgs[i].split("-");
                    Constants.DEFAULT_APP_PKG_ARRAY[i] = oneAppPkg[0];
                    Constants.DEFAULT_APP_CLASS_ARRAY[i] = oneAppPkg[1];
                }
            }
        } else {
            // Builds the same format that gets parsed: pairs joined by '#' with no trailing
            // separator, for example "a-A#b-B" for two slots.
            StringBuilder pkgStr = new StringBuilder();
            int len = Constants.DEFAULT_APP_PKG_ARRAY.length;
            for (int i=0; i<len; i++) {
                pkgStr.append(Constants.DEFAULT_APP_PKG_ARRAY[i] + "-" + Constants.DEFAULT_APP_CLASS_ARRAY[i]);
                if (i < len - 1) pkgStr.append("#");
            }
            SharedPreferences.Editor editor = mSPAppPkg.edit();
            editor.putString(SP_APP_PKG_KEY, pkgStr.toString());
            editor.commit();
        }
        // The theme activity class is replaced only in memory. A later setAppPkgData call will
        // persist the replacement name.
        for(int i=0;i<Constants.DEFAULT_APP_PKG_ARRAY.length;i++){
            if("com.android.auto.theme.CustomThemeActivity".equals(Constants.DEFAULT_APP_CLASS_ARRAY[i])){
                Constants.DEFAULT_APP_CLASS_ARRAY[i] = "com.android.auto.autohome.theme.EmptyThemeActivity";
            }
        }
        Log.i(TAG, "initAppPkgData - end");
    }

    /**
     * Serialises every slot, including 0 and 1, so the entry count still matches the slot count on
     * the next load. commit() writes synchronously before returning.
     */
    private void setAppPkgData() {
        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);
        StringBuilder pkgStr = new StringBuilder();
        int len = Constants.DEFAULT_APP_PKG_ARRAY.length;
        for (int i=0; i<len; i++) {
            Log.i(TAG, "setAppPkgData - i: " + i + " - appPkg: " + (Constants.DEFAULT_APP_PKG_ARRAY[i])
                    + " - appClass: " + (Constants.DEFAULT_APP_CLASS_ARRAY[i]));
            pkgStr.append(Constants.DEFAULT_APP_PKG_ARRAY[i] + "-" + Constants.DEFAULT_APP_CLASS_ARRAY[i]);
            if (i < len - 1) pkgStr.append("#");
        }
        SharedPreferences.Editor editor = mSPAppPkg.edit();
        editor.putString(SP_APP_PKG_KEY, pkgStr.toString());
        editor.commit();
    }

    public void attachCustomLauncher(CustomLauncher cl) {
        mCustomLauncher = cl;
    }

    /**
     * The package-change callback is registered only while the view is attached;
     * onDetachedFromWindow removes it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LauncherAppsCompat.getInstance(mContext).addOnAppsChangedCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        LauncherAppsCompat.getInstance(mContext).removeOnAppsChangedCallback(this);
        super.onDetachedFromWindow();
    }

    /**
     * Closes the selection dialog before state is saved. Any exception is printed and ignored so
     * that saving still proceeds.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        try {
            if (mAppSelectDialog != null && mAppSelectDialog.isAdded()) {
                mAppSelectDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onSaveInstanceState();
    }
    /**
     * Finds the slot by a linear search over the button ids and returns for any id not in the
     * table. getCustomNaviPackage is called first, so mCustomLauncher must already be attached.
     */
    @Override
    public void onClick(View view) {
        mCustomLauncher.getCustomNaviPackage();

        int id = view.getId();
        int i = 0;
        for (; i<BTN_APP_ID.length; i++) {
            if (id == BTN_APP_ID[i]) break;
        }
        if (i >= BTN_APP_ID.length) {
            return;
        }
        if (i == 0) {
            mCustomLauncher.onApps();
        } else if (i == 1){
            mCustomLauncher.changeDayNightMode();
        } else {
            String pkg = Constants.DEFAULT_APP_PKG_ARRAY[i];
            String className = Constants.DEFAULT_APP_CLASS_ARRAY[i];

            Log.i(TAG, "onAppBtnClick - pkg: " + pkg + " - className: " + className
                    + " - mCustomNaviPkg: " + CustomLauncher.mCustomNaviPkg
                    + " - mCustomDvrPkg: " + CustomLauncher.mCustomDvrPkg);

            // BT
            if (pkg.equals("com.qf.bluetooth")) {
                // For bluetooth, the stored class decides between the phone entry point and the
                // music entry point.
                if (className.equals("com.qf.bluetooth.BluetoothActivity")) {
                    Function.onBTExt(mContext);
                } else {
                    Function.onBTMusicExt(mContext);
                }
            //CarSettings
            }else if(pkg.equals("com.qf.carsettings")){
                mCustomLauncher.runApp("com.qf.carsettings");
            } else {
                // For any other package, saved launch params are cleared first. If the package
                // already runs as a freeform task, it is brought to full screen instead of being
                // launched through runApp.
                QFApi.clearLaunchParamsForPackages(pkg);
                if (QFApi.isFreeformTask(mContext, pkg)) {
                    Log.i(TAG, "onAppBtnClick - isFreeformTask - 1");
                    QFApi.fullscreenStartActivity(mContext, pkg);
                } else {
                    Log.i(TAG, "onAppBtnClick - isFreeformTask - 2");
                    mCustomLauncher.runApp(pkg, className);
                }
            }
        }
    }

    /**
     * Slots 0 and 1 have fixed actions and cannot be reassigned. The method still returns true for
     * every known button, which consumes the long click. One fragment is reused across long clicks
     * and re-given the current arrays each time.
     */
    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
        int i = 0;
        for (; i<BTN_APP_ID.length; i++) {
            if (id == BTN_APP_ID[i]) break;
        }
        if (i >= BTN_APP_ID.length) {
            return false;
        }
        if (i != 0 && i != 1) {
            mCurrBtnAppIndex = i;
            if (mAppSelectDialog == null) {
                mAppSelectDialog = new AppSelectFragment();
            }
            mAppSelectDialog.setManualFilterPkgs(Constants.DEFAULT_APP_PKG_ARRAY);
            mAppSelectDialog.setManualFilterClass(Constants.DEFAULT_APP_CLASS_ARRAY);
            mAppSelectDialog.setOnAppItemClickListener(this);
            mAppSelectDialog.show(mCustomLauncher.mLauncher.getFragmentManager(), "app");
        }
        return true;
    }

    /**
     * Applies the choice to the slot in mCurrBtnAppIndex: the icon, then both arrays, then the
     * whole list is persisted.
     */
    @Override
    public void onAppItemListener(CustomAppInfo appInfo) {
        mBtnAppArray[mCurrBtnAppIndex].setAppBitmap(appInfo.getAppBitmap());

        Constants.DEFAULT_APP_PKG_ARRAY[mCurrBtnAppIndex] = appInfo.getPackageName();
        Constants.DEFAULT_APP_CLASS_ARRAY[mCurrBtnAppIndex] = appInfo.getClassName();

        setAppPkgData();
    }

    /**
     * Only the first slot, scanning from 0, whose package equals the removed one is replaced. Its
     * replacement is the first app returned by Utils.getAllLauncherApps with true; if that list is
     * empty, the slot keeps the removed package. Because this overwrites mCurrBtnAppIndex, a
     * selection dialog that is still open would then fill this slot instead.
     */
    @Override
    public void onPackageRemoved(String packageName, UserHandleCompat user){
        LogUtils.print(TAG,"packageName: " + packageName);
        int mIndex = 0;
        boolean isRemove = false;
        for (int i=0; i < BTN_APP_ID.length; i++) {
            if (Constants.DEFAULT_APP_PKG_ARRAY[i].equals(packageName)) {
                mIndex = i;
                isRemove = true;
                mCurrBtnAppIndex = mIndex;
                break;
            }
        }
        if(isRemove){
            ArrayList<CustomAppInfo> appInfoList = Utils.getAllLauncherApps(mContext,true);
            if(appInfoList.size() > 0){
                CustomAppInfo appInfo = appInfoList.get(0);
                LogUtils.print(TAG,"pkgName: " + appInfo.getPackageName()
                        + " - className: " +appInfo.getClassName());
                onAppItemListener(appInfo);
            }
        }
    }

    /**
     * Added packages are only logged; icons update only through realoadAppIcon.
     */
    @Override
    public void onPackageAdded(String packageName, UserHandleCompat user){
        LogUtils.print(TAG,"packageName: " + packageName);
    }

    /**
     * Changed packages are likewise only logged.
     */
    @Override
    public void onPackageChanged(String packageName, UserHandleCompat user){
        LogUtils.print(TAG,"packageName: " + packageName);
    }
    /**
     * Availability changes are not handled.
     */
    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandleCompat user,
                                    boolean replacing){
    }

    /**
     * Unavailability changes are not handled either.
     */
    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandleCompat user,
                                      boolean replacing){
    }
}
