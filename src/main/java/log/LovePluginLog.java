/*
 * Static forwarders only: each call hands its tag and text to Logger, and the private constructor
 * keeps the class from being instantiated.
 */
package log;

import com.yy.mobile.util.log.Logger;

/** The love plugin's log calls, written through the app's logger. */
public final class LovePluginLog {
    private LovePluginLog() {
    }

    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        // Formatting happens here, so placeholders that don't match args throw at this call.
        Logger.info(tag, String.format(format, args));
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        Logger.errorWithThrowable(tag, msg, t);
    }
}
