package com.yy.pushsvc.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Facts about the app and the device for the push SDK.
 */
public class AppPackageUtil {

    /** The radio technology of the mobile network (TelephonyManager.NETWORK_TYPE_*), -1 unknown. */
    public static int getCurrentSimType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? -1 : tm.getNetworkType();
        } catch (SecurityException e) {
            return -1;
        }
    }
}
