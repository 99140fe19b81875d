/*
 * Plain holder of a result code, weather string and detail strings.
 */
package com.lorrarix.weatherquery;

public class WeatherResult {
	public int resultCode;
	public String weather;

	public String[] details;
}
