/*
 * Adapts the services.Logger interface to the app's static log utility. Each level method passes
 * its tag, message, arguments and any Throwable straight through, adding nothing of its own.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.yy.android.yyloveplaysdk.modelbase.services.LoggerService;

public final class LoggerServiceBase extends services.Logger {

    // The play SDK's logger levels, written to the app's log.
    @Override
    public boolean isDebug() {
        return com.yy.mobile.util.log.Logger.isDebugEnabled();
    }

    @Override
    public boolean isDebugEnabled() {
        // Goes through isDebug rather than the log utility, so both report the same flag, and an
        // override of isDebug would change both.
        return isDebug();
    }

    @Override
    public void debug(String tag, String message, Object... args) {
        com.yy.mobile.util.log.Logger.debug(tag, message, args);
    }

    @Override
    public void error(String tag, String message, Object... args) {
        com.yy.mobile.util.log.Logger.error(tag, message, args);
    }

    @Override
    public void error(String tag, String message, Throwable ex, Object... args) {
        // This overload keeps the exception apart from the format arguments.
        com.yy.mobile.util.log.Logger.error(tag, message, ex, args);
    }

    @Override
    public void warn(String tag, String message, Object... args) {
        com.yy.mobile.util.log.Logger.warn(tag, message, args);
    }

    @Override
    public void info(String tag, String message, Object... args) {
        com.yy.mobile.util.log.Logger.info(tag, message, args);
    }

    @Override
    public void verbose(String tag, String message, Object... args) {
        com.yy.mobile.util.log.Logger.verbose(tag, message, args);
    }
}
