// Stand-in for the sniper event runtime's error log (com.yy.mobile.sniper.SniperLog), which no
// registry serves: logs a handler that threw while consuming an event.
package com.yy.mobile.sniper;

import android.util.Log;

public class SniperLog {

    public static void logError(Object target, String method, Object event, Throwable t) {
        Log.e("Sniper", target + "." + method + "(" + event + ") failed", t);
    }

    public static void log(Object target, String method, Object event, Throwable t) {
        logError(target, method, event, t);
    }

    public static void error(Object target, String method, Object event, Throwable t) {
        logError(target, method, event, t);
    }

    public static void logException(Object target, String method, Object event, Throwable t) {
        logError(target, method, event, t);
    }

    public static void reportError(Object target, String method, Object event, Throwable t) {
        logError(target, method, event, t);
    }
}
