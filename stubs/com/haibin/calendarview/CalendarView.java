package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for com.haibin.calendarview.CalendarView of the CalendarView library (not served by any
 * registry), written from its caller SmallWindowCanlendar: a month view that opens on today's
 * month with today selected. A horizontal fling shows the next or previous month, a tap selects a
 * day (showing its month), and each change of the month shown is told to the OnMonthChangeListener.
 * The days are drawn by the MonthView subclass whose class name the layout gives in the app's
 * attribute month_view (read by name).
 */
public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        /** month is 1-based. */
        void onMonthChange(int year, int month);
    }

    private final MonthView mMonthView;
    private final GestureDetector mGestureDetector;
    private OnMonthChangeListener mOnMonthChangeListener;
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;
    private int mShownYear;
    private int mShownMonth;
    private long mSelected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonthView = createMonthView(context, attrs);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectDayAt(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                showMonth(mShownYear, mShownMonth + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
        updateCurrentDate();
        scrollToCurrent();
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        int attrId = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrs != null && attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            className = a.getString(0);
            a.recycle();
        }
        try {
            return (MonthView) Class.forName(className, true, context.getClassLoader())
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InflateException("month_view " + className + " is not a MonthView", e);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    /** Today's year, as of the last {@link #updateCurrentDate()}. */
    public int getCurYear() {
        return mCurYear;
    }

    /** Today's month (1-based), as of the last {@link #updateCurrentDate()}. */
    public int getCurMonth() {
        return mCurMonth;
    }

    /** Reads today's date again, so the today mark moves after midnight. */
    public void updateCurrentDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        pushState();
    }

    /** Selects today and shows its month. */
    public void scrollToCurrent() {
        mSelected = MonthView.key(mCurYear, mCurMonth, mCurDay);
        showMonth(mCurYear, mCurMonth);
    }

    /**
     * Day text colours: today, days of the month shown, days of the months around it. The last two
     * are the lunar-date colours; this stand-in draws no lunar dates.
     */
    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        mMonthView.setTextColor(curDayTextColor, curMonthTextColor, otherMonthColor);
    }

    /** Shows month (1-based; 0 and 13 roll into the year before and after) of year. */
    private void showMonth(int year, int month) {
        if (month < 1) {
            year--;
            month = 12;
        } else if (month > 12) {
            year++;
            month = 1;
        }
        boolean changed = year != mShownYear || month != mShownMonth;
        mShownYear = year;
        mShownMonth = month;
        pushState();
        if (changed && mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void selectDayAt(float x, float y) {
        int w = mMonthView.getWidth() / MonthView.COLUMNS;
        int h = mMonthView.getHeight() / MonthView.ROWS;
        if (w == 0 || h == 0) {
            return;
        }
        int column = Math.min((int) x / w, MonthView.COLUMNS - 1);
        int row = Math.min((int) y / h, MonthView.ROWS - 1);
        int[] d = mMonthView.dayAt(row * MonthView.COLUMNS + column);
        mSelected = MonthView.key(d[0], d[1], d[2]);
        showMonth(d[0], d[1]);
    }

    private void pushState() {
        mMonthView.setMonth(mShownYear, mShownMonth, MonthView.key(mCurYear, mCurMonth, mCurDay), mSelected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
