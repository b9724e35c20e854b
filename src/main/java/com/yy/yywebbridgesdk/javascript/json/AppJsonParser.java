/*
 * Wraps one shared Gson instance for bridge JSON. toJson never throws and returns "{}" if
 * serialization fails, while the parse methods let Gson's exceptions reach the caller.
 */
package com.yy.yywebbridgesdk.javascript.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.$Gson$Types;
import com.yy.yywebbridgesdk.utils.log.L;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppJsonParser {
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(Object t) {
        String data;
        try {
            data = gson.toJson(t);
        } catch (Throwable e) {
            L.error("AppJsonParser", "jdoe %s", e);
            data = "{}";
        }
        return data;
    }

    private static class NumberTypeAdapter implements JsonSerializer<Number> {

        @Override
        public JsonElement serialize(Number arg0, Type arg1, JsonSerializationContext arg2) {
            return new JsonPrimitive(arg0);
        }

    }

    @SuppressWarnings("unchecked")
    public static <T> T[] parseJsonArray(String json, Class<T> clazz) {
        // The class of a zero-length array gives the array type, for example String[].class for
        // String, so Gson builds a T[].
        Type type = Array.newInstance(clazz, 0).getClass();
        return gson.fromJson(json, type);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> parseJsonMap(String json, Class<K> key, Class<V> value) {
        // Builds the parameterized type Map<K,V> so Gson converts keys and values to the given
        // classes.
        Type type = $Gson$Types.newParameterizedTypeWithOwner(null, Map.class, key, value);
        return gson.fromJson(json, type);
    }

    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseJsonObject(JsonElement jObj, Class<T> clazz) {
        return gson.fromJson(jObj, clazz);
    }

    /**
     * A null or empty string returns an empty list. Input that is not a JSON array throws from
     * getAsJsonArray, and each element is converted separately.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) throws Exception {
        List<T> list = new ArrayList<T>();
        if (!TextUtils.isEmpty(json)) {
         JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement e : array) {
                list.add(gson.fromJson(e, clazz));
            }
        }
        return list;
    }

    /**
     * Same per-element conversion over an already parsed array, with no empty check.
     */
    public static <T> List<T> parseJsonList(JsonArray array, Class<T> clazz) throws Exception {
        List<T> list = new ArrayList<T>();
        for (JsonElement e : array) {
            list.add(parseJsonObject(e, clazz));
        }
        return list;
    }
}
