/*
 * Shows a month calendar with a year-and-month label above it, and opens the date and time
 * settings when maximize is tapped. The label is first filled from the calendar's current year and
 * month. After that, the month-change listener updates it whenever the user pages to another
 * month. The owner can call setToCurrentDate to return to today and reloadUImode to reapply the
 * colors.
 */
package com.android.auto.autohome.smallWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;
import com.haibin.calendarview.CalendarView;

public class SmallWindowCanlendar extends LinearLayout implements View.OnClickListener {
    private CustomLauncher mCustomLauncher;
    CalendarView calendarView;
    TextView select_year_month;

    public SmallWindowCanlendar(Context context) {
        this(context, null);
    }

    public SmallWindowCanlendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_extra_content_calendar, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        initView(view);
        initReceiver(context);
        addView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.maximize).setOnClickListener(this);
        calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        select_year_month = (TextView) view.findViewById(R.id.select_year_month);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                try {
                    String[] month_arrays = getResources().getStringArray(R.array.month_string_array);
                    // Month is 1-based, so month 3 reads month_arrays[2]; if the lookup throws,
                    // the label keeps its previous text.
                    select_year_month.setText(year + " " + month_arrays[month - 1]);
                } catch (Exception e) {

                }
            }
        });
        try {
            String[] month_arrays = getResources().getStringArray(R.array.month_string_array);
            // Fills the label for the starting month with the same 1-based lookup the listener
            // uses.
            select_year_month.setText(calendarView.getCurYear() + " " + month_arrays[calendarView.getCurMonth() - 1]);
        } catch (Exception e) {

        }
        reloadUImode();
    }

    public void attachCustomLauncher(CustomLauncher cl) {
        mCustomLauncher = cl;
    }

    /**
     * Updates the calendar's current date first, so the scroll targets today and not an earlier
     * date.
     */
    public void setToCurrentDate() {
        calendarView.updateCurrentDate();
        calendarView.scrollToCurrent();
    }

    public void reloadUImode() {
        // The blue color goes in the first argument, text_white_2 goes in the third, and
        // text_white goes in the rest.
        int textColor = getResources().getColor(R.color.text_white);
        int backColor = getResources().getColor(R.color.dialog_blue);
        int weekendColor = getResources().getColor(R.color.text_white_2);
        calendarView.setTextColor(backColor, textColor, weekendColor, textColor, textColor);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.maximize) {
            Function.onSetDatetime(getContext());
        }
    }


    private void initReceiver(Context context) {

    }
}
