/*
 * Drives the launcher's embedded 3D car view. It mounts the player's view into the launcher's u3d
 * container and builds a car proxy from the saved model, color and zero-point angle. It then
 * routes lifecycle, ignition, speed, day/night and player callbacks to that proxy. Two handlers
 * carry the timed work: mHandler runs the first-loading mask animation, the mask's removal and a
 * three-minute fallback that finishes the activity, while the proxy's handler polls the stored
 * speed each second. A settings panel, inflated on first use, saves model, color, anti-aliasing
 * and zero point through SPUtils. initU3D must run first, because every other method relies on the
 * views, proxy, CAN-bus manager and threadHandler that it sets up.
 */
package com.android.auto.autohome.u3dcontent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.auto.autohome.CanBusClientManager;
import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.interfaces.IU3dHolder;
import com.android.auto.autohome.smallWindow.SmallWindowCarAni;
import com.android.auto.autohome.theme.ThemeHelper;
import com.android.auto.autohome.u3dbase.BaseU3dActivity;
import com.android.auto.autohome.utils.ClickHelper;
import com.android.auto.autohome.utils.Function;
import com.android.auto.autohome.utils.SPUtils;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.unity3d.player.CarProxy;
import com.unity3d.player.GConstants;
import com.unity3d.player.ProxyPlayer;
import com.unity3d.player.views.U3dParentView;

/**
 * One instance serves as the IU3dHolder the launcher drives and as the click listener for every
 * overlay and settings button; onClick tells them apart by view id.
 */
public class U3dViewHolder implements IU3dHolder, View.OnClickListener {
    ProxyPlayer player;
    /**
     * The proxy currently shown; selectCarModel replaces it and hands the new one to the parent
     * view and the CAN-bus manager.
     */
    private CarProxy carProxy;
    /**
     * Created in ininit3D. Receives the current proxy and controls whether CAN-bus popups may
     * appear: false while the 3D view is meant to be shown and the activity is resumed, true
     * otherwise.
     */
    private CanBusClientManager canBusClientManager;
    private Context mContext;
    private CustomLauncher mCustomLauncher;
    private Launcher mLauncher;
    private SmallWindowCarAni smallWindowCarAni;
    private U3dParentView u3dParentView;
    /**
     * Taken from the first proxy in ininit3D and kept after model changes; only pollSpeed is ever
     * posted to it.
     */
    private Handler threadHandler;
    private ViewGroup u3dLayout;
    /**
     * launcher_3dsetting, quality_select and home_3d_back2 stay null until show3dSetting inflates
     * the stub, which is why onHomeKey and the touch-down listener check launcher_3dsetting for
     * null.
     */
    private View launcher_3dsetting, u3d_setting, u3d_back, quality_select,
            home_3d_back2;
    private ImageView carModel1, carModel2;

    @Override
    public void initU3D(ProxyPlayer player, Activity activity, CustomLauncher customLauncher) {
        this.mContext = activity;
        this.mCustomLauncher = customLauncher;
        mLauncher = (Launcher) activity;
        this.player = player;
        ininit3D(player);

        workspace_w = this.mContext.getResources().getDimensionPixelOffset(R.dimen.workspace_w);
        autohome_w = this.mContext.getResources().getDimensionPixelOffset(R.dimen.autohome_w);
        u3dLayout2_w = this.mContext.getResources().getDimensionPixelOffset(R.dimen.u3dLayout2_w);
        u3dLayout2_padding_s = this.mContext.getResources().getDimensionPixelOffset(R.dimen.u3dLayout2_padding_s);

        mCustomLauncher.onInitU3DViewHolder(this);
    }

    @Override
    public void setSpeed(int mSpeed) {
        // Only stores the value; pollSpeed reads it on its next one-second tick.
        this.mSpeed = mSpeed;
    }

    @Override
    public void onResume() {
        // The container is shown here and made INVISIBLE in onStop, but only when
        // isNeedVisU3dOnTouch is set.
        if (BaseU3dActivity.isNeedVisU3dOnTouch && GConstants.checkUsingU3d()) {
            u3dParentView.setVisibility(View.VISIBLE);
        }
        // onStop cancels the frame animation, so it is restarted here while the mask still exists;
        // removing before posting keeps a single copy running.
        if (maskView != null) {
            mHandler.removeCallbacks(firstLoadingRun);
            mHandler.post(firstLoadingRun);
        }
        activityResume = true;
        // Popups are suppressed only if the 3D view was last shown rather than hidden by
        // onlyHideU3dView.
        if (setShowCanBuspop && GConstants.checkUsingU3d()) {
            canBusClientManager.setCanShowPopup(false);
            Log.d(TAG, "------setCanbusShowPopup false--");
        }
    }

    public void onlyShowU3dView() {
        setShowCanBuspop = true;
        u3dLayout.setVisibility(View.VISIBLE);
        // Suppression happens now only if the activity is already resumed; otherwise onResume does
        // it, because setShowCanBuspop is now true.
        if (activityResume && setShowCanBuspop && GConstants.checkUsingU3d()) {
            canBusClientManager.setCanShowPopup(false);
            Log.d(TAG, "------setCanbusShowPopup false--");
        }
    }

    public void onlyHideU3dView() {
        setShowCanBuspop = false;
        u3dLayout.setVisibility(View.GONE);
        // Hiding always re-allows CAN-bus popups when 3D is in use, whatever the activity state.
        if (GConstants.checkUsingU3d()) {
            canBusClientManager.setCanShowPopup(true);
            Log.d(TAG, "------setCanbusShowPopup true--");
        }
    }

    public boolean isVisable() {
        // Any state other than VISIBLE, including GONE from onlyHideU3dView, reports false.
        return u3dLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * True between onResume and onStop; tells onlyShowU3dView whether it may suppress popups
     * immediately.
     */
    private boolean activityResume = false;

    @Override
    public void onStop() {
        if (BaseU3dActivity.isNeedVisU3dOnTouch && GConstants.checkUsingU3d()) {
            u3dParentView.setVisibility(View.INVISIBLE);
        }
        activityResume = false;
        // Leaving the screen hands popups back to the CAN-bus side even if the 3D view is still
        // marked as shown.
        if (GConstants.checkUsingU3d()) {
            canBusClientManager.setCanShowPopup(true);
            Log.d(TAG, "------setCanbusShowPopup true--");
        }
        mHandler.removeCallbacks(firstLoadingRun);
    }

    @Override
    public void callFromUnity(String str) {
        Log.d(TAG, "------callFromUnity--" + str);
        // Messages begin with a model name. The proxy for that model gets the rest, because
        // String.replace removes every occurrence of the name. For example, a message made of the
        // name followed by "xyz" passes "xyz". Messages with any other prefix are only logged.
        if (str.startsWith("panameraVariant")) {
            CarProxy carProxy = CarProxyFactory.getCarProxyFromName("panameraVariant");
            carProxy.initCarContent(str.replace(carProxy.getModelName(), ""));
        } else if (str.startsWith("cayenneVariant")) {
            CarProxy carProxy = CarProxyFactory.getCarProxyFromName("cayenneVariant");
            carProxy.initCarContent(str.replace(carProxy.getModelName(), ""));
        }
    }

    @Override
    public void onU3dLoadFinish(String str) {
        Log.d(TAG, "------onU3dLoadFinish--" + str);
        // The mask's tag marks that removal is already scheduled. Only the first of this callback
        // or NotifyAntiAliasType starts the two-second countdown, and later calls leave it alone.
        if (maskView != null && maskView.getTag() == null) {
            maskView.setTag("1");
            mHandler.removeCallbacks(runToRemoveFirstLoading);
            mHandler.postDelayed(runToRemoveFirstLoading, 2000);
        }
    }

    @Override
    public void onGetFrameFps(float fps) {

    }

    @Override
    public void setDayNightModeChange(boolean dayMode) {
        carProxy.setDayNightModeChange(dayMode);
    }

    @Override
    public void NotifyAntiAliasType(int level) {
        // The recorded level is what show3dSetting and restartActivity compare against: 4 means
        // performance, and 8 is what the quality button requests.
        qualitylevel = level;
        Log.d(TAG, "------NotifyAntiAliasType--" + level);
        // This callback is also treated as a sign that loading finished, with the same once-only
        // tag guard as onU3dLoadFinish.
        if (maskView != null && maskView.getTag() == null) {
            maskView.setTag("1");
            mHandler.removeCallbacks(runToRemoveFirstLoading);
            mHandler.postDelayed(runToRemoveFirstLoading, 2000);
        }
    }

    @Override
    public void reset3DCar() {
        carProxy.triggerCarMoveToCenter();
    }

    @Override
    public void onHomeKey() {
        // Closes the settings panel if it has been inflated, then recenters the car unless a show
        // is running.
        if (launcher_3dsetting != null) {
            launcher_3dsetting.setVisibility(View.GONE);
            u3d_setting.setVisibility(View.VISIBLE);
            u3d_back.setVisibility(View.GONE);
        }
        if (carProxy != null && !carProxy.isCarOnShow()) {
            carProxy.triggerCarMoveToCenter();
        }
    }

    @Override
    public CarProxy getCurrentCarProxy() {
        return carProxy;
    }

    @Override
    public void setOnAcc(boolean onAcc) {
        // On ignition the proxy is re-registered with the CAN-bus manager and recentered, and
        // polling restarts after one second. Removing the callback first keeps a single poll loop.
        if (onAcc) {
            CarProxy.setAccState(true);
            canBusClientManager.setUpCarProxy(carProxy);
            carProxy.triggerCarMoveToCenter();
            threadHandler.removeCallbacks(pollSpeed);
            threadHandler.postDelayed(pollSpeed, 1000);
        } else {
            // With ignition off, the car animation stops, any running show is forced to end and
            // polling is cancelled, so speed no longer drives the car.
            carProxy.stopCarRunning();
            if (carProxy.isCarOnShow()) {
                u3dParentView.forceStopShow();
            }
            CarProxy.setAccState(false);
            threadHandler.removeCallbacks(pollSpeed);
        }
    }

    /**
     * True while the player's view, not loadingView, is the bottom child of u3dParentView; it
     * keeps setSurfaceVis from adding or removing a view twice.
     */
    private boolean playerOnAdd = true;
    private View loadingView;

    @Override
    public void setSurfaceVis(boolean vis) {
        // Swaps the player's view and a placeholder at index 0. The placeholder is inflated once
        // and reused on later hides.
        if (vis) {
            if (!playerOnAdd) {
                // The player view goes back at index 0 so overlays such as the mask stay above it.
                u3dParentView.addView(player.getViewRoot(), 0, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                u3dParentView.removeView(loadingView);
                playerOnAdd = true;
            }
        } else {
            if (playerOnAdd) {
                u3dParentView.removeView(player.getViewRoot());
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(mContext).inflate(R.layout.custom_3d_loading, null, false);
                }
                u3dParentView.addView(loadingView, 0, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                playerOnAdd = false;
            }
        }
        Log.d(TAG, "setSurfaceVis  " + vis);
    }

    private void ininit3D(ProxyPlayer player) {
        u3dParentView = mLauncher.findViewById(R.id.u3d);
        // Without 3D the player receives a plain ImageView as its layout before its root view is
        // added.
        if (!GConstants.checkUsingU3d()) {
            player.setProxyLayout(new ImageView(mContext));
        }
        u3dParentView.addView(player.getViewRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String savedCar = SPUtils.getInstance(mContext).getString("KEY_CAR_MODEL", "panameraVariant");
        // A stored name that is neither known model is reset to the default and saved back. An
        // empty stored value skips this check and goes to the factory unchanged.
        if (!TextUtils.isEmpty(savedCar) && !savedCar.equals("panameraVariant") && !savedCar.equals("cayenneVariant")) {
            savedCar = "panameraVariant";
            SPUtils.getInstance(mContext).putString("KEY_CAR_MODEL", savedCar);
        }
        carProxy = CarProxyFactory.getCarProxyFromName(savedCar);
        u3dParentView.setCarProxy(carProxy);
        // The zero point is saved per size mode, with the key ending in "true" or "false" from
        // bigMode, which is still true here. When nothing is saved, the default is 180 - 203 =
        // -23.
        int degree = SPUtils.getInstance(mContext).getInt("KEY_CAR_ZERO_POINT" + bigMode, 180 - 203);
        carProxy.setOriginCarDegree(degree);

        u3dLayout = mLauncher.findViewById(R.id.u3dLayout);
        //圆角
        u3dLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8);
            }
        });
        // Clipping makes the rounded outline cut the children, including the player's view, rather
        // than only shaping the shadow.
        u3dLayout.setClipToOutline(true);
        //用于掩盖车图片这个过程
        if (GConstants.checkUsingU3d() && !GConstants.testU3dNoLoading) {
            maskView = LayoutInflater.from(mContext).inflate(R.layout.custom_3d_first_loading, null, false);
            u3dParentView.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // carView is the image firstLoadingRun animates. It being non-null also tells
            // onTouchUI that loading is still in progress.
            carView = maskView.findViewById(R.id.carloding);
            //3min重启app
            mHandler.postDelayed(restartApp, 180000);
            Log.d(TAG, "---postDelayed restartApp 3min if u3d is error----");
        }
        //CanBus
        canBusClientManager = new CanBusClientManager(mContext);

        canBusClientManager.setUpCarProxy(carProxy);

        // Big-mode centre values; moveToSmall swaps in the small ones and moveToBig restores
        // these.
        u3dParentView.setCenterXY(mContext.getResources().getInteger(R.integer.config_u3d_car_centerX), mContext.getResources().getInteger(R.integer.config_u3d_car_centerY));

        carProxy.selectThisCar();
        //color
        String carColor = SPUtils.getInstance(mContext).getString("KEY_CAR_COLOR" + carProxy.getModelName(), colorMap[3]);
        // With no saved color for this model, colorMap[3] is used; saved values always come from
        // colorMap, so parseColor gets a #RRGGBB string.
        if (!TextUtils.isEmpty(carColor)) {
            carProxy.setCarColor(Color.parseColor(carColor));
        }

        carProxy.requestModelContent();
        carProxy.requestLoadCheck();
        // The same degree serves as both the zero point and the starting rotation.
        carProxy.setCarRotateDegree(degree);

        // Day goes through setDayNightModeChange, while night sends the tag "dark_style2" straight
        // to the proxy.
        if (ThemeHelper.getU3dDayNightModeIsDay()) {
            setDayNightModeChange(true);
        } else {
            carProxy.setDayNightModeChangeWithTag("dark_style2");
        }

        // The player's own loading view; it is separate from loadingView, which setSurfaceVis
        // manages.
        player.setLoadingView(LayoutInflater.from(mContext).inflate(R.layout.custom_3d_loading, null, false));

        smallWindowCarAni = new SmallWindowCarAni(mContext);
        u3dLayout.addView(smallWindowCarAni, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        smallWindowCarAni.findViewById(R.id.reset_3d).setOnClickListener(this);
        u3d_setting = smallWindowCarAni.findViewById(R.id.setting_3d);
        u3d_setting.setOnClickListener(this);
        u3d_back = smallWindowCarAni.findViewById(R.id.home_3d_back);
        u3d_back.setOnClickListener(this);
        smallWindowCarAni.findViewById(R.id.set_3d_zero_point).setOnClickListener(this);
        // Touching down on the 3D view closes an open settings panel and restores the overlay
        // buttons.
        u3dParentView.setOnClickDownListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (launcher_3dsetting != null && launcher_3dsetting.getVisibility() == View.VISIBLE) {
                    launcher_3dsetting.setVisibility(View.GONE);
                    u3d_setting.setVisibility(View.VISIBLE);
                    u3d_back.setVisibility(View.GONE);
                }
            }
        });
        // carGestrueScaleBig starts false, so the first camera is the non-enlarged preset.
        changeBigCarCamera();

        threadHandler = carProxy.getHandler();
        // The first poll comes after three seconds; each run then re-posts itself every second.
        threadHandler.postDelayed(pollSpeed, 3000);

        smallWindowCarAni.findViewById(R.id.change3d).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Flips the persistent 3D/2D switch. restartApp then runs at once to finish the
                // activity and go home, and a pending restartActivity is cancelled so it cannot
                // fire afterwards.
                if (SystemProperties.getBoolean("persist.sys.force.u3d", false)) {
                    SystemProperties.set("persist.sys.force.u3d", "false");
                } else {
                    SystemProperties.set("persist.sys.force.u3d", "true");
                }
                Toast.makeText(mContext, "即将切换3d和2d的模型", Toast.LENGTH_LONG).show();
                mHandler.removeCallbacks(restartActivity);
                restartApp.run();
                return false;
            }
        });
        if (GConstants.checkUsingU3d()) {
            // Pinch scaling exists only with 3D, and the camera changes only when the scale
            // direction actually flips.
            u3dParentView.setOnGestureScale(new U3dParentView.OnGestureScale() {
                @Override
                public void OnScale(boolean bigger) {
                    if (carGestrueScaleBig != bigger) {
                        carGestrueScaleBig = bigger;
                        changeBigCarCamera();
                    }
                }
            });
        }
    }

    private boolean carGestrueScaleBig = false;

    /**
     * Two camera presets for the big layout, chosen by the last pinch direction; moveToSmall sets
     * its own fixed position instead.
     */
    private void changeBigCarCamera() {
        if (carGestrueScaleBig) {
            carProxy.setMainCameraPosition(0, 2.43f, -6f, 15f, 0, 0);
        } else {
            carProxy.setMainCameraPosition(0, 2, -8, 7, 0, 0);
        }
    }

    /**
     * Non-null until the first load finishes; show3dSetting does nothing while it exists.
     */
    private View maskView = null;
    private ImageView carView = null;
    /**
     * Frame number for the loading animation, kept within 1 to 30.
     */
    private int carViewIndex = 1;

    private Handler mHandler = new Handler();
    private int mSpeed = 0;
    private int qualitylevel = 4;
    /**
     * Set only when moveToBig or moveToSmall actually changes mode; it makes
     * runToRemoveFirstLoading wait one more two-second round.
     */
    private boolean hasChangeBigSmallMode = false;
    /**
     * Also selects the zero-point key suffix, so each size mode keeps its own angle.
     */
    private boolean bigMode = true;
    /**
     * Whether the 3D view should be shown; onResume and onlyShowU3dView suppress popups only while
     * it is true.
     */
    private boolean setShowCanBuspop = true;
    /**
     * Stay -1 until initU3D reads them.
     */
    private int workspace_w = -1, autohome_w = -1, u3dLayout2_w = -1, u3dLayout2_padding_s = -1;
    private ClickHelper clickHelper = new ClickHelper(3000);
    /**
     * Parallel to colorMap: swatch i applies colorMap[i], 12 entries each.
     */
    private int[] colorsId = new int[]{R.id.color_1,
            R.id.color_2,
            R.id.color_3,
            R.id.color_4,
            R.id.color_5,
            R.id.color_6,
            R.id.color_7,
            R.id.color_8,
            R.id.color_9,
            R.id.color_10,
            R.id.color_11,
            R.id.color_12};
    private String[] colorMap = new String[]{"#FFFFFF",
            "#212224",
            "#7E838F",
            "#E7000F",
            "#FF4C1A",
            "#4276AF",
            "#3EAA00",
            "#FFCC00",
            "#849FB0",
            "#80929F",
            "#647665",
            "#52464F"};

    private String TAG = "U3dViewHolder";

    private Runnable pollSpeed = new Runnable() {
        @Override
        public void run() {
            // Once 3D is not in use, the loop stops, because nothing is re-posted.
            if (GConstants.checkUsingU3d()) {
                if (carProxy.isInit()) {
                    // Speed does nothing while a show is running.
                    if (carProxy.isCarOnShow()) {

                    } else {
                        // Thresholds: below 5 stops the car, 5 to 44 runs it at level 1, 45 to 79
                        // at level 2, and 80 to 99 at level 3. At 100 or more the car keeps its
                        // current state. For example, a speed of 60 gives startCarRunning(2).
                        if (mSpeed < 5) {
                            carProxy.stopCarRunning();
                        } else if (mSpeed < 45) {
                            carProxy.startCarRunning(1);
                        } else if (mSpeed < 80) {
                            carProxy.startCarRunning(2);
                        } else if (mSpeed < 100) {
                            carProxy.startCarRunning(3);
                        }
                    }
                }
                threadHandler.postDelayed(pollSpeed, 1000);
            }
        }
    };

    private Runnable restartApp = new Runnable() {
        @Override
        public void run() {
            // Shared by the three-minute timeout and the 3D/2D long press: finish the launcher
            // activity, then send HOME.
            mLauncher.finish();
            Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
        }
    };

    private Runnable runToRemoveFirstLoading = new Runnable() {
        @Override
        public void run() {
            if (hasChangeBigSmallMode) {// size mode changed meanwhile: wait another 2 seconds
                hasChangeBigSmallMode = false;
                mHandler.removeCallbacks(runToRemoveFirstLoading);
                mHandler.postDelayed(runToRemoveFirstLoading, 2000);
                return;
            }
            // Load succeeded, so the timeout and the animation are cancelled. Clearing carView
            // also lets onTouchUI act and stops firstLoadingRun.
            mHandler.removeCallbacks(restartApp);
            mHandler.removeCallbacks(firstLoadingRun);
            if (maskView != null) {
                Log.d(TAG, "---runToRemoveFirstLoading----");
                u3dParentView.removeView(maskView);
                maskView = null;
                carView = null;
            }
        }
    };

    private Runnable firstLoadingRun = new Runnable() {
        @Override
        public void run() {
            if (carView != null) {
                // The index is incremented before drawing, so the first frame shown is 2 and 30
                // wraps to 1. At 60 ms per frame, a 30-frame cycle takes about 1.8 s.
                carViewIndex++;
                if (carViewIndex > 30) {
                    carViewIndex = 1;
                }
                carView.setBackground(getFrame(carViewIndex));
                mHandler.postDelayed(firstLoadingRun, 60);
            }
        }
    };

    public Drawable getFrame(int index) {
        String idName = "u3d_loading_" + index;

        // Looks the frame up by name, for example "u3d_loading_5". A missing resource returns
        // null, which clears the background.
        int resId = mContext.getResources().getIdentifier(idName, "drawable", mContext.getPackageName());
        if (resId > 0) {
            return mContext.getResources().getDrawable(resId);
        } else {
            return null;
        }
    }

    public SmallWindowCarAni getSmallWindowCarAni() {
        return smallWindowCarAni;
    }

    private void show3dSetting() {
        // The panel cannot open while the first-loading mask is still up.
        if (maskView != null) {
            return;
        }
        boolean firstShow = false;
        if (launcher_3dsetting == null) {
            ViewStub stub = mLauncher.findViewById(R.id.launcher_3d_stub);
            stub.inflate();
            launcher_3dsetting = mLauncher.findViewById(R.id.launcher_3dsetting);
            launcher_3dsetting.findViewById(R.id.select_performance).setOnClickListener(this);
            launcher_3dsetting.findViewById(R.id.select_quality).setOnClickListener(this);
            // Its selected state stands for "quality" (level 8).
            quality_select = launcher_3dsetting.findViewById(R.id.select_quality);
            home_3d_back2 = launcher_3dsetting.findViewById(R.id.home_3d_back2);
            home_3d_back2.setOnClickListener(this);
            // The second back button is hidden in big mode and shown by moveToSmall.
            if (bigMode) {
                home_3d_back2.setVisibility(View.GONE);
            }
            launcher_3dsetting.setOnClickListener(this);
            carModel1 = launcher_3dsetting.findViewById(R.id.car_model1);
            carModel1.setOnClickListener(this);
            carModel2 = launcher_3dsetting.findViewById(R.id.car_model2);
            carModel2.setOnClickListener(this);
            for (int id : colorsId) {
                launcher_3dsetting.findViewById(id).setOnClickListener(this);
            }
            // The highlight marks the current model: car_model1 stands for the non-default model
            // and car_model2 for the default, matching onClick.
            if (carProxy.getModelName().equals("cayenneVariant")) {
                carModel1.setImageResource(R.drawable.home_ic_3d_car_bg_s);
                carModel2.setImageBitmap(null);
            } else {
                carModel2.setImageResource(R.drawable.home_ic_3d_car_bg_s);
                carModel1.setImageBitmap(null);
            }
            firstShow = true;
        }

        // A freshly inflated panel is always shown; later calls toggle it.
        if (launcher_3dsetting.getVisibility() == View.VISIBLE && !firstShow) {//如果显示了，就强制消失
            launcher_3dsetting.setVisibility(View.GONE);
            u3d_setting.setVisibility(View.VISIBLE);
            u3d_back.setVisibility(View.GONE);
        } else { //显示3d设置
            launcher_3dsetting.setVisibility(View.VISIBLE);
            u3d_setting.setVisibility(View.GONE);
            u3d_back.setVisibility(View.VISIBLE);

            // Marks the swatch whose color matches the saved color for this model and clears all
            // others.
            String carColor = SPUtils.getInstance(mContext).getString("KEY_CAR_COLOR" + carProxy.getModelName(), colorMap[3]);
            if (!TextUtils.isEmpty(carColor)) {
                for (int i = 0; i < colorsId.length; i++) {
                    int id = colorsId[i];
                    if (colorMap[i].equals(carColor)) {
                        ImageView carColor1 = launcher_3dsetting.findViewById(id);
                        carColor1.setImageResource(R.drawable.home_ic_3d_color1_s);
                    } else {
                        ImageView carColor1 = launcher_3dsetting.findViewById(id);
                        carColor1.setImageBitmap(null);
                    }
                }
            }
        }
        // Any level other than 4 shows the quality button as selected.
        if (qualitylevel == 4) {
            quality_select.setSelected(false);
        } else {
            quality_select.setSelected(true);
        }


    }

    private void selectCarModel(CarProxy selectCarProxy) {
        // Can be reached only from the panel's buttons, so launcher_3dsetting is already inflated
        // when the swatches are updated below.
        CarProxy oldcarProxy = carProxy;
        carProxy = selectCarProxy;
        u3dParentView.mabBeStopTheShow(carProxy);
        // Uses the zero point saved for the current size mode.
        int degree = SPUtils.getInstance(mContext).getInt("KEY_CAR_ZERO_POINT" + bigMode, 180 - 203);
        carProxy.setOriginCarDegree(degree);
        carProxy.selectThisCar();
        if (!carProxy.isInit()) {
            carProxy.requestModelContent();
        }
        // Only a real model change stops the old car and restarts polling; choosing the same proxy
        // again skips this.
        if (oldcarProxy != selectCarProxy) {
            oldcarProxy.stopCarRunning();
            threadHandler.removeCallbacks(pollSpeed);
            threadHandler.postDelayed(pollSpeed, 1000);
        }
        //color
        String carColor = SPUtils.getInstance(mContext).getString("KEY_CAR_COLOR" + carProxy.getModelName(), colorMap[3]);
        if (!TextUtils.isEmpty(carColor)) {
            carProxy.setCarColor(Color.parseColor(carColor));
            for (int i = 0; i < colorsId.length; i++) {
                int id = colorsId[i];
                if (colorMap[i].equals(carColor)) {
                    ImageView carColor1 = launcher_3dsetting.findViewById(id);
                    carColor1.setImageResource(R.drawable.home_ic_3d_color1_s);
                } else {
                    ImageView carColor1 = launcher_3dsetting.findViewById(id);
                    carColor1.setImageBitmap(null);
                }
            }
        }
        // The new car takes over the old car's rotation so the view does not jump.
        carProxy.setCarRotateDegree((int) oldcarProxy.getCarRotateDegree());
        u3dParentView.setCarProxy(carProxy);
        canBusClientManager.setUpCarProxy(carProxy);
    }

    private Runnable restartActivity = new Runnable() {
        @Override
        public void run() {
            // Does nothing when the button already matches the level the player reported. For
            // example, choosing quality while qualitylevel is 4 falls through, and the app
            // finishes after two seconds.
            if (quality_select.isSelected() && qualitylevel == 8 || (!quality_select.isSelected() && qualitylevel == 4)) {
                return;
            }
            Toast.makeText(mContext.getApplicationContext(), R.string.restart_activity_tip, Toast.LENGTH_LONG).show();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLauncher.finish();
                    Function.sendKeyCode(KeyEvent.KEYCODE_HOME);
                }
            }, 2000);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_model1:
                carModel1.setImageResource(R.drawable.home_ic_3d_car_bg_s);
                carModel2.setImageBitmap(null);
                // The choice is saved before switching, so ininit3D picks it up next time.
                SPUtils.getInstance(mContext).putString("KEY_CAR_MODEL", "cayenneVariant");
                selectCarModel(CarProxyFactory.getCarProxyFromName("cayenneVariant"));
                break;
            case R.id.car_model2:
                carModel2.setImageResource(R.drawable.home_ic_3d_car_bg_s);
                carModel1.setImageBitmap(null);
                SPUtils.getInstance(mContext).putString("KEY_CAR_MODEL", "panameraVariant");
                selectCarModel(CarProxyFactory.getCarProxyFromName("panameraVariant"));
                break;
            case R.id.setting_3d:
                show3dSetting();
                break;
            case R.id.home_3d_back2:
            case R.id.home_3d_back:
                launcher_3dsetting.setVisibility(View.GONE);
                u3d_setting.setVisibility(View.VISIBLE);
                u3d_back.setVisibility(View.GONE);
                break;
            // The panel background has a listener so taps on it are consumed without doing
            // anything.
            case R.id.launcher_3dsetting:
                break;
            case R.id.select_quality:
                quality_select.setSelected(true);
                carProxy.setAntiAliasingLevel(8);
                // Each tap restarts the one-second delay, so only the last choice decides whether
                // to restart.
                mHandler.removeCallbacks(restartActivity);
                mHandler.postDelayed(restartActivity, 1000);
                break;
            case R.id.select_performance:
                carProxy.setAntiAliasingLevel(4);
                quality_select.setSelected(false);
                mHandler.removeCallbacks(restartActivity);
                mHandler.postDelayed(restartActivity, 1000);

                break;
            case R.id.reset_3d:
                reset3DCar();
                break;
            case R.id.set_3d_zero_point:
                // The current angle is saved as the zero point only while no show is running,
                // under the key for the current size mode.
                if (!carProxy.isCarOnShow()) {
                    int degree = (int) carProxy.getCarRotateDegree();
                    Log.d(TAG, "set_3d_zero_point  " + degree);
                    carProxy.setOriginCarDegree(degree);
                    SPUtils.getInstance(mContext).putInt("KEY_CAR_ZERO_POINT" + bigMode, degree);
                    // The toast appears only when clickHelper allows it.
                    if (clickHelper.canClick()) {
                        Toast.makeText(mContext.getApplicationContext(), R.string.set_car_zero_point, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                // Color swatches: the color is saved for the current model, the chosen swatch is
                // marked and all others are cleared.
                for (int i = 0; i < colorsId.length; i++) {
                    int id = colorsId[i];
                    if (id == v.getId()) {
                        SPUtils.getInstance(mContext).putString("KEY_CAR_COLOR" + carProxy.getModelName(), colorMap[i]);
                        ImageView carColor = launcher_3dsetting.findViewById(id);
                        carColor.setImageResource(R.drawable.home_ic_3d_color1_s);
                        carProxy.setCarColor(Color.parseColor(colorMap[i]));
                    } else {
                        ImageView carColor = launcher_3dsetting.findViewById(id);
                        carColor.setImageBitmap(null);
                    }
                }
                break;
        }
    }

    public ProxyPlayer getPlayer() {
        return player;
    }

    public void moveToBig() {
        setShowCanBuspop = true;
        // Only an actual mode change delays mask removal. When no mask exists, the player's
        // loading view is resumed before the relayout, and pauseloadingView(400) is called after
        // it.
        if (!bigMode) {
            hasChangeBigSmallMode = true;
            if (maskView == null) {
                player.resumeLoaddingView();
            }
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) u3dLayout.getLayoutParams();
        params.width = workspace_w;
        params.setMarginStart(autohome_w);
        u3dLayout.setLayoutParams(params);
        u3dParentView.setCenterXY(mContext.getResources().getInteger(R.integer.config_u3d_car_centerX), mContext.getResources().getInteger(R.integer.config_u3d_car_centerY));
        changeBigCarCamera();
        if (!bigMode && maskView == null) {
            player.pauseloadingView(400);
        }
        if (home_3d_back2 != null) {
            home_3d_back2.setVisibility(View.GONE);
        }
        // bigMode is updated before the zero point is read, so the key used is the new mode's.
        bigMode = true;
        int degree = SPUtils.getInstance(mContext).getInt("KEY_CAR_ZERO_POINT" + bigMode, 180 - 203);
        carProxy.setOriginCarDegree(degree);
        if (!carProxy.isCarOnShow()) {
            carProxy.triggerCarMoveToCenter();
        }
        if (GConstants.checkUsingU3d()) {
            canBusClientManager.setCanShowPopup(false);
            Log.d(TAG, "------setCanbusShowPopup false--");
        }
    }

    public void moveToSmall() {
        setShowCanBuspop = true;
        if (bigMode) {
            hasChangeBigSmallMode = true;
            if (maskView == null) {
                player.resumeLoaddingView();
            }
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) u3dLayout.getLayoutParams();
        params.width = u3dLayout2_w;
        params.setMarginStart(u3dLayout2_padding_s);
        u3dLayout.setLayoutParams(params);
        u3dParentView.setCenterXY(mContext.getResources().getInteger(R.integer.config_small_u3d_car_centerX), mContext.getResources().getInteger(R.integer.config_small_u3d_car_centerY));
        // The small layout uses a fixed camera whatever the pinch state; changeBigCarCamera
        // restores the gesture-based preset when returning to big.
        carProxy.setMainCameraPosition(0, 3, -12, 6, 0, 0);
        if (!carProxy.isCarOnShow()) {
            carProxy.triggerCarMoveToCenter();
        }
        if (bigMode && maskView == null) {
            player.pauseloadingView(400);
        }
        if (home_3d_back2 != null) {
            home_3d_back2.setVisibility(View.VISIBLE);
        }
        // As in moveToBig, the mode changes before the zero point is read.
        bigMode = false;
        int degree = SPUtils.getInstance(mContext).getInt("KEY_CAR_ZERO_POINT" + bigMode, 180 - 203);
        carProxy.setOriginCarDegree(degree);
        if (!carProxy.isCarOnShow()) {
            carProxy.triggerCarMoveToCenter();
        }
        if (GConstants.checkUsingU3d()) {
            canBusClientManager.setCanShowPopup(false);
            Log.d(TAG, "------setCanbusShowPopup false--");
        }
    }

    public boolean isBigMode() {
        return bigMode;
    }

    public void onTouchUI(boolean isTouch) {
        if (BaseU3dActivity.isNeedVisU3dOnTouch && GConstants.checkUsingU3d()) {
            // Acts only after the first-loading mask has been removed; enableMethod is false while
            // a touch is in progress.
            if (carView == null) {
                GConstants.enableMethod = !isTouch;
            }
        }
    }

}
