/*
 * Backs the services.Logger interface with the app's static log utility, first recording each call
 * and its arguments with LogInjectManager. Every method then forwards its tag, message, arguments
 * and Throwable unchanged.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import services.Logger;

/**
 * YY日志服务
 *
 */
public class YYLoggerService extends Logger {

    @Override
    public void debug(String tag, String msg, Object... args) {
        LogInjectManager.info("Inject_YYLoggerService", "debug", tag, msg, args);

        com.yy.mobile.util.log.Logger.debug(tag, msg, args);
    }

    @Override
    public void error(String tag, String msg, Throwable t, Object... args) {
        LogInjectManager.info("Inject_YYLoggerService", "error", tag, msg, t, args);

        // The exception travels apart from the format arguments, so the log utility receives it as
        // a Throwable.
        com.yy.mobile.util.log.Logger.error(tag, msg, t, args);
    }

    @Override
    public void info(String tag, String msg, Object... args) {
        LogInjectManager.info("Inject_YYLoggerService", "error", tag, msg, args);

        com.yy.mobile.util.log.Logger.info(tag, msg, args);
    }

    @Override
    public void warn(String tag, String msg, Object... args) {
        LogInjectManager.info("Inject_YYLoggerService", "info", tag, msg, args);

        com.yy.mobile.util.log.Logger.warn(tag, msg, args);
    }

    @Override
    public boolean isDebugEnabled() {
        LogInjectManager.info("Inject_YYLoggerService", "isDebug");

        // Reports the app logger's own flag; this class keeps no level state.
        return com.yy.mobile.util.log.Logger.isDebugEnabled();
    }

    @Override
    public void verbose(String tag, String msg, Object... args) {
        LogInjectManager.info("Inject_YYLoggerService", "warn", tag, msg, args);
        com.yy.mobile.util.log.Logger.verbose(tag, msg, args);
    }
}
