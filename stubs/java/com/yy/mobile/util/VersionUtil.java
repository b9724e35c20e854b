// Stand-in for the platform SDK's version helper (com.yy.mobile.util): the app's version name, read
// from the package manager.
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
    private final String versionName;

    private VersionUtil(String versionName) {
        this.versionName = versionName;
    }

    public static VersionUtil from(Context context) {
        try {
            return new VersionUtil(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new VersionUtil("");
        }
    }

    public String getVersionName() {
        return versionName;
    }

    /** The app's version, as a problem report states it. */
    public static VersionUtil getVersionInfo(Context context) {
        return from(context);
    }

    @Override
    public String toString() {
        return versionName;
    }
}
