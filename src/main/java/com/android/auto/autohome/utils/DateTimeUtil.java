/*
 * Reads the current time from Calendar or System.currentTimeMillis and returns it as display
 * strings: clock text in 12- or 24-hour form, AM/PM and weekday names from app resources, and
 * dates in several fixed patterns. Every method that needs the time reads the clock afresh and
 * builds its own formatter, so two calls made across a minute or day boundary can disagree. The
 * Context overload of getHourMinute takes the 24-hour choice from the system setting through
 * is24HourFormat, while the boolean overload leaves it to the caller. Patterns given no locale use
 * the default locale and time zone.
 */
package com.android.auto.autohome.utils;

import android.content.Context;
import android.provider.Settings;

import com.android.launcher3.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    private static final String TAG = "DateTimeUtil";

    /**
     * When is24Hour is true the hour is zero-padded 24-hour. Otherwise it is 12-hour: 0 becomes 12
     * and 15 becomes "03". The minute is always two digits, as in "03:07".
     */
    public static String getHourMinute(boolean is24Hour) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String str = "";
        String hourtemp = "";
        int hourUnits = 0;
        int hourTens = 0;
        if (is24Hour) {
            str += "";
            if (hour < 10) {
                str += "0" + hour;
            } else {
                str += hour;
            }
            ;
        } else {
            // In 12-hour form noon stays 12 because only hours above 12 are reduced, and 23
            // becomes 11, split into tens 1 and units 1.
            if (hour == 0) {
                hour = 12;
            }
            if (hour > 12) {
                hourTens = (hour - 12) / 10;
            } else {
                hourTens = hour / 10;
            }
            ;
            if (hour > 12) {
                hourUnits = (hour - 12) % 10;
            } else {
                hourUnits = hour % 10;
            }
            ;
            hourtemp = String.valueOf(hourTens) + String.valueOf(hourUnits);
            str += hourtemp;
        }
        int minute = calendar.get(Calendar.MINUTE);
        if (minute < 10) {
            str += ":0" + minute;
        } else {
            str += ":" + minute;
        }
        return str;
    }

    /**
     * Calendar.AM_PM is AM for hours 0 to 11, so midnight reads as AM and noon as PM, each shown
     * with the app's own am or pm string.
     */
    public static String getAmPm(Context context) {
        final int amPm = Calendar.getInstance().get(Calendar.AM_PM);
        if (amPm == Calendar.AM) {
            return context.getString(R.string.am);
        } else {
            return context.getString(R.string.pm);
        }
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the resource array must start at
     * Sunday and hold at least seven entries, or the lookup throws.
     */
    public static String getCurrentWeek(Context context) {
        final int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String[] weeks = context.getResources().getStringArray(R.array.weather_weekday);
        return weeks[week - 1];
    }

    /**
     * Same lookup on a caller-supplied array; the context is not read, and mWeeks needs the same
     * Sunday-first, seven-entry layout.
     */
    public static String getCurrentWeek(Context context, String[] mWeeks) {
        final int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return mWeeks[week - 1];
    }

    /**
     * SimpleDateFormat is not thread-safe, so creating a new instance per call means no instance
     * is shared between threads.
     */
    public static String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Returns hour and minute as separate two-character strings. At 21:05, for example, it gives
     * {"09", "05"} under the 12-hour setting and {"21", "05"} under 24-hour.
     */
    public static String[] getHourMinute(Context mContext) {
        final String[] timeArr = new String[2];
        Calendar calendar = Calendar.getInstance();
        //获取小时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String tempStr = "";
        if (is24HourFormat(mContext)) {
            tempStr += "";
            if (hour < 10) {
                tempStr += "0" + hour;
            } else {
                tempStr += hour;
            }
            ;
        } else {
            int hourTens = 0;
            int hourUnits = 0;
            if (hour == 0) {
                hour = 12;
            }
            if (hour > 12) {
                hourTens = (hour - 12) / 10;
            } else {
                hourTens = hour / 10;
            }
            ;
            if (hour > 12) {
                hourUnits = (hour - 12) % 10;
            } else {
                hourUnits = hour % 10;
            }
            ;
            tempStr = String.valueOf(hourTens) + String.valueOf(hourUnits);
        }
        timeArr[0] = tempStr;
        //获取分钟
        int minute = calendar.get(Calendar.MINUTE);
        if (minute < 10) {
            timeArr[1] = "0" + minute;
        } else {
            timeArr[1] = "" + minute;
        }
        return timeArr;
    }

    /**
     * Only a stored value of exactly "24" counts. A missing setting or "12" both give false, and
     * the locale is never consulted.
     */
    public static boolean is24HourFormat(Context context) {
        String value = Settings.System.getString(context.getContentResolver(),
                Settings.System.TIME_12_24);
        return value != null && value.equals("24");
    }

    public static String getCurrentDateTime() {
        // A hyphen and a space join the date and time, and HH is 24-hour whatever the system
        // setting says.
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy-MM-dd- HH:mm:ss");
        long sysTime = System.currentTimeMillis();
        return formatterDateTime.format(new Date(sysTime));
    }

    public static String getCurrentDate() {
        SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd");
        long sysTime = System.currentTimeMillis();
        return formatterDate.format(new Date(sysTime));
    }

    public static String getCurrentDateEnglish() {
        // Locale.ENGLISH fixes the month to its three-letter English abbreviation, and d prints
        // the day without a leading zero.
        SimpleDateFormat formatterDate = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
        long sysTime = System.currentTimeMillis();
        return formatterDate.format(new Date(sysTime));
    }

    public static String getCurrentTime() {
        SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm:ss");
        long sysTime = System.currentTimeMillis();
        return formatterTime.format(new Date(sysTime));
    }

    public static String getCurrentTimeHHMM() {
        // HH ignores is24HourFormat, so this result is always 24-hour, unlike getHourMinute.
        SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm");
        long sysTime = System.currentTimeMillis();
        return formatterTime.format(new Date(sysTime));
    }

    public static String getDateSplit() {
        // Same date as getDate, but separated by slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

        return sdf.format(new Date());
    }

}
