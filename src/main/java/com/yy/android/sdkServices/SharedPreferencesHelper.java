package com.yy.android.sdkServices;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.android.udbopensdk.OpenUdbSdk;

/**
 * What the account SDK keeps between runs: the best server address, the server lists fetched
 * over HTTP per network type, and the callback data of the last login per uid.
 */
public class SharedPreferencesHelper {

    private static final String NAME = "udb_open_sdk";
    private static final String KEY_IP = "best_ip";
    private static final String KEY_HTTP_IP = "http_ip_";
    private static final String KEY_S_TIME = "s_time_";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(OpenUdbSdk.INSTANCE.getContext());
    }

    public static String readIp() {
        return prefs().getString(KEY_IP, "");
    }

    public static void saveIp(String ip) {
        prefs().edit().putString(KEY_IP, ip).apply();
    }

    public static String readHttpIP(String netWorkType) {
        return prefs().getString(KEY_HTTP_IP + netWorkType, "");
    }

    public static void saveHttpIP(String netWorkType, String ipList) {
        prefs().edit().putString(KEY_HTTP_IP + netWorkType, ipList).apply();
    }

    public static void saveS_time(Context context, String callbackData, String yyuid) {
        prefs(context).edit().putString(KEY_S_TIME + yyuid, callbackData).apply();
    }
}
