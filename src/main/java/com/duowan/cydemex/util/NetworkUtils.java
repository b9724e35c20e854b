/*
 * Reports the device's connection state for the app through one private helper that reads the
 * active NetworkInfo. That helper turns a null context, a missing ConnectivityManager or a thrown
 * exception into null, so the connection checks answer false, -1 or Unknown instead of failing.
 * Some checks use the caller's context and others use GlobalAppManager.application. The generation
 * of a mobile link comes from SysDeviceUtils, and the enum is then mapped to report codes and
 * names. The IP helpers walk the device's interfaces and format raw address bytes.
 */
package com.duowan.cydemex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.duowan.cydemex.GlobalAppManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Network state of the device, read from the ConnectivityManager.
 */
public class NetworkUtils {

    public enum TNetworkType {
        Unknown, Wifi, Mobile2G, Mobile3G, Mobile4G;

        /** The code the heartbeat report carries: 0 unknown, 1 wifi, 2/3/4 for the mobile generations. */
        public static int getValueForWellatoHearbeatReport(TNetworkType type) {
            // Unknown falls to the default branch and gives 0.
            switch (type) {
                case Wifi:
                    return 1;
                case Mobile2G:
                    return 2;
                case Mobile3G:
                    return 3;
                case Mobile4G:
                    return 4;
                default:
                    return 0;
            }
        }
    }

    /**
     * A null result stands for no network in every caller below.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A thrown exception, such as one for a missing network-state permission, counts as no
        // network.
        try {
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Available and connected, checked against the application context. */
    public static boolean isNetworkStrictlyAvailable() {
        NetworkInfo info = activeNetwork(GlobalAppManager.application);
        // Stricter than isNetworkAvailable because it also requires isAvailable().
        return info != null && info.isAvailable() && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** ConnectivityManager's type of the active connection, or -1 without one. */
    public static int getMyNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // For example, a connected wifi link gives ConnectivityManager.TYPE_WIFI, and a link that
        // is still connecting gives -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static TNetworkType getNetworkType() {
        // This guard covers calls made before the application is set.
        if (GlobalAppManager.application == null) {
            return TNetworkType.Unknown;
        }
        return SysDeviceUtils.getNetworkType(GlobalAppManager.application);
    }

    /** The name of the mobile network operator (the carrier); "" when there is none. */
    public static String getOperator(Context context) {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Both a missing TelephonyManager and a null name end up as "".
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getNetworkTypeName() {
        switch (getNetworkType()) {
            case Wifi:
                return "wifi";
            case Mobile2G:
                return "2g";
            case Mobile3G:
                return "3g";
            case Mobile4G:
                return "4g";
            default:
                return "unknown";
        }
    }

    /** Dotted form of an IPv4 address, or the host form of any other address. */
    public static String getIpString(byte[] ip) {
        if (ip == null) {
            return "";
        }
        if (ip.length == 4) {
            return (ip[0] & 0xff) + "." + (ip[1] & 0xff) + "." + (ip[2] & 0xff) + "." + (ip[3] & 0xff);
        }
        try {
            // Other lengths go through InetAddress: 16 bytes give IPv6 text, and an invalid length
            // throws and gives "".
            return InetAddress.getByAddress(ip).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /** The first IPv4 address of an interface that is not a loopback, or "" without one. */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> addrs = en.nextElement().getInetAddresses(); addrs.hasMoreElements(); ) {
                    InetAddress addr = addrs.nextElement();
                    // The length test skips IPv6 addresses, and the first match in enumeration
                    // order wins.
                    if (!addr.isLoopbackAddress() && addr.getAddress().length == 4) {
                        return getIpString(addr.getAddress());
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
