/*
 * Logger appender that suffixes each message with its tag and forwards it to an SdkAppender.
 */
package com.duowan.cydemex;

import com.yy.androidlib.util.logging.Logger;
import com.yy.sdk.SdkAppender;

public class MakeFriendsAppender implements Logger.Appender {

    private final SdkAppender mSdkAppender;

    public MakeFriendsAppender(String appName) {
        SdkAppender.init(appName);
        mSdkAppender = new SdkAppender();
    }

    @Override
    public void write(Logger.Level level, Object tag, String msg) {
        // Example: message "joined" with tag "Room" becomes "joined(C:Room)"; a non-String tag
        // gives its class's simple name instead.
        String logMsg = msg + "(C:" + getLogTagString(tag) + ")";
        mSdkAppender.write(level, tag, logMsg);
    }

    private String getLogTagString(Object logTag) {
        return logTag instanceof String ? ((String) logTag) : logTag.getClass().getSimpleName();
    }
}
