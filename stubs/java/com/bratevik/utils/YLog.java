/*
 * Stand-in for the log of the YY protocol SDK (com.bratevik): the app registers the ILog that the
 * SDK's own lines go to. The stand-in SDK writes no lines of its own, so the logger is only kept.
 */
package com.bratevik.utils;

import com.bratevik.report.ILog;

public class YLog {

    private static volatile ILog sLogger;

    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }
}
