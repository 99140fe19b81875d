package com.haibin.calendarview;

/**
 * Stand-in for com.haibin.calendarview.Calendar of the CalendarView library (not served by any
 * registry): one day cell as the month view hands it to MonthView's drawing hooks. Written from the
 * project's MonthView subclasses. Months are 1-based.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentMonth;
    private final boolean currentDay;

    Calendar(int year, int month, int day, boolean currentMonth, boolean currentDay) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        this.currentDay = currentDay;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** True if the day belongs to the month shown, false for the leading and trailing days. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** True if the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }
}
