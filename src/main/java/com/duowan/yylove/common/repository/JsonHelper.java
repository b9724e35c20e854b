/*
 * Static wrappers around one shared Gson convert objects to and from JSON text without throwing.
 * On failure they log; serializing then returns an empty string and parsing returns null, so
 * callers must check for both.
 */
package com.duowan.yylove.common.repository;

import android.support.annotation.Nullable;

import com.duowan.cydemex.common.log.MLog;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonHelper {
	private static final String TAG = "JsonHelper";
	/**
	 * Every call reuses this one Gson instance, which Gson allows across threads.
	 */
	private static final Gson gson = new Gson();

	JsonHelper() {
	}

	public static String toJson(Object object) {
		String result = "";
		try {
			result = gson.toJson(object);
		} catch (Exception e) {
			MLog.error(TAG, "[fromJson_class] fail", e);
		}
		return result;
	}

	public static String toJson(Object object, Type type) {
		String result = "";
		try {
			result = gson.toJson(object, type);
		} catch (Exception e) {
			MLog.error(TAG, "[fromJson_class] fail", e);
		}
		return result;
	}

	@Nullable
	public static <T> T fromJson(String json, Class<T> klass) {
		T result = null;
		try {
			result = gson.fromJson(json, klass);
		} catch (Exception e) {
			MLog.error(TAG, "[fromJson_class] fail", e);
		}
		return result;
	}

	@Nullable
	public static <T> T fromJson(String json, Type type) {
		T result = null;
		try {
			result = gson.fromJson(json, type);
		} catch (Exception e) {
			MLog.error(TAG, "[fromJson_type] fail", e);
		}
		return result;
	}

	/** A JSON array as a list of klass; null when the text is no such array. */
	@Nullable
	public static <T> java.util.List<T> parseJsonList(String json, Class<T> klass) {
		// Builds the runtime type List<klass> so Gson knows the element class despite erasure,
		// then uses fromJson(String, Type) so failures are also logged and give null.
		return fromJson(json, com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, klass).getType());
	}

}
