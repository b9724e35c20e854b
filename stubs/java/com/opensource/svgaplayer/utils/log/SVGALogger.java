// Stand-in for the SVGA player library: holds the logger and whether the player logs at all.
package com.opensource.svgaplayer.utils.log;

public final class SVGALogger {
    public static final SVGALogger INSTANCE = new SVGALogger();
    /**
     * Null until injected here, so nothing logs; the library starts with a logcat logger.
     */
    private ILogger logger;
    private boolean logEnabled;

    private SVGALogger() {
    }

    public SVGALogger setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public SVGALogger injectSVGALoggerImp(ILogger logger) {
        this.logger = logger;
        return this;
    }

    public boolean isLogEnabled() { return logEnabled; }

    public ILogger getSVGALogger() { return logger; }

    public static void info(String tag, String msg) {
        if (INSTANCE.logEnabled && INSTANCE.logger != null) {
            INSTANCE.logger.info(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable error) {
        if (INSTANCE.logEnabled && INSTANCE.logger != null) {
            INSTANCE.logger.error(tag, msg, error);
        }
    }
}
