package com.yy.pushsvc.msg;

/** One push message as the push service records it. */
public class PushMessage {
    public long msgID;
    /** What the message is for; HttpTaskMgr sends type 10000 as a log upload. */
    public int msgType;
    public byte[] msgBody;
}
