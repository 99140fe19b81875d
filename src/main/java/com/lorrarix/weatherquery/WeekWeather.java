/*
 * One day of the forecast. Gson sets the fields by reflection from keys of the same name, as there
 * are no setters.
 */
package com.lorrarix.weatherquery;

/**
 * One day of TXZWeather.weekData.
 */
public class WeekWeather {
	private String dayOfWeek;
	private String minTemperature;
	private String maxTemperature;
	private String phraseID;

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public String getMinTemperature() {
		return minTemperature;
	}

	public String getMaxTemperature() {
		return maxTemperature;
	}

	public String getPhraseID() {
		return phraseID;
	}
}
