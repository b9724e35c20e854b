/*
 * Captures a one-time description of the device in its constructor: a brand:model:ABI string, OS
 * release and SDK level, carrier name and network type, default locale, UTC offset and screen
 * density. Values come from Build, TelephonyManager, Locale, TimeZone and the display metrics of
 * the given context. Telephony failures are printed and leave empty strings rather than stopping
 * construction.
 */
package com.duowan.qa.ybug.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInformation {
    Context mContext;

    private String model;
    private String cpu_type = "";
    // 操作系统
    private String os_name = "android";
    private String os_version;
    private int sdk_level;
    private String carrier;
    private String carrier_type;
    // 系统语言
    private String locale;
    private String time_zone;
    private boolean rooted;
    private int screen_dpi;
    private String screen_density;


    public DeviceInformation(Context context) {
        mContext = context;
        String brand = Build.BRAND;
        String model1 = Build.MODEL;
        // Falls back to "armeabi" when the reflective property read fails.
        String cpu_abi = BuildUtils.getCpuAbi("ro.product.cpu.abi", "armeabi");
        model = String.format("%s:%s:%s", brand, model1, cpu_abi);
        os_version = Build.VERSION.RELEASE;
        sdk_level = Build.VERSION.SDK_INT;
        carrier = getNetworkOperatorName();
        carrier_type = getNetworkType();
        // Locale.toString gives forms such as "en_US".
        locale = Locale.getDefault().toString();
        time_zone = getTimeZone();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // densityDpi is dots per inch and density is its ratio to 160, e.g. 480 dpi gives "3.0".
        int densityDPI = dm.densityDpi;
        screen_dpi = densityDPI;
        float density = dm.density;
        screen_density = String.valueOf(density);

    }

    /**
     * Formats the current offset with pattern "Z", e.g. "+0800", then inserts a colon after the
     * sign and hours to give "+08:00"; "-0530" becomes "-05:30".
     */
    public static String getTimeZone() {
        String timeZone = "";
        try {
            TimeZone tz = TimeZone.getDefault();
            Calendar cal = Calendar.getInstance(tz);
            Date dt = cal.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("Z", Locale.getDefault());
            timeZone = sdf.format(dt);
            timeZone = timeZone.substring(0, 3) + ":" + timeZone.substring(3, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeZone;
    }

    /**
     * Any exception here, such as a null manager, is caught and the name stays empty.
     */
    private String getNetworkOperatorName() {
        String operatorName = "";
        try {
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            operatorName = manager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return operatorName;
    }

    private String getNetworkType() {
        String networkType = "";
        try {
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            networkType = getNetworkType(manager.getNetworkType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    /**
     * Codes follow TelephonyManager's NETWORK_TYPE constants from 0 to 15; 0 and any higher code
     * give "UNKNOWN".
     */
    private static String getNetworkType(int networkType) {
        String strNetworkType = "UNKNOWN";
        // see TelephonyManager
        switch (networkType) {
            case 0:
                break;
            case 1:
                strNetworkType = "GPRS";
                break;
            case 2:
                strNetworkType = "EDGE";
                break;
            case 3:
                strNetworkType = "UMTS";
                break;
            case 4:
                strNetworkType = "CDMA";
                break;
            case 5:
                strNetworkType = "CDMA - EvDo rev. 0";
                break;
            case 6:
                strNetworkType = "CDMA - EvDo rev. A";
                break;
            case 7:
                strNetworkType = "CDMA - 1xRTT";
                break;
            case 8:
                strNetworkType = "HSDPA";
                break;
            case 9:
                strNetworkType = "HSUPA";
                break;
            case 10:
                strNetworkType = "HSPA";
                break;
            case 11:
                strNetworkType = "iDEN";
                break;
            case 12:
                strNetworkType = "CDMA - EvDo rev. B";
                break;
            case 13:
                strNetworkType = "LTE";
                break;
            case 14:
                strNetworkType = "CDMA - eHRPD";
                break;
            case 15:
                strNetworkType = "HSPA+";
                break;
            default:
                break;
        }
        return strNetworkType;
    }


    public void toStream() throws IOException {

    }

    @Override
    public String toString() {
        return super.toString() + " model: " + model + " osName: " + os_name + " osVersion: " + os_version;
    }
}
