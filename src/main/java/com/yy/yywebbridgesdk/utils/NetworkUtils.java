/*
 * Reads device network facts: the Wi-Fi MAC address, the type of the active connection, and the
 * SIM operator mapped to a carrier name. The MAC and the raw operator code are cached in volatile
 * static fields after the first lookup, so later calls skip the system services. The MAC lookup
 * asks WifiManager first and falls back to the wlan0 interface when the result is empty or the
 * placeholder 02:00:00:00:00:00. It ends in a marker string that is stored as an empty string.
 */
package com.yy.yywebbridgesdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * sWifiMacAddr is kept even when the lookup yields an empty string, so the lookup runs only
     * once. sSimOperator is read again while it counts as empty.
     */
    private static volatile String sSimOperator;
    private static volatile String sWifiMacAddr;

    /**
     * Codes returned by getNetworkType; a WiMAX connection also counts as NET_WIFI.
     */
    public static final int NET_INVALID = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    public static final int UNKNOW_NETWORK_TYPE = 5;

    public static class ChinaOperator {
        public static final String CTL = "CTL";
        public static final String CMCC = "CMCC";
        public static final String UNICOM = "UNICOM";
        public static final String UNKNOWN = "Unknown";
    }

    public static String getWifiMacAddr(Context context) {
        // Two threads calling at the same time may both run the lookup, and each stores its own
        // result.
        if (sWifiMacAddr != null) return sWifiMacAddr;

        String mac = getMacFromService(context);
        // The marker means no address was found, and callers get an empty string instead.
        if ("YY_FAKE_MAC".equals(mac)) {
            mac = "";
        }

        sWifiMacAddr = mac;
        return sWifiMacAddr;
    }

    private static String getMacFromService(Context context) {
        try {
            // 先通过getMacAddrV23查找，返回的mac值可能为空，如果这样则直接走下面的逻辑
            String mac = getMacAddrV23(context);
            // An empty result falls through to a second WifiManager read, which rejects only null
            // and so can still return the 02:00:00:00:00:00 placeholder.
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }

            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo wi = wm.getConnectionInfo();
                if (wi != null) {
                    mac = wi.getMacAddress();
                    if (mac != null) {
                        return mac;
                    }
                }
            }
        } catch (Throwable e) {
        }

        // Reached when every source gave nothing usable or any step threw.
        return "YY_FAKE_MAC"; // 无效Mac，不是一个符合特征的字符串。
    }

    private static String getMacAddrV23(Context context) {
        String macAddr = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    macAddr = wifiInfo.getMacAddress();
                }
            }
        } catch (Throwable e) {
            // 捕获所有Exception
            Log.e("getMacAddrV23", "exception on getMacAddr : " + e.toString());
        }
        // The interface lookup runs only when WifiManager gave an empty or placeholder value. If
        // that also fails, the first value is returned, which may be null or the placeholder.
        if (!isValidMac(macAddr)) {
            String macAddr2 = getMacAddr2();
            if (isValidMac(macAddr2)) {
                return macAddr2;
            }
        }
        return macAddr;
    }

    @SuppressLint("NewApi")
    private static String getMacAddr2() {
        String macAddr = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                // 这里需要android 2.3以上版本
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    // Only an interface named wlan0, matched ignoring case, is read.
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] hardwareAddr = networkInterface.getHardwareAddress();
                        if (hardwareAddr == null || hardwareAddr.length == 0) {
                            continue;
                        }
                        StringBuilder mac = new StringBuilder();
                        for (byte b : hardwareAddr) {
                            // Each byte becomes two uppercase hex digits and a colon; for example,
                            // bytes 0x0A and -1 give "0A:FF:" before the last colon is dropped.
                            mac.append(String.format("%02X:", b));
                        }
                        if (mac.length() > 0) {
                            mac.deleteCharAt(mac.length() - 1);
                        }
                        macAddr = mac.toString();
                    }
                }
            }
        } catch (Throwable e) {
            // 捕获所有Exception
            Log.e("getMacAddr2", "exception on getMacAddr2 : " + e.toString());
        }
        return macAddr;
    }


    public static int getNetworkType(Context context) {
        // Stays unknown when there is no active network or its type is neither Wi-Fi, WiMAX nor
        // mobile.
        int netType = UNKNOW_NETWORK_TYPE;

        NetworkInfo info = getActiveNetworkFromService(context);
        if (info != null) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI
                    || type == ConnectivityManager.TYPE_WIMAX)
                netType = NET_WIFI;
            else if (type == ConnectivityManager.TYPE_MOBILE) {
                // UMTS, HSDPA, HSPAP, the EVDO variants, EHRPD, HSPA, HSUPA and 1xRTT count as 3G.
                // GPRS, EDGE, CDMA and IDEN count as 2G, LTE counts as 4G, and any other subtype
                // is unknown.
                int net = info.getSubtype();
                switch (net) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = NET_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = NET_2G;
                        break;

                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = NET_3G;
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = NET_4G;
                        break;

                    default:
                        netType = UNKNOW_NETWORK_TYPE;
                        break;
                }
            }
        }
        return netType;
    }

    /**
     * Returns null for a null context, a missing service, no active network, or a thrown error
     * such as a SecurityException.
     */
    private static NetworkInfo getActiveNetworkFromService(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    return cm.getActiveNetworkInfo();
                }
            } catch (Throwable e) {
                Log.e("NetworkUtils", "error on getActiveNetworkInfo " + e);
            }
        }
        return null;
    }

    public static String getOperator(Context context) {
        // The operator code is read again whenever the cached value counts as empty, so a SIM that
        // becomes ready later is picked up.
        if (StringUtils.isEmpty(sSimOperator)) {
            sSimOperator = getSimOperator(context);
        }
        String simOperator = sSimOperator;
        if (!FP.empty(simOperator)) {
            // The code is matched by its leading five digits; a code that starts with none of the
            // listed prefixes gives Unknown.
            if (simOperator.startsWith("46000") || simOperator.startsWith("46002")
                    || simOperator.startsWith("46007") || simOperator.startsWith("46020")) {
                return ChinaOperator.CMCC;
            } else if (simOperator.startsWith("46003") || simOperator.startsWith("46005")) {
                return ChinaOperator.CTL;
            } else if (simOperator.startsWith("46001") || simOperator.startsWith("46006")) {
                return ChinaOperator.UNICOM;
            } else {
                return ChinaOperator.UNKNOWN;
            }
        }
        return ChinaOperator.UNKNOWN;
    }

    private static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator code can be empty when no SIM is ready.
        String simOperator = tm.getSimOperator();
        return simOperator;
    }

    /**
     * Newer Android versions report 02:00:00:00:00:00 instead of the real Wi-Fi MAC, so that value
     * is treated as missing.
     */
    public static boolean isValidMac(String macStr) {
        return !TextUtils.isEmpty(macStr)
                && !macStr.equalsIgnoreCase("02:00:00:00:00:00");
    }

}
