package com.duowan.yylove.msg.model.event;

/**
 * The send state of message sn changed (Message.MsgStatus, -1 when the send timed out).
 */
public class ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs {
    public final long sn;
    public final int status;

    public ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs(long sn, int status) {
        this.sn = sn;
        this.status = status;
    }
}
