// Stand-in for the platform SDK's device-identity helper (com.yy.mobile.util): the ids a gift report
// carries. Apps may read no IMEI or MAC on current Android, so the device's ANDROID_ID stands for the
// first and the platform's "unavailable" address for the second.
package com.yy.mobile.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoUtil {

    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
