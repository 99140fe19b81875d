/*
 * Seeds default preferences with a saved widget list whose labels all point at one wrong string,
 * then starts the launcher through LauncherFixture. It checks the home column's children, their
 * layout params and the edit dialog's rows against that list. The value is committed before
 * f.start(), so it is already stored when the launcher starts.
 */
package com.android.auto.autohome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.Arrays;

/** The home column follows the saved list in default prefs, and each saved row gets its own label back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class WidgetColumnTest {

    @Test
    public void columnFollowsSavedListAndRowsGetTheirOwnNames() {
        LauncherFixture f = new LauncherFixture();
        int stale = R.string.home_weather;   // labels stored by an older build
        // The fourth constructor argument is false only for this entry, and it is the one row the
        // column leaves out as hidden.
        WidgetEntity music = new WidgetEntity(2, stale, false, false);
        WidgetEntity edit = new WidgetEntity(10, stale, true, true);
        edit.disableSetHide();
        // Six saved rows in the order time, compass, weather, music, navi, edit; only the ids
        // differ, since every label is the same.
        String json = new Gson().toJson(Arrays.asList(new WidgetEntity(1, stale, false, true),
                new WidgetEntity(7, stale, false, true), new WidgetEntity(11, stale, false, true), music,
                new WidgetEntity(12, stale, true, true), edit));
        // commit writes synchronously, so the value is in place before f.start() below.
        PreferenceManager.getDefaultSharedPreferences(f.app).edit().putString("SP_SAVE_WIDGET", json).commit();
        Launcher launcher = f.start();

        // music hidden, weather left out (no weather provider), navi half height, margins from the 2nd row
        ViewGroup column = launcher.findViewById(R.id.all_scrolllayout);
        // Collects child ids in display order, so the assertion checks both which widgets appear
        // and where they sit.
        int[] ids = new int[column.getChildCount()];
        for (int i = 0; i < ids.length; i++) ids[i] = column.getChildAt(i).getId();
        // Six saved rows give four children: music drops out by its show flag and weather because
        // it has no provider, while compass shows as the speed view and navi as the map view.
        assertArrayEquals(new int[]{R.id.widget_custom_time, R.id.widget_custom_speed, R.id.widget_custom_map,
                R.id.widget_edit}, ids);
        LinearLayout.LayoutParams first = (LinearLayout.LayoutParams) column.getChildAt(0).getLayoutParams();
        LinearLayout.LayoutParams navi = (LinearLayout.LayoutParams) column.getChildAt(2).getLayoutParams();
        // The first child takes the music height with no top margin; the third child (navi) takes
        // the half height and the row-padding margin, so margins start at the second row.
        assertEquals(launcher.getResources().getDimensionPixelOffset(R.dimen.widget_music_height), first.height);
        assertEquals(0, first.topMargin);
        assertEquals(launcher.getResources().getDimensionPixelOffset(R.dimen.widget_half_h), navi.height);
        assertEquals(launcher.getResources().getDimensionPixelOffset(R.dimen.widget_padding_top), navi.topMargin);

        // Tapping the edit entry opens the settings dialog; f.idle() lets its RecyclerView lay out
        // rows so view holders exist.
        launcher.findViewById(R.id.widget_edit).performClick();
        f.idle();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        // One name per saved row except weather, each taken from the row's own id rather than the
        // stale label stored with it.
        int[] names = {R.string.str_time, R.string.str_compass, R.string.home_music, R.string.home_navi,
                R.string.str_edit_widget};
        // Five rows for six saved entries, so weather is dropped from the dialog as well as from
        // the column.
        assertEquals(names.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name);
            assertEquals(launcher.getString(names[i]), name.getText().toString());
        }
    }
}
