/*
 * Reads the stations of one band from the station content provider and returns them as FmEntity
 * objects in cursor order. A HashMap keyed by frequency keeps only the first row seen for each
 * positive frequency.
 */
package com.android.auto.autohome.radio;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.android.auto.autohome.entitys.FmEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class RadioProviderHelper {
    public static ArrayList<FmEntity> queryAllFm(Context context, int radio_band) {
        Cursor cursor = null;
        HashMap<Integer, FmEntity> tmp = new HashMap<>();
        ArrayList<FmEntity> favoriteFmStations = new ArrayList<>();
        try {
            // Rows are filtered by radio_band equal to the given band, passed as a string
            // selection argument.
            cursor = context.getContentResolver().query(Station.CONTENT_URI, null, "radio_band=?", new String[]{String.valueOf(radio_band)}, null);
            Log.d("TTTTTTTTTTT", " queryAll Fmfreq ");
            while (cursor.moveToNext()) {
                int index = cursor.getInt(cursor.getColumnIndex(Station.INDEX));
                int freq = cursor.getInt(cursor.getColumnIndex(Station.FREQUENCY));
                int band = cursor.getInt(cursor.getColumnIndex(Station.RADIO_BAND));
                String name = cursor.getString(cursor.getColumnIndex(Station.STATION_NAME));
                String text = cursor.getString(cursor.getColumnIndex(Station.RADIO_TEXT));

                // Rows with frequency 8750, 0 and 8750 yield one entity: the zero is dropped and
                // the repeat is already in tmp. Only band and freq are copied; the name and text
                // are only logged.
                if (freq > 0 && !tmp.containsKey(freq)) {
                    FmEntity fmEntity = new FmEntity();
                    fmEntity.band = band;
                    fmEntity.freq = freq;
                    favoriteFmStations.add(fmEntity);

                    tmp.put(freq, fmEntity);
                    Log.d("TTTTTTTTTTT", " freq=" + freq + " band=" + band + " name=" + name + " text=" + text);
                }
            }
        } catch (Exception e) {
            // On any exception the stations collected so far are returned, possibly an empty list.
            e.printStackTrace();
            Log.d("TTTTTTTTTTT", "-" + e);
        } finally {
            // The cursor is closed on both the normal and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return favoriteFmStations;
    }
}
