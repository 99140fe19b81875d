/*
 * Shows three app shortcut slots, each tied to a package and activity class held in the shared
 * static arrays, where "NA" marks an empty slot. Construction restores the slots from a
 * SharedPreferences string of the form pkg-class#pkg-class#pkg-class, may swap one stored package
 * for another according to a system property, then matches each slot against the launcher app list
 * to draw its icon. A tap launches the slot's app or, on an empty slot, opens an AppSelectFragment
 * picker whose choice fills that slot; a long press clears a filled slot, and a removed package
 * clears the slot holding it. Every change to the arrays is written back through setAppPkgData,
 * and attachCustomLauncher must be called before the first tap because launching and showing the
 * picker both go through that launcher.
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
import com.android.auto.autohome.fragment.AppSelectFragment;
import com.android.auto.autohome.utils.Function;
import com.android.auto.autohome.utils.LogUtils;
import com.android.launcher3.R;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserHandleCompat;

import java.util.ArrayList;

/**
 * Acts as its own click, long-click, picker-result and package-change listener, so all slot state
 * lives in this object plus the static arrays.
 */
public class CustomAppWidgetV3 extends LinearLayout implements View.OnClickListener,
        View.OnLongClickListener, AppSelectFragment.OnAppListItemClickListener,
        LauncherAppsCompat.OnAppsChangedCallbackCompat {
    private static final String TAG = CustomAppWidgetV3.class.getSimpleName();

    private static final boolean HAS_APP_SELECT_FUNC = true;

    private static final boolean DEFAULT_APP_CHANGE = true;
    /**
     * Gates the package swap in initDefaultAppPkg; when false the stored slots are used as they
     * are.
     */
    private static final boolean CAR_PLAY_CHANGE = true;
    private static final int CAR_PLAY_REPLACE_INDEX = 3;

    private final Context mContext;

    /**
     * Launcher apps from Utils.getAllLauncherApps, used only to find each slot's icon bitmap by
     * matching package and class.
     */
    private ArrayList<CustomAppInfo> mAppList = new ArrayList<CustomAppInfo>();

    /**
     * Preference file and key holding the persisted slots, serialized as pkg-class entries joined
     * by '#', one per slot in BTN_APP_ID order.
     */
    private static final String SP_APP_PKG_FILE = "sp_app_pkg_file3";
    private static final String SP_APP_PKG_KEY = "sp_app_pkg_key3";
    private SharedPreferences mSPAppPkg;

    /**
     * Slot views in display order; the index into this array is the slot index used by every
     * parallel array below, so all of them must keep the same length.
     */
    private static final int[] BTN_APP_ID = {
        R.id.btn_app1,
        R.id.btn_app2,
        R.id.btn_app3,
    };

    /**
     * Package per slot, "NA" for empty. Static, so every instance in the process reads and
     * overwrites the same slots, and the values outlive any one widget until the process ends.
     */
    public static String[] DEFAULT_APP_PKG_ARRAY = {
        "NA",
        "NA",
        "NA",
    };

    /**
     * Activity class per slot, kept in step with DEFAULT_APP_PKG_ARRAY; launching and icon
     * matching both need the pair.
     */
    public static String[] DEFAULT_APP_CLASS_ARRAY = {
        "NA",
        "NA",
        "NA",
    };

    /**
     * Fallback image per slot, used by initBtnAppView when no launcher app matches the slot.
     */
    public static int[] DEFAULT_APP_IMAGE_ID_ARRAY = {
        R.drawable.btn_empty_cell_bg,
        R.drawable.btn_empty_cell_bg,
        R.drawable.btn_empty_cell_bg,
    };

    /**
     * Filled in initBtnAppView from BTN_APP_ID; realoadAppIcon and the listeners index into it, so
     * they rely on the constructor having run.
     */
    private CustomCellViewV3[] mBtnAppArray = new CustomCellViewV3[BTN_APP_ID.length];
    public CustomCellViewV3 mBtnAppStart;
    public CustomCellViewV3 mBtnAppEnd;

    /**
     * Created on first use and reused for every later pick.
     */
    private AppSelectFragment mAppSelectDialog;
    /**
     * Slot the next picker result fills; set by onClick, onLongClick and onPackageRemoved.
     */
    private int mCurrBtnAppIndex = 0;

    private CustomLauncher mCustomLauncher;

    /**
     * Inflates the slot layout. Package changes are listened for while attached, so
     * onPackageRemoved can clear slots that point at uninstalled apps.
     */
    public CustomAppWidgetV3(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);

        this.mContext = mContext;

        // The layout is inflated without a parent and added as the only child here, so its params
        // are set explicitly: width fills this layout, height wraps the slots.
        View mView = View.inflate(mContext, R.layout.custom_widget_app_v3, null);
        mView.setLayoutParams(new LinearLayout.LayoutParams(
                                  LinearLayout.LayoutParams.MATCH_PARENT,
                                  LinearLayout.LayoutParams.WRAP_CONTENT));
        initView(mView);
        addView(mView);
    }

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

    private void initView(View mView) {
        initBtnAppView(mView);
    }

    private void initBtnAppView(View mView) {

        // Order matters: initDefaultAppPkg may rewrite the stored string, initAppPkgData then
        // reloads the arrays from that string and fills mAppList, and the loop below needs both.
        initDefaultAppPkg();

        initAppPkgData();

        int size = mAppList.size();
        Log.i(TAG, "initBtnAppView - set app icon start - size: " + size);

        for (int i = 0; i < BTN_APP_ID.length; i ++) {

            mBtnAppArray[i] = (CustomCellViewV3)mView.findViewById(BTN_APP_ID[i]);
            mBtnAppArray[i].setOnClickListener(this);
            mBtnAppArray[i].setOnLongClickListener(this);

            String appPkg = DEFAULT_APP_PKG_ARRAY[i];
            // An empty app list skips matching, so every slot shows its default image.
            if (size != 0) {
                boolean find = false;
                for (int j = 0; j < size; j++) {
                    CustomAppInfo mAppInfo = mAppList.get(j);
                    // A slot matches only when both package and class equal a launcher entry, and
                    // the first match wins; a slot whose pair matches no entry falls back to
                    // DEFAULT_APP_IMAGE_ID_ARRAY.
                    if (DEFAULT_APP_PKG_ARRAY[i].equals(mAppInfo.getPackageName()) &&
                            DEFAULT_APP_CLASS_ARRAY[i].equals(mAppInfo.getClassName())) {
                        Log.i(TAG, "initBtnAppView - i: " + i + " - packageName: " + mAppInfo.getPackageName() +
                              " - className: " + mAppInfo.getClassName());
                        mBtnAppArray[i].setAppBitmap(mAppInfo.getAppBitmap());
                        find = true;
                        break;
                    }
                }
                Log.i(TAG, "initBtnAppView - i: " + i + " - find: " + find);
                if (!find) {
                    mBtnAppArray[i].setAppImage(DEFAULT_APP_IMAGE_ID_ARRAY[i]);
                }
            } else {
                mBtnAppArray[i].setAppImage(DEFAULT_APP_IMAGE_ID_ARRAY[i]);
            }
        }

        Log.i(TAG, "initBtnAppView - set app icon end");
    }

    private void initDefaultAppPkg() {
        if (CAR_PLAY_CHANGE) {
            // Values other than "carletter" and "zj" leave the slots unchanged.
            String mConfigType = SystemProperties.get("ro.qf.carplay.type");
            int length = DEFAULT_APP_PKG_ARRAY.length;
            mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);
            String mRestoreAppPkg = mSPAppPkg.getString(SP_APP_PKG_KEY, "");
            Log.i(TAG, "initDefaultAppPkg - appPkg: " + mRestoreAppPkg);
            // Only a non-empty string containing '-' is parsed. Example:
            // "com.a-com.a.Main#NA-NA#NA-NA" splits into three entries, giving slot 0 package
            // com.a with class com.a.Main and slots 1 and 2 "NA"; a string that does not split
            // into exactly three entries is ignored here.
            if (!TextUtils.isEmpty(mRestoreAppPkg) && mRestoreAppPkg.contains("-")) {
                String[] mSplitAppPkg = mRestoreAppPkg.split("#");
                if (mSplitAppPkg.length == length) {
                    for (int j = 0; j < length; j ++) {
                        // Element 0 of each entry is the package and element 1 the class.
                        String[] mStoredData = mSplitAppPkg[j].split("-");
                        DEFAULT_APP_PKG_ARRAY[j] = mStoredData[0];
                        DEFAULT_APP_CLASS_ARRAY[j] = mStoredData[1];
                    }
                    // Scans slots in order and replaces only the first one holding the other
                    // variant's package, then persists and stops; later slots with that package
                    // keep it.
                    for (int i = 0; i < length; i ++) {
                        Log.i(TAG, "initDefaultAppPkg - i: " + i + " - appPkg: " + mSplitAppPkg[i]);
                        String[] mSplitAppPkgData = mSplitAppPkg[i].split("-");
                        if (mConfigType.equals("carletter")) {
                            if (mSplitAppPkgData[0].equals("com.zjinnova.zlink")) {
                                DEFAULT_APP_PKG_ARRAY[i] = "com.carletter.car";
                                DEFAULT_APP_CLASS_ARRAY[i] = "com.carletter.car.ui.CarletterActivity";
                                // Saves all slots from the static arrays, which were first
                                // loaded from the stored string.
                                setAppPkgData();
                                break;
                            }

                        } else if (mConfigType.equals("zj")) {
                            if (mSplitAppPkgData[0].equals("com.carletter.car")) {
                                DEFAULT_APP_PKG_ARRAY[i] = "com.zjinnova.zlink";
                                DEFAULT_APP_CLASS_ARRAY[i] = "com.zjinnova.android.zlink.features.main.MainActivity";
                                // Persisting here is what lets initAppPkgData, which rereads the
                                // stored string right after, keep the swapped values instead of
                                // restoring the old ones.
                                setAppPkgData();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Refetches the launcher apps and redraws every slot icon from the current static arrays
     * without rereading preferences; unmatched or empty slots get the empty-cell background rather
     * than DEFAULT_APP_IMAGE_ID_ARRAY. Requires the constructor to have filled mBtnAppArray.
     */
    public void realoadAppIcon() {
        mAppList.clear();
        mAppList = Utils.getAllLauncherApps(mContext, false);
        int size = mAppList.size();
        Log.i(TAG, "realoadAppIcon - set app icon start - size: " + size);

        for (int i = 0; i < BTN_APP_ID.length; i ++) {
            if (size != 0) {
                boolean find = false;
                for (int j = 0; j < size; j++) {
                    CustomAppInfo mAppInfo = mAppList.get(j);
                    if (DEFAULT_APP_PKG_ARRAY[i].equals(mAppInfo.getPackageName()) &&
                            DEFAULT_APP_CLASS_ARRAY[i].equals(mAppInfo.getClassName())) {
                        Log.i(TAG, "initBtnAppView - i: " + i + " - packageName: " + mAppInfo.getPackageName() +
                              " - className: " + mAppInfo.getClassName());
                        mBtnAppArray[i].setAppBitmap(mAppInfo.getAppBitmap());
                        find = true;
                        break;
                    }
                }
                Log.i(TAG, "initBtnAppView - i: " + i + " - find: " + find);
                if (!find) {
                    mBtnAppArray[i].setAppImage(R.drawable.btn_empty_cell_bg);
                }
            } else {
                mBtnAppArray[i].setAppImage(R.drawable.btn_empty_cell_bg);
            }
        }

        Log.i(TAG, "realoadAppIcon - set app icon end");
    }

    /**
     * Fills mAppList, then syncs the arrays with the stored string: three valid entries overwrite
     * the arrays, an empty or dash-free string is replaced by the current arrays (with the initial
     * arrays, "NA-NA#NA-NA#NA-NA"), and any other entry count leaves both the arrays and the store
     * as they are.
     */
    private void initAppPkgData() {
        Log.i(TAG, "initAppPkgData - start");
        int length = DEFAULT_APP_PKG_ARRAY.length;
        mAppList = Utils.getAllLauncherApps(mContext, false);
        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);
        String mRestoreAppPkg = mSPAppPkg.getString(SP_APP_PKG_KEY, "");
        Log.i(TAG, "initAppPkgData - appPkg: " + mRestoreAppPkg);
        if (!TextUtils.isEmpty(mRestoreAppPkg) && mRestoreAppPkg.contains("-")) {
            String[] mSplitAppPkg = mRestoreAppPkg.split("#");
            if (mSplitAppPkg.length == length) {
                for (int i = 0; i < length; i ++) {
                    Log.i(TAG, "initAppPkgData - i: " + i + " - appPkg: " + mSplitAppPkg[i]);
                    String[] mSplitAppPkgData = mSplitAppPkg[i].split("-");
                    DEFAULT_APP_PKG_ARRAY[i] = mSplitAppPkgData[0];
                    DEFAULT_APP_CLASS_ARRAY[i] = mSplitAppPkgData[1];
                }
            }
        } else {
            StringBuilder mAppPkg = new StringBuilder();
            for (int i = 0; i < DEFAULT_APP_PKG_ARRAY.length; i ++) {
                mAppPkg.append(DEFAULT_APP_PKG_ARRAY[i] + "-" + DEFAULT_APP_CLASS_ARRAY[i]);
                if (i < length - 1) {
                    mAppPkg.append("#");
                }
            }
            SharedPreferences.Editor mEditor = mSPAppPkg.edit();
            mEditor.putString(SP_APP_PKG_KEY, mAppPkg.toString());
            mEditor.commit();
        }
        Log.i(TAG, "initAppPkgData - end");
    }

    /**
     * Serializes all slots from the static arrays into the pkg-class#... format the loaders parse
     * and writes it with commit, which saves synchronously before returning. Example: slots
     * (com.a, com.a.Main), NA, NA give "com.a-com.a.Main#NA-NA#NA-NA".
     */
    private void setAppPkgData() {
        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);
        StringBuilder mAppPkg = new StringBuilder();
        int length = DEFAULT_APP_PKG_ARRAY.length;
        for (int i = 0; i < length; i ++) {
            Log.i(TAG, "setAppPkgData - i: " + i + " - appPkg: " + DEFAULT_APP_PKG_ARRAY[i] +
                  " - appClass: " + DEFAULT_APP_CLASS_ARRAY[i]);
            mAppPkg.append(DEFAULT_APP_PKG_ARRAY[i] + "-" + DEFAULT_APP_CLASS_ARRAY[i]);
            // No separator follows the last entry, so splitting on '#' yields one part per slot.
            if (i < length - 1) {
                mAppPkg.append("#");
            }
        }
        SharedPreferences.Editor mEditor = mSPAppPkg.edit();
        mEditor.putString(SP_APP_PKG_KEY, mAppPkg.toString());
        mEditor.commit();
    }

    /**
     * Must be called before any tap or any long press on an empty slot, since both dereference
     * mCustomLauncher.
     */
    public void attachCustomLauncher(CustomLauncher mCustomLauncher) {
        this.mCustomLauncher = mCustomLauncher;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        try {
            // Dismisses an open picker before the view state is saved, so the dialog is not
            // carried across the save; any exception from dismiss is printed and saving continues.
            if (mAppSelectDialog != null && mAppSelectDialog.isAdded()) {
                mAppSelectDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onSaveInstanceState();
    }

    @Override
    public void onClick(View view) {
        mCustomLauncher.getCustomNaviPackage();
        int mViewId = view.getId();
        // Finds the slot by view id; ids not in BTN_APP_ID are ignored.
        for (int i = 0; i < BTN_APP_ID.length; i ++) {
            if (mViewId == BTN_APP_ID[i]) {
                String appPkg = DEFAULT_APP_PKG_ARRAY[i];
                // Empty slot: remember it, hand the picker the current slot arrays as its manual
                // filters, and show it; onAppItemListener later fills that slot.
                if ("NA".equals(appPkg)) {
                    mCurrBtnAppIndex = i;
                    if (mAppSelectDialog == null) {
                        mAppSelectDialog = new AppSelectFragment();
                    }
                    mAppSelectDialog.setManualFilterPkgs(DEFAULT_APP_PKG_ARRAY);
                    mAppSelectDialog.setManualFilterClass(DEFAULT_APP_CLASS_ARRAY);
                    mAppSelectDialog.setOnAppItemClickListener(this);
                    mAppSelectDialog.show(mCustomLauncher.mLauncher.getFragmentManager(), "app");
                } else {
                    String className = DEFAULT_APP_CLASS_ARRAY[i];
                    Log.i(TAG, "onAppBtnClick - pkg: " + appPkg +
                          " - className: " + className +
                          " - mCustomNaviPkg: " + CustomLauncher.mCustomNaviPkg +
                          " - mCustomDvrPkg: " + CustomLauncher.mCustomDvrPkg);

                    // Bluetooth entries are not started as activities: BluetoothActivity opens
                    // through Function.onBTExt and any other class of that package through
                    // onBTMusicExt.
                    if (appPkg.equals("com.qf.bluetooth")) {
                        if (className.equals("com.qf.bluetooth.BluetoothActivity")) {
                            Function.onBTExt(mContext);
                        } else {
                            Function.onBTMusicExt(mContext);
                        }
                    } else {
                        // Other apps first have their launch params cleared through QFApi; an app
                        // already running as a freeform task is brought to fullscreen, otherwise
                        // the launcher starts the stored package and class.
                        QFApi.clearLaunchParamsForPackages(appPkg);
                        if (QFApi.isFreeformTask(mContext, appPkg)) {
                            Log.i(TAG, "onAppBtnClick - isFreeformTask - 1");
                            QFApi.fullscreenStartActivity(mContext, appPkg);
                        } else {
                            Log.i(TAG, "onAppBtnClick - isFreeformTask - 2");
                            mCustomLauncher.runApp(appPkg, className);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int mViewId = view.getId();
        for (int i = 0; i < BTN_APP_ID.length; i ++) {
            if (mViewId == BTN_APP_ID[i]) {
                String appPkg = DEFAULT_APP_PKG_ARRAY[i];
                // Same picker flow as onClick for an empty slot; a filled slot is instead cleared
                // to "NA", shown as empty and persisted at once.
                if ("NA".equals(appPkg)) {
                    mCurrBtnAppIndex = i;
                    if (mAppSelectDialog == null) {
                        mAppSelectDialog = new AppSelectFragment();
                    }
                    mAppSelectDialog.setManualFilterPkgs(DEFAULT_APP_PKG_ARRAY);
                    mAppSelectDialog.setManualFilterClass(DEFAULT_APP_CLASS_ARRAY);
                    mAppSelectDialog.setOnAppItemClickListener(this);
                    mAppSelectDialog.show(mCustomLauncher.mLauncher.getFragmentManager(), "app");
                } else {
                    DEFAULT_APP_PKG_ARRAY[i] = "NA";
                    DEFAULT_APP_CLASS_ARRAY[i] = "NA";
                    mBtnAppArray[i].setAppImage(R.drawable.btn_empty_cell_bg);
                    setAppPkgData();
                }
                // Returning true consumes the long press, so the framework does not also deliver
                // onClick for it; false is returned only for views that are not slots.
                return true;
            }
        }
        return false;
    }

    /**
     * Picker result: fills slot mCurrBtnAppIndex with the chosen icon, label, package and class,
     * then persists all slots. The index is whatever the last onClick, onLongClick or
     * onPackageRemoved set.
     */
    @Override
    public void onAppItemListener(CustomAppInfo mAppInfo) {
        String appLabel = mAppInfo.getAppName();
        String packageName = mAppInfo.getPackageName();
        String className = mAppInfo.getClassName();
        mBtnAppArray[mCurrBtnAppIndex].setAppBitmap(mAppInfo.getAppBitmap());
        mBtnAppArray[mCurrBtnAppIndex].setAppLabel(appLabel);
        DEFAULT_APP_PKG_ARRAY[mCurrBtnAppIndex] = packageName;
        DEFAULT_APP_CLASS_ARRAY[mCurrBtnAppIndex] = className;
        setAppPkgData();
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandleCompat user) {
        LogUtils.print(TAG, "packageName: " + packageName);
        for (int i = 0; i < BTN_APP_ID.length; i ++) {
            if (DEFAULT_APP_PKG_ARRAY[i].equals(packageName)) {
                mCurrBtnAppIndex = i;
                DEFAULT_APP_PKG_ARRAY[i] = "NA";
                DEFAULT_APP_CLASS_ARRAY[i] = "NA";
                mBtnAppArray[i].setAppImage(R.drawable.btn_empty_cell_bg);
                setAppPkgData();
                break;
            }
        }
    }

    @Override
    public void onPackageAdded(String packageName, UserHandleCompat user) {
        LogUtils.print(TAG, "packageName: " + packageName);
    }

    @Override
    public void onPackageChanged(String packageName, UserHandleCompat user) {
        LogUtils.print(TAG, "packageName: " + packageName);
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandleCompat user, boolean replacing) {

    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandleCompat user, boolean replacing) {

    }
}
