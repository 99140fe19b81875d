/*
 * Column names and the content URI of the radio station provider table, which RadioProviderHelper
 * uses to query and read station rows.
 */
package com.android.auto.autohome.radio;

import android.net.Uri;

public class Station {
    public static final String INDEX = "preset";
    public static final String FREQUENCY = "frequency";
    public static final String RADIO_BAND = "radio_band";
    public static final String STATION_NAME = "station_name";
    public static final String RADIO_TEXT = "radio_text";
    public static final String PROGRAM_SERVICE = "program_service";
    public static final String IS_FAVORITE = "is_favorite";
    public static final Uri CONTENT_URI = Uri.parse("content://com.android.fmradio.ext/station");
}
