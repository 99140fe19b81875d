/*
 * Shows a compass pointer as a FrameLayout holding one ImageView that is turned with
 * RotateAnimation whenever a new bearing arrives. onUpdateCompassView works out a signed turn from
 * the previous bearing, setSweepAngle adds it to the accumulated target angle, and rotateIvPointer
 * animates from the last target to the new one. A one-shot pre-draw pass applies a zero-length
 * rotation before the first draw. Five quick clicks on the pointer toggle a test loop in which a
 * weakly referencing Handler feeds a fixed list of bearings through the same path every 1.5
 * seconds.
 */
package com.android.auto.autohome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.launcher3.R;

import java.lang.ref.WeakReference;

public class CompassView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = CompassView.class.getSimpleName();
    private static final int MSG_ID_UPDATE_SPEED = 1;
    private static final int MSG_ID_BEARING_TEST = 2;
    /**
     * Static, so the test flag is shared by every CompassView; a view built while it is true
     * starts its own test loop two seconds after construction.
     */
    public static boolean BEARING_TEST = false;
    private static final int MAX_LIMIT_ANGLE = 360;
    private static final float START_ANGLE = 0;
    /**
     * Read only by the one-shot pre-draw listener, which passes it to setSweepAngle as a turn with
     * zero duration.
     */
    private float mStartAngle = START_ANGLE;
    /**
     * mFromDegree and mToDegree are the animation's start and end angles; after each setSweepAngle
     * call both hold the same value reduced with % 360.
     */
    private float mFromDegree = START_ANGLE;
    private float mToDegree = START_ANGLE;
    /**
     * mBearing is the latest bearing given; mPreBearing is the last one used for a turn and stays
     * unchanged while the view is stopped.
     */
    private int mBearing = 0;
    private int mPreBearing = 0;
    private static final int CLICK_MAX_COUNT = 5;
    /**
     * Counts taps that each came within 500 ms of the one before; it starts at 1, so the fifth
     * such tap reaches CLICK_MAX_COUNT.
     */
    private int mClickCount = 1;
    private int mCompassViewHeight;
    private int mCompassViewWidth;
    private int mCompassImageWidth;
    private int mCompassImageHeight;
    private ImageView mIvPointer;
    private int mTestCurrIndex = 0;
    /**
     * Static, so the time of the last counted tap, in milliseconds since boot, is shared across
     * instances.
     */
    private static long mDispatchTickTime = 0;
    /**
     * False between onStop and onResume; while false, onUpdateCompassView ignores new bearings.
     */
    private boolean mIsResume = true;
    private MyHandler mHandler = new MyHandler(this);

    public CompassView(Context context) {
        this(context, null);
    }
    private View.OnClickListener pointerClickListener ;
    public View getPointer(){
        return mIvPointer;
    }
    public void setPointerClickListener(View.OnClickListener pointerClickListener){
        this.pointerClickListener = pointerClickListener;
    }
    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        // The pointer handles its own clicks, so the click counter sees every tap on it.
        mIvPointer = new ImageView(mContext);
        mIvPointer.setImageResource(R.drawable.ic_compass_indicator);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                mCompassImageWidth, mCompassImageHeight);
        mIvPointer.setLayoutParams(params);
        mIvPointer.setOnClickListener(this);
        addView(mIvPointer);
        initView();
        if (BEARING_TEST) {
            mHandler.sendEmptyMessageDelayed(MSG_ID_BEARING_TEST, 2000);
        }
    }

    private void initData() {
        // Each dimension is used for both width and height, so the view and pointer sizes are
        // square.
        mCompassViewHeight = mCompassViewWidth = getResources().getDimensionPixelSize(R.dimen.compass_w);
        mCompassImageWidth = mCompassImageHeight = getResources().getDimensionPixelSize(R.dimen.compass_h);
        Log.i(TAG, "initData - mCompassViewHeight: " + mCompassViewHeight
                + " - mCompassViewWidth: " + mCompassViewWidth
                + " - mCompassImageWidth: " + mCompassImageWidth
                + " - mCompassImageHeight: " + mCompassImageHeight);
    }

    private void initView() {
        // The listener removes itself on the first pre-draw after applying mStartAngle with zero
        // duration; returning true lets that draw go ahead.
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (mIvPointer != null) {
                            setSweepAngle(mStartAngle, 0);
                            getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        return true;
                    }
                });
    }

    private Context mContext;

    /**
     * Holds the view only weakly, so a queued test message does not keep the view alive; once the
     * view is collected, the message is dropped and the test loop stops.
     */
    private static class MyHandler extends Handler {
        private WeakReference<CompassView> mCompassView;

        private MyHandler(CompassView view) {
            mCompassView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            CompassView view = mCompassView.get();
            if (view != null) {
                int id = msg.what;
                if (id == MSG_ID_UPDATE_SPEED) {
                } else if (id == MSG_ID_BEARING_TEST) {
                    view.autoTest();
                }
            }
        }
    }

    /**
     * Shows one entry of the fixed list, advances the index, wrapping after index 7, and
     * reschedules itself after 1.5 s, so the loop runs until the message is removed. Example:
     * index 7 shows 200 and resets the index to 0, so 30 comes next.
     */
    private void autoTest() {
        int bearing = 0;
        int[] bearingTest = {30, 345, 285, 90, 120, 135, 15, 200};
        bearing = bearingTest[mTestCurrIndex];
        onUpdateCompassView(bearing);
        if (mTestCurrIndex < 7) {
            mTestCurrIndex += 1;
        } else {
            mTestCurrIndex = 0;
        }
        mHandler.sendEmptyMessageDelayed(MSG_ID_BEARING_TEST, 1500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onResume() {
        mIsResume = true;
    }

    /**
     * Clearing the animation drops the fill-after rotation, and the false flag makes later
     * bearings be ignored until onResume; the stored angles keep their values.
     */
    public void onStop() {
        if (mIvPointer != null) {
            Log.i(TAG, "onStop - clearAnimation");
            mIvPointer.clearAnimation();
            mIsResume = false;
        }
    }

    public void onUpdateCompassView(int bearing) {
        mBearing = bearing;
        Log.i(TAG, "onUpdateCompassView - mBearing: " + mBearing + " - mPreBearing: " + mPreBearing + " - mIsResume: " + mIsResume);
        if (!mIsResume) {
            return;
        }
        // Both zero means there is nothing to turn, so the call returns before any angle changes.
        if (mBearing == 0 && mPreBearing == 0) {
            return;
        }
        // Rotate the pointer along the shorter way between the previous and the new bearing
        float angle;
        // The turn is previous minus new, wrapped to at most 180 degrees either way. Example: 30
        // to 345 differs by 315, so angle = 360 - 315 = 45; 345 to 30 gives 315 - 360 = -45; 30 to
        // 90 gives -60.
        if (mBearing >= mPreBearing) {
            if (mBearing - mPreBearing <= MAX_LIMIT_ANGLE / 2) {
                angle = mPreBearing - mBearing;
            } else {
                angle = MAX_LIMIT_ANGLE - (mBearing - mPreBearing);
            }
        } else {
            if (Math.abs(mBearing - mPreBearing) <= MAX_LIMIT_ANGLE / 2) {
                angle = mPreBearing - mBearing;
            } else {
                angle = Math.abs(mBearing - mPreBearing) - MAX_LIMIT_ANGLE;
            }
        }
        mStartAngle = mPreBearing;
        setSweepAngle(angle, 1000);
        // Updated only after the turn is started, so the next call measures from this bearing.
        mPreBearing = mBearing;
    }
    private void setSweepAngle(float angle, int duration) {
        // Once the animation has started, Java's % keeps the sign, so mToDegree stays within
        // -360..360. Example: 350 + 20 = 370 becomes 10, while -20 stays -20.
        mToDegree = mToDegree + angle;
        if (mIvPointer != null) {
            // The animation uses the unreduced target, so a turn from 350 to 370 goes 20 degrees
            // forward rather than 340 back; only afterwards is the target reduced for the next
            // start.
            rotateIvPointer(duration);
            mToDegree = mToDegree % MAX_LIMIT_ANGLE;
            mFromDegree = mToDegree;
        }
    }

    private void rotateIvPointer(int duration) {
        Log.i(TAG, "rotateIvPointer - mFromDegree: " + mFromDegree + " - mToDegree: " +mToDegree + " - duration: " +duration);
        // Pivots at the image centre; fill before and after keep the start angle applied until it
        // runs and the end angle applied once it ends, so the pointer stays turned between
        // updates.
        RotateAnimation rotate = new RotateAnimation(mFromDegree, mToDegree, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        rotate.setFillBefore(true);
        mIvPointer.startAnimation(rotate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.rgb(0x6a, 0x00, 0xd5));
        canvas.save();
        // These replace the first width and colour, so the circle is drawn with width 3, centred
        // at half the view height with a radius of one fifth of it.
        paint.setStrokeWidth(3);
        paint.setColor(Color.rgb(0x6a, 0x00, 0xd5));
        canvas.drawCircle(mCompassViewHeight / 2f, mCompassViewHeight / 2f, mCompassViewHeight / 5f, paint);
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextSize(20);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.save();
        // Size 80 replaces the earlier 20 and is the size measureText uses to centre the number
        // horizontally; the baseline sits 30 px below the vertical centre.
        paint.setTextSize(80);
        paint.setFakeBoldText(true);
        canvas.drawText(String.valueOf(mBearing), (mCompassViewWidth - paint.measureText(String.valueOf(mBearing))) / 2f, mCompassViewHeight / 2f + 30, paint);
        canvas.restore();
    }

    @Override
    public void onClick(View view) {
        if (pointerClickListener != null){
            pointerClickListener.onClick(view);
        }
        // Several quick clicks toggle the bearing test mode
        long tick = SystemClock.elapsedRealtime();
        // A tap with the same timestamp as the last leaves count and time unchanged. Example: taps
        // at t, t+300, t+600, t+900 and t+1200, with over 500 ms since any earlier tap, give
        // counts 1 to 5, so the fifth toggles the test.
        if (mDispatchTickTime < tick) {
            long durTick = tick - mDispatchTickTime;
            if (durTick <= 500) {
                mClickCount++;
            } else {
                mClickCount = 1;
            }
            mDispatchTickTime = tick;
        }
        Log.i(TAG, "mClickCount: " + mClickCount);
        if (mClickCount == CLICK_MAX_COUNT) {
            mClickCount = 1;
            // Turning on starts the loop at once from the first entry; turning off removes pending
            // test messages and turns the pointer back to bearing 0, unless the previous bearing
            // was already 0.
            if (!BEARING_TEST) {
                BEARING_TEST = true;
                mTestCurrIndex = 0;
                mHandler.sendEmptyMessageDelayed(MSG_ID_BEARING_TEST, 0);
            } else {
                BEARING_TEST = false;
                mTestCurrIndex = 0;
                mHandler.removeMessages(MSG_ID_BEARING_TEST);
                onUpdateCompassView(0);
            }
        }
    }

}
