/*
 * A LinearLayout that inflates a weather panel, fills its current-conditions views and seven day
 * rows from a TXZWeather object, and passes taps on the maximize control to Function.onTxzWeather.
 * The constructor inflates the layout, binds the views in initView and builds one ViewHolder per
 * day row, each starting with a weekday name from the weather_weekday array. syncTXZWeather then
 * writes the current values and hands each row the WeekWeather at the same index. Day rows append
 * the unit text that syncTXZWeather has just written into temp_unit, so the unit must be set
 * before the rows are filled.
 */
package com.android.auto.autohome.smallWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;
import com.lorrarix.weatherquery.TXZWeather;
import com.lorrarix.weatherquery.WeekWeather;

import java.util.ArrayList;

public class SmallWindowWeather extends LinearLayout implements View.OnClickListener {


    /**
     * Holds seven holders, indexes 0 to 6 for day_1 to day_7; syncTXZWeather pairs holder i with
     * week entry i.
     */
    ArrayList<ViewHolder> weekDaysHolder = new ArrayList<>();

    TextView weather_city, weather_date, weather_windSpeed, weather_visibility, weather_rainingProbability, day_temp, day_temp_rang, temp_unit, notActive;

    ImageView cur_weather_png;

    private CustomLauncher mCustomLauncher;

    public SmallWindowWeather(Context context) {
        this(context, null);
    }

    public SmallWindowWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent, so it has no layout params of its own.
        View view = View.inflate(context, R.layout.layout_extra_content_weather, null);
        // Makes the inflated panel fill this layout in both directions.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initView(view);
        initReceiver(context);
        addView(view);
    }


    private void initView(View view) {
        view.findViewById(R.id.maximize).setOnClickListener(this);
        // A holder's index picks both its default weekday label and its entry in the week data.
        weekDaysHolder.add(new ViewHolder(view, R.id.day_1, 0));
        weekDaysHolder.add(new ViewHolder(view, R.id.day_2, 1));
        weekDaysHolder.add(new ViewHolder(view, R.id.day_3, 2));
        weekDaysHolder.add(new ViewHolder(view, R.id.day_4, 3));
        weekDaysHolder.add(new ViewHolder(view, R.id.day_5, 4));
        weekDaysHolder.add(new ViewHolder(view, R.id.day_6, 5));
        weekDaysHolder.add(new ViewHolder(view, R.id.day_7, 6));
        weather_city = (TextView) view.findViewById(R.id.weather_city);
        weather_date = (TextView) view.findViewById(R.id.weather_date);
        weather_windSpeed = (TextView) view.findViewById(R.id.weather_windSpeed);
        weather_visibility = (TextView) view.findViewById(R.id.weather_visibility);
        weather_rainingProbability = (TextView) view.findViewById(R.id.weather_rainingProbability);

        day_temp = (TextView) view.findViewById(R.id.day_temp);
        day_temp_rang = (TextView) view.findViewById(R.id.day_temp_rang);
        cur_weather_png = (ImageView) view.findViewById(R.id.cur_weather_png);

        temp_unit = (TextView) view.findViewById(R.id.temp_unit);
        notActive = (TextView) view.findViewById(R.id.notActive);
        // The weather_qing icon shows until a weather update supplies a matching drawable.
        cur_weather_png.setImageResource(R.drawable.weather_qing);
    }

    public void attachCustomLauncher(CustomLauncher mCustomLauncher) {
        this.mCustomLauncher = mCustomLauncher;
    }

    /**
     * Does nothing on null. Views are set in order, so an exception part way keeps the new values
     * already written and leaves every later view unchanged.
     */
    public void syncTXZWeather(TXZWeather txzCurrentWeather) {

        if (txzCurrentWeather != null) {
            try {
                weather_city.setText(txzCurrentWeather.getCity());
                weather_date.setText(txzCurrentWeather.getDate());
                day_temp.setText(txzCurrentWeather.getTemperature());
                temp_unit.setText(txzCurrentWeather.getTemperUnit());
                // For example, min "12", max "20" and unit "°C" give "12 - 20°C", with the unit
                // written once after the max.
                day_temp_rang.setText(txzCurrentWeather.getMinTemperature() + " - " + txzCurrentWeather.getMaxTemperature() + txzCurrentWeather.getTemperUnit());
                weather_windSpeed.setText(txzCurrentWeather.getWindSpeed());
                weather_visibility.setText(txzCurrentWeather.getVisibility());
                weather_rainingProbability.setText(txzCurrentWeather.getRainingProbability());
                // Strips ".png" from the phrase id to get a drawable name. getIdentifier returns 0
                // when no drawable has that name, and then the current icon stays.
                String icon = txzCurrentWeather.getPhraseID().replace(".png", "");
                int drawableID = getContext().getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
                if (drawableID > 0) {
                    cur_weather_png.setImageResource(drawableID);
                }

                ArrayList<WeekWeather> arrayList = txzCurrentWeather.getWeekData();

                // Loops over the seven holders, not over the list. A list shorter than seven
                // throws at the first missing index, the catch below swallows it, and the later
                // rows keep their old data. Extra entries are ignored.
                for (int i = 0; i < weekDaysHolder.size(); i++) {
                    weekDaysHolder.get(i).setWeekWeather(arrayList.get(i));
                }

            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Shows the notActive label when true and removes it from layout when false.
     */
    public void notActivte(boolean isNotActive) {
        notActive.setVisibility(isNotActive ? VISIBLE : GONE);
    }

    /**
     * An inner class, so it can call the outer view's getContext and read its temp_unit text.
     */
    class ViewHolder {

        TextView week_day, week_day_temp_rang;
        ImageView week_day_png;

        int mDay = 0;
        WeekWeather weekWeather;

        /**
         * containerId is the id of the row's container; day is its 0-based index.
         */
        public ViewHolder(View inflate, int containerId, int day) {
            View view = inflate.findViewById(containerId);
            this.mDay = day;
            week_day = (TextView) view.findViewById(R.id.week_day);
            week_day_temp_rang = (TextView) view.findViewById(R.id.week_day_temp_rang);
            week_day_png = (ImageView) view.findViewById(R.id.week_day_png);
            // The constructor sets a default icon and a weekday label, so the row is filled before
            // any weather arrives.
            week_day_png.setImageResource(R.drawable.weather_qing);
            refrash();
        }

        public void setWeekWeather(WeekWeather weekWeather) {
            this.weekWeather = weekWeather;

            String maxTemperature = weekWeather.getMaxTemperature();
            String minTemperature = weekWeather.getMinTemperature();
            String icon = this.weekWeather.getPhraseID().replace(".png", "");
            // The same name lookup as the current icon: an unknown phrase id leaves the row's
            // previous icon.
            int drawableID = getContext().getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
            if (drawableID > 0) {
                week_day_png.setImageResource(drawableID);
            }
            week_day.setText(weekWeather.getDayOfWeek());
            // There are no spaces around the dash here, for example "12-20°C". The unit is
            // whatever temp_unit shows at this moment.
            week_day_temp_rang.setText(minTemperature + "-" + maxTemperature + temp_unit.getText().toString());
        }

        public void refrash() {
            // Needs at least seven items. Otherwise the holder with index 6 throws while it is
            // being constructed.
            String[] weekday = getContext().getResources().getStringArray(R.array.weather_weekday);
            week_day.setText(weekday[mDay]);
        }
    }

    private void initReceiver(Context context) {



    }

    @Override
    public void onClick(View v) {
        // Only the maximize view is registered with this listener.
        switch (v.getId()) {
            case R.id.maximize:
                Function.onTxzWeather(getContext());
                break;
        }
    }

}
