/*
 * Stand-in for the app-info helper of the YY Android library: the app's version as the package
 * manager gives it, and whether it is a snapshot (development) build.
 */
package com.yy.androidlib.util.appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtil {

    /** The versionName of the app, or "" when the package manager does not know it. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A snapshot build is one whose version name says SNAPSHOT. */
    public static boolean isSnapShot(Context context) {
        return getAppVersion(context).toUpperCase().contains("SNAPSHOT");
    }
}
