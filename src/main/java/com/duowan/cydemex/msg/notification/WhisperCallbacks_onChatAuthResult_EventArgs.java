package com.duowan.cydemex.msg.notification;

/**
 * The answer to whether this user may whisper to toUid: reasonCode 2 means the peer left the
 * channel.
 */
public class WhisperCallbacks_onChatAuthResult_EventArgs {
    public final long toUid;
    public final int reasonCode;

    public WhisperCallbacks_onChatAuthResult_EventArgs(long toUid, int reasonCode) {
        this.toUid = toUid;
        this.reasonCode = reasonCode;
    }
}
