package com.cydemex.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.gameapi.GameApi;
import app.login.LoginFacade;

/**
 * PluginPrefs
 * <p>
 * <p>
 * 获取插件 配置信息
 * <p>
 * <p>
 * 备注:
 * <p>
 * SharedPreferences的用法 参考 https://developer.android.com/reference/android/content/SharedPreferences.html
 */
public class PluginPrefs {
    /**
     * CydeMex 插件配置 存储到 Sp Xml 的文件名称
     */
    private static String defaultPrefsName = "CydeMex_Plugins_Preferences";

    /**
     * Reads the shared, non-user file, not the per-user one getDefaultPrefs returns.
     */
    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getBoolean3(defaultPrefsName, key, defaultValue);
    }

    /** The two-argument form the video publish switcher uses: the shared, non-user file. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean2(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public static boolean getBoolean3(String prefsName, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(prefsName);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 写入默认配置文件
     *
     * @param key          primary key 值
     * @param defaultValue 写入的值
     */
    public static void putBoolean2(String key, boolean defaultValue) {
        putBoolean3(defaultPrefsName, key, defaultValue);
    }

    public static void putBoolean3(String prefsName, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(prefsName);
        // apply() writes to disk in the background; the new value is readable at once from this
        // process.
        prefs.edit().putBoolean(key, defaultValue).apply();
    }

    /**
     * 为所有用户使用的配置, 不区分具体用户
     *
     * @param name 配置文件名
     * @return SharedPreferences
     */
    private static SharedPreferences getPrefs(String name) {
        // Depends on GameApi.instance holding a context at call time.
        Context ctx = GameApi.instance.getContext();
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    /**
     * Opens a different file than getBoolean2 and putBoolean2, so values written one way are not
     * seen the other way.
     */
    public static SharedPreferences getDefaultPrefs() {
        return getPrefsForUser(defaultPrefsName);
    }

    /**
     * 获取特定于用户的 SharedPreferences
     */
    public static SharedPreferences getPrefsForUser(String name) {
        Context ctx = GameApi.instance.getContext();
        // The uid is appended with no separator, so uid 42 gives "CydeMex_Plugins_Preferences42".
        // After another login a different file is returned.
        return ctx.getSharedPreferences(name + LoginFacade.instance.myUid(), Context.MODE_PRIVATE);
    }
}
