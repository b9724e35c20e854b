/*
 * Reads and writes string values in SharedPreferences obtained from PrefStore with the application
 * context in private mode. Unnamed calls use the preferencesName file. User-scoped variants append
 * either LoginManager's user suffix or "_" plus an explicit uid to the name. get and getString2
 * read, and putString2 writes, the same default file.
 */
package com.duowan.lovebase.utils.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.pref2.PrefStore;

public class PreferencesHelper {
    /**
     * Mutable static default file name, shared by every default-name read and write.
     */
    private static String preferencesName = "CydeMex_Plugins_Preferences";

    public static String getString2(String key, String defaultValue) {
        LogInjectManager.info("Inject_PreferencesHelper","get",key,defaultValue);
        return getStringFromPreferences(preferencesName, key, defaultValue);
    }

    public static String get(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }

    public static String getStringFromPreferences(String preferences, String key, String defaultValue) {
        LogInjectManager.info("Inject_PreferencesHelper","get",preferences,key,defaultValue);
        // defaultValue is returned when the key is absent.
        return getPreferences(preferences).getString(key, defaultValue);
    }

    private static SharedPreferences getPreferences(String preferences) {
        LogInjectManager.info("Inject_PreferencesHelper","getPreferences",preferences);
        // Looked up through PrefStore on each call, with no caching in this class.
        return PrefStore.getSharedPreferences(BasicConfig.getInstance().getAppContext(), preferences, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserPreferences() {
        LogInjectManager.info("Inject_PreferencesHelper","getUserPreferences");
        return getUserPreferences(preferencesName);
    }

    public static SharedPreferences getUserPreferences(String preferences) {
        LogInjectManager.info("Inject_PreferencesHelper","getUserPreferences",preferences);
        // The suffix is read at call time, so a SharedPreferences obtained here stays bound to
        // whichever user was current then.
        return PrefStore.getSharedPreferences(BasicConfig.getInstance().getAppContext(), preferences + LoginManager.getUserSuffix(), Context.MODE_PRIVATE);
    }

    /** The preferences of one user: the name with the uid appended. */
    public static SharedPreferences getUserPreferences(String preferences, long uid) {
        // Example: ("settings", 42) opens "settings_42". The name is built without LoginManager.
        return getPreferences(preferences + "_" + uid);
    }

    public static void putString2(String key, String value) {
        LogInjectManager.info("Inject_PreferencesHelper","put",key,value);
        putStringToPreferences(preferencesName, key, value);
    }

    private static void putStringToPreferences(String preferences, String key, String value) {
        LogInjectManager.info("Inject_PreferencesHelper","put",preferences,key,value);
        // apply() writes to disk asynchronously and reports no failure.
        getPreferences(preferences).edit().putString(key, value).apply();
    }
}
