package com.qf.https.weatherFeature.bean;

/**
 * Stand-in for the weather app's bean com.qf.https.weatherFeature.bean.WeatherVO. Its only caller,
 * CustomWeatherWidget, creates one with the no-argument constructor and never reads it, so it
 * carries no fields.
 */
public class WeatherVO {
}
