/*
 * Snapshots the host app's package name, label, version name and code, and debuggable state from
 * PackageManager when constructed; setters can later override the version fields. Each lookup
 * queries the app's own package, and if the package manager reports it missing, the lookup logs
 * and falls back to null, 0 or "release".
 */
package com.duowan.qa.ybug.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.SystemClock;
import android.util.Log;

import com.duowan.qa.ybug.config.PlatformOptions;

public class ApplicationInformation {
    /**
     * Captured once, when the class is first loaded, as milliseconds since boot.
     */
    private static Long realtime = SystemClock.elapsedRealtime();
    private static String TAG = "ApplicationInformation";
    private int invokeEvent;
    private String applicationName;
    private String executableId = "";
    private String executableName = "";
    private String mVersionName;
    private String releaseState;
    private String packageName;
    private int versionCode;
    private PlatformOptions platformOptions;

    public ApplicationInformation(Context context) {
        // Must be assigned first, because every lookup below queries by this field.
        packageName = context.getPackageName();
        applicationName = getApplicationName(context);
        mVersionName = getVersionName(context);
        versionCode = getVersionCode(context);
        releaseState = getReleaseState(context);
    }

    private String getApplicationName(Context context) {
        String name = null;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
            name = (String) pm.getApplicationLabel(ai);
        } catch (NameNotFoundException e) {
            Log.e(TAG, "Can't get app name");
        }
        return name;
    }

    private String getVersionName(Context context) {
        String name = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, 0);
            name = pi.versionName;
        } catch (NameNotFoundException e) {
            Log.e(TAG, "Can't get version name");
        }
        return name;
    }

    private int getVersionCode(Context context) {
        int code = 0;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, 0);
            code = pi.versionCode;
        } catch (NameNotFoundException e) {
            Log.e(TAG, "Can't get version code");
        }
        return code;
    }

    private String getReleaseState(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            // Bit test on the flags: any value with FLAG_DEBUGGABLE set reports debug.
            boolean isDebug = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            if (isDebug) {
                return BUILD_TYPE.DEBUG.BUILD_TUPE_STR;
            }

        } catch (NameNotFoundException e) {
            Log.e(TAG, "Can't get release state");
        }
        // Reached both for apps that are not debuggable and when the lookup fails.
        return BUILD_TYPE.RELEASE.BUILD_TUPE_STR;
    }

    public String getPackageName() {
        return this.packageName;
    }


    public void setInvokeEvent(int invokeEvent) {
        this.invokeEvent = invokeEvent;
    }

    public void setPlatformOptions(PlatformOptions platformOptions) {
        this.platformOptions = platformOptions;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.mVersionName = versionName;
    }

    @Override
    public String toString() {
        // super.toString() puts the class name and identity hash ahead of the fields.
        return super.toString() + " id: " + packageName + " name: " + applicationName + " versionName: " + mVersionName;
    }

    /**
     * Maps each build kind to the lowercase string that getReleaseState returns.
     */
    public enum BUILD_TYPE {
        DEBUG("debug"),
        RELEASE("release");
        private String BUILD_TUPE_STR;

        BUILD_TYPE(String buildType) {
            BUILD_TUPE_STR = buildType;

        }

    }


}
