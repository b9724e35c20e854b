/*
 * Forwards each media framework ILog call to the MLog method of the same level, passing tag,
 * message and any Throwable unchanged. It does the same work as YVideoLibLogger, and SdkAdapter
 * registers both with YMFLog.
 */
package com.duowan.yylove.yysdkpackage.sdkadapt;

import com.duowan.cydemex.common.log.MLog;
import com.yy.mediaframework.utils.ILog;

public class YVideoPlayerLogger implements ILog{
    @Override
    public void debug(String tag, String msg) {
        MLog.debug(tag,msg);
    }

    @Override
    public void error(String tag, String msg) {
        MLog.error(tag,msg);
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        MLog.error(tag,msg,throwable);
    }

    @Override
    public void info(String tag, String msg) {
        MLog.info(tag,msg);
    }

    @Override
    public void verbose(String tag, String msg) {
        MLog.verbose(tag,msg);
    }

    @Override
    public void warn(String tag, String msg) {
        MLog.warn(tag,msg);
    }
}
