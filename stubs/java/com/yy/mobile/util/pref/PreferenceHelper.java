// Stand-in for the platform SDK's preference helper (com.yy.mobile.util.pref), which no registry serves: the app's
// default preferences as a small store whose put calls write at once.
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static Store getPreferences() {
        return new Store(BasicConfig.getInstance().getAppContext()
                .getSharedPreferences("yy_default_pref", Context.MODE_PRIVATE));
    }

    public static Store getInstance() {
        return getPreferences();
    }

    public static Store getPreference() {
        return getPreferences();
    }

    public static final class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        public long getLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }

        public void putLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        /** The string stored under key, or "" when there is none. */
        public String getString(String key) {
            return prefs.getString(key, "");
        }
    }
}
