/*
 * Formats a millisecond duration as zero-padded hours:minutes:seconds, treating negative input as
 * zero.
 */
package com.android.auto.autohome.utils;

import java.util.Formatter;
import java.util.Locale;

public class TimeUtil {

    public static String formatDurationInt(long duration) {
        if(duration < 0) {
            duration = 0;
        }
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        int totalSeconds = (int) Math.min(duration / 1000, Integer.MAX_VALUE);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        // Example: 3723500 ms is 3723 s, giving 01:02:03; totals above 86400 s return 00:00:00.
        if (totalSeconds <= 24 * 3600 && seconds <= 60 && minutes <= 60) {
            return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return "00:00:00";
        }
    }

}
