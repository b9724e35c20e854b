/* Stand-in for the config-center SDK (com.example.configcenter): configs are fetched through the Network the app hands in and parsed by the app's BaseConfig classes. */
package com.example.configcenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Reads a value out of a config's properties. Each property holds a JSON text; an empty key
 * stands for the whole property, any other key for that member of the property's JSON object.
 * A missing or unreadable value gives null.
 */
public class ParseUtil {
    private static final Gson GSON = new Gson();

    private static JsonElement element(Map<String, String> data, String property, String key) {
        if (data == null || property == null) {
            return null;
        }
        String text = data.get(property);
        if (text == null) {
            return null;
        }
        try {
            if (key == null || key.isEmpty()) {
                return JsonParser.parseString(text);
            }
            JsonElement root = JsonParser.parseString(text);
            return root.isJsonObject() ? root.getAsJsonObject().get(key) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String parseString(Map<String, String> data, String property, String key) {
        if ((key == null || key.isEmpty()) && data != null) {
            return data.get(property);
        }
        JsonElement e = element(data, property, key);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    public static Integer parseInteger(Map<String, String> data, String property, String key) {
        JsonElement e = element(data, property, key);
        try {
            return e == null || e.isJsonNull() ? null : e.getAsInt();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    public static Object parseObject(Map<String, String> data, String property, String key, TypeToken<?> type) {
        JsonElement e = element(data, property, key);
        try {
            return e == null || e.isJsonNull() ? null : GSON.fromJson(e, type.getType());
        } catch (RuntimeException ex) {
            return null;
        }
    }
}
