/*
 * Shows the vehicle's speed and compass bearing in a launcher widget, driven by location updates
 * converted from m/s to km/h. Each reading gets a user correction and unit from system properties,
 * updates this widget's text and a mirrored small-window view, and sets the delay of a
 * handler-driven frame loop that slows to a stop at low speed. Long presses open a floating
 * correction and unit panel in WindowManager, or a style dialog. Five quick taps on the speed
 * toggle a self-test that ramps a fake speed from 0 to 140 and back. Location is requested at
 * construction and the ACC receiver is registered on attach; detach undoes both and clears all
 * pending handler work.
 */
package com.android.auto.autohome.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.constant.Constants;
import com.android.auto.autohome.smallWindow.SmallWindowCarAni;
import com.android.auto.autohome.utils.LocationHelper;
import com.android.launcher3.R;
import com.unity3d.player.GConstants;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class CustomSpeedWidget extends LinearLayout implements View.OnLongClickListener,
        View.OnClickListener, LocationHelper.LocationChangedInfoListener {
    private static final String TAG = CustomSpeedWidget.class.getSimpleName();
    /**
     * Holds the speed unit: SPEED_UNIT_KM (0) or SPEED_UNIT_MILE (1). It is re-read on every speed
     * update, so a change shows on the next reading.
     */
    private static final String PERSYS_SPEED_UNIT = "persist.sys.speed_unit";
    /**
     * Signed correction in km/h, kept within MIN_CORRECT_SPEED..MAX_CORRECT_SPEED by the panel
     * buttons and added only to positive speeds in onUpdateCarSpeed.
     */
    private static final String PERSYS_SPEED_CORRECTION = "persist.sys.speed_correction";

    private static final int MSG_ID_SPEED_TEST = 1;
    private static final int MSG_ID_SPEED_ANIM = 2;
    private static final int SPEED_UNIT_KM = 0;
    private static final int SPEED_UNIT_MILE = 1;
    /**
     * The panel's seek bar stores the correction as progress = correction + 10, so progress 0
     * means -10 and progress 20 means +10.
     */
    private static final int MIN_CORRECT_SPEED = -10;
    private static final int MAX_CORRECT_SPEED = 10;
    /**
     * Base delay in ms between animation frames; runAnim subtracts a speed-dependent amount from
     * it.
     */
    private static final int ANIM_STANDARD_DURATION = 100;
    /**
     * Speeds at or below this, after correction, send the frame loop into its stop phase.
     */
    private static final int ANIM_CAR_MIN_SPEED = 5;
    private static final int CAR_SPEED_INTERVAL1 = 60;
    private static final int CAR_SPEED_INTERVAL2 = 90;
    private static final int CAR_SPEED_INTERVAL3 = 120;
    /**
     * carState moves from INIT to LOOP in startGo, from LOOP to STOP in stopCar, and back to INIT
     * on detach.
     */
    private static final int CAR_STATE_INIT = -1; //初始化状态
    private static final int CAR_STATE_LOOP = 1;
    private static final int CAR_STATE_STOP = 2;

    /**
     * Static, so the test state is shared by every instance; initLayout restarts the test for a
     * new instance if it is still set.
     */
    public static boolean CAR_SPEED_TEST = false;
    /**
     * Time of the last counted tap, shared by the speed text and the small-window listener, so
     * taps on either view add to one burst.
     */
    private static long mDispatchTickTime = 0L;
    /**
     * Number of taps, each within 500 ms of the previous, that toggles the speed self-test.
     */
    private static final int CLICK_MAX_COUNT = 5;
    private static final int ANIM_TIME_FLOAT_VALUE = 0;
    private static final boolean HAS_ANIM_FUNC = true;
    private RadioGroup mLayoutFreeformStyle;
    private TextView mTVCarSpeed;
    private View layout_custom_speed_widget;
    private TextView mTVCarSpeedUnit;
    private CompassView mCompassView;
    private boolean mTestReverse = false;
    private int mTestSpeed = 0;
    /**
     * Starts at 1 because the first tap of a burst counts as one.
     */
    private int mClickCount = 1;
    private int mFreeformType = 0;
    /**
     * Delay in ms between LOOP frames. runAnim writes it and the runnable reads it on each tick.
     */
    private int mAnimDuration;
    private Context mContext;
    /**
     * Floating correction panel. It is non-null only while added to mWindowManager, which keeps it
     * from being added twice.
     */
    private View mView;
    private WindowManager mWindowManager;
    private TextView mTVSpeedKm;
    private TextView mTVSpeedMph;
    private TextView mTVSpeedHint;
    private SeekBar mSBCarSPeed;
    private CustomLauncher mCustomLauncher;
    SmallWindowCarAni smallWindowCarAni;
    private int mImageIdIndex = 1;
    private static final int IMAGE_ID_MAX_INDEX = 8;
    private static final int IMAGE_ID_MIN_INDEX = 1;
    /**
     * Carries both the self-test messages and the frame runnable, so one
     * removeCallbacksAndMessages(null) stops both.
     */
    private Handler mHandler = new MyHandler(this);
    /**
     * Set to 21 in initLayout. frame wraps to 0 once it passes this value, so frames 0..21 are
     * shown.
     */
    private int MaxFrame = 0;
    private int frame = 0;
    private int carState = CAR_STATE_INIT;
    /**
     * True between onPause and onResume. It stops frames being pushed to the small window while
     * frame keeps advancing.
     */
    private boolean notVisable = false;

    /**
     * Holds the widget weakly so queued test messages do not keep it alive. If the widget has been
     * collected, the message is dropped and the chain ends.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<CustomSpeedWidget> mCustomSpeedWidget;

        private MyHandler(CustomSpeedWidget widget) {
            mCustomSpeedWidget = new WeakReference<CustomSpeedWidget>(widget);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomSpeedWidget widget = mCustomSpeedWidget.get();
            if (null == widget)
                return;
            // The test speed climbs by 1 every 100 ms to 140, pauses 2000 ms, then falls by 1 to 0
            // and pauses again. For example, 139 becomes 140, sets mTestReverse, and the next tick
            // comes 2 s later.
            switch (msg.what) {
                case MSG_ID_SPEED_TEST:
                    int interval = 100;
                    if (widget.mTestSpeed < 140 && !widget.mTestReverse) {
                        widget.mTestSpeed++;
                        if (widget.mTestSpeed == 140) {
                            widget.mTestReverse = true;
                            interval = 2000;
                        }
                    } else if (widget.mTestSpeed > 0 && widget.mTestReverse) {
                        widget.mTestSpeed--;
                        if (widget.mTestSpeed == 0) {
                            widget.mTestReverse = false;
                            interval = 2000;
                        }
                    }
                    // Goes through the same path as a GPS reading, so the stored correction, unit
                    // and frame loop all apply to the test speed.
                    widget.onUpdateCarSpeed(widget.mTestSpeed);
                    widget.onTestVolumeCompensatedControl(widget.mTestSpeed);
                    // Reschedules itself every time. Only removeMessages or
                    // removeCallbacksAndMessages ends the chain.
                    sendEmptyMessageDelayed(MSG_ID_SPEED_TEST, interval);
                    break;
            }
        }
    }

    /**
     * Location updates are requested and this widget becomes their listener at construction,
     * before the view is attached to a window.
     */
    public CustomSpeedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initLayout(context);
        LocationHelper.getInstance(mContext).requestLocation();
        LocationHelper.getInstance(mContext).setLocationChangedInfoListener(this);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Inflates the widget layout and adds it as this view's child. The container and the speed
     * text share this class's click and long-click handlers, which branch on view id.
     */
    private void initLayout(Context context) {
        View view = View.inflate(context, R.layout.custom_widget_speed, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout_custom_speed_widget = view.findViewById(R.id.layout_custom_speed_widget);
        layout_custom_speed_widget.setOnClickListener(this);
        layout_custom_speed_widget.setOnLongClickListener(this);
        mTVCarSpeed = (TextView)view.findViewById(R.id.tv_car_speed);
        mTVCarSpeed.setText("0");
        mTVCarSpeed.setOnClickListener(this);
        mTVCarSpeed.setOnLongClickListener(this);
        // Must be set before any speed update starts the frame loop, which wraps frame against it.
        MaxFrame = 21;
        CompassView compassView = (CompassView) view.findViewById(R.id.compass_view);
        // A tap on the compass pointer opens the 3D car view, but only once a launcher has been
        // attached.
        compassView.setPointerClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCustomLauncher != null)
                    mCustomLauncher.showU3dCarView();
            }
        });
        mTVCarSpeedUnit = (TextView)view.findViewById(R.id.tv_car_speed_unit);
        // Sets the unit label from the stored property before any speed arrives.
        onUpdateCarSpeedUnit();
        // Restarts the self-test one second after inflation when the static flag is still on from
        // an earlier instance.
        if (CAR_SPEED_TEST) mHandler.sendEmptyMessageDelayed(MSG_ID_SPEED_TEST, 1000);
        mCompassView = (CompassView) view.findViewById(R.id.compass_view);

        // mirror the compass pointer's touch state onto the widget background
        mCompassView.getPointer().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(TAG, "layout_custom_speed_widget " + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layout_custom_speed_widget.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        layout_custom_speed_widget.setPressed(false);
                        break;
                }
                // Returning false leaves the event to the pointer's own click handling, so only
                // the pressed look is mirrored.
                return false;
            }
        });
        addView(view);
    }

    /**
     * Called from onAttachedToWindow and undone in onDetachedFromWindow, so it runs once per
     * attach.
     */
    private void initReceiver(Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.qf.action.ACC_ON");
        filter.addAction("com.qf.action.ACC_OFF");
        context.registerReceiver(mReceiver, filter);
    }

    /**
     * ACC on resumes location updates and ACC off removes them. The rest of the widget is not
     * touched.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG,"action: " + action);
            if (action.equals("com.qf.action.ACC_ON")) {
                LocationHelper.getInstance(CustomSpeedWidget.this.mContext).requestLocation();
            } else if (action.equals("com.qf.action.ACC_OFF")) {
                LocationHelper.getInstance(CustomSpeedWidget.this.mContext).removeLocation();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initReceiver(mContext);
    }

    private void onUpdateCompassView(int degrees) {
        // Bearing updates are skipped while CompassView.BEARING_TEST is set.
        if (!CompassView.BEARING_TEST) {
            if (mCompassView != null) {
                mCompassView.onUpdateCompassView(degrees);
            }
        }
    }

    private void compassResume() {
        if (mCompassView != null) {
            mCompassView.onResume();
        }
    }

    private void compassStop() {
        if (mCompassView != null) {
            mCompassView.onStop();
        }
    }

    /**
     * Reports the speed to the launcher, then picks the frame delay by band. For example, 40 gives
     * 100-4=96 ms, 80 gives 100-13=87, 100 gives 100-20=80, and anything above 120 gives 75. At 5
     * or below, the loop is stopped instead.
     */
    private void runAnim(int speed) {
        if (mCustomLauncher != null) {
            mCustomLauncher.setSpeed(speed);
        }
        mAnimDuration = ANIM_STANDARD_DURATION + ANIM_TIME_FLOAT_VALUE;
        if (speed <= ANIM_CAR_MIN_SPEED) {
            mAnimDuration = 0;
            // STOP ticks use a fixed 50 ms, so setting mAnimDuration to 0 only affects a later
            // LOOP tick.
            stopCar();
            return;
        } else if (speed <= CAR_SPEED_INTERVAL1) {
            mAnimDuration -= speed/10;
        } else if (speed <= CAR_SPEED_INTERVAL2) {
            mAnimDuration -= speed/6;
        } else if (speed <= CAR_SPEED_INTERVAL3) {
            mAnimDuration -= speed/5;
        } else {
            mAnimDuration = 75;
        }
        // startGo only restarts the loop from STOP or INIT. When the loop is already running, the
        // new mAnimDuration takes effect on its next tick.
        startGo();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the receiver registered on attach, stops location updates, and cancels both
        // test messages and the frame runnable.
        super.onDetachedFromWindow();
        mContext.unregisterReceiver(mReceiver);
        LocationHelper.getInstance(mContext).removeLocation();
        mHandler.removeCallbacksAndMessages(null);
        // Reset to INIT so startGo can start the loop again after a later attach, since the
        // runnable was just removed.
        carState = CAR_STATE_INIT;
        // Removes the floating panel so it does not stay on screen without this widget.
        hideGpsSpeedCorrectDialog();
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.tv_car_speed) {
            showGpsSpeedCorrectDialog();
        } else if (v.getId() == R.id.layout_custom_speed_widget) {
            showFreeformTypeSelectDialog();
        }
        return true;
    }

    /**
     * Builds the panel only when none is shown, so repeated long presses do not stack windows. The
     * stored unit and correction preset the controls, e.g. a correction of -3 gives progress 7.
     * Nothing is saved until OK, except the unit, which is saved on tap.
     */
    private void showGpsSpeedCorrectDialog() {
        if (null == mView) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.car_speed_correct_layout, null);
            mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            mView.findViewById(R.id.btn_ok).setOnClickListener(this);
            mTVSpeedKm = (TextView) mView.findViewById(R.id.tv_speed_km);
            mTVSpeedMph = (TextView) mView.findViewById(R.id.tv_speed_mile);
            mTVSpeedKm.setOnClickListener(this);
            mTVSpeedMph.setOnClickListener(this);
            int curSpeedUnit = SystemProperties.getInt(PERSYS_SPEED_UNIT, SPEED_UNIT_KM);
            Log.i(TAG, "showGpsSpeedCorrectDialog - speedUnit: " + curSpeedUnit);
            if (curSpeedUnit == SPEED_UNIT_KM) {
                mTVSpeedKm.setSelected(true);
                mTVSpeedMph.setSelected(false);
            } else {
                mTVSpeedKm.setSelected(false);
                mTVSpeedMph.setSelected(true);
            }
            int speedCorrection = SystemProperties.getInt(PERSYS_SPEED_CORRECTION, 0);
            Log.i(TAG, "showGpsSpeedCorrectDialog - speedCorrection: " + speedCorrection);
            mTVSpeedHint = (TextView) mView.findViewById(R.id.tv_speed_hint);
            mTVSpeedHint.setText(String.format(Locale.ENGLISH, "%d", speedCorrection));
            ImageButton btnIncrease = (ImageButton) mView.findViewById(R.id.btn_increase);
            ImageButton btnDecrease = (ImageButton) mView.findViewById(R.id.btn_decrease);
            btnIncrease.setOnClickListener(this);
            btnDecrease.setOnClickListener(this);
            mSBCarSPeed = (SeekBar) mView.findViewById(R.id.sb_car_speed);
            mSBCarSPeed.setProgress(MAX_CORRECT_SPEED + speedCorrection);
            mSBCarSPeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Maps progress back to a correction for the hint, e.g. progress 7 shows -3.
                    mTVSpeedHint.setText(String.format(Locale.ENGLISH, "%d", MIN_CORRECT_SPEED + progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    Log.i(TAG, "onStopTrackingTouch - speed correction: " + progress);
                    mTVSpeedHint.setText(String.format(Locale.ENGLISH, "%d", (MIN_CORRECT_SPEED + progress)));
                }
            });

            // A non-focusable TYPE_SYSTEM_ALERT window pinned to the top. Adding this window type
            // needs the system alert window permission.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            params.gravity = Gravity.TOP;
            params.y = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_h20);
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.width = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_h600);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindowManager.addView(mView, params);
        }
    }

    /**
     * Clearing mView lets the next long press rebuild the panel with fresh values from the
     * properties.
     */
    private void hideGpsSpeedCorrectDialog() {
        if (mWindowManager != null && mView != null) {
            mWindowManager.removeView(mView);
            mView = null;
        }
    }

    public void onChangeUI() {
        if (smallWindowCarAni != null) smallWindowCarAni.onChangeUI();
    }

    /**
     * Builds a new dialog on each long press. Its radio group is preset from the stored freeform
     * style.
     */
    private void showFreeformTypeSelectDialog() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.freeform_type_select_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.NoFrameAlertDialog);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The window size is set after show(), once the dialog's window exists.
        dialog.getWindow().setLayout(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_h480), LinearLayout.LayoutParams.WRAP_CONTENT);
        // CustomLauncher stores its app type (-1..3) here too; any value but 1 shows the first style.
        mFreeformType = SystemProperties.getInt("persist.sys.freeform_type", 0) == 1 ? 1 : 0;
        mLayoutFreeformStyle = (RadioGroup) view.findViewById(R.id.layout_freeform_style);
        int[] freeformLayoutIds = new int[]{R.id.freeform_style1, R.id.freeform_style2};
        // mFreeformType is 0 or 1 here, so it always indexes within the two-element array.
        mLayoutFreeformStyle.check(freeformLayoutIds[mFreeformType]);
        mLayoutFreeformStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int currentType = 0;
                if (checkedId == R.id.freeform_style1) {
                    currentType = 0;
                    SystemProperties.set("persist.sys.freeform_type", String.valueOf(currentType));
                } else {
                    currentType = 1;
                    SystemProperties.set("persist.sys.freeform_type", String.valueOf(currentType));
                }
                Log.i(TAG, "onCheckedChanged - mFreeformType: " + mFreeformType + " - tempFreeformType: " + currentType);
                if (mFreeformType != currentType) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            hideGpsSpeedCorrectDialog();
        } else if (v.getId() == R.id.btn_ok) {
            if (mSBCarSPeed != null) {
                // OK saves progress + MIN_CORRECT_SPEED, e.g. progress 13 saves +3. Cancel leaves
                // the stored correction as it was.
                int speedCorrection = mSBCarSPeed.getProgress() + MIN_CORRECT_SPEED;
                Log.i(TAG, "onClick - speed correction: " + speedCorrection);
                SystemProperties.set(PERSYS_SPEED_CORRECTION, Integer.toString(speedCorrection));
            }
            hideGpsSpeedCorrectDialog();
        } else if (v.getId() == R.id.btn_decrease) {
            if (mSBCarSPeed != null) {
                int speedCorrection = mSBCarSPeed.getProgress() + MIN_CORRECT_SPEED;
                // The correction stops at -10. Writing the progress back fires onProgressChanged,
                // which refreshes the hint.
                if (speedCorrection > MIN_CORRECT_SPEED) {
                    speedCorrection--;
                }
                Log.i(TAG, "onClick - btn_decrease - speedCorrection: " + speedCorrection);
                mSBCarSPeed.setProgress(MAX_CORRECT_SPEED + speedCorrection);
            }
        } else if (v.getId() == R.id.btn_increase) {
            if (mSBCarSPeed != null) {
                int speedCorrection = mSBCarSPeed.getProgress() + MIN_CORRECT_SPEED;
                // The correction stops at +10, e.g. 10 stays 10 and is written back as progress
                // 20.
                if (speedCorrection < MAX_CORRECT_SPEED) {
                    speedCorrection++;
                }
                Log.i(TAG, "onClick - btn_increase - speedCorrection: " + speedCorrection);
                mSBCarSPeed.setProgress(MAX_CORRECT_SPEED + speedCorrection);
            }
        } else if (v.getId() == R.id.tv_speed_km) {
            mTVSpeedKm.setSelected(true);
            mTVSpeedMph.setSelected(false);
            // The unit is stored at once, not on OK, and the widget label is refreshed right away.
            SystemProperties.set(PERSYS_SPEED_UNIT, String.valueOf(SPEED_UNIT_KM));
            onUpdateCarSpeedUnit();
        } else if (v.getId() == R.id.tv_speed_mile) {
            mTVSpeedKm.setSelected(false);
            mTVSpeedMph.setSelected(true);
            SystemProperties.set(PERSYS_SPEED_UNIT, String.valueOf(SPEED_UNIT_MILE));
            onUpdateCarSpeedUnit();
        } else if (v.getId() == R.id.layout_custom_speed_widget) {
            if(mCustomLauncher != null)
                mCustomLauncher.showU3dCarView();
        } else if (v.getId() == R.id.tv_car_speed) {
            // A tap on the speed opens the 3D view and also counts toward the five-tap test
            // toggle.
            if(mCustomLauncher != null)
                mCustomLauncher.showU3dCarView();
            //切换车速变化速度
            long curTime = SystemClock.elapsedRealtime();
            // Each tap within 500 ms of the previous one raises the count; a longer gap restarts
            // it at 1. For example, taps at 0, 300, 600, 900 and 1200 ms reach 5 and toggle the
            // test. A tap in the same millisecond as the last is not counted.
            if (mDispatchTickTime < curTime) {
                if (curTime - mDispatchTickTime <= 500) {
                    mClickCount++;
                } else {
                    mClickCount = 1;
                }
                mDispatchTickTime = curTime;
            }
            Log.i(TAG, "mClickCount: " + mClickCount);
            // On the fifth tap, the count resets and the test flips. Stopping it shows 0, which
            // also sends the frame loop into its stop phase. The new state is published in a
            // system property.
            if (mClickCount == CLICK_MAX_COUNT) {
                mClickCount = 1;
                mTestReverse = false;
                if (!CAR_SPEED_TEST) {
                    CAR_SPEED_TEST = true;
                    mHandler.sendEmptyMessageDelayed(MSG_ID_SPEED_TEST, 0);
                } else {
                    CAR_SPEED_TEST = false;
                    mHandler.removeMessages(MSG_ID_SPEED_TEST);
                    onUpdateCarSpeed(0);
                }
                SystemProperties.set("sys.qf.car_speed_test", String.valueOf(CAR_SPEED_TEST));
            }
        }
    }

    /**
     * Call this before setSmallWindowCar, which passes the current launcher on to the small
     * window.
     */
    public void attachCustomLauncher(CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }

    /**
     * Syncs the current speed and unit text at once, so the small window starts with what this
     * widget shows.
     */
    public void setSmallWindowCar(SmallWindowCarAni smallWindowCar){
        this.smallWindowCarAni = smallWindowCar;
        smallWindowCarAni.setCustomLauncher(mCustomLauncher);
        smallWindowCarAni.syncText(mTVCarSpeed.getText().toString(), mTVCarSpeedUnit.getText().toString()); //设置默认速度
        // Uses the same five-tap toggle as the speed text and shares its count and timestamp, but
        // does not open the 3D view.
        smallWindowCarAni.setClickListenter(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换车速变化速度
                long curTime = SystemClock.elapsedRealtime();
                if (mDispatchTickTime < curTime) {
                    if (curTime - mDispatchTickTime <= 500) {
                        mClickCount++;
                    } else {
                        mClickCount = 1;
                    }
                    mDispatchTickTime = curTime;
                }
                Log.i(TAG, "mClickCount: " + mClickCount);
                if (mClickCount == CLICK_MAX_COUNT) {
                    mClickCount = 1;
                    mTestReverse = false;
                    if (!CAR_SPEED_TEST) {
                        CAR_SPEED_TEST = true;
                        mHandler.sendEmptyMessageDelayed(MSG_ID_SPEED_TEST, 0);
                    } else {
                        CAR_SPEED_TEST = false;
                        mHandler.removeMessages(MSG_ID_SPEED_TEST);
                        onUpdateCarSpeed(0);
                    }
                    SystemProperties.set("sys.qf.car_speed_test", String.valueOf(CAR_SPEED_TEST));
                }
            }
        });
        // Long presses on the small window go to onLongClick, which acts only on the two view ids
        // it checks.
        smallWindowCarAni.setLongClickListenter(this);
    }

    @Override
    public void onLocationChangedInfo(Location location) {
        // Converts m/s to km/h and truncates, e.g. 10.5 m/s gives 37.8, shown as 37. Readings of 3
        // km/h or less count as stopped, and the bearing is then shown as 0.
        int speed = (int)(location.getSpeed() * 3.6f);
        int bearing = (int)location.getBearing();
        if (speed <= 3) {
            speed = 0;
        }
        onUpdateCarSpeed(speed);
        onUpdateCompassView(speed == 0 ? 0 : bearing);
    }

    /**
     * Re-pushes the current frame, since frames were not sent to the small window while paused.
     */
    public void onResume() {
        notVisable = false;
        compassResume();
        if (smallWindowCarAni != null) smallWindowCarAni.setFrame(frame);
    }

    public void onPause() {
        notVisable = true;
        compassStop();
    }

    private void onUpdateCarSpeed(int speed) {
        // The correction applies only to moving speeds and never goes below 0, e.g. 2 with -5
        // gives 0. A speed of 0 stays 0 even with +5.
        if (speed > 0) {
            speed += SystemProperties.getInt(PERSYS_SPEED_CORRECTION, 0);
            if (speed < 0) {
                speed = 0;
            }
        }
        int displaySpeed = speed;
        if (SystemProperties.getInt(PERSYS_SPEED_UNIT, SPEED_UNIT_KM) == SPEED_UNIT_MILE) {
            // Only the shown number is converted, e.g. 100 km/h shows 62. runAnim still gets the
            // corrected km/h value.
            displaySpeed = (int) (speed * 0.62);
        }
        mTVCarSpeed.setText(String.format(Locale.ENGLISH, "%d", displaySpeed));
        if (smallWindowCarAni != null) smallWindowCarAni.syncText(mTVCarSpeed.getText().toString(), mTVCarSpeedUnit.getText().toString());
        runAnim(speed);
    }

    /**
     * Sets the label from the unit property and mirrors both texts to the small window.
     */
    private void onUpdateCarSpeedUnit() {
        if (mTVCarSpeedUnit != null) {
            String speedUnit = "km/h";
            if (SystemProperties.getInt(PERSYS_SPEED_UNIT, SPEED_UNIT_KM) == SPEED_UNIT_MILE) {
                speedUnit = "MPH";
            }
            mTVCarSpeedUnit.setText(speedUnit);
            if (smallWindowCarAni != null) smallWindowCarAni.syncText(mTVCarSpeed.getText().toString(), mTVCarSpeedUnit.getText().toString());
        }
    }


    /**
     * Called only from the self-test. It maps speed at or above the start speed to a level, (speed
     * - start) / gap, capped at 3, 4 or 5 for the weak, medium and strong types. A broadcast is
     * sent only when the level differs from the stored one.
     */
    private void onTestVolumeCompensatedControl(int speed) {
        int volume_type = SystemProperties.getInt("persist.sys.speed_volume", 0);
        int oldvolume_level = SystemProperties.getInt("sys.qf.speed_volume_level", 0);
        int volume_level = 0;

        if (volume_type == Constants.VOLUME_COMPENSATED_CONTROL_CLOSE) return;
        if (speed >= Constants.VOLUME_COMPENSATED_CONTROL_START_SPEED) {
            if (volume_type == Constants.VOLUME_COMPENSATED_CONTROL_WEAK) {
                volume_level = (speed - Constants.VOLUME_COMPENSATED_CONTROL_START_SPEED) / Constants.VOLUME_COMPENSATED_CONTROL_WEAK_GAP;
                if (volume_level > 3) {
                    volume_level = 3;
                }
            } else if (volume_type == Constants.VOLUME_COMPENSATED_CONTROL_MEDIUM) {
                volume_level = (speed - Constants.VOLUME_COMPENSATED_CONTROL_START_SPEED) / Constants.VOLUME_COMPENSATED_CONTROL_MEDIUM_GAP;
                if (volume_level > 4) {
                    volume_level = 4;
                }
            } else if (volume_type == Constants.VOLUME_COMPENSATED_CONTROL_STRONG) {
                volume_level = (speed - Constants.VOLUME_COMPENSATED_CONTROL_START_SPEED) / Constants.VOLUME_COMPENSATED_CONTROL_STRONG_GAP;
                if (volume_level > 5) {
                    volume_level = 5;
                }
            }
        }
        if (volume_level != oldvolume_level) {
            Log.i(TAG, "onTestVolumeCompensatedControl - speed: " + speed + " - volumeCompensatedControlType: " + volume_type + " - level: " + volume_level + " - preLevel: " + oldvolume_level);
            SystemProperties.set("sys.qf.speed_volume_level", String.valueOf(volume_level));
            Intent intent = new Intent("com.qf.action.VOLUME_COMPENSATED_CONTROL");
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * When U3d is in use, carState is left unchanged, so the loop is not stopped from here.
     */
    private void stopCar(){
        if (!GConstants.checkUsingU3d()) {
            Log.d(TAG,"------stopCar------");
            carState = CAR_STATE_STOP;
        }
    }

    /**
     * In LOOP, each tick pushes the current frame and advances it by 1, plus 1 more above 50 and
     * another above 90 on the shown number. For example, 100 advances 3 frames per tick, and frame
     * 20 becomes 23, which wraps to 0. STOP keeps stepping one frame every 50 ms until the frame
     * returns to 0, then shows frame 0 and stops posting.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int interval = 50; //定时间隔
            boolean continueRun = true;
            switch (carState) {
                case CAR_STATE_LOOP:
                    interval = mAnimDuration;
                    if (smallWindowCarAni != null && !notVisable) smallWindowCarAni.setFrame(frame);
                    frame++;

                    int speed = 0;
                    try {
                        // Reads the shown text, so in MPH mode the frame-skip thresholds apply to
                        // the mile value. If parsing fails, the speed is treated as 0.
                        speed = Integer.valueOf(mTVCarSpeed.getText().toString()); //获取速度
                    }catch (Exception e){

                    }
                    if (speed > 50) {
                        frame++;
                    }
                    if (speed > 90) {
                        frame++;
                    }

                    if (frame > MaxFrame){
                        frame = 0;
                    }

                    break;
                case CAR_STATE_STOP:
                    if(frame == 0){
                        if(smallWindowCarAni != null && !notVisable) smallWindowCarAni.setFrame(0);
                        continueRun = false;
                    }else {
                        if(smallWindowCarAni != null && !notVisable) smallWindowCarAni.setFrame(frame);
                        frame++;
                    }
                    if (frame > MaxFrame){
                        frame = 0;
                    }

                    break;
            }
            // The runnable re-posts itself until STOP reaches frame 0, or until detach removes all
            // callbacks.
            if(continueRun)
                mHandler.postDelayed(runnable, interval);
        }
    };

    /**
     * Restarts the loop only from STOP or INIT. removeCallbacks stops the runnable from being
     * queued twice.
     */
    private void startGo(){
        // When U3d is in use, the frame loop is never started.
        if (!GConstants.checkUsingU3d()) {
            // In LOOP, nothing is re-posted, so a running loop keeps one pending runnable.
            if (carState == CAR_STATE_STOP || carState == CAR_STATE_INIT) {
                Log.d(TAG, "------startGo------");
                carState = CAR_STATE_LOOP;
                mHandler.removeCallbacks(runnable);
                mHandler.post(runnable);
            }
        }
    }

}
