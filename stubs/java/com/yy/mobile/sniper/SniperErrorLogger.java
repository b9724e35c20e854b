// Stand-in for the sniper event runtime's com.yy.mobile.sniper.SniperErrorLogger, which no registry
// serves: logs a handler that threw while consuming an event.
package com.yy.mobile.sniper;

public class SniperErrorLogger {

    public static void logError(Object target, String method, Object event, Throwable t) {
        SniperLog.logError(target, method, event, t);
    }

    public static void log(Object target, String method, Object event, Throwable t) {
        SniperLog.logError(target, method, event, t);
    }

    public static void report(Object target, String method, Object event, Throwable t) {
        SniperLog.logError(target, method, event, t);
    }
}
