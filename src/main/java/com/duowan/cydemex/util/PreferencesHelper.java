/*
 * Each call fetches the same private SharedPreferences file from the application. Puts use
 * apply(), so the new value can be read at once while the disk write happens in the background. A
 * key must be read with the same type it was stored with, or SharedPreferences throws
 * ClassCastException.
 */
package com.duowan.cydemex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.cydemex.GlobalAppManager;

/**
 * App-wide settings in one preferences file; the value's type follows the default (or the value)
 * given: boolean, int, long, float or String.
 */
public class PreferencesHelper {

    private static final String PREFERENCES_NAME = "cydemex_preferences";

    private static SharedPreferences preferences() {
        return GlobalAppManager.application().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean get(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void put(String key, boolean value) {
        // apply() does not report whether the write succeeded.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
