/*
 * Gathers facts about the app and the device for the push SDK: vendor keys from the manifest
 * meta-data, which vendor services can be used, which process is running, and the app key and
 * tickets the app may set at runtime. The runtime values are volatile statics, so a value set on
 * one thread is seen by readers on other threads. Meta-data reads all go through metaData, which
 * returns an empty bundle when reading fails, so a missing key gives null, 0 or false rather than
 * an exception.
 */
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.yy.pushsvc.PushDBHelper;

import java.io.IOException;
import java.util.List;

/**
 * Facts about the app and the device for the push SDK.
 */
public class AppPackageUtil {

    /** The radio technology of the mobile network (TelephonyManager.NETWORK_TYPE_*), -1 unknown. */
    public static int getCurrentSimType(Context context) {
        // Without the phone-state permission, getNetworkType can throw SecurityException. That
        // case and a missing telephony service both give -1.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? -1 : tm.getNetworkType();
        } catch (SecurityException e) {
            return -1;
        }
    }

    /**
     * 0 means not set, and getAppKey then falls back to the manifest.
     */
    private static volatile int sAppKey;
    /**
     * The tickets are kept as the Base64 text the app set and are decoded on every read.
     */
    private static volatile String sAuthUniTicket;
    private static volatile String sRegUniTicket;

    /** The manifest meta-data of the app, empty when it can't be read. */
    private static Bundle metaData(Context context) {
        try {
            // The metaData field is filled only because GET_META_DATA is asked for. When the app
            // has no meta-data, the field is null and an empty bundle is used instead.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? new Bundle() : info.metaData;
        } catch (Exception e) {
            return new Bundle();
        }
    }

    private static String metaString(Context context, String name) {
        // Meta-data keeps the type the manifest gives it, so a value written as digits, such as
        // 12345, arrives as an Integer; String.valueOf turns it back into "12345".
        Object value = metaData(context).get(name);
        return value == null ? null : String.valueOf(value);
    }

    /** The push app key: the one set by the app, else the manifest's "PUSH_APPID". */
    public static int getAppKey(Context context) {
        // A key set at runtime wins; setAppKey(0) goes back to the manifest value.
        if (sAppKey != 0) {
            return sAppKey;
        }
        // getInt returns 0 when the key is missing or stored as a type other than int, such as a
        // string.
        return metaData(context).getInt("PUSH_APPID", 0);
    }

    public static void setAppKey(int appKey) {
        sAppKey = appKey;
    }

    public static void setPushAuthUniTicket(String b64StrTicket) {
        sAuthUniTicket = b64StrTicket;
    }

    public static void setPsetPushRegUniTicket(String b64StrTicket) {
        sRegUniTicket = b64StrTicket;
    }

    public static byte[] getRegisterTicket(Context context) {
        // Returns null when no ticket was set. Base64.decode throws IllegalArgumentException for
        // text that is not valid Base64.
        return sRegUniTicket == null ? null : Base64.decode(sRegUniTicket, Base64.DEFAULT);
    }

    public static byte[] getAccountTicket(Context context) {
        return sAuthUniTicket == null ? null : Base64.decode(sAuthUniTicket, Base64.DEFAULT);
    }

    /** Reads the vendor channels' keys once, so a missing key shows in the log at init. */
    public static void getThirdPartyParam(Context context) {
        PushLog.inst().log("AppPackageUtil.getThirdPartyParam jiguang=" + getJiGuangAppKey(context) + ", getui=" + getGetuiAppId(context)
                + ", oppo=" + getOpushAppkey(context) + ", meizu=" + getMeizuPushAppId(context));
    }

    public static String getJiGuangAppKey(Context context) {
        return metaString(context, "JPUSH_APPKEY");
    }

    public static String getGetuiAppId(Context context) {
        return metaString(context, "PUSH_APPID_GETUI");
    }

    public static String getOpushAppkey(Context context) {
        return metaString(context, "OPUSH_APPKEY");
    }

    public static String getOpushAppSecret(Context context) {
        return metaString(context, "OPUSH_APPSECRET");
    }

    public static String getMeizuPushAppId(Context context) {
        return metaString(context, "MEIZU_APPID");
    }

    public static String getMeizuPushAppKey(Context context) {
        return metaString(context, "MEIZU_APPKEY");
    }

    public static String getPushEfoxAppId(Context context) {
        return metaString(context, "PUSH_EFOX_APPID");
    }

    /** "on" unless the channel was switched off. */
    public static String getChannelSwitch(String channel, PushDBHelper helper) {
        // A null helper counts as "on"; otherwise the switch stored in the database is used.
        return helper == null ? "on" : helper.getChannelSwitch(channel);
    }

    public static boolean isLimitRegisterJiGuangPush(Context context) {
        return metaData(context).getBoolean("PUSH_LIMIT_JIGUANG", false);
    }

    public static boolean isRegGetui(Context context, PushDBHelper helper) {
        // Only an explicit "off" disables GeTui; any other value, including null, leaves it on.
        return !"off".equals(getChannelSwitch("getui", helper));
    }

    private static boolean isInstalled(Context context, String packageName) {
        // getPackageInfo throws when the package is absent, and every exception here counts as not
        // installed.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSupportHms(Context context) {
        return isInstalled(context, "com.huawei.hwid");
    }

    public static boolean isSupportOpush(Context context) {
        // Needs both the OPPO app key in the manifest and one of the two service packages
        // installed.
        return getOpushAppkey(context) != null && (isInstalled(context, "com.heytap.mcs") || isInstalled(context, "com.coloros.mcs"));
    }

    public static boolean isSupportMeizuPush(Context context) {
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER) && getMeizuPushAppId(context) != null;
    }

    public static boolean isSupportVivoPush(Context context) {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiUi() throws IOException {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getEmuiVersion() {
        return Build.DISPLAY;
    }

    private static String processName(Context context) {
        // Finds this process's name by matching its pid among the running processes. When the list
        // is unavailable, it falls back to the package name, so isMainProcess then returns true.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        // The main process is named after the package, while secondary processes add a ":name"
        // suffix, which the two checks below match.
        return context.getPackageName().equals(processName(context));
    }

    public static boolean isChannelServiceProcess(Context context) {
        return processName(context).endsWith(":channel");
    }

    public static boolean isGtServiceProcess(Context context) {
        return processName(context).endsWith(":pushservice");
    }

    /** 1 when a service of this name runs in the package, else 0. */
    public static int isSvcRunning(Context context, String packageName, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. Both the package and the class name
        // must match.
        List<ActivityManager.RunningServiceInfo> list = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (list != null) {
            for (ActivityManager.RunningServiceInfo info : list) {
                if (packageName.equals(info.service.getPackageName()) && serviceName.equals(info.service.getClassName())) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /** 1 foreground, 0 background, as AppStateTracker sees the app. */
    public static int getAppRunningStatus(Context context) {
        // Inverts the tracker's code: a tracker state of 0 gives 1, and any other state gives 0.
        return AppStateTracker.getCurrentState() == 0 ? 1 : 0;
    }

    public static String getAppVersion(Context context) {
        try {
            // Gives "" when the package info can't be read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        return "";
    }

    public static String getDeviceIDFromMobile(Context context) {
        // The ANDROID_ID value from the system's secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
