package com.duowan.mobile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the media SDK. The network type uses the codes of the web bridge's
 * NetworkUtils (NET_WIFI, NET_2G ... UNKNOW_NETWORK_TYPE), which works them out.
 */
public class NetworkUtils {

    public static int getMyNetworkType(Context context) {
        return com.yy.yywebbridgesdk.utils.NetworkUtils.getNetworkType(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
