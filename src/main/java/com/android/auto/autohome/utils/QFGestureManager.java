/*
 * Turns raw two-finger touch events into one gesture with a fixed mode. Tracking starts when the
 * second finger lands, and the first move past the touch slop fixes the mode. Moves then report
 * live distances, and lifting the first finger ends the gesture with a final report. The caller
 * feeds every event of a view into onTouchEvent and can treat a true result as consumed. All state
 * lives in the fields, from one POINTER_DOWN to the next release or cancel.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Local two-finger gesture recogniser, reporting the same gesture types as the system gesture
 * service: while moving FLINGER_MOVING_V / FLINGER_MOVING_H (distance in px) or SCALING (span in
 * percent of the start span); on release FLINGER_UP/DOWN/LEFT/RIGHT_OVER or
 * SCALE_BIG_OVER / SCALE_SMALL_OVER.
 */
public class QFGestureManager {

    public interface OnGestureListener {
        void onGesture(String type, int data);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_V = 1;
    private static final int MODE_H = 2;
    private static final int MODE_SCALE = 3;

    private final OnGestureListener mListener;
    private final int mTouchSlop;
    private boolean mTracking;
    /**
     * Set once per gesture, so a vertical swipe stays vertical even if it later drifts sideways. A
     * gesture that never passes the slop stays MODE_NONE and ends without any report.
     */
    private int mMode;
    private float mStartX, mStartY, mStartSpan;
    private float mDx, mDy, mDSpan;

    /**
     * The listener may be null; the gestures are then only tracked.
     */
    public QFGestureManager(Context context, OnGestureListener listener) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // This requires exactly two fingers down, so a third finger landing does not
                // restart the gesture.
                if (event.getPointerCount() == 2) {
                    mTracking = true;
                    mMode = MODE_NONE;
                    // The midpoint of the two fingers and their distance apart are the reference
                    // for every later delta.
                    mStartX = (event.getX(0) + event.getX(1)) / 2;
                    mStartY = (event.getY(0) + event.getY(1)) / 2;
                    mStartSpan = span(event);
                    mDx = mDy = mDSpan = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && event.getPointerCount() >= 2) {
                    mDx = (event.getX(0) + event.getX(1)) / 2 - mStartX;
                    mDy = (event.getY(0) + event.getY(1)) / 2 - mStartY;
                    mDSpan = span(event) - mStartSpan;
                    if (mMode == MODE_NONE) {
                        // Scale wins only when the span change exceeds both the slop and each axis
                        // of the midpoint move. A tie between dy and dx goes to vertical. With a
                        // slop of 8 px, dx 5 and dy 12, and the span unchanged, the mode becomes
                        // MODE_V.
                        if (Math.abs(mDSpan) > mTouchSlop && Math.abs(mDSpan) > Math.max(Math.abs(mDx), Math.abs(mDy))) {
                            mMode = MODE_SCALE;
                        } else if (Math.abs(mDy) > mTouchSlop && Math.abs(mDy) >= Math.abs(mDx)) {
                            mMode = MODE_V;
                        } else if (Math.abs(mDx) > mTouchSlop) {
                            mMode = MODE_H;
                        }
                    }
                    if (mMode == MODE_V) {
                        report("FLINGER_MOVING_V", (int) mDy);
                    } else if (mMode == MODE_H) {
                        report("FLINGER_MOVING_H", (int) mDx);
                    } else if (mMode == MODE_SCALE && mStartSpan > 0) {
                        report("SCALING", (int) ((mStartSpan + mDSpan) * 100 / mStartSpan));
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // Lifting either finger ends the gesture, so the later ACTION_UP finds mTracking false
            // and nothing is reported twice. Y grows downward, so a midpoint moved from y 100 to y
            // 160 ends as FLINGER_DOWN_OVER 60.
            case MotionEvent.ACTION_UP:
                if (mTracking) {
                    if (mMode == MODE_V) {
                        report(mDy > 0 ? "FLINGER_DOWN_OVER" : "FLINGER_UP_OVER", (int) mDy);
                    } else if (mMode == MODE_H) {
                        report(mDx > 0 ? "FLINGER_RIGHT_OVER" : "FLINGER_LEFT_OVER", (int) mDx);
                    } else if (mMode == MODE_SCALE) {
                        report(mDSpan > 0 ? "SCALE_BIG_OVER" : "SCALE_SMALL_OVER", (int) mDSpan);
                    }
                }
                mTracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                break;
        }
        return mTracking;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private void report(String type, int data) {
        if (mListener != null) {
            mListener.onGesture(type, data);
        }
    }
}
