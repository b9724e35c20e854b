package com.duowan.yylove.util;

import com.google.gson.Gson;

/**
 * JSON form of objects kept in preferences, through Gson.
 */
public class JsonPreference {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Throws on JSON that does not parse. */
    public static Object toObject(String json, Class<?> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
