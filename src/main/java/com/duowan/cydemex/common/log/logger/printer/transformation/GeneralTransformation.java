/*
 * Builds one log line from a timestamp, level, tag, thread text and formatted message, and adds
 * the throwable's stack trace when one is given. The time comes from a DateFormater. A single
 * StringBuilder is reused across calls and emptied before each result is returned.
 */
package com.duowan.cydemex.common.log.logger.printer.transformation;

import android.util.Log;

import com.duowan.cydemex.common.log.logger.Utils;

/**
 * A transformation to get formated string.
 */
public class GeneralTransformation implements ILogTransformation {

    private DateFormater mDataFormat;
    private StringBuilder mStringBuilder = new StringBuilder();

    private static final String PID = String.valueOf(android.os.Process.myPid()) + "-";

    public GeneralTransformation(DateFormater manager) {
        if (manager == null) {
            mDataFormat = new DateFormater();
        } else {
            mDataFormat = manager;
        }
    }

    public GeneralTransformation() {
        this(null);
    }

    @Override
    public String log(final String tag, final long date, String logLevel, String threadInfo, Throwable tr, String msgFormat, Object... args) {
        if (mDataFormat == null) {
            return "";
        }

        // The line is laid out as time, space, level, space, then the tag with threadInfo directly
        // after it, then ": ", the message from Utils.createMessage, and a newline.
        mStringBuilder.append(mDataFormat.getDateAndTime(date)).append(" ").append(logLevel).append(" ").append(tag).append(threadInfo).append(": ")
                .append(Utils.createMessage(msgFormat, args)).append('\n');

        if (tr != null) {
            mStringBuilder.append(" Exception occurs at ").append(Log.getStackTraceString(tr)).append('\n');
        }

        final String result = mStringBuilder.toString();

        // reset the builder for reuse.
        mStringBuilder.delete(0, mStringBuilder.length());
        return result;
    }

}
