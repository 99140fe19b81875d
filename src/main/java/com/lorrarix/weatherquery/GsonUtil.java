/*
 * Converts objects to JSON and JSON text or bytes back to objects with Gson, building a new Gson
 * for each call. The byte overloads decode with the platform default charset and return null for
 * null input.
 */
package com.lorrarix.weatherquery;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
	private static final String TAG = "GsonUtil";

	public static String toJson(Object o) {
		return new Gson().toJson(o);
	}

	public static <T> T fromJson(byte[] data, Class<T> clazz) {
		if (data == null) {
			return null;
		}
		// Only this overload catches parse errors, logging them and returning null; the Type
		// overloads let them propagate.
		try {
			return fromJson(new String(data), clazz);
		} catch (Exception e) {
			Log.e(TAG, "json parse error", e);
		}
		return null;
	}

	public static <T> T fromJson(String data, Class<T> clazz) {
		return new Gson().fromJson(data, clazz);
	}

	public static <T> T fromJson(byte[] data, Type clazz) {
		if (data == null) {
			return null;
		}
		return fromJson(new String(data), clazz);
	}

	public static <T> T fromJson(String data, Type clazz) {
		return new Gson().fromJson(data, clazz);
	}
}
