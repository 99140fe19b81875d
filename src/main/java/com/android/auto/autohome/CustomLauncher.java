/*
 * Builds the home screen's column of widgets and coordinates how side apps open in freeform
 * windows beside a 3D view area. initView loads the stored widget order from shared preferences as
 * JSON into the shared Constants.saveWidgetEntitys list. It then binds each widget view to an
 * integer id, and setWidgetsBySort lays them out in list order. attachLauncher and
 * onInitU3DViewHolder must run before the methods that use the activity's views or the 3D holder.
 * Launch decisions read package names, a first-boot stage (0, 1, 2) and the freeform type from
 * system properties. Before the class synthesizes a HOME key it sets mAppBtnPressed, so the
 * toStartFreeform pass posted by the next onResume only clears the flag and does not relaunch a
 * freeform window.
 */
package com.android.auto.autohome;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.qf.os.QFApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.dialogs.WidgetsSettingDialog;
import com.android.auto.autohome.entitys.WidgetEntity;
import com.android.auto.autohome.theme.ThemeHelper;
import com.android.auto.autohome.u3dcontent.U3dViewHolder;
import com.android.auto.autohome.utils.CommonUtils;
import com.android.auto.autohome.utils.CustomUtils;
import com.android.auto.autohome.utils.Function;
import com.android.auto.autohome.utils.SPUtils;
import com.android.auto.autohome.view.BaseMovableFramelayout;
import com.android.auto.autohome.view.CustomAppWidget;
import com.android.auto.autohome.view.CustomAppWidgetV2;
import com.android.auto.autohome.view.CustomAppWidgetV3;
import com.android.auto.autohome.view.CustomBTMusicWidget;
import com.android.auto.autohome.view.CustomBtWidget;
import com.android.auto.autohome.view.CustomMapWidget;
import com.android.auto.autohome.view.CustomMusicWidget;
import com.android.auto.autohome.view.CustomMutilDisplayWidget;
import com.android.auto.autohome.view.CustomRadioWidget;
import com.android.auto.autohome.view.CustomSpeedWidget;
import com.android.auto.autohome.view.CustomTimeWidget;
import com.android.auto.autohome.view.CustomWeatherWidget;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qf.compileonly.ProxyOnly;
import com.unity3d.player.GConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Movable frame layout hosting the inflated widget column. Most public methods are callbacks from
 * the launcher activity or from the widgets, which receive this instance through
 * attachCustomLauncher.
 */
public class CustomLauncher extends BaseMovableFramelayout implements View.OnClickListener {
    private static final String TAG = CustomLauncher.class.getSimpleName();
    private Context mContext;
    private LinearLayout all_scrolllayout;
    /**
     * Set only by attachLauncher. onApps, onRadio and both runApp overloads do nothing while it is
     * null.
     */
    public Launcher mLauncher;
    /**
     * Set to true just before a HOME key is synthesized. It is consumed by toStartFreeform and
     * also cleared by onHome and onAppFreeformStartup, so one synthesized HOME suppresses one
     * freeform restore and one scroll-to-top.
     */
    private boolean mAppBtnPressed = false;
    private CustomMusicWidget mCustomMusicWidget;
    private CustomAppWidget mCustomAppWidget;
    private CustomAppWidgetV3 mCustomAppWidgetv3;
    private CustomAppWidgetV2 customAppWidgetV2;
    private CustomSpeedWidget mCustomSpeedWidget;
    private CustomBTMusicWidget mCustomBTMusicWidget;
    private CustomTimeWidget timeWidget;
    private CustomRadioWidget mCustomRadioWidget;
    private CustomMapWidget widget_custom_navi;
    private CustomBtWidget custom_bt_widget;
    private CustomWeatherWidget customWeatherWidget;
    private View rootView;
    /**
     * Both views come from the launcher activity's layout through initActivityView and stay null
     * until attachLauncher runs.
     */
    private ViewGroup u3dLayout;
    private ViewGroup extra_content;
    /**
     * Last type passed to onAppFreeformStart. toStartFreeform passes it to
     * CommonUtils.getFreeformPackage to choose which package to restore first.
     */
    private int mFreeformType = 0;

    /**
     * Supplied by onInitU3DViewHolder. setSpeed, onHome, isU3dInBigMode and
     * onConfigurationUiModeChanged check it for null; onTouch and the show and hide helpers call
     * it directly.
     */
    U3dViewHolder mU3dViewHolder;
    NestedScrollView scroll_view;
    private View autohome;
    private View extra_content_layout;
    private boolean fistTime = true;

    private Handler mHandler = new Handler();
    private WidgetsSettingDialog widgetsSettingDialog;
    /**
     * Its state encodes the 3D mode. It is GONE while the 3D view is big and VISIBLE after
     * hideU3dView shrinks it. Selected means the user has hidden the 3D view entirely.
     */
    ImageView homd_3d_select_small;
    /**
     * Keys must match WidgetEntity.id values in the stored list. Entities whose id has no entry
     * here are skipped by setWidgetsBySort.
     */
    private HashMap<Integer, View> allWdigetViews = new HashMap<>();
    /**
     * True between onResume and onPause. The delayed first-boot navigation runnable checks it so
     * it does not launch into a launcher that has left the foreground.
     */
    private boolean activityResume = false;

    /**
     * Every constructor calls super and then initView, so each instance reloads the shared widget
     * list and registers the broadcast receiver.
     */
    public CustomLauncher(Context context) {
        super(context);
        initView(context);
    }

    public CustomLauncher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CustomLauncher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public CustomLauncher(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Forwards touch state to the 3D holder, so onInitU3DViewHolder must have been called first.
     */
    @Override
    public void onTouch(boolean touch) {
        mU3dViewHolder.onTouchUI(touch);
    }

    /**
     * Setup order matters: the widget list is settled first, then the id-to-view map is filled,
     * and only then is setWidgetsBySort called, since that method reads both.
     */
    private void initView(Context context) {
        mContext = context;
        // An empty string means no order has been saved yet, and parsing is skipped.
        String saveWidgets = SPUtils.getInstance(getContext()).getString("SP_SAVE_WIDGET", "");
        if (!TextUtils.isEmpty(saveWidgets)) {
            // Any parsing exception is dropped, leaving whatever the shared list already held. The
            // size check below adds the defaults if the list ends up empty.
            try {
                Gson gson = new Gson();
                ArrayList<WidgetEntity> saveWidgetEntities = gson.fromJson(saveWidgets, new TypeToken<ArrayList<WidgetEntity>>() {
                }.getType());
                // The list is static and outlives this view, so it is cleared before the parsed
                // entries are added. Otherwise a second instance would append duplicates.
                Constants.saveWidgetEntitys.clear();
                Constants.saveWidgetEntitys.addAll(saveWidgetEntities);
                Constants.setWidgetStringId(Constants.saveWidgetEntitys);
            } catch (Exception e) {
            }
        }
        // Covers a first run, an empty saved array, or a failed parse that left nothing. In each
        // case the default entries fill the list.
        if (Constants.saveWidgetEntitys.size() == 0) {
            Constants.saveWidgetEntitys.addAll(Constants.getDefaultEntitys());
        }
        if (!CommonUtils.isTXZWeatherInstall()) {
            // drop the weather widget (id 11) when its provider is missing
            WidgetEntity txz = null;
            // Only the first entry with that id is removed. The removal affects the in-memory list
            // only; the saved preference string is not rewritten here.
            for (WidgetEntity w : Constants.saveWidgetEntitys) {
                if (w.id == 11) {
                    txz = w;
                    break;
                }
            }
            if (txz != null) {
                Constants.saveWidgetEntitys.remove(txz);
            }
        }

        // Registering here sets mReceiverRegistered, so the first onAttachedToWindow does not
        // register a second time.
        initReceiver();
        // Inflated without a parent so it can be given MATCH_PARENT LinearLayout params and
        // attached with addView at the end of setup.
        rootView = LayoutInflater.from(context).inflate(R.layout.custom_launcher, null, false);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scroll_view = rootView.findViewById(R.id.scroll_view);

        all_scrolllayout = rootView.findViewById(R.id.all_scrolllayout);

        // Each widget receives this instance so it can call back into the launcher, for example
        // through showExtraView or runApp. Its id here is the key that stored WidgetEntity records
        // refer to.
        timeWidget = rootView.findViewById(R.id.widget_custom_time);
        timeWidget.attachCustomLauncher(this);
        allWdigetViews.put(1, timeWidget);

        mCustomMusicWidget = rootView.findViewById(R.id.widget_custom_music);
        mCustomMusicWidget.attachCustomLauncher(this);
        allWdigetViews.put(2, mCustomMusicWidget);

        mCustomRadioWidget = rootView.findViewById(R.id.widget_custom_radio);
        mCustomRadioWidget.attachCustomLauncher(this);
        allWdigetViews.put(3, mCustomRadioWidget);

        mCustomBTMusicWidget = rootView.findViewById(R.id.widget_custom_btmusic);
        mCustomBTMusicWidget.attachCustomLauncher(this);
        allWdigetViews.put(4, mCustomBTMusicWidget);

        custom_bt_widget = rootView.findViewById(R.id.widget_custom_bt);
        custom_bt_widget.attachCustomLauncher(this);
        allWdigetViews.put(5, custom_bt_widget);

        CustomMutilDisplayWidget mCustomMutilDisplayWidget = rootView.findViewById(R.id.widget_custom_mutil);
        mCustomMutilDisplayWidget.attachCustomLauncher(this);
        allWdigetViews.put(6, mCustomMutilDisplayWidget);

        mCustomSpeedWidget = rootView.findViewById(R.id.widget_custom_speed);
        mCustomSpeedWidget.attachCustomLauncher(this);
        allWdigetViews.put(7, mCustomSpeedWidget);
        mCustomAppWidget = rootView.findViewById(R.id.widget_custom_app);
        mCustomAppWidget.attachCustomLauncher(this);
        allWdigetViews.put(8, mCustomAppWidget);
        mCustomAppWidgetv3 = rootView.findViewById(R.id.widget_custom_app_v3);
        mCustomAppWidgetv3.attachCustomLauncher(this);
        allWdigetViews.put(9, mCustomAppWidgetv3);
        // The edit button is a plain view, but it is stored under id 10 so the saved order can
        // position it like any widget. Its clicks reach onClick and open the settings dialog.
        View edit = rootView.findViewById(R.id.widget_edit);
        edit.setOnClickListener(this);
        allWdigetViews.put(10, edit);

        customWeatherWidget = rootView.findViewById(R.id.widget_custom_weather);
        customWeatherWidget.attachCustomLauncher(this);
        allWdigetViews.put(11, customWeatherWidget);

        widget_custom_navi = rootView.findViewById(R.id.widget_custom_map);
        widget_custom_navi.attachCustomLauncher(this);
        allWdigetViews.put(12, widget_custom_navi);

        // Must run after all twelve map entries exist, or the missing ids would be skipped
        // silently.
        setWidgetsBySort();
        homd_3d_select_small = rootView.findViewById(R.id.homd_3d_select_small);
        homd_3d_select_small.setOnClickListener(this);
        // Starts GONE, which marks the big 3D mode that hideU3dView checks before switching to
        // small.
        homd_3d_select_small.setVisibility(GONE);
        addView(rootView);
        postInvalidate();
    }

    /**
     * Rebuilds the column from scratch in list order. Example: entries time (shown), music
     * (hidden), radio (shown, half) give time at widget_music_height, then radio at widget_half_h
     * with a widget_padding_top top margin; music is left out.
     */
    public void setWidgetsBySort() {
        // Clearing first matters because a view can have only one parent. Re-adding a widget that
        // is still attached would throw IllegalStateException.
        all_scrolllayout.removeAllViews();
        int h = getResources().getDimensionPixelOffset(R.dimen.widget_music_height);
        int half = getResources().getDimensionPixelOffset(R.dimen.widget_half_h);
        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.widget_padding_top);
        for (WidgetEntity e : Constants.saveWidgetEntitys) {
            if (e.show == false) {
                continue;
            }
            View view = allWdigetViews.get(e.id);
            if (view == null) {
                continue;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            if (e.getHalfHeight()) {
                layoutParams.height = half;
            }
            // The margin goes only between items, so the first visible widget sits flush at the
            // top.
            if (all_scrolllayout.getChildCount() != 0) {
                layoutParams.topMargin = paddingTop;
            }
            all_scrolllayout.addView(view, layoutParams);
        }
    }

    /**
     * Resumes the radio, speed and music widgets and runs the one-time first-boot stage machine
     * before scheduling the freeform restore.
     */
    public void onResume() {
        activityResume = true;
        Log.d(TAG, "resume onResume");
        mCustomRadioWidget.onResume();
        mCustomSpeedWidget.onResume();
        mCustomMusicWidget.onResume();
        String model = getResources().getConfiguration().toString();
        Log.d(TAG, "--" + model);
        // Stage 0 means unset. It moves to 1 while a delayed navigation launch is pending, or
        // straight to 2 when no launch is needed. The broadcast receiver ignores navigation
        // requests until stage 2.
        if (SystemProperties.getInt("sys.launcher.first.boot", 0) == 0) {
            SystemProperties.set("sys.launcher.first.boot", "1");
            Log.d(TAG, "sys.launcher.first.boot 1");
            boolean qfnavi = SystemProperties.getBoolean("persist.sys.navi_boot", false);
            getCustomNaviPackage();
            if (!TextUtils.isEmpty(mCustomNaviPkg) && qfnavi) {
                // A 3000 ms delay before the first-boot navigation launch. If onPause runs first,
                // activityResume is false when the runnable fires and nothing is launched.
                mHandler.postDelayed(firstBootRunnavi, 3000);
            } else {
                SystemProperties.set("sys.launcher.first.boot", "2");
            }
        }
        // Posted rather than called directly so the restore runs after the current resume work.
        // onPause removes it if the launcher leaves first.
        mHandler.post(toStartFreeFormRun);
    }

    /**
     * Always advances the first-boot stage to 2, even when it skips the launch, so the receiver
     * starts honouring navigation requests.
     */
    private Runnable firstBootRunnavi = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "start up navi " + activityResume);
            SystemProperties.set("sys.launcher.first.boot", "2");
            if (activityResume) {
                multiDisplayNavi();
                // Selecting the small toggle before hiding keeps checkAndReVisScrollView showing
                // the widget column while the 3D view is hidden.
                homd_3d_select_small.setSelected(true);
                onlyHideU3dView();
            }
        }
    };

    /**
     * Only the speed widget is paused here.
     */
    public void onStop() {
        mCustomSpeedWidget.onPause();
    }

    /**
     * Turns off the app-icon change mode while the launcher shows its drag view and turns it on
     * otherwise. onHome applies the same rule, and customAppWidgetV2 must already be set by
     * attachLauncher.
     */
    public void onBackPress() {
        Log.i(TAG, " -onBackPress  ");
        if (mLauncher.isShowingDragView()) {
            customAppWidgetV2.setChangeAppIcon(false);
        } else {
            customAppWidgetV2.setChangeAppIcon(true);
        }
    }

    /**
     * Clearing activityResume and cancelling the pending restore stop freeform windows from being
     * reopened after the launcher has left the foreground.
     */
    public void onPause() {
        activityResume = false;
        mHandler.removeCallbacks(toStartFreeFormRun);
        Log.i(TAG, "onPause -floatWidgetManager hide ");
    }

    /**
     * Guards register and unregister so that repeated attach and detach cycles never register
     * twice or unregister an unregistered receiver.
     */
    private boolean mReceiverRegistered = false;

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.qf.START_NAVI_IN_LAUNCHER");
        mContext.registerReceiver(receiver, filter);
        mReceiverRegistered = true;
    }

    /**
     * Re-registers after an earlier onDetachedFromWindow unregistered the receiver.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mReceiverRegistered) {
            initReceiver();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(receiver);
            mReceiverRegistered = false;
        }
    }

    /**
     * Acts only once the first-boot stage is 2. It refreshes the navigation package and, if one is
     * configured and installed, clears its launch params. If that app runs as a freeform task, it
     * is restarted full screen.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action.qf.START_NAVI_IN_LAUNCHER".equals(action)) {
                if (SystemProperties.getInt("sys.launcher.first.boot", 0) != 2) {
                    return;
                }
                Log.d(TAG, "---ACTION_START_NAVI_IN_LAUNCHER---activityResume:" + activityResume);
                getCustomNaviPackage();
                if (!TextUtils.isEmpty(mCustomNaviPkg)) {
                    QFApi.clearLaunchParamsForPackages(mCustomNaviPkg);
                    boolean naviTask = QFApi.isFreeformTask(mContext, mCustomNaviPkg);
                    if (naviTask) {
                        QFApi.fullscreenStartActivity(mContext, mCustomNaviPkg);
                    }
                }
            }
        }
    };

    /**
     * The small toggle flips between hiding and showing the 3D view without changing its size; the
     * edit button opens the settings dialog. Other views that register this listener have no case
     * and are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homd_3d_select_small:
                if (homd_3d_select_small.isSelected()) {
                    homd_3d_select_small.setSelected(false);
                    onlyShowU3dView();
                } else {
                    homd_3d_select_small.setSelected(true);
                    onlyHideU3dView();
                }
                break;
            case R.id.widget_edit:
                showSettingDialog();
                break;
        }
    }

    /**
     * Must be called before anything that touches u3dLayout, extra_content or customAppWidgetV2.
     * The app widget V2 is looked up in the activity's layout, not in this view's inflated layout.
     */
    public void attachLauncher(Launcher launcher) {
        mLauncher = launcher;
        initActivityView(launcher);
        customAppWidgetV2 = mLauncher.findViewById(R.id.widget_custom_app_v2);
        customAppWidgetV2.attachCustomLauncher(this);
    }

    /**
     * Runs only while the toggle is GONE, so it switches from big to small once. Later calls do
     * nothing until showU3dView makes the toggle GONE again. Its selected state is reset so the
     * small 3D view starts visible.
     */
    private void hideU3dView() {
        if (homd_3d_select_small.getVisibility() == GONE) {
            u3dLayout.setVisibility(VISIBLE);
            mU3dViewHolder.moveToSmall();
            mCustomSpeedWidget.onChangeUI();
            homd_3d_select_small.setSelected(false);
            homd_3d_select_small.setVisibility(VISIBLE);
            checkAndReVisScrollView();
            // Without the U3d engine, the extra content pane is shown alongside the small view.
            if (!GConstants.checkUsingU3d()) {
                extra_content.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The reverse of hideU3dView, applied unconditionally: the 3D view goes back to big, the
     * toggle is hidden and, without the U3d engine, the extra pane is hidden.
     */
    public void showU3dView() {
        u3dLayout.setVisibility(VISIBLE);
        mU3dViewHolder.moveToBig();
        mCustomSpeedWidget.onChangeUI();
        homd_3d_select_small.setVisibility(GONE);
        checkAndReVisScrollView();
        if (!GConstants.checkUsingU3d()) {
            extra_content.setVisibility(GONE);
        }
    }

    /**
     * Changes only the 3D view's visibility inside the holder, leaving its big or small size
     * alone, then rechecks the scroll view.
     */
    private void onlyHideU3dView() {
        mU3dViewHolder.onlyHideU3dView();
        checkAndReVisScrollView();
    }

    private void onlyShowU3dView() {
        mU3dViewHolder.onlyShowU3dView();
        checkAndReVisScrollView();
    }

    /**
     * Applies only when the U3d engine is not in use. The column is visible in big mode or when
     * the toggle is selected, and INVISIBLE otherwise, keeping its layout space. Example: small
     * mode with the toggle unselected leaves the column invisible.
     */
    private void checkAndReVisScrollView() {
        if (!GConstants.checkUsingU3d()) {
            if (isU3dInBigMode() || homd_3d_select_small.isSelected()) {
                scroll_view.setVisibility(VISIBLE);
            } else {
                scroll_view.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Looks up views owned by the launcher activity. u3dLayout and extra_content register this
     * class as click listener, but onClick has no case for their ids.
     */
    private void initActivityView(Launcher launcher) {
        u3dLayout = launcher.findViewById(R.id.u3dLayout);
        u3dLayout.setOnClickListener(this);
        extra_content = launcher.findViewById(R.id.extra_content);
        extra_content.setOnClickListener(this);

        autohome = launcher.findViewById(R.id.autohome);
        extra_content_layout = launcher.findViewById(R.id.extra_content_layout);
    }

    /**
     * Also gives the speed widget the holder's small-window car animation.
     */
    public void onInitU3DViewHolder(U3dViewHolder mU3dViewHolder) {
        this.mU3dViewHolder = mU3dViewHolder;
        mCustomSpeedWidget.setSmallWindowCar(mU3dViewHolder.getSmallWindowCarAni());
    }

    /**
     * Returns to the big 3D view. If any configured side app is running as a freeform task, it
     * flags and sends HOME so the following resume skips the restore.
     */
    public void showU3dCarView() {
        showU3dView();
        boolean freeformTask = isFreeformTask();
        if (freeformTask) {
            mAppBtnPressed = true;
            Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
        }
    }

    public boolean isAppBtnPressed() {
        return mAppBtnPressed;
    }

    /**
     * Replaces the pane's child only when the given view is not already its first child, which
     * avoids a needless remove and re-add. Unlike showExtraView, it leaves the 3D mode alone.
     */
    public void onlyAddInExtraView(View view) {
        boolean changed = false;
        if (extra_content.getChildCount() > 0 && extra_content.getChildAt(0) == view) {
        } else {
            changed = true;
        }
        if (changed) {
            extra_content.removeAllViews();
            extra_content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        extra_content.setVisibility(VISIBLE);
    }

    /**
     * Same child replacement as onlyAddInExtraView, then it shrinks the 3D view. If a side app is
     * in freeform, it sends HOME with the flag set so that resume does not restore over the pane.
     */
    public void showExtraView(View view) {
        boolean changed = false;
        if (extra_content.getChildCount() > 0 && extra_content.getChildAt(0) == view) {
        } else {
            changed = true;
        }
        if (changed) {
            extra_content.removeAllViews();
            extra_content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        extra_content.setVisibility(VISIBLE);
        hideU3dView();
        boolean freeformTask = isFreeformTask();
        Log.i(TAG, "showExtraView - freeformTask: " + freeformTask);
        if (freeformTask) {
            mAppBtnPressed = true;
            Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
        }
    }

    /**
     * Dismisses split screen when ProxyOnly reports a split task, then clears any pending HOME
     * flag so the next resume restores normally.
     */
    public void onAppFreeformStartup() {
        if (ProxyOnly.isHasSplitTask(getContext())) {
            QFApi.dismissSplitScreenMode(mContext);
        }
        if (mAppBtnPressed) {
            mAppBtnPressed = false;
            Log.d(TAG, "onAppFreeformStartup set mAppBtnPressed false ");
        }
    }

    public void dismissSplitScreenMode() {
        if (ProxyOnly.isHasSplitTask(getContext())) {
            QFApi.dismissSplitScreenMode(mContext);
        }
    }

    /**
     * Each return ends the pass at the first match. The order is: the freeform option is off; a
     * synthesized HOME flag is consumed; this view is not visible; an existing extra view is
     * reshown; the package for mFreeformType has a running task; finally, the first running task
     * matching a configured navigation, DVR, OBD or TPMS package.
     */
    private void toStartFreeform() {
        if (CommonUtils.useFreeform()) {
            if (mAppBtnPressed) {
                mAppBtnPressed = false;
                Log.d(TAG, "toStartFreeform set mAppBtnPressed false ");
                return;
            }
            if (getVisibility() != View.VISIBLE) {
                Log.i(TAG, "onAppFreeformStartup - speed widget not vis so return!");
                return;
            }
            if (extra_content.getChildCount() > 0) {
                showExtraView(extra_content.getChildAt(0));
                Log.i(TAG, "extra_content not 0");
                return;
            }
            String pkgName = CommonUtils.getFreeformPackage(mFreeformType);
            Log.i(TAG, "onAppFreeformStartup - pkgName: " + pkgName);
            if (!TextUtils.isEmpty(pkgName)) {
                // Requests up to 100 running tasks. A null or empty result skips straight to the
                // configured-package scan.
                List<ActivityManager.RunningTaskInfo> runningTaskInfoList = QFApi.getRunningTasks(mContext, 100);
                if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
                    for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfoList) {
                        String taskPkgName = runningTaskInfo.baseActivity.getPackageName();
                        Log.i(TAG, "onAppFreeformStartup - task pkg: " + taskPkgName);
                        // Prefix matching lets a configured package also match tasks whose package
                        // extends it, for example com.a matching com.a.b.
                        if (taskPkgName.startsWith(pkgName)) {
                            freeformStartActivity(pkgName);
                            return;
                        }
                    }
                }
            }
            // Unset properties read as "nothing", which can match only a task whose package starts
            // with that word.
            String naviPackageName = SystemProperties.get("persist.sys.maps", "nothing");
            String dvrPackageName = SystemProperties.get("persist.sys.dvr.app", "nothing");
            String obdPackageName = SystemProperties.get("persist.sys.obd.app", "nothing");
            String tpmsPackageName = SystemProperties.get("persist.sys.tpms.app", "nothing");
            Log.i(TAG, "onAppFreeformStartup - naviPackageName: " + naviPackageName + " - dvrPackageName: " + dvrPackageName + " - obdPackageName: " + obdPackageName + " - tpmsPackageName: " + tpmsPackageName);
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = QFApi.getRunningTasks(mContext, 100);
            if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
                for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfoList) {
                    String taskPkgName = runningTaskInfo.baseActivity.getPackageName();
                    Log.i(TAG, "onAppFreeformStartup - task pkg: " + taskPkgName);
                    // The empty check matters because startsWith("") is true for every string. The
                    // outer loop follows task order, so with tasks [dvr, navi] the DVR app is
                    // chosen even though navigation is tested first for each task.
                    if (!TextUtils.isEmpty(naviPackageName) && taskPkgName.startsWith(naviPackageName)) {
                        freeformStartActivity(naviPackageName);
                        return;
                    } else if (!TextUtils.isEmpty(dvrPackageName) && taskPkgName.startsWith(dvrPackageName)) {
                        freeformStartActivity(dvrPackageName);
                        return;
                    } else if (!TextUtils.isEmpty(obdPackageName) && taskPkgName.startsWith(obdPackageName)) {
                        freeformStartActivity(obdPackageName);
                        return;
                    } else if (!TextUtils.isEmpty(tpmsPackageName) && taskPkgName.startsWith(tpmsPackageName)) {
                        freeformStartActivity(tpmsPackageName);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Shared across instances. getCustomNaviPackage overwrites this initial value on each call,
     * and an empty string means no usable navigation app.
     */
    public static String mCustomNaviPkg = "com.autonavi.amapauto";

    /**
     * Normalizes the navigation package property. "nothing" or empty becomes "". A package that is
     * set but not installed is cleared in both the field and the property. Example:
     * persist.sys.maps = "com.x" with com.x uninstalled leaves the field and property both "".
     */
    public void getCustomNaviPackage() {
        String pkg = SystemProperties.get("persist.sys.maps", "nothing");
        if (!TextUtils.isEmpty(pkg) && !"nothing".equals(pkg)) {
            mCustomNaviPkg = pkg;
        } else {
            mCustomNaviPkg = "";
        }

        if (!TextUtils.isEmpty(mCustomNaviPkg)) {
            boolean exist = CustomUtils.pkgIsExist(mContext, mCustomNaviPkg);
            if (!exist) {
                mCustomNaviPkg = "";
                SystemProperties.set("persist.sys.maps", "");
            }
        }
    }

    /**
     * Empty until getCustomDvrPackage runs, and empty afterwards when no installed DVR app is
     * configured.
     */
    public static String mCustomDvrPkg = "";

    /**
     * Same normalization as getCustomNaviPackage, applied to the DVR property, with the result
     * logged.
     */
    public void getCustomDvrPackage() {
        String pkg = SystemProperties.get("persist.sys.dvr.app", "nothing");
        if (!TextUtils.isEmpty(pkg) && !"nothing".equals(pkg)) {
            mCustomDvrPkg = pkg;
        } else {
            mCustomDvrPkg = "";
        }

        if (!TextUtils.isEmpty(mCustomDvrPkg)) {
            boolean exist = CustomUtils.pkgIsExist(mContext, mCustomDvrPkg);
            if (!exist) {
                mCustomDvrPkg = "";
                SystemProperties.set("persist.sys.dvr.app", "");
            }
        }
        Log.i(TAG, "getCustomDvrPackage - mCustomDvrPkg: " + mCustomDvrPkg);
    }

    /**
     * Empty until getCustomObdPackage runs, and empty afterwards when no installed OBD app is
     * configured.
     */
    public static String mCustomObdPkg = "";

    /**
     * Same normalization as getCustomNaviPackage, applied to the OBD property, with the result
     * logged.
     */
    public void getCustomObdPackage() {
        String pkg = SystemProperties.get("persist.sys.obd.app", "nothing");
        if (!TextUtils.isEmpty(pkg) && !"nothing".equals(pkg)) {
            mCustomObdPkg = pkg;
        } else {
            mCustomObdPkg = "";
        }

        if (!TextUtils.isEmpty(mCustomObdPkg)) {
            boolean exist = CustomUtils.pkgIsExist(mContext, mCustomObdPkg);
            if (!exist) {
                mCustomObdPkg = "";
                SystemProperties.set("persist.sys.obd.app", "");
            }
        }
        Log.i(TAG, "getCustomObdPackage - mCustomObdPkg: " + mCustomObdPkg);
    }

    /**
     * Empty until getCustomTpmsPackage runs, and empty afterwards when no installed TPMS app is
     * configured.
     */
    public static String mCustomTpmsPkg = "";

    /**
     * Same normalization as getCustomNaviPackage, applied to the TPMS property, with the result
     * logged.
     */
    public void getCustomTpmsPackage() {
        String pkg = SystemProperties.get("persist.sys.tpms.app", "nothing");
        if (!TextUtils.isEmpty(pkg) && !"nothing".equals(pkg)) {
            mCustomTpmsPkg = pkg;
        } else {
            mCustomTpmsPkg = "";
        }

        if (!TextUtils.isEmpty(mCustomTpmsPkg)) {
            boolean exist = CustomUtils.pkgIsExist(mContext, mCustomTpmsPkg);
            if (!exist) {
                mCustomTpmsPkg = "";
                SystemProperties.set("persist.sys.tpms.app", "");
            }
        }
        Log.i(TAG, "getCustomTpmsPackage - mCustomTpmsPkg: " + mCustomTpmsPkg);
    }

    /**
     * Shrinks the 3D view, then opens the package in a freeform window whose bounds come from
     * dimension resources. The real display size and orientation are only logged. Example: left
     * 10, top 20, width 600, height 400 give Rect(10, 20, 610, 420).
     */
    public boolean freeformStartActivity(String packageName) {
        hideU3dView();
        ActivityOptions options = ProxyOnly.getFreeformbasic();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        Log.i(TAG, "freeformStartActivity - width: " + dm.widthPixels + " - height: " + dm.heightPixels);
        Point point = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealSize(point);
        int x = point.x;
        int y = point.y;
        int left;
        int top;
        int width;
        int height;
        int orientation = this.getResources().getConfiguration().orientation;
        {
            left = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_margin_left);
            top = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_margin_top);
            width = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_width);
            height = mContext.getResources().getDimensionPixelSize(R.dimen.layout_freeform_height);
        }
        Log.i(TAG, "freeformStartActivity - x: " + x + " - y: " + y + " - orientation: " + orientation);
        Log.i(TAG, "freeformStartActivity - left: " + left + " - top: " + top + " - width: " + width + " - height: " + height);
        Rect toRect = new Rect(left, top, left + width, top + height);
        options.setLaunchBounds(toRect);
        int taskId = QFApi.getTopMostTaskId(mContext, packageName);
        Log.i(TAG, "freeformStartActivity - taskId= " + taskId + " - packageName: " + packageName + " - freeformTask: ");
        // An existing task, where -1 means none, is brought back from recents with the bounds.
        // Otherwise a new task is started adjacent to the launcher from the package's launch
        // intent. Exceptions from either path are only logged.
        if (taskId != -1) {
            try {
                Bundle bundle = options.toBundle();
                ActivityTaskManager.getService().startActivityFromRecents(taskId, bundle);
            } catch (Exception e) {
                Log.i(TAG, "freeformStartActivity - Exception: " + e.toString());
            }
        } else if (packageName != null) {
            try {
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                    Bundle bundle = options.toBundle();
                    mContext.startActivity(intent, bundle);
                }
            } catch (Exception e) {
                Log.i(TAG, "RunApp with packageName error: " + e.toString());
            }
        }
        // When the extra pane is empty, the music widget fills it. Whichever branch ran, true is
        // returned.
        if (extra_content.getChildCount() == 0) {
            mCustomMusicWidget.showExtraView();
        }
        return true;
    }

    /**
     * Checks the navigation, DVR, OBD and TPMS properties in that order and returns true at the
     * first package reported as a freeform task. Unset properties are passed as "nothing".
     */
    private boolean isFreeformTask() {
        boolean flag;
        String naviPackageName = SystemProperties.get("persist.sys.maps", "nothing");
        flag = QFApi.isFreeformTask(mContext, naviPackageName);
        if (flag) {
            Log.i(TAG, "isFreeformTask - naviPackageName: " + naviPackageName);
            return true;
        }

        String dvrPackageName = SystemProperties.get("persist.sys.dvr.app", "nothing");
        flag = QFApi.isFreeformTask(mContext, dvrPackageName);
        if (flag) {
            Log.i(TAG, "isFreeformTask - dvrPackageName: " + dvrPackageName);
            return true;
        }

        String obdPackageName = SystemProperties.get("persist.sys.obd.app", "nothing");
        flag = QFApi.isFreeformTask(mContext, obdPackageName);
        if (flag) {
            Log.i(TAG, "isFreeformTask - obdPackageName: " + obdPackageName);
            return true;
        }

        String tpmsPackageName = SystemProperties.get("persist.sys.tpms.app", "nothing");
        flag = QFApi.isFreeformTask(mContext, tpmsPackageName);
        if (flag) {
            Log.i(TAG, "isFreeformTask - tpmsPackageName: " + tpmsPackageName);
            return true;
        }
        return false;
    }

    /**
     * Nothing happens while QFApi reports a back-car startup. With a side app in freeform, it
     * flags and sends HOME, then opens all apps 150 ms later. Removing any pending callback first
     * keeps repeated taps from queueing several openings.
     */
    public void onApps() {
        if (QFApi.isBackCarStartup()) {
            Log.i(TAG, "onApps - isBackCarStartup");
            return;
        }
        if (mLauncher != null) {
            if (null != rootView) {
                if (CommonUtils.useFreeform()) {
                    boolean freeformTask = isFreeformTask();
                    Log.i(TAG, "onApps - freeformTask: " + freeformTask);
                    if (freeformTask) {
                        mHandler.removeCallbacks(showAllApps);
                        mAppBtnPressed = true;
                        Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
                        mHandler.postDelayed(showAllApps, 150);
                    } else {
                        mLauncher.onCustomerClick(rootView);
                        customAppWidgetV2.setChangeAppIcon(false);
                    }
                } else {
                    mLauncher.onCustomerClick(rootView);
                    customAppWidgetV2.setChangeAppIcon(false);
                }
            }
        }
    }

    /**
     * Wraps toStartFreeform so onResume can post it and onPause can cancel it by reference.
     */
    private Runnable toStartFreeFormRun = new Runnable() {
        @Override
        public void run() {
            toStartFreeform();
        }
    };
    /**
     * Kept as a field so onApps can cancel a pending run before posting a new one.
     */
    private Runnable showAllApps = new Runnable() {
        @Override
        public void run() {
            mLauncher.onCustomerClick(rootView);
            customAppWidgetV2.setChangeAppIcon(false);
        }
    };

    /**
     * The type is stored in the property before the default check, so the multiDisplay methods
     * compare against it even when nothing is launched. The default type or an empty package stops
     * here.
     */
    public void onAppFreeformStart(int freeformType, String pkgName) {
        Log.i(TAG, "onAppFreeformStart - freeformType: " + freeformType);
        SystemProperties.set("persist.sys.freeform_type", String.valueOf(freeformType));
        mFreeformType = freeformType;
        if (freeformType == Constants.FREEFORM_TYPE_DEFAULT) {
            return;
        }
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        Log.i(TAG, "onAppFreeformStart - pkgName: " + pkgName);
        freeformStartActivity(pkgName);
    }

    /**
     * Without a usable navigation package it falls back to Function.onNavigation. When that app is
     * a freeform task, only HOME is sent.
     */
    public void onNavi() {
        getCustomNaviPackage();
        if (TextUtils.isEmpty(mCustomNaviPkg)) {
            Function.onNavigation(mContext);
        } else {
            boolean naviTask = QFApi.isFreeformTask(mContext, mCustomNaviPkg);
            if (naviTask) {
                Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
            } else {
                Function.onNavigation(mContext);
            }
        }
    }

    /**
     * Without a usable DVR package it falls back to Function.onDvr. Otherwise it clears that
     * package's launch params and opens it full screen when it is a freeform task.
     */
    public void onDvr() {
        getCustomDvrPackage();
        if (TextUtils.isEmpty(mCustomDvrPkg)) {
            Function.onDvr(mContext);
        } else {
            QFApi.clearLaunchParamsForPackages(mCustomDvrPkg);
            boolean dvrTask = QFApi.isFreeformTask(mContext, mCustomDvrPkg);
            if (dvrTask) {
                QFApi.fullscreenStartActivity(mContext, mCustomDvrPkg);
            } else {
                Function.onDvr(mContext);
            }
        }
    }

    /**
     * Checks only the navigation package held in the static field, which this method does not
     * refresh. When it is in freeform, it flags and sends HOME, and radio starts 100 ms later.
     */
    public void onRadio() {
        if (mLauncher != null) {
            if (CommonUtils.useFreeform()) {
                boolean freeformTask = QFApi.isFreeformTask(mContext, mCustomNaviPkg);
                Log.i(TAG, "onRadio - freeformTask: " + freeformTask);
                if (freeformTask) {
                    mAppBtnPressed = true;
                    Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Function.onRadio(mContext);
                        }
                    }, 100);
                } else {
                    Function.onRadio(mContext);
                }
            } else {
                Function.onRadio(mContext);
            }
        }
    }

    /**
     * The prefix routes radio and bluetooth packages to their dedicated Function calls and any
     * other package to RunApp. When the navigation app is in freeform, HOME is sent first and the
     * dispatch waits 50 ms.
     */
    public void runApp(final String pkgName) {
        Log.i(TAG, "runApp - pkgName: " + pkgName);
        if (mLauncher != null) {
            if (CommonUtils.useFreeform()) {
                boolean freeformTask = QFApi.isFreeformTask(mContext, mCustomNaviPkg);
                Log.i(TAG, "runApp - freeformTask: " + freeformTask);
                if (freeformTask) {
                    mAppBtnPressed = true;
                    Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pkgName.startsWith("com.android.fmradio")) {
                                Function.onRadio(mContext);
                            } else if (pkgName.startsWith("com.qf.bluetooth")) {
                                Function.onBTExt(mContext);
                            } else {
                                Function.RunApp(mContext, pkgName);
                            }
                        }
                    }, 50);
                } else if (pkgName.startsWith("com.android.fmradio")) {
                    Function.onRadio(mContext);
                } else if (pkgName.startsWith("com.qf.bluetooth")) {
                    Function.onBTExt(mContext);
                } else {
                    Function.RunApp(mContext, pkgName);
                }
            } else if (pkgName.startsWith("com.android.fmradio")) {
                Function.onRadio(mContext);
            } else if (pkgName.startsWith("com.qf.bluetooth")) {
                Function.onBTExt(mContext);
            } else {
                Function.RunApp(mContext, pkgName);
            }
        }
    }

    /**
     * Uses the same prefix dispatch, passing the class name to RunApp. Every branch dispatches at
     * once, with no HOME key or delay.
     */
    public void runApp(final String pkgName, String clzName) {
        Log.i(TAG, "runApp - pkgName: " + pkgName);
        if (mLauncher != null) {
            if (CommonUtils.useFreeform()) {
                boolean freeformTask = QFApi.isFreeformTask(mContext, mCustomNaviPkg);
                Log.i(TAG, "runApp - freeformTask: " + freeformTask);
                if (freeformTask) {
                    if (pkgName.startsWith("com.android.fmradio")) {
                        Function.onRadio(mContext);
                    } else if (pkgName.startsWith("com.qf.bluetooth")) {
                        Function.onBTExt(mContext);
                    } else {
                        Function.RunApp(mContext, pkgName, clzName);
                    }
                } else if (pkgName.startsWith("com.android.fmradio")) {
                    Function.onRadio(mContext);
                } else if (pkgName.startsWith("com.qf.bluetooth")) {
                    Function.onBTExt(mContext);
                } else {
                    Function.RunApp(mContext, pkgName, clzName);
                }
            } else if (pkgName.startsWith("com.android.fmradio")) {
                Function.onRadio(mContext);
            } else if (pkgName.startsWith("com.qf.bluetooth")) {
                Function.onBTExt(mContext);
            } else {
                Function.RunApp(mContext, pkgName, clzName);
            }
        }
    }

    /**
     * Compares the given context's package with the stored top-package property. An unset property
     * reads as an empty string, so the result is then false.
     */
    public boolean isTopActivity(Context mContext) {
        String mUserTopPackageName = SystemProperties.get("persist.sys.top_package_name");
        String packageName = mContext.getPackageName();
        return packageName.equals(mUserTopPackageName);
    }

    /**
     * hideSettingDialog always nulls the field, so a new dialog is built on every call.
     */
    private void showSettingDialog() {
        hideSettingDialog();
        if (widgetsSettingDialog == null) {
            widgetsSettingDialog = new WidgetsSettingDialog(getContext(), this);
        }
        widgetsSettingDialog.show();
    }

    /**
     * Dismisses the dialog only if it is showing, but drops the reference either way.
     */
    private void hideSettingDialog() {
        if (widgetsSettingDialog != null && widgetsSettingDialog.isShowing()) {
            widgetsSettingDialog.dismiss();
        }
        widgetsSettingDialog = null;
    }

    /**
     * Without a usable OBD package it falls back to Function.onObd. Otherwise it clears launch
     * params and opens it full screen when it is a freeform task.
     */
    public void onObd() {
        getCustomObdPackage();
        if (TextUtils.isEmpty(mCustomObdPkg)) {
            Function.onObd(mContext);
        } else {
            QFApi.clearLaunchParamsForPackages(mCustomObdPkg);
            boolean obdTask = QFApi.isFreeformTask(mContext, mCustomObdPkg);
            if (obdTask) {
                QFApi.fullscreenStartActivity(mContext, mCustomObdPkg);
            } else {
                Function.onObd(mContext);
            }
        }
    }

    /**
     * Without a usable TPMS package it falls back to Function.onTpms. Otherwise it clears launch
     * params and opens it full screen when it is a freeform task.
     */
    public void onTpms() {
        getCustomTpmsPackage();
        if (TextUtils.isEmpty(mCustomTpmsPkg)) {
            Function.onTpms(mContext);
        } else {
            QFApi.clearLaunchParamsForPackages(mCustomTpmsPkg);
            boolean tpmsTask = QFApi.isFreeformTask(mContext, mCustomTpmsPkg);
            if (tpmsTask) {
                QFApi.fullscreenStartActivity(mContext, mCustomTpmsPkg);
            } else {
                Function.onTpms(mContext);
            }
        }
    }

    /**
     * When the stored freeform type is not already OBD, it flags and sends HOME before starting
     * the OBD app in freeform. If the type matches, it relaunches without HOME. Without a package
     * it falls back to onObd.
     */
    public void multiDisplayObd() {
        getCustomObdPackage();
        if (!TextUtils.isEmpty(mCustomObdPkg)) {
            int type = SystemProperties.getInt("persist.sys.freeform_type", Constants.FREEFORM_TYPE_DEFAULT);
            if (type != Constants.FREEFORM_TYPE_OBD) {
                mAppBtnPressed = true;
                Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
            }
            onAppFreeformStart(Constants.FREEFORM_TYPE_OBD, mCustomObdPkg);
        } else {
            onObd();
        }

    }

    /**
     * Same pattern as multiDisplayObd, using the TPMS type and package, with onTpms as the
     * fallback.
     */
    public void multiDisplayTpm() {
        getCustomTpmsPackage();
        if (!TextUtils.isEmpty(mCustomTpmsPkg)) {
            int type = SystemProperties.getInt("persist.sys.freeform_type", Constants.FREEFORM_TYPE_DEFAULT);
            if (type != Constants.FREEFORM_TYPE_TPMS) {
                mAppBtnPressed = true;
                Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
            }
            onAppFreeformStart(Constants.FREEFORM_TYPE_TPMS, mCustomTpmsPkg);
        } else {
            onTpms();
        }
    }

    /**
     * Same pattern as multiDisplayObd, using the DVR type and package, with onDvr as the fallback.
     */
    public void multiDisplayDvr() {
        getCustomDvrPackage();
        if (!TextUtils.isEmpty(mCustomDvrPkg)) {
            int type = SystemProperties.getInt("persist.sys.freeform_type", Constants.FREEFORM_TYPE_DEFAULT);
            if (type != Constants.FREEFORM_TYPE_DVR) {
                mAppBtnPressed = true;
                Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
            }
            onAppFreeformStart(Constants.FREEFORM_TYPE_DVR, mCustomDvrPkg);
        } else {
            onDvr();
        }
    }

    /**
     * Same pattern as multiDisplayObd, using the navigation type and package, with onNavi as the
     * fallback.
     */
    public void multiDisplayNavi() {
        getCustomNaviPackage();
        if (!TextUtils.isEmpty(mCustomNaviPkg)) {
            int type = SystemProperties.getInt("persist.sys.freeform_type", Constants.FREEFORM_TYPE_DEFAULT);
            if (type != Constants.FREEFORM_TYPE_NAVI) {
                mAppBtnPressed = true;
                Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
            }
            onAppFreeformStart(Constants.FREEFORM_TYPE_NAVI, mCustomNaviPkg);
        } else {
            onNavi();
        }
    }

    /**
     * Every branch opens navigation through multiDisplayNavi. Only a package name containing the
     * tested substring also gets the go-home request, 200 ms later, after the window has had time
     * to open.
     */
    public void startGoHomeIfNeed() {
        getCustomNaviPackage();
        if (!TextUtils.isEmpty(mCustomNaviPkg)) {
            if (mCustomNaviPkg.contains("google")) {
                multiDisplayNavi();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.startGoogleNaviGoHome(getContext());
                    }
                }, 200);
            } else {
                multiDisplayNavi();
            }
        } else {
            multiDisplayNavi();
        }
    }

    /**
     * Mirrors startGoHomeIfNeed, but the delayed request is the go-to-work one.
     */
    public void startGoWorkIfNeed() {
        getCustomNaviPackage();
        if (!TextUtils.isEmpty(mCustomNaviPkg)) {
            if (mCustomNaviPkg.contains("google")) {
                multiDisplayNavi();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.startGoogleNaviGoWork(getContext());
                    }
                }, 200);
            } else {
                multiDisplayNavi();
            }
        } else {
            multiDisplayNavi();
        }
    }

    /**
     * Reloads icons and day or night styling in each widget. customAppWidgetV2 requires
     * attachLauncher. The 3D holder receives a day flag or, in night mode, a style tag on its
     * current car proxy.
     */
    public void onConfigurationUiModeChanged(Configuration newConfig) {
        mCustomAppWidget.realoadAppIcon();
        mCustomAppWidgetv3.realoadAppIcon();
        customAppWidgetV2.realoadAppIcon();
        timeWidget.onLoadUiMode();

        mCustomSpeedWidget.onChangeUI();
        mCustomMusicWidget.updateDayMode();
        mCustomRadioWidget.updateDayMode();
        custom_bt_widget.updateDayMode();
        if (mU3dViewHolder != null) {
            if (ThemeHelper.getU3dDayNightModeIsDay()) {
                mU3dViewHolder.setDayNightModeChange(true);
            } else {
                mU3dViewHolder.getCurrentCarProxy().setDayNightModeChangeWithTag("dark_style2");
            }
        }
    }

    /**
     * Speed updates that arrive before the 3D holder exists are dropped.
     */
    public void setSpeed(int speed) {
        if (mU3dViewHolder != null) {
            mU3dViewHolder.setSpeed(speed);
        }
    }

    /**
     * Scrolls the column to the top only for a HOME press this class did not synthesize, then
     * clears the flag. A synthesized HOME therefore keeps the scroll position.
     */
    public void onHome() {
        if (null != scroll_view && !CustomLauncher.this.mAppBtnPressed) {
            scroll_view.smoothScrollTo(0, 0);
        }
        Log.d(TAG, "onHome set mAppBtnPressed false ");
        mAppBtnPressed = false;
        if (mU3dViewHolder != null) {
            mU3dViewHolder.onHomeKey();
        }
        if (mLauncher.isShowingDragView()) {
            customAppWidgetV2.setChangeAppIcon(false);
        } else {
            customAppWidgetV2.setChangeAppIcon(true);
        }
    }

    /**
     * Empty override: fling moves from the base layout have no effect here.
     */
    @Override
    public void normalFlingMove(int distance) {

    }

    /**
     * With no holder yet, it reports big mode, so checkAndReVisScrollView keeps the column
     * visible.
     */
    public boolean isU3dInBigMode() {
        if (mU3dViewHolder != null) {
            return mU3dViewHolder.isBigMode();
        }
        return true;
    }

    /**
     * Always returns 0, whatever the event.
     */
    public int dispatchKeyEventInt(KeyEvent event) {
        return 0;
    }

    public void onFocus(boolean focus) {

    }

    /**
     * While the drag view shows, the home and extra layouts and the 3D view are hidden. Afterwards
     * they return, but the 3D view stays hidden if the user had selected the visible small toggle.
     * In small mode with an empty pane, the music widget refills it.
     */
    public void onDragViewShowHide(boolean show) {
        Log.d(TAG, "onDragViewShowHide =" + show);
        if (show) {
            autohome.setVisibility(GONE);
            extra_content_layout.setVisibility(GONE);
            onlyHideU3dView();
        } else {
            autohome.setVisibility(VISIBLE);
            extra_content_layout.setVisibility(VISIBLE);
            if (!(homd_3d_select_small.getVisibility() == VISIBLE && homd_3d_select_small.isSelected())) {
                onlyShowU3dView();
            }
            if (!isU3dInBigMode() && extra_content.getChildCount() == 0) {
                mCustomMusicWidget.showExtraView();
            }
        }
    }

    private ClickHelper changeDayNight = new ClickHelper(1500);

    /**
     * Debounces mode switches. Each call restarts a 1000 ms timer, so three calls 300 ms apart
     * toggle the mode once, 1000 ms after the last call.
     */
    public void changeDayNightMode() {
        mHandler.removeCallbacks(changeDayNightRun);
        mHandler.postDelayed(changeDayNightRun, 1000);
    }

    /**
     * Any mode other than MODE_NIGHT_NO, including automatic or custom, counts as night and is
     * switched to MODE_NIGHT_NO.
     */
    private Runnable changeDayNightRun = new Runnable() {
        @Override
        public void run() {
            UiModeManager uiModeManager = mContext.getSystemService(UiModeManager.class);
            int nightMode = uiModeManager.getNightMode();
            if (nightMode == UiModeManager.MODE_NIGHT_NO) {
                uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_YES);
            } else {
                uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
            }
        }
    };
}
