/*
 * Builds a TXZWeather from a hand-written JSON string with Gson, shows a SmallWindowWeather card
 * in the launcher's CustomLauncher, and checks each text and icon the card draws for today and for
 * seven days. The card is attached and shown before syncTXZWeather is called.
 */
package com.android.auto.autohome.smallWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherFixture;
import com.android.launcher3.R;
import com.google.gson.Gson;
import com.lorrarix.weatherquery.TXZWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The weather card shows what a TXZWeather holds; the home column leaves its widget out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class SmallWindowWeatherTest {
    /**
     * One name per slot, day_1 to day_7.
     */
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    /**
     * Phrase ids per day; "none.png" matches no drawable, and the want array expects weather_qing
     * for it.
     */
    private static final String[] ICONS = {"weather_rain.png", "weather_snow.png", "weather_cloudy.png",
            "none.png", "weather_rain.png", "weather_qing.png", "weather_snow.png"};

    /**
     * Resource id the ImageView's drawable was created from, which checks the chosen icon without
     * comparing bitmaps.
     */
    private static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsCityTemperaturesWindAndSevenDays() {
        Launcher l = new LauncherFixture().start();
        // The home column has no weather widget, though the card works on its own.
        assertNull(l.findViewById(R.id.all_scrolllayout).findViewById(R.id.widget_custom_weather));

        // Gson's lenient parsing accepts the unquoted keys and single-quoted values.
        StringBuilder json = new StringBuilder("{city:'Lyon',date:'2024-05-06',temperature:'18',"
                + "temperUnit:'°C',minTemperature:'12',maxTemperature:'21',windSpeed:'NE 3',"
                + "visibility:'10 km',rainingProbability:'20%',phraseID:'weather_cloudy.png',weekData:[");
        // Day i gets minimum i and maximum 10 + i, so day 3 reads "3-13°C".
        for (int i = 0; i < 7; i++) {
            json.append("{dayOfWeek:'").append(DAYS[i]).append("',minTemperature:'").append(i)
                    .append("',maxTemperature:'").append(10 + i).append("',phraseID:'").append(ICONS[i]).append("'},");
        }
        TXZWeather weather = new Gson().fromJson(json.append("]}").toString(), TXZWeather.class);

        SmallWindowWeather card = new SmallWindowWeather(l);
        CustomLauncher home = l.findViewById(R.id.customLauncher);
        card.attachCustomLauncher(home);
        home.showExtraView(card);
        card.syncTXZWeather(weather);

        assertEquals("Lyon", text(card, R.id.weather_city));
        assertEquals("2024-05-06", text(card, R.id.weather_date));
        assertEquals("18", text(card, R.id.day_temp));
        // Today's range joins min and max with " - " and the unit; the week rows below use "-"
        // with no spaces.
        assertEquals("12 - 21°C", text(card, R.id.day_temp_rang));
        assertEquals("NE 3", text(card, R.id.weather_windSpeed));
        // "weather_cloudy.png" maps to the drawable of the same base name.
        assertEquals(R.drawable.weather_cloudy, icon(card.findViewById(R.id.cur_weather_png)));
        int[] dayIds = {R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7};
        // Same order as ICONS, except the unknown phrase at index 3 comes out as weather_qing.
        int[] want = {R.drawable.weather_rain, R.drawable.weather_snow, R.drawable.weather_cloudy,
                R.drawable.weather_qing, R.drawable.weather_rain, R.drawable.weather_qing, R.drawable.weather_snow};
        for (int i = 0; i < 7; i++) {
            View day = card.findViewById(dayIds[i]);
            assertEquals(DAYS[i], text(day, R.id.week_day));
            assertEquals(i + "-" + (10 + i) + "°C", text(day, R.id.week_day_temp_rang));
            assertEquals(want[i], icon(day.findViewById(R.id.week_day_png)));
        }
    }
}
