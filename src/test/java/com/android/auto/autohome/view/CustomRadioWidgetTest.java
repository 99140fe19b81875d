/*
 * Drives the launcher's radio widget and its card through station-provider rows, update broadcasts
 * and the sys.qf.radio.status property, then reads back labels, list rows, started activities and
 * sent broadcasts. Tests that need stations insert them before start, and openCard relies on start
 * having set the launcher field. update broadcasts the radio state and idles the main looper, so
 * receivers have run before the assertions. radioCommands filters the recorded broadcasts down to
 * radio commands, so a whole command sequence can be compared as one string.
 */
package com.android.auto.autohome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.radio.Station;
import com.android.auto.autohome.smallWindow.SmallWindowRadio;
import com.android.fmradio.StationProvider;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The radio widget and card, with the radio app's station provider (stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class CustomRadioWidgetTest {
    /**
     * Component the radio app is expected to launch as; it is compared with the next started
     * activity when the radio is off or the card is maximized.
     */
    private static final ComponentName RADIO = new ComponentName("com.android.fmradio", "com.android.fmradio.FmMainActivity");
    /**
     * JUnit builds a new test instance for each test method, so this constructor resets the
     * launcher statics before every test.
     */
    private final LauncherFixture f = new LauncherFixture();
    /**
     * Set by start and used by openCard, extra and the colour checks; it stays null until start
     * runs.
     */
    private Launcher launcher;

    @Test
    public void updateShowsOnWidgetAndCardWithTheBandsStations() {
        // a zero frequency and a repeated one are not listed
        stations(8750, 0, 10105, 0, 10105, 0, 0, 0, 1008, 1);
        // The widget exists right after start, but the card exists only after openCard clicks the
        // widget.
        View widget = start().findViewById(R.id.widget_custom_radio);
        View card = openCard();
        // A band 0 update shows FM1 on both views, and the list holds only stored band 0 rows:
        // 8750 as 87.50 and 10105 once, with zeros and the duplicate dropped and 1008 on band 1
        // left out.
        update("101.05", 0, null);
        assertEquals("FM1 101.05 MHz", labels(widget));
        assertEquals("FM1 101.05 MHz", labels(card));
        assertEquals("[87.50 MHz, 101.05 MHz]", rows(card).toString());
        // Row 1 matches the current 101.05 and takes select_color, while row 0 keeps text_white.
        assertEquals(launcher.getColor(R.color.select_color), row(card, 1).getCurrentTextColor());
        assertEquals(launcher.getColor(R.color.text_white), row(card, 0).getCurrentTextColor());

        // AM bands fold into AM1..AM3; a station name replaces the frequency
        update("1008", 4, "News");
        // Broadcast band 4 and stored band 1 both end up in the AM list, so only the 1008 row
        // remains, shown in KHz with no decimals.
        assertEquals("AM2 News KHz", labels(widget));
        assertEquals("AM2 News KHz", labels(card));
        assertEquals("[1008 KHz]", rows(card).toString());
    }

    @Test
    public void buttonsCommandTheRunningRadioElseOpenIt() {
        // With sys.qf.radio.status unset, the widget's next button only opens the radio card: no
        // activity starts, and the exact three-command list below shows that no command was sent
        // either.
        start().findViewById(R.id.widget_custom_radio).findViewById(R.id.ib_radio_next).performClick();
        // The card is the first child of extra_content.
        View card = extra();
        assertTrue(card instanceof SmallWindowRadio);
        assertNull(shadowOf(f.app).getNextStartedActivity());

        // With status true, each button sends its own /customize/radio/ action, and the actions
        // are recorded in click order.
        SystemProperties.set("sys.qf.radio.status", "true");
        card.findViewById(R.id.ib_radio_prev).performClick();
        card.findViewById(R.id.ib_radio_next).performClick();
        card.findViewById(R.id.ib_radio_band).performClick(); // the band button sends its command too
        // The prev button maps to the pre action; none of these carries a frequency extra, so each
        // entry is the action alone.
        assertEquals("[/customize/radio/pre, /customize/radio/next, /customize/radio/band]", radioCommands().toString());

        // With status false, the same band button launches RADIO instead of sending a broadcast.
        SystemProperties.set("sys.qf.radio.status", "false");
        card.findViewById(R.id.ib_radio_band).performClick();
        assertEquals(RADIO, shadowOf(f.app).getNextStartedActivity().getComponent());
    }

    @Test
    public void stationTapTunesItsExactFrequency() {
        // One FM station, 10105 on band 0, so row 0 is the only row.
        stations(10105, 0);
        start();
        View card = openCard();
        // Status true, so a tap sends the station command at once.
        SystemProperties.set("sys.qf.radio.status", "true");
        ((View) row(card, 0).getParent()).performClick();
        // the frequency is sent with two decimals: 10105 as "101.05"
        assertEquals("[/customize/radio/station 101.05]", radioCommands().toString());

        // radio off: the radio app opens first and the station follows 2 s later
        SystemProperties.set("sys.qf.radio.status", "false");
        ((View) row(card, 0).getParent()).performClick();
        // Right after the tap only the earlier command exists; advancing the main looper two
        // seconds releases the posted station command, which raises the count to 2.
        assertEquals(RADIO, shadowOf(f.app).getNextStartedActivity().getComponent());
        assertEquals(1, radioCommands().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, radioCommands().size());
    }

    @Test
    public void maximizeOpensTheRadioThroughTheLauncher() {
        // navi in a freeform window: the launcher sends HOME first and opens the radio 100 ms later
        SystemProperties.set("persist.sys.maps", "com.example.navi");
        // Installs the package named by persist.sys.maps, which matches the base activity of the
        // freeform task set up below.
        PackageInfo navi = new PackageInfo();
        navi.packageName = "com.example.navi";
        shadowOf(f.app.getPackageManager()).installPackage(navi);
        start();
        View card = openCard();
        // A single running task whose base activity is in that package and whose windowing mode is
        // freeform.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName("com.example.navi", "com.example.navi.Main");
        task.configuration.windowConfiguration.setWindowingMode(WindowConfiguration.WINDOWING_MODE_FREEFORM);
        shadowOf(f.app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

        // Right after the click nothing has started; the radio launch runs only when the looper
        // advances 100 ms.
        card.findViewById(R.id.maximize).performClick();
        CustomLauncher customLauncher = launcher.findViewById(R.id.customLauncher);
        assertTrue(customLauncher.isAppBtnPressed()); // the card acts through the launcher it is attached to
        assertNull(shadowOf(f.app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(RADIO, shadowOf(f.app).getNextStartedActivity().getComponent());
    }

    /**
     * Stores the started launcher for the helpers and returns it so calls can be chained.
     */
    private Launcher start() {
        return launcher = f.start();
    }

    /** Station rows as (frequency, band) pairs, served by the radio app's provider. */
    private void stations(int... freqBand) {
        // Builds the provider and registers it under its authority, so inserts through the
        // resolver reach it.
        Robolectric.buildContentProvider(StationProvider.class).create(StationProvider.AUTHORITY);
        // Reads the arguments two at a time, with INDEX set to the pair number: 8750,0,10105,0
        // gives indices 0 and 1. An odd count would read past the end of the array.
        for (int i = 0; i < freqBand.length; i += 2) {
            ContentValues v = new ContentValues();
            v.put(Station.INDEX, i / 2);
            v.put(Station.FREQUENCY, freqBand[i]);
            v.put(Station.RADIO_BAND, freqBand[i + 1]);
            f.app.getContentResolver().insert(Station.CONTENT_URI, v);
        }
    }

    /**
     * Sends the frequency text, band number and name (null when absent) as one update broadcast;
     * f.idle runs the receivers before the caller checks anything.
     */
    private void update(String freq, int band, String name) {
        f.app.sendBroadcast(new Intent("com.qf.radio.update_action").putExtra("com.qf.radio.update_action_key", freq)
                .putExtra("com.qf.radio.update_action_band_key", band).putExtra("com.qf.radio.update_action_name_key", name));
        f.idle();
    }

    /**
     * Clicks the widget body, idles so the card is attached, then returns it from extra_content.
     */
    private View openCard() {
        launcher.findViewById(R.id.widget_custom_radio).findViewById(R.id.layout_custom_radio_widget).performClick();
        f.idle();
        return extra();
    }

    private View extra() {
        return ((ViewGroup) launcher.findViewById(R.id.extra_content)).getChildAt(0);
    }

    /**
     * Joins the band, frequency and unit texts with single spaces, e.g. FM1 101.05 MHz. It works
     * for both widget and card because they share these ids.
     */
    private static String labels(View v) {
        return ((TextView) v.findViewById(R.id.tv_radio_band)).getText() + " " + ((TextView) v.findViewById(R.id.tv_radio_freq)).getText()
                + " " + ((TextView) v.findViewById(R.id.tv_radio_unit)).getText();
    }

    /**
     * Measures and lays out the list at 800x600 before reading a child, because RecyclerView
     * creates item views only during layout; i indexes laid-out children, not adapter positions.
     */
    private TextView row(View card, int i) {
        RecyclerView rv = card.findViewById(R.id.rv_main);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 600);
        return rv.getChildAt(i).findViewById(R.id.name);
    }

    /**
     * Reads each row through row(), which lays out the list again on every call, for as many rows
     * as the adapter reports.
     */
    private List<String> rows(View card) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = card.findViewById(R.id.rv_main);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(row(card, i).getText().toString());
        return out;
    }

    /**
     * Keeps only actions starting with /customize/radio/, adding the frequency extra when present,
     * e.g. /customize/radio/station 101.05; update broadcasts use another action and are skipped.
     */
    private List<String> radioCommands() {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(f.app).getBroadcastIntents()) {
            if (i.getAction().startsWith("/customize/radio/")) {
                String freq = i.getStringExtra("com.qf.radio.update_action_key");
                out.add(i.getAction() + (freq == null ? "" : " " + freq));
            }
        }
        return out;
    }
}
