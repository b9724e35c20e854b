// Stand-in for the platform SDK's JSON helper (com.yy.mobile.util.json), handed on to Gson.
package com.yy.mobile.util.json;

import com.google.gson.Gson;

public class JsonParser {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Null for null or empty text; malformed text throws Gson's JsonSyntaxException. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T to(String json, Class<T> type) {
        return fromJson(json, type);
    }
}
