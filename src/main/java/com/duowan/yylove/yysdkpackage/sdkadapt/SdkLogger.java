package com.duowan.yylove.yysdkpackage.sdkadapt;

import com.duowan.cydemex.common.log.MLog;
import com.bratevik.report.ILog;

/**
 * Adapts the bratevik ILog to MLog, so each protocol log level goes to the MLog method of the same
 * name.
 */
public class SdkLogger implements ILog {
    @Override
    public void debug(String tag, String msg) {
        MLog.debug(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        MLog.error(tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        MLog.error(tag, msg, throwable);
    }

    @Override
    public void info(String tag, String msg) {
        MLog.info(tag, msg);
    }

    @Override
    public void verbose(String tag, String msg) {
        MLog.verbose(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        MLog.warn(tag, msg);
    }
}
