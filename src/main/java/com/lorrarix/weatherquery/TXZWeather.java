package com.lorrarix.weatherquery;

import java.util.ArrayList;

/**
 * Current weather and the days ahead, as the weather query answers it (Gson fills the fields,
 * see GsonUtil). phraseID is the icon file name, e.g. "x.png"; weekData holds at least 7 days.
 */
public class TXZWeather {
	private String city;
	private String date;
	private String temperature;
	private String temperUnit;
	private String minTemperature;
	private String maxTemperature;
	private String windSpeed;
	private String visibility;
	private String rainingProbability;
	private String phraseID;
	private ArrayList<WeekWeather> weekData;

	public String getCity() {
		return city;
	}

	public String getDate() {
		return date;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getTemperUnit() {
		return temperUnit;
	}

	public String getMinTemperature() {
		return minTemperature;
	}

	public String getMaxTemperature() {
		return maxTemperature;
	}

	public String getWindSpeed() {
		return windSpeed;
	}

	public String getVisibility() {
		return visibility;
	}

	public String getRainingProbability() {
		return rainingProbability;
	}

	public String getPhraseID() {
		return phraseID;
	}

	public ArrayList<WeekWeather> getWeekData() {
		return weekData;
	}
}
