package com.duowan.qa.ybug.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this installation: made once at random and kept in the YBug preferences.
 */
public class DeviceUuid {
    private static final String KEY = "x-io.ybug.library-device-uuid";

    public static synchronized String getUuid(Context context) {
        SharedPreferences preferences = KPreference.getPrefrence(context);
        String uuid = preferences.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}
