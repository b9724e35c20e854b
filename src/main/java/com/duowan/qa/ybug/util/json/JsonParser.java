package com.duowan.qa.ybug.util.json;

import com.google.gson.Gson;

/**
 * Reads a JSON text into an object of the given class.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
