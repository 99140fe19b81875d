/*
 * Month view that draws only the day number in each cell, with no scheme or selection marks. It
 * chooses the paint by whether the day is today, falls in today's month, or neither.
 */
package com.android.auto.autohome.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.android.auto.autohome.utils.DateTimeUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {
    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply: a 100 by 80 cell gives 80 / 5 = 16, then 16 *
        // 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baseLineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        boolean isCur = false;
        if (calendar.isCurrentMonth()) {
            int currentYear = DateTimeUtil.getCurrentYear();
            int currentMonth = DateTimeUtil.getCurrentMonth();
            // isCur needs both the day's own current-month flag and a match with today's year and
            // month from DateTimeUtil; when any other month is shown, every day that is not today
            // takes mOtherMonthTextPaint.
            if (currentMonth == calendar.getMonth() && currentYear == calendar.getYear()) {
                isCur = true;
            }
        }
        // Today's paint wins over both month paints; x is moved by half the cell width and the
        // baseline is offset by the cell's y.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        isCur ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
