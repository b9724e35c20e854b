// Stand-in for the platform SDK's JSON helper (com.yy.mobile.util.json), handed on to Gson.
package com.yy.mobile.util.json;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
    public static <T> T fromJson(com.google.gson.JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <K, V> Map<K, V> parseJsonMap(String json, Class<K> keyType, Class<V> valueType) {
        return parseMap(json, keyType, valueType);
    }

    public static <K, V> Map<K, V> parseMap(String json, Class<K> keyType, Class<V> valueType) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, TypeToken.getParameterized(LinkedHashMap.class,
                Primitives.wrap(keyType), Primitives.wrap(valueType)).getType());
    }

    public static <T> T parseJsonObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /** Null for null, empty or malformed text. */
    public static <T> T parseObject(String json, Class<T> type) {
        try {
            return fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** A JSON array as a list of the given type; empty for null or empty text. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> List<T> getListFromJson(String json, Class<T> type) {
        return parseList(json, type);
    }

    public static <T> List<T> parseJsonList(String json, Class<T> type) {
        return parseList(json, type);
    }
}
