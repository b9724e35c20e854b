/*
 * Abstract logger registered under LOGGER, with one method per level, each taking a tag, a message
 * and varargs, plus a debug-build check.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

public abstract class LoggerService extends BaseService {

    public abstract boolean isDebug();

    public abstract void debug(String tag, String message, Object... args);
    public abstract void error(String tag, String message, Object... args);
    /**
     * This error overload also carries a throwable before the varargs.
     */
    public abstract void error(String tag, String message, Throwable ex, Object... args);
    public abstract void warn(String tag, String message, Object... args);
    public abstract void info(String tag, String message, Object... args);
    public abstract void verbose(String tag, String message, Object... args);

    @Override
    public String getName() {
        return LOGGER_SERVICE;
    }
}
