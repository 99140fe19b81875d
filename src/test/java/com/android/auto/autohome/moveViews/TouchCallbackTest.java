/*
 * Opens the edit-widgets dialog from the launcher's edit entry and changes rows through real touch
 * events and button clicks. It then checks the list saved under SP_SAVE_WIDGET in default
 * preferences, the home column's child ids, and the dialog's rows after a fresh launcher start.
 * Each helper step that posts work runs the main looper with idle() before views are read. row
 * scrolls before it looks up a holder, because RecyclerView binds only laid-out rows.
 */
package com.android.auto.autohome.moveViews;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.dialogs.WidgetsSettingDialog;
import com.android.auto.autohome.entitys.WidgetEntity;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The edit-widgets dialog (long-press drag, show toggles, reset, save, cancel) rebuilds the home column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class TouchCallbackTest {

    @Test
    public void dragHideSaveThenRestartResetAndCancel() {
        // A second fixture later in this test reads the preferences this launcher saves.
        Launcher launcher = new LauncherFixture().start();
        WidgetsSettingDialog dialog = openDialog(launcher);
        RecyclerView rv = dialog.findViewById(R.id.rv_main);
        // Default rows are compass, navi, time, music and so on (ids 7, 12, 1, 2, ...); moving
        // index 2 up one gives 7, 1, 12, 2, ... as asserted below.
        drag(rv, 2, -1);                                          // time above navi
        row(rv, 3).findViewById(R.id.set_show).performClick();    // hide music
        // Save closes the dialog, writes the list and rebuilds the column.
        dialog.findViewById(R.id.b_save).performClick();
        idle();

        // Ten views for eleven saved rows, because the hidden music row has no view; the edit
        // entry stays last.
        int[] column = {R.id.widget_custom_speed, R.id.widget_custom_time, R.id.widget_custom_map,
                R.id.widget_custom_radio, R.id.widget_custom_btmusic, R.id.widget_custom_bt,
                R.id.widget_custom_mutil, R.id.widget_custom_app, R.id.widget_custom_app_v3, R.id.widget_edit};
        assertFalse(dialog.isShowing());
        assertArrayEquals(column, columnIds(launcher));
        WidgetEntity[] saved = saved(launcher);
        // Saved ids follow dialog order, hidden rows included, so music still sits at index 3, now
        // with show false.
        assertArrayEquals(new int[]{7, 1, 12, 2, 3, 4, 5, 6, 8, 9, 10}, ids(saved));
        assertFalse(saved[3].show);

        // start again: the same column, and every row carries its own widget's name
        launcher = new LauncherFixture().start();
        // The new launcher reads the saved preference and builds the same column that save
        // produced.
        assertArrayEquals(column, columnIds(launcher));
        dialog = openDialog(launcher);
        rv = dialog.findViewById(R.id.rv_main);
        // Each row shows the name for its own id, in saved order.
        int[] names = {R.string.str_compass, R.string.str_time, R.string.home_navi, R.string.home_music,
                R.string.home_radio, R.string.home_a2dp, R.string.home_bt, R.string.str_multi_display,
                R.string.str_app_widget_6, R.string.str_app_widget_3, R.string.str_edit_widget};
        for (int i = 0; i < names.length; i++) {
            assertEquals(launcher.getString(names[i]), ((TextView) row(rv, i).findViewById(R.id.name)).getText().toString());
        }

        // hide BT phone, then reset shows the defaults (navi above time, music shown); cancel
        // closes and keeps the column, and the dialog opens again on the saved list
        row(rv, 6).findViewById(R.id.set_show).performClick();
        // Reset reloads the default order into the dialog without saving: navi returns to row 1,
        // time to row 2, and music at row 3 shows the selected icon again.
        dialog.findViewById(R.id.b_reset).performClick();
        idle();
        assertEquals(launcher.getString(R.string.home_navi), ((TextView) row(rv, 1).findViewById(R.id.name)).getText().toString());
        assertEquals(launcher.getString(R.string.str_time), ((TextView) row(rv, 2).findViewById(R.id.name)).getText().toString());
        // ic_edit_selected is the background of a row whose widget is shown.
        assertEquals(R.drawable.ic_edit_selected, shadowOf(row(rv, 3).findViewById(R.id.set_show).getBackground()).getCreatedFromResId());
        // Cancel drops the reset, and the column stays as saved.
        dialog.findViewById(R.id.b_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertArrayEquals(column, columnIds(launcher));
        // Reopening reads the saved list: time is at row 1 and the BT phone row is shown, since
        // hiding it was never saved.
        rv = openDialog(launcher).findViewById(R.id.rv_main);
        assertEquals(launcher.getString(R.string.str_time), ((TextView) row(rv, 1).findViewById(R.id.name)).getText().toString());
        assertEquals(R.drawable.ic_edit_selected, shadowOf(row(rv, 6).findViewById(R.id.set_show).getBackground()).getCreatedFromResId());
    }

    /** A tap on a row's drag handle leaves its show flag alone: the edit entry stays in the column. */
    @Test
    public void dragHandleTapKeepsRowsShown() {
        Launcher launcher = new LauncherFixture().start();
        WidgetsSettingDialog dialog = openDialog(launcher);
        RecyclerView rv = dialog.findViewById(R.id.rv_main);
        // Taps on drag handles, including the edit entry at index 10 that can't be hidden; after
        // save the first and last column views are unchanged, so no tap flipped a show flag.
        row(rv, 0).findViewById(R.id.set_drag).performClick();
        row(rv, 10).findViewById(R.id.set_drag).performClick();   // the never-hideable edit entry
        dialog.findViewById(R.id.b_save).performClick();
        idle();

        int[] ids = columnIds(launcher);
        assertEquals(R.id.widget_custom_speed, ids[0]);
        assertEquals(R.id.widget_edit, ids[ids.length - 1]);
    }

    /** A fast drag over several rows moves that one row, and the rows between shift down, as shown. */
    @Test
    public void farDragMovesOneRow() {
        Launcher launcher = new LauncherFixture().start();
        WidgetsSettingDialog dialog = openDialog(launcher);
        // rows -3 moves the finger 4.5 row heights up; from index 5 the row lands at index 1, and
        // rows 1 to 4 each move down one.
        drag(dialog.findViewById(R.id.rv_main), 5, -3);          // A2DP music up to the second row
        dialog.findViewById(R.id.b_save).performClick();
        idle();
        // Ids go from 7, 12, 1, 2, 3, 4, ... to 7, 4, 12, 1, 2, 3, ...
        assertArrayEquals(new int[]{7, 4, 12, 1, 2, 3, 5, 6, 8, 9, 10}, ids(saved(launcher)));
    }

    /**
     * Parses the saved list as stored; the "" default makes Gson return null when nothing was
     * saved.
     */
    private static WidgetEntity[] saved(Launcher launcher) {
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(launcher)
                .getString("SP_SAVE_WIDGET", ""), WidgetEntity[].class);
    }

    private static int[] ids(WidgetEntity[] saved) {
        int[] ids = new int[saved.length];
        for (int i = 0; i < saved.length; i++) ids[i] = saved[i].id;
        return ids;
    }

    /**
     * Tapping the edit view opens the dialog; the cast fails if the latest dialog is of another
     * type.
     */
    private static WidgetsSettingDialog openDialog(Launcher launcher) {
        launcher.findViewById(R.id.widget_edit).performClick();
        idle();
        return (WidgetsSettingDialog) ShadowDialog.getLatestDialog();
    }

    private static int[] columnIds(Launcher launcher) {
        ViewGroup column = launcher.findViewById(R.id.all_scrolllayout);
        int[] ids = new int[column.getChildCount()];
        for (int i = 0; i < ids.length; i++) ids[i] = column.getChildAt(i).getId();
        return ids;
    }

    /** The row at an adapter position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling then idling lets RecyclerView bind the row; without that the holder lookup
        // returns null and the next call throws.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a row and drags it by the given number of rows, as a finger would. */
    private static void drag(RecyclerView rv, int position, int rows) {
        View row = row(rv, position);
        // The start point is the row's centre in RecyclerView coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Each row step is 1.5 row heights, so rows = -1 moves the finger 1.5 heights up, past the
        // neighbour's centre.
        float to = y + row.getHeight() * 1.5f * rows;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for twice the long-press timeout lets the long-press fire and start the drag
        // before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        for (int i = 1; i <= 2; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
        }
        // UP at the target ends the drag; idle then runs what the drop posted.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks due now without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
