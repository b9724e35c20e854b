package com.yy.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Network state as the push service sees it; the native core receives the ordinal.
 */
public class NetUtil {

    public enum ENetworkState {
        NONE,
        WIFI,
        MOBILE
    }

    /** Whether the current network reaches the push server. */
    public enum ENetworkAccess {
        NO_NETWORK,
        NO_ACCESS,
        ACCESS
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

    /**
     * Tries to reach the push server (the system property "yypush.link.server", host:port, this
     * machine by default) over the current network; blocks up to five seconds.
     */
    public static ENetworkAccess getAccessToCurrentNetwork(Context context) {
        if (!isNetworkAvailable(context)) {
            return ENetworkAccess.NO_NETWORK;
        }
        String[] server = System.getProperty("yypush.link.server", "localhost:8083").split(":");
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server[0], Integer.parseInt(server[1])), 5000);
            return ENetworkAccess.ACCESS;
        } catch (Exception e) {
            return ENetworkAccess.NO_ACCESS;
        }
    }
}
