package com.duowan.qa.ybug.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON value of the report settings (member lists, user info): an array or an object.
 */
public class JsonData {
    private final Object value;

    public JsonData(Object value) {
        this.value = value;
    }

    /** Items of an array; 0 for an object. */
    public int length() {
        return value instanceof JSONArray ? ((JSONArray) value).length() : 0;
    }

    public JsonData optJson(int index) {
        if (value instanceof JSONArray) {
            Object item = ((JSONArray) value).opt(index);
            if (item instanceof JSONObject || item instanceof JSONArray) {
                return new JsonData(item);
            }
        }
        return null;
    }

    public String optString(String key) {
        return value instanceof JSONObject ? ((JSONObject) value).optString(key) : "";
    }

    public boolean optBoolean(String key) {
        return value instanceof JSONObject && ((JSONObject) value).optBoolean(key);
    }

    public JsonData put(String key, Object v) {
        if (value instanceof JSONObject) {
            try {
                ((JSONObject) value).put(key, v);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
