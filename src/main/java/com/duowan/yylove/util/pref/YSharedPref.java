package com.duowan.yylove.util.pref;

import android.content.SharedPreferences;

/**
 * Base of the app's small preference stores (e.g. HisSearchPref): typed reads and writes on one
 * SharedPreferences file, each write applied at once.
 */
public class YSharedPref {
    private final SharedPreferences mPref;

    protected YSharedPref(SharedPreferences pref) {
        mPref = pref;
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    /** The stored string, or null without one. */
    public String getString(String key) {
        return mPref.getString(key, null);
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

    public void clear() {
        mPref.edit().clear().apply();
    }
}
