/*
 * Starts the launcher in a fixed time zone, switches Settings.System TIME_12_24 and sends
 * time-tick broadcasts to check the clock, AM/PM and date. It then opens the calendar card, moves
 * it to another month with a tap, and sends a date-change broadcast that brings it back to the
 * current month. The test changes the JVM default zone, and restoreZone puts the saved one back
 * after it.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Clock and date as Settings.System says, the calendar card, today again on a date change. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class TimeWidgetTest {
    /**
     * Saved when the test instance is built, before the test changes the JVM-wide default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Year, a space, then months[MONTH], where Calendar.MONTH counts from 0 and so indexes the
     * array directly.
     */
    private static String heading(String[] months) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) + " " + months[now.get(Calendar.MONTH)];
    }

    @Test
    public void clockFollowsSettingAndCalendarCardOpens() {
        // Etc/GMT+12 is UTC-12 (the Etc sign is inverted); the later Etc/GMT-14 is UTC+14.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
        LauncherFixture f = new LauncherFixture();
        Launcher l = f.start();
        View time = l.findViewById(R.id.widget_custom_time);
        TextView tvTime = time.findViewById(R.id.tv_time);
        TextView amPm = time.findViewById(R.id.tv_am_pm);

        Settings.System.putString(l.getContentResolver(), Settings.System.TIME_12_24, "24");
        // The time is read before and after the tick, so a minute boundary during the tick still
        // passes.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        f.app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        f.idle();
        String after = new SimpleDateFormat("HH:mm").format(new Date());
        assertTrue(tvTime.getText() + "", tvTime.getText().equals(before) || tvTime.getText().equals(after));
        assertEquals(View.GONE, amPm.getVisibility());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) time.findViewById(R.id.tv_date)).getText().toString());

        Settings.System.putString(l.getContentResolver(), Settings.System.TIME_12_24, "12");
        f.app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        f.idle();
        assertEquals(View.VISIBLE, amPm.getVisibility());
        assertTrue(amPm.getText().equals("AM") || amPm.getText().equals("PM"));
        // Only the first two characters are parsed, so the 12-hour text has to start with two
        // digits.
        assertTrue(tvTime.getText() + "", Integer.parseInt(tvTime.getText().subSequence(0, 2).toString()) <= 12);

        // a tap shows the calendar card on this month
        time.findViewById(R.id.layout_custom_time_widget).performClick();
        f.idle();
        ViewGroup extra = l.findViewById(R.id.extra_content);
        TextView month = extra.findViewById(R.id.select_year_month);
        String[] months = l.getResources().getStringArray(R.array.month_string_array);
        assertEquals(heading(months), month.getText().toString());

        // a tap on the last cell (always next month) moves the card away from today's month ...
        View cal = extra.findViewById(R.id.calendarView);
        // DOWN and UP at the same point 50 ms apart make a tap 2 px inside the bottom-right
        // corner.
        long t = SystemClock.uptimeMillis();
        float x = cal.getWidth() - 2, y = cal.getHeight() - 2;
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNotEquals(heading(months), month.getText().toString());

        // ... and a date change (here by a zone 26 h ahead) brings it back to today
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
        f.app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        f.idle();
        assertEquals(heading(months), month.getText().toString());

        // Maximize starts the date settings screen from the launcher activity.
        extra.findViewById(R.id.maximize).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(l).getNextStartedActivity().getAction());
    }
}
