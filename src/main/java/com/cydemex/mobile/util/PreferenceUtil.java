package com.cydemex.mobile.util;

import android.content.SharedPreferences;

/** The plug-ins' preferences (the plug-in preferences file). */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static SharedPreferences getPrefs() {
        return PluginPrefs.getDefaultPrefs();
    }
}
