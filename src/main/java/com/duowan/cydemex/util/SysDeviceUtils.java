/*
 * Static helpers that read device, telephony and network facts from Android system services. Most
 * getters catch failures and fall back to a fixed value such as null, an empty string or
 * "unknown", while getIMSI does not catch and getCarrierName guards it. getMacAddress keeps a
 * non-null result in a static field. getCarrierName and getNetworkType turn raw telephony values
 * into a carrier label or a TNetworkType.
 */
package com.duowan.cydemex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.cydemex.util.NetworkUtils.TNetworkType;

import java.util.UUID;

/**
 * 与系统、网络设备有关的工具类
 */
public class SysDeviceUtils {
    public static final String TAG = "SysDeviceUtils";

    public static String getMacAddress(Context context) {
        String addr = null;
        // A cached non-null address is returned at once; while the cache is null the lookup runs
        // again on every call.
        if (mMacAddress != null) {
            addr = mMacAddress;
        } else {
            try {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // Without a Wi-Fi service null is returned and nothing is cached.
                if (wifi == null) {
                    return addr;
                }

                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    addr = info.getMacAddress();
                }

                mMacAddress = addr;
            } catch (Exception e) {
                Log.e(TAG, "exception on getMacAddr", e);
            }

            // Re-reading the field means an exception path returns whatever was cached before,
            // which on this branch is null.
            addr = mMacAddress;
        }

        return addr;
    }

    /**
     * 获取设备的唯一标识ID，失败时返回空串。
     */
    public static String getDeviceId(Context context) {

        String id = "";

        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            /**
             * 唯一的设备ID： GSM手机的 IMEI 和 CDMA手机的 MEID. Return null if device ID is not
             * available.
             */
            id = tm.getDeviceId();
            // Each source is accepted only when non-null and non-empty, tried in the order device
            // ID, SIM serial, then a derived UUID.
            if (id != null && !id.equals("")) {
                return id;
            }

            /**
             * SIM卡的序列号
             */
            id = tm.getSimSerialNumber();
            if (id != null && !id.equals("")) {
                return id;
            }

            /**
             * 如果上面都没有， 则由 ANDROID_ID 与 Wi-Fi MAC 地址生成一个 id
             */
            id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);

            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String strWifiMac = wm.getConnectionInfo().getMacAddress();
            // The two 32-bit hash codes are sign-extended into the UUID's high and low 64-bit
            // halves, so the same ANDROID_ID and MAC always give the same string.
            UUID deviceUuid = new UUID(id.hashCode(), strWifiMac.hashCode());
            id = deviceUuid.toString();
        } catch (Throwable e) {
            id = "";
            Log.e(TAG, "get device id failed!");
        }
        return id;
    }

    // 获取手机型号和厂商标志的函数,如果失败，返回unknown
    public static String getPhoneModelInfo() {
        String phoneInfo = "unknown";

        try {

            // Manufacturer and model are joined by one space, e.g. manufacturer A and model B give
            // "A B".
            phoneInfo = String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
        } catch (Exception e) {
            Log.e(TAG, "get phone model info failed!");
        }

        return phoneInfo;
    }

    /**
     * 判断是不是相应品牌的手机
     */
    public static boolean isPhoneBrand(String phoneBrand) {
        // Case-sensitive substring test over the combined manufacturer and model string, so a
        // model name that contains the brand text also matches.
        return getPhoneModelInfo().contains(phoneBrand);
    }

    // 获取操作系统版本的函数
    public static String getOsVersion() {
        String osInfo = "unknown";

        try {
            // The result is "Android " followed by the release string.
            osInfo = String.format("Android %s", Build.VERSION.RELEASE);
        } catch (Exception e) {
            Log.e(TAG, "get os version fail:" + e.getMessage());
        }

        return osInfo;
    }

    // 获取手机的imei
    public static String getIMEI(Context aContext) {
        String imei = "";
        try {
            final TelephonyManager tm = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // This can still be null when no device ID is available; the empty string survives
                // only when tm is null or an exception is thrown before the assignment.
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            Log.e(TAG, "exception on getIMEI", e);
        }

        return imei;
    }

    /**
     * Unlike the other getters, exceptions here are not caught and reach the caller;
     * getCarrierName catches them.
     */
    public static String getIMSI(Context aContext) {
        TelephonyManager telManager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telManager.getSubscriberId();
        return imsi;
    }

    public static String getCarrierName(Context aContext) {
        String carrierName = "";
        String ISP = null;
        try {
            ISP = getIMSI(aContext);
        } catch (Exception e) {
            Log.e(TAG, "exception on getCarrierName", e);
        }
        // A null or empty IMSI, including the null left by a caught exception, keeps the result an
        // empty string.
        if (!TextUtils.isEmpty(ISP)) {
            // Only the first five digits decide the label; for example an IMSI starting with 46002
            // takes the first branch, and any prefix not listed leaves the result empty.
            if ((ISP.startsWith("46000")) || (ISP.startsWith("46002")))
                carrierName = "中国移动";
            else if (ISP.startsWith("46001"))
                carrierName = "中国联通";
            else if (ISP.startsWith("46003"))
                carrierName = "中国电信";
        }

        return carrierName;
    }

    /**
     * 根据 networkInfo.getType() 区分 Wi-Fi 与移动网络，移动网络再根据 networkInfo.getSubtype()
     * 判定 2G/3G/4G；未知的子类型按子类型名称判断。
     *
     * @return 网络类型
     */
    public static TNetworkType getNetworkType(Context context) {
        TNetworkType netType = TNetworkType.Unknown;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net_info = null;
        try {
            // A failure here is logged and leaves net_info null, so the method returns Unknown.
            net_info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.e(TAG, "exception on get network info, ");
        }
        // No active or connected network leaves the result Unknown, as do connected types other
        // than Wi-Fi and mobile.
        if (net_info != null && net_info.isConnected()) {
            if (net_info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = TNetworkType.Wifi;
            } else if (net_info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String typeName = net_info.getSubtypeName();
                switch (net_info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_CDMA: // CDMA网络
                case TelephonyManager.NETWORK_TYPE_GPRS: // GPRS网络
                case TelephonyManager.NETWORK_TYPE_EDGE: // EDGE网络
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    netType = TNetworkType.Mobile2G;
                    break;

                case TelephonyManager.NETWORK_TYPE_UMTS: // UMTS网络
                case TelephonyManager.NETWORK_TYPE_HSDPA: // HSDPA网络
                case TelephonyManager.NETWORK_TYPE_HSUPA: // HSUPA网络
                case TelephonyManager.NETWORK_TYPE_HSPA: // HSPA网络
                case TelephonyManager.NETWORK_TYPE_EVDO_0: // EVDO网络
                case TelephonyManager.NETWORK_TYPE_EVDO_A: // EVDO网络
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    netType = TNetworkType.Mobile3G;
                    break;

                case TelephonyManager.NETWORK_TYPE_LTE: // LTE网络
                    netType = TNetworkType.Mobile4G;
                    break;

                // Subtypes not listed above, including the unknown subtype, fall back to the
                // subtype name: the three named 3G standards map to Mobile3G and every other name
                // to Mobile2G.
                default:
                    // 中国移动 联通 电信 三种3G制式
                    if (typeName.equalsIgnoreCase("TD-SCDMA") || typeName.equalsIgnoreCase("WCDMA")
                            || typeName.equalsIgnoreCase("CDMA2000")) {
                        netType = TNetworkType.Mobile3G;
                    } else {
                        netType = TNetworkType.Mobile2G;
                    }
                    break;
                }
            }
        }
        return netType;
    }

    // getMacAddress 的缓存结果
    private static String mMacAddress;
}
