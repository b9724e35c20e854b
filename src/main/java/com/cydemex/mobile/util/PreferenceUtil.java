package com.cydemex.mobile.util;

import android.content.SharedPreferences;

/** The plugin's preferences, as the seat components read them. */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static SharedPreferences getPrefs() {
        return PluginPrefs.getDefaultPrefs();
    }
}
