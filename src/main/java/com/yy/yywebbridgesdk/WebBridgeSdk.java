/*
 * Stores the SDK's app id and an optional log writer once; later init calls are ignored, and
 * getAppId returns an empty string until init has run.
 */
package com.yy.yywebbridgesdk;

import com.yy.yywebbridgesdk.utils.log.Logger;

public class WebBridgeSdk {

    private static boolean mInit = false;
    private static String mAppId = "";

    public static synchronized void init(String appId, Logger.LogWriter writer) {
        if (mInit) {
            return;
        }
        mInit = true;
        mAppId = appId;
        if (writer != null) {
            Logger.addLogWriter(writer);
        }
    }

    public static String getAppId() {
        return mAppId;
    }
}
