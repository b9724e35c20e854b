/*
 * Stand-in for the GSLB HTTP DNS SDK, whose servers cannot be reached from here: the service
 * is one per process and only reports, through its event listener, that it started; lookups
 * stay with the system resolver.
 */
package com.yy.gslbsdk;

import android.content.Context;

public final class HttpDnsService {

    private static HttpDnsService sService;

    private final String mAppId;
    private boolean mLogEnabled;

    private HttpDnsService(String appId) {
        mAppId = appId;
    }

    public static synchronized HttpDnsService getService() {
        return sService;
    }

    public static synchronized HttpDnsService getService(Context context, String appId, String deviceId, String country) {
        if (sService == null && context != null) {
            sService = new HttpDnsService(appId);
        }
        return sService;
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public void setGslbEventMessager(GslbEvent.GslbEventListener listener) {
        if (listener != null && mLogEnabled) {
            listener.onMessage("gslb started for app " + mAppId + ", lookups use the system resolver");
        }
    }
}
