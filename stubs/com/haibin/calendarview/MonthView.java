package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for com.haibin.calendarview.MonthView of the CalendarView library (not served by any
 * registry), written from the project's subclasses (calendar/SimpleMonthView, MyMothView): the
 * grid of one month, six weeks of seven days from Sunday, drawn cell by cell through the subclass's
 * hooks. CalendarView creates it and tells it the month, today and the selected day. No caller
 * marks scheme days, so hasScheme is always false and onDrawScheme is not reached.
 */
public abstract class MonthView extends View {
    static final int COLUMNS = 7;
    static final int ROWS = 6;

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a cell's text, from the cell top, that centres the text vertically. */
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();

    private int mYear;
    private int mMonth;
    private long mToday;
    private long mSelected;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemePaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(Color.BLACK);
        mOtherMonthTextPaint.setColor(Color.GRAY);
        mCurDayTextPaint.setColor(Color.RED);
        mSchemePaint.setColor(Color.BLUE);
    }

    /** Shows month (1-based) of year; today and selected are day keys from {@link #key}. */
    void setMonth(int year, int month, long today, long selected) {
        mYear = year;
        mMonth = month;
        mToday = today;
        mSelected = selected;
        invalidate();
    }

    void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthTextColor) {
        mCurDayTextPaint.setColor(curDayTextColor);
        mCurMonthTextPaint.setColor(curMonthTextColor);
        mOtherMonthTextPaint.setColor(otherMonthTextColor);
        invalidate();
    }

    static long key(int year, int month, int day) {
        return year * 10000L + month * 100L + day;
    }

    /** The date in cell index (row * 7 + column), as {year, month, day}. */
    int[] dayAt(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, index - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return new int[]{c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH)};
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / COLUMNS;
        mItemHeight = getHeight() / ROWS;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            int[] d = dayAt(i);
            long k = key(d[0], d[1], d[2]);
            Calendar day = new Calendar(d[0], d[1], d[2], d[0] == mYear && d[1] == mMonth, k == mToday);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            boolean selected = k == mSelected;
            onLoopStart(x, y);
            if (selected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, false, selected);
        }
    }
}
