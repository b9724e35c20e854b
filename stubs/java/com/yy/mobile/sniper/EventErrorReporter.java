// Stand-in for the sniper event runtime's com.yy.mobile.sniper.EventErrorReporter, which no registry
// serves: logs a handler that threw while consuming an event.
package com.yy.mobile.sniper;

public class EventErrorReporter {

    public static void report(Object target, String method, Object event, Throwable t) {
        SniperLog.logError(target, method, event, t);
    }
}
