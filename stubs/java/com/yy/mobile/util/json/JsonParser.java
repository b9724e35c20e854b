// Stand-in for the platform SDK's JSON helper (com.yy.mobile.util.json), handed on to Gson.
package com.yy.mobile.util.json;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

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

    /** A JSON object as a map of the given key and value types; null for null or empty text. */
    public static <K, V> Map<K, V> parseMap(String json, Class<K> keyType, Class<V> valueType) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, TypeToken.getParameterized(LinkedHashMap.class,
                Primitives.wrap(keyType), Primitives.wrap(valueType)).getType());
    }
}
