/*
 * Static helpers that read device and package facts and return a fallback value instead of
 * throwing.
 */
package com.duowan.qa.ybug.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

public class BuildUtils {

    /**
     * Calls Build's declared static getString(String) through reflection to read a system
     * property; a missing method, refused access or null result all end in the catch and yield
     * def.
     */
    public static String getCpuAbi(String name, String def) {
        String result = def;
        try {
            Method method = Build.class.getDeclaredMethod("getString", new Class[]{String.class});
            method.setAccessible(true);
            result = method.invoke(null, new Object[]{name}).toString();
        } catch (Exception e) {
            result = def;
        }
        return result;
    }


    public static String getProcessName() {
        String line = null;
        try {
            int pid = android.os.Process.myPid();
            // cmdline holds the process name followed by NUL bytes, which trim strips because it
            // removes every char at or below a space. An empty file gives a null line and so a
            // null result.
            BufferedReader in = new BufferedReader(new FileReader(new File("/proc/" + pid + "/cmdline")));
            line = in.readLine();
            line = line.trim();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return line;
    }


    /**
     * Gives "unknown" on any failure, but a package without a versionName still yields null.
     */
    public static String getAppVersion(Context context) {
        String appVersion = "unknown";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Throwable t) {
        }

        return appVersion;
    }

    public static ApplicationInfo getApplicationInfo(final Context context, String packageName) {
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ai = null;
        }
        return ai;
    }

}
