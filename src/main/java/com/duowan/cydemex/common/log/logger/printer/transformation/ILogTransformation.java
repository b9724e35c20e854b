package com.duowan.cydemex.common.log.logger.printer.transformation;

/**
 * Transform the msg before really printer.
 */
public interface ILogTransformation {

    /**
     * Returns the whole text for one log call; tr may be null.
     */
    String log(final String tag, final long date, String logLevel, String threadInfo, Throwable tr, String msgFormat, Object... args);
}
