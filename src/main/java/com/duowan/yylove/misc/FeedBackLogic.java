package com.duowan.yylove.misc;

import com.duowan.cydemex.common.log.MLog;

import nativemap.java.NativeMapModel;

/**
 * Sends the user's feedback through the native core.
 */
public class FeedBackLogic {
    private static final String TAG = "FeedBackLogic";

    /** withLog marks feedback that the app's log files go with; the core sends those it keeps. */
    public static void sendFeedback(String content, boolean withLog) {
        MLog.info(TAG, "sendFeedback withLog: %b", withLog);
        NativeMapModel.sendFeedback(content);
    }
}
