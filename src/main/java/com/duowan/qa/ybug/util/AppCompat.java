package com.duowan.qa.ybug.util;

import android.content.Context;
import android.os.Build;

/**
 * Each check needs both the running platform and the app's declared targetSdkVersion at or above
 * the level. A null context returns false instead of throwing.
 */
public class AppCompat {
    /**
     * @param context activity
     * @return true 如果版本 >= 6.0 and targetSdkVersion >= 23
     */
    public static boolean sdkversion23(Context context) {
        return context == null ? false : (Build.VERSION.SDK_INT >= 23 && context.getApplicationInfo().targetSdkVersion >= 23);
    }

    /**
     * @param context activity
     * @return true 如果版本 >= 7.0 and targetSdkVersion >= 24
     */
    public static boolean sdkversion24(Context context) {
        return context == null ? false : (Build.VERSION.SDK_INT >= 24 && context.getApplicationInfo().targetSdkVersion >= 24);
    }

    /**
     * @param context activity
     * @return true 如果版本 >= 8.0 and targetSdkVersion >= 26
     */
    public static boolean sdkversion26(Context context) {
        return context == null ? false : (Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26);
    }

}
