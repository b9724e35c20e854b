// Stand-in for the statistics SDK (com.yy.hiidostatis.api.WellatoSDK), which no registry serves:
// page visits are logged through android.util.Log instead of being reported to a statistics
// server, and the device ids are derived on this device.
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class WellatoSDK {

    private static final String TAG = "WellatoSDK";
    private static final WellatoSDK INSTANCE = new WellatoSDK();

    public enum PageActionReportOption {
        REPORT_ON_FUTURE_RESUME, DO_NOT_REPORT_ON_FUTURE_RESUME
    }

    public static WellatoSDK instance() {
        return INSTANCE;
    }

    public void onResume(long uid, Activity activity) {
        Log.d(TAG, "page resume " + activity.getClass().getSimpleName() + " uid=" + uid);
    }

    public void onPause(Activity activity, PageActionReportOption option) {
        Log.d(TAG, "page pause " + activity.getClass().getSimpleName() + " " + option);
    }

    /** The device's id for statistics: the platform's Android id. */
    public String getHdid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** No hardware address is handed out on this platform. */
    public String getMac(Context context) {
        return "";
    }
}
