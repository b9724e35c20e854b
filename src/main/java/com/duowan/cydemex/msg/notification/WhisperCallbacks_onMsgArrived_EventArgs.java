package com.duowan.cydemex.msg.notification;

import com.duowan.cydemex.msg.bean.ImMessage;

/**
 * A whisper message arrived: the unread whisper count now, and the message (null when only the
 * count is refreshed).
 */
public class WhisperCallbacks_onMsgArrived_EventArgs {
    public final int unReadCount;
    public final ImMessage msg;

    public WhisperCallbacks_onMsgArrived_EventArgs(int unReadCount, ImMessage msg) {
        this.unReadCount = unReadCount;
        this.msg = msg;
    }
}
