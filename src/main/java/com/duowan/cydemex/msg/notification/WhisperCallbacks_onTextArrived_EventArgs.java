package com.duowan.cydemex.msg.notification;

import com.duowan.cydemex.msg.bean.ImMessage;

/**
 * A whisper text of the chat with uid arrived or was sent.
 */
public class WhisperCallbacks_onTextArrived_EventArgs {
    public final long uid;
    public final ImMessage msg;

    public WhisperCallbacks_onTextArrived_EventArgs(long uid, ImMessage msg) {
        this.uid = uid;
        this.msg = msg;
    }
}
