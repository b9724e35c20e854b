package com.yy.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the push service sees it; the native core receives the ordinal.
 */
public class NetUtil {

    public enum ENetworkState {
        NONE,
        WIFI,
        MOBILE
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static ENetworkState getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return ENetworkState.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? ENetworkState.WIFI : ENetworkState.MOBILE;
    }

    /** The network kind as reported in statistics: 0 none, 1 wifi, 2 mobile. */
    public static int getNetWorkType(Context context) {
        return getNetworkState(context).ordinal();
    }
}
