/*
 * Stand-in for the radio app's station provider (another app: authority com.android.fmradio.ext,
 * content://com.android.fmradio.ext/station), which the launcher's RadioProviderHelper reads. It
 * keeps the stations inserted into it, in order, and answers queries with them, filtered by the
 * "radio_band=?" selection the launcher uses.
 */
package com.android.fmradio;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class StationProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.fmradio.ext";
    private static final String[] COLUMNS = {"preset", "frequency", "radio_band", "station_name", "radio_text"};
    private final List<Object[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) {
            if (selection == null || String.valueOf(row[2]).equals(selectionArgs[0])) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Object[] row = new Object[COLUMNS.length];
        for (int i = 0; i < COLUMNS.length; i++) {
            row[i] = values.get(COLUMNS[i]);
        }
        rows.add(row);
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
