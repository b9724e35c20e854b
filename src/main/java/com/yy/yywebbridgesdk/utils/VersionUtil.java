/*
 * Reads the running app's package info by its own package name, giving the version name wrapped in
 * Ver and the version code. A package that cannot be found yields an empty name and a code of 0
 * instead of an exception.
 */
package com.yy.yywebbridgesdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version, read from its package info.
 */
public class VersionUtil {

    private static final String SNAPSHOT = "-SNAPSHOT";

    public static class Ver {
        private final String versionName;

        public Ver(String versionName) {
            // Null becomes empty, so the methods below never need a null check.
            this.versionName = versionName == null ? "" : versionName;
        }

        public String getVersionNameWithoutSnapshot() {
            // Only one trailing -SNAPSHOT is removed, so 1.2.0-SNAPSHOT gives 1.2.0. Names without
            // it come back unchanged.
            return versionName.endsWith(SNAPSHOT)
                    ? versionName.substring(0, versionName.length() - SNAPSHOT.length()) : versionName;
        }

        @Override
        public String toString() {
            return versionName;
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Ver getLocalVer(Context context) {
        PackageInfo info = packageInfo(context);
        return new Ver(info == null ? null : info.versionName);
    }

    /** The build number is the version code of the package. */
    public static int getSvnBuildVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
