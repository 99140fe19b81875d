/*
 * Shows a row of six launcher shortcut slots whose package/activity assignments persist in shared
 * preferences as one string of six "package-class" pairs joined by "#", with "NA" marking an empty
 * slot. The constructor loads the stored assignments, possibly swapping one entry according to a
 * system property, then binds each slot's icon by matching its pair against the installed launcher
 * apps. Tapping a filled slot launches its app; tapping an empty slot, or long-pressing one, opens
 * an app picker whose choice is written into the slot remembered in mCurrBtnAppIndex.
 * Long-pressing a filled slot and uninstalling its app both empty the slot and rewrite the stored
 * string.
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
 * changes funnel through the methods below and end in setAppPkgData.
 */
public class CustomAppWidget extends LinearLayout implements View.OnClickListener, View.OnLongClickListener,
        AppSelectFragment.OnAppListItemClickListener, LauncherAppsCompat.OnAppsChangedCallbackCompat {
    private static final String TAG = CustomAppWidget.class.getSimpleName();

    private static final boolean HAS_APP_SELECT_FUNC = true;
    private static final boolean DEFAULT_APP_CHANGE = true;
    private static final boolean CAR_PLAY_CHANGE = true;
    private static final int CAR_PLAY_REPLACE_INDEX = 3;

    private static final String SP_APP_PKG_FILE = "sp_app_pkg_file";
    private static final String SP_APP_PKG_KEY = "sp_app_pkg_key";
    /**
     * Slot index i links each view id here to entry i of the two name arrays and the image array,
     * so all four must keep the same length and order.
     */
    private static final int[] BTN_APP_ID = {R.id.btn_app1, R.id.btn_app2, R.id.btn_app3,
        R.id.btn_app4, R.id.btn_app5, R.id.btn_app6};
    /**
     * Public and static, so every instance and any other class share these current assignments;
     * the values change at runtime from preferences and user actions, not only at startup.
     */
    public static String[] DEFAULT_APP_PKG_ARRAY = {"NA", "NA", "NA", "NA", "NA", "NA"};
    public static String[] DEFAULT_APP_CLASS_ARRAY = {"NA", "NA", "NA", "NA", "NA", "NA"};
    /**
     * Fallback drawables used by initBtnAppView when a slot's pair matches no installed launcher
     * app.
     */
    public static int[] DEFAULT_APP_IMAGE_ID_ARRAY = {R.drawable.btn_empty_cell_bg,
        R.drawable.btn_empty_cell_bg, R.drawable.btn_empty_cell_bg, R.drawable.btn_empty_cell_bg,
        R.drawable.btn_empty_cell_bg, R.drawable.btn_empty_cell_bg};

    private CustomCellView[] mBtnAppArray = new CustomCellView[BTN_APP_ID.length];

    public CustomCellView mBtnAppStart;
    public CustomCellView mBtnAppEnd;

    private final Context mContext;
    private SharedPreferences mSPAppPkg;
    private CustomLauncher mCustomLauncher;
    private ArrayList<CustomAppInfo> mAppList = new ArrayList<>();
    /**
     * Target slot for the next picker result; set just before the picker is shown and also
     * overwritten by onPackageRemoved.
     */
    private int mCurrBtnAppIndex = 0;
    private AppSelectFragment mAppSelectDialog;

    /**
     * Package changes are listened for while attached, so a slot can be emptied when its app is
     * uninstalled.
     */
    public CustomAppWidget(Context context, AttributeSet attrs) {
        // Layout is inflated without a parent, so the root's XML layout params are not applied;
        // full-width, wrap-content params are set explicitly before adding it.
        super(context, attrs);
        mContext = context;

        View mViewContent = View.inflate(mContext, R.layout.custom_widget_app, null);
        LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mViewContent.setLayoutParams(mLayoutParams);
        initView(mViewContent);
        addView(mViewContent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(mContext);
        launcherApps.addOnAppsChangedCallback(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow so package callbacks stop once this
        // view leaves the window.
        LauncherAppsCompat.getInstance(mContext).removeOnAppsChangedCallback(this);
        super.onDetachedFromWindow();
    }

    private void initView(View view) {
        initBtnAppView(view);
    }

    /**
     * initDefaultAppPkg must run before initAppPkgData: the first may rewrite the stored string,
     * and the second re-reads that string into the static arrays and fills mAppList, which the
     * icon loop below needs.
     */
    private void initBtnAppView(View view) {
        initDefaultAppPkg();
        initAppPkgData();

        String packageName;

        int appListSize = mAppList.size();
        Log.i(TAG, "initBtnAppView - set app icon start - size: " + appListSize);

        for (int i = 0; i < BTN_APP_ID.length; i++) {
            mBtnAppArray[i] = (CustomCellView) view.findViewById(BTN_APP_ID[i]);
            mBtnAppArray[i].setOnClickListener(this);
            mBtnAppArray[i].hideAppLabel();
            mBtnAppArray[i].setOnLongClickListener(this);

            packageName = DEFAULT_APP_PKG_ARRAY[i];

            // A slot shows an app bitmap only when both package and class match a launcher entry
            // exactly; "NA" slots never match and fall back to the default image.
            if (HAS_APP_SELECT_FUNC && appListSize != 0) {
                boolean find = false;
                for (int j = 0; j < appListSize; j++) {
                    CustomAppInfo appInfo = mAppList.get(j);
                    if (DEFAULT_APP_PKG_ARRAY[i].equals(appInfo.getPackageName()) &&
                            DEFAULT_APP_CLASS_ARRAY[i].equals(appInfo.getClassName())) {
                        Log.i(TAG,
                                "initBtnAppView - i: " + i + " - packageName: " + appInfo.getPackageName() +
                                " - className: " + appInfo.getClassName());
                        mBtnAppArray[i].setAppBitmap(appInfo.getAppBitmap());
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

    /**
     * Re-queries the launcher apps and rebinds all six icons from the current static arrays, using
     * the empty-cell drawable for any unmatched slot rather than DEFAULT_APP_IMAGE_ID_ARRAY.
     */
    public void realoadAppIcon() {
        mAppList.clear();

        mAppList = Utils.getAllLauncherApps(mContext, false);
        int appListSize = mAppList.size();
        Log.i(TAG, "realoadAppIcon - set app icon start - size: " + appListSize);

        for (int i = 0; i < BTN_APP_ID.length; i++) {
            if (appListSize != 0) {
                boolean find = false;
                for (int j = 0; j < appListSize; j++) {
                    CustomAppInfo appInfo = mAppList.get(j);
                    if (DEFAULT_APP_PKG_ARRAY[i].equals(appInfo.getPackageName()) &&
                            DEFAULT_APP_CLASS_ARRAY[i].equals(appInfo.getClassName())) {
                        Log.i(TAG,
                                "initBtnAppView - i: " + i + " - packageName: " + appInfo.getPackageName() +
                                        " - className: " + appInfo.getClassName());
                        mBtnAppArray[i].setAppBitmap(appInfo.getAppBitmap());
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
     * Reads the stored string, loads it into the static arrays, and applies a one-slot
     * substitution chosen by ro.qf.carplay.type; any other property value leaves the loaded pairs
     * unchanged.
     */
    private void initDefaultAppPkg() {
        String carPlayType = SystemProperties.get("ro.qf.carplay.type");
        String appPkg;
        String[] appPkgArray;
        String[] appPkgClassArray;

        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);
        appPkg = mSPAppPkg.getString(SP_APP_PKG_KEY, "");
        Log.i(TAG, "initDefaultAppPkg - appPkg: " + appPkg);

        // The "-" check skips an empty or never-written value; only a string that splits into
        // exactly six entries is used, so a malformed count leaves the arrays as they were.
        if (!TextUtils.isEmpty(appPkg) && appPkg.contains("-")) {
            appPkgArray = appPkg.split("#");
            int mLength = DEFAULT_APP_PKG_ARRAY.length;
            if (appPkgArray.length == mLength) {
                for (int i = 0; i < mLength; i++) {
                    String[] storedSlot = appPkgArray[i].split("-");
                    DEFAULT_APP_PKG_ARRAY[i] = storedSlot[0];
                    DEFAULT_APP_CLASS_ARRAY[i] = storedSlot[1];
                }
                for (int i = 0; i < mLength; i++) {
                    Log.i(TAG, "initDefaultAppPkg - i: " + i + " - appPkg: " + appPkgArray[i]);
                    appPkgClassArray = appPkgArray[i].split("-");
                    // Only the first slot whose stored package belongs to the other connectivity
                    // app for this build's ro.qf.carplay.type is swapped, because of the break.
                    // setAppPkgData then writes all six slots from the static arrays, which were
                    // first loaded from appPkgArray.
                    if (carPlayType.equals("carletter") && appPkgClassArray[0].equals("com.zjinnova.zlink")) {
                        DEFAULT_APP_PKG_ARRAY[i] = "com.carletter.car";
                        DEFAULT_APP_CLASS_ARRAY[i] = "com.carletter.car.ui.CarletterActivity";
                        setAppPkgData();
                        break;
                    } else if (carPlayType.equals("zj") && appPkgClassArray[0].equals("com.carletter.car")) {
                        DEFAULT_APP_PKG_ARRAY[i] = "com.zjinnova.zlink";
                        DEFAULT_APP_CLASS_ARRAY[i] = "com.zjinnova.android.zlink.features.main.MainActivity";
                        setAppPkgData();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Either parses the stored string into the static arrays or, when nothing usable is stored,
     * seeds preferences from the arrays' current contents. On first run with all-"NA" arrays this
     * writes "NA-NA#NA-NA#NA-NA#NA-NA#NA-NA#NA-NA", which contains "-" and so is parsed on later
     * loads.
     */
    private void initAppPkgData() {
        Log.i(TAG, "initAppPkgData - start");

        // Fills mAppList with the launcher apps that initBtnAppView matches slots against.
        mAppList = Utils.getAllLauncherApps(mContext, false);

        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);

        String appPkg = mSPAppPkg.getString(SP_APP_PKG_KEY, "");

        Log.i(TAG, "initAppPkgData - appPkg: " + appPkg);

        if (!TextUtils.isEmpty(appPkg) && appPkg.contains("-")) {
            String[] appPkgArray = appPkg.split("#");
            int mLength = DEFAULT_APP_PKG_ARRAY.length;
            // Entry i of the "#"-split list becomes slot i; element 0 of its "-" split is the
            // package and element 1 the activity class.
            if (appPkgArray.length == mLength) {
                for (int i = 0; i < mLength; i++) {
                    Log.i(TAG, "initAppPkgData - i: " + i + " - appPkg: " + appPkgArray[i]);
                    String[] appPkgClassArray = appPkgArray[i].split("-");
                    DEFAULT_APP_PKG_ARRAY[i] = appPkgClassArray[0];
                    DEFAULT_APP_CLASS_ARRAY[i] = appPkgClassArray[1];
                }
            }
        } else {
            StringBuilder mStringBuilder = new StringBuilder();
            int mLength = DEFAULT_APP_PKG_ARRAY.length;
            for (int i = 0; i < mLength; i++) {
                mStringBuilder.append(DEFAULT_APP_PKG_ARRAY[i] + "-" + DEFAULT_APP_CLASS_ARRAY[i]);
                // The separator goes between entries only, giving six pairs and five "#"
                // characters with no trailing separator.
                if (i < mLength - 1) {
                    mStringBuilder.append("#");
                }
            }
            SharedPreferences.Editor editor = mSPAppPkg.edit();
            editor.putString(SP_APP_PKG_KEY, mStringBuilder.toString());
            // commit writes synchronously, so the next read in this process sees the new value.
            editor.commit();
        }

        Log.i(TAG, "initAppPkgData - end");
    }

    /**
     * Serializes all six slots from the static arrays in the same "package-class" and "#" format
     * that initAppPkgData parses, replacing the whole stored value; each caller edits the arrays
     * first and then calls this.
     */
    private void setAppPkgData() {
        mSPAppPkg = mContext.getSharedPreferences(SP_APP_PKG_FILE, Context.MODE_PRIVATE);

        StringBuilder mStringBuilder = new StringBuilder();
        int mLength = DEFAULT_APP_PKG_ARRAY.length;
        for (int i = 0; i < mLength; i++) {
            Log.i(TAG,
                    "setAppPkgData - i: " + i + " - appPkg: " + DEFAULT_APP_PKG_ARRAY[i] +
                    " - appClass: " + DEFAULT_APP_CLASS_ARRAY[i]);
            mStringBuilder.append(DEFAULT_APP_PKG_ARRAY[i] + "-" + DEFAULT_APP_CLASS_ARRAY[i]);
            if (i < mLength - 1) {
                mStringBuilder.append("#");
            }
        }
        SharedPreferences.Editor editor = mSPAppPkg.edit();
        editor.putString(SP_APP_PKG_KEY, mStringBuilder.toString());
        editor.commit();
    }

    public void attachCustomLauncher(CustomLauncher mCustomLauncher) {
        this.mCustomLauncher = mCustomLauncher;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        try {
            // Any open picker is dismissed before state is saved; an exception during dismissal is
            // printed and ignored so the superclass state is still returned.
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
        String packageName;
        String className;

        // mCustomLauncher is dereferenced on every click, so attachCustomLauncher must be called
        // before the slots can be tapped.
        mCustomLauncher.getCustomNaviPackage();

        int viewId = view.getId();
        // The tapped view is mapped back to its slot by comparing ids; a view outside BTN_APP_ID
        // does nothing.
        for (int i = 0; i < BTN_APP_ID.length; i++) {
            if (viewId == BTN_APP_ID[i]) {
                packageName = DEFAULT_APP_PKG_ARRAY[i];
                if (HAS_APP_SELECT_FUNC && "NA".equals(packageName)) {
                    mCurrBtnAppIndex = i;
                    // One picker instance is created lazily and reused; its filters receive the
                    // live static arrays, which presumably keeps apps already placed in a slot out
                    // of the list.
                    if (mAppSelectDialog == null) {
                        mAppSelectDialog = new AppSelectFragment();
                    }
                    mAppSelectDialog.setManualFilterPkgs(DEFAULT_APP_PKG_ARRAY);
                    mAppSelectDialog.setManualFilterClass(DEFAULT_APP_CLASS_ARRAY);
                    mAppSelectDialog.setOnAppItemClickListener(this);
                    mAppSelectDialog.show(mCustomLauncher.mLauncher.getFragmentManager(), "app");
                } else {
                    className = DEFAULT_APP_CLASS_ARRAY[i];
                    Log.i(TAG,
                            "onAppBtnClick - pkg: " + packageName + " - className: " + className +
                            " - mCustomNaviPkg: " + CustomLauncher.mCustomNaviPkg +
                            " - mCustomDvrPkg: " + CustomLauncher.mCustomDvrPkg);
                    // Two activities of this package are routed to Function helpers by class name,
                    // and any other class in it goes to the music helper, instead of being
                    // launched directly.
                    if (packageName.equals("com.qf.bluetooth")) {
                        if (className.equals("com.qf.bluetooth.BluetoothActivity")) {
                            Function.onBTExt(mContext);
                        } else {
                            Function.onBTMusicExt(mContext);
                        }
                    } else {
                        // Stored launch parameters for the package are cleared first; if its task
                        // is freeform it is brought up fullscreen, otherwise runApp starts the
                        // stored activity.
                        QFApi.clearLaunchParamsForPackages(packageName);
                        if (QFApi.isFreeformTask(mContext, packageName)) {
                            Log.i(TAG, "onAppBtnClick - isFreeformTask - 1");
                            QFApi.fullscreenStartActivity(mContext, packageName);
                        } else {
                            Log.i(TAG, "onAppBtnClick - isFreeformTask - 2");
                            mCustomLauncher.runApp(packageName, className);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns true, consuming the event, for any of the six slots, even when nothing changes;
     * other views return false.
     */
    @Override // remove app by long click
    public boolean onLongClick(View view) {
        int viewId = view.getId();
        for (int i = 0; i < BTN_APP_ID.length; i++) {
            if (viewId == BTN_APP_ID[i]) {
                if (HAS_APP_SELECT_FUNC) {
                    String packageName = DEFAULT_APP_PKG_ARRAY[i];
                    // An empty slot behaves as in onClick and opens the picker; a filled slot is
                    // emptied, shown as an empty cell and persisted.
                    if ("NA".equals(packageName)) {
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
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the slot saved in mCurrBtnAppIndex when the picker was opened, shows the chosen app's
     * bitmap and name, and stores its pair. For example, after tapping empty slot 2 and choosing
     * an app, entries 2 of both arrays change and the six-pair string is rewritten.
     */
    @Override
    public void onAppItemListener(CustomAppInfo appInfo) {
        mBtnAppArray[mCurrBtnAppIndex].setAppBitmap(appInfo.getAppBitmap());
        mBtnAppArray[mCurrBtnAppIndex].setAppLabel(appInfo.getAppName());

        DEFAULT_APP_PKG_ARRAY[mCurrBtnAppIndex] = appInfo.getPackageName();
        DEFAULT_APP_CLASS_ARRAY[mCurrBtnAppIndex] = appInfo.getClassName();
        setAppPkgData();
    }

    @Override
    public void onPackageChanged(String packageName, UserHandleCompat user) {
        LogUtils.print(TAG, "packageName: " + packageName);
    }

    /**
     * Clears the first slot whose stored package equals the removed one, resets its icon and
     * persists the change. Matching is by package only, and the loop stops at the first hit, so a
     * second slot holding the same package with a different activity keeps its entry.
     */
    @Override
    public void onPackageRemoved(String packageName, UserHandleCompat user) {
        LogUtils.print(TAG, "packageName: " + packageName);
        boolean find = false;
        for (int i = 0; i < BTN_APP_ID.length; i++) {
            String pkgName = DEFAULT_APP_PKG_ARRAY[i];
            if (pkgName.equals(packageName)) {
                find = true;
                // mCurrBtnAppIndex is reused here as the found slot index, replacing whatever slot
                // a pending picker selection would target.
                mCurrBtnAppIndex = i;
                break;
            }
        }
        if (find) {
            DEFAULT_APP_PKG_ARRAY[mCurrBtnAppIndex] = "NA";
            DEFAULT_APP_CLASS_ARRAY[mCurrBtnAppIndex] = "NA";
            mBtnAppArray[mCurrBtnAppIndex].setAppImage(R.drawable.btn_empty_cell_bg);
            setAppPkgData();
        }
    }

    @Override
    public void onPackageAdded(String packageName, UserHandleCompat user) {
        LogUtils.print(TAG, "packageName: " + packageName);
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandleCompat user, boolean replacing) {}

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandleCompat user, boolean replacing) {}
}
