/*
 * Each level method reads the logger once into a local and builds the tag and message with tagOf
 * and format. It hands them to that logger or, while none is set, to MLog with a fixed "%s"
 * format, so the finished message is never parsed as a format a second time.
 */
package com.duowan.mobile.utils;

import com.bratevik.report.ILog;
import com.duowan.cydemex.common.log.MLog;

/**
 * Log of the media and channel code. The tag is the caller (its class name) or a string; the
 * message is a format filled with the args. Lines go to the registered ILog, or to MLog while
 * none is registered.
 */
public class YLog {

    /**
     * Volatile so a logger registered on one thread is seen by logging threads; null routes lines
     * to MLog.
     */
    private static volatile ILog sLogger;

    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }

    /**
     * A null tag gives "YLog"; any other non-String gives its class's simple name, so a
     * BizModelManager instance gives "BizModelManager".
     */
    static String tagOf(Object tag) {
        if (tag == null) {
            return "YLog";
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        // With no args the format is logged as is, so a message holding a bare % never goes
        // through String.format.
        if (args == null || args.length == 0) {
            return format;
        }
        // A format that does not fit its args, such as "%d" with a String, throws here; the raw
        // format is logged instead of losing the line.
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static void verbose(Object tag, String format, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.verbose(tagOf(tag), format(format, args));
        } else {
            MLog.verbose(tagOf(tag), "%s", format(format, args));
        }
    }

    public static void debug(Object tag, String format, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.debug(tagOf(tag), format(format, args));
        } else {
            MLog.debug(tagOf(tag), "%s", format(format, args));
        }
    }

    public static void info(Object tag, String format, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.info(tagOf(tag), format(format, args));
        } else {
            MLog.info(tagOf(tag), "%s", format(format, args));
        }
    }

    public static void warn(Object tag, String format, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.warn(tagOf(tag), format(format, args));
        } else {
            MLog.warn(tagOf(tag), "%s", format(format, args));
        }
    }

    public static void error(Object tag, String format, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.error(tagOf(tag), format(format, args));
        } else {
            MLog.error(tagOf(tag), "%s", format(format, args));
        }
    }
}
