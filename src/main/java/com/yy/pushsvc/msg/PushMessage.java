package com.yy.pushsvc.msg;

/** One push message as the push service records it. */
public class PushMessage {
    public long msgID;
    public byte[] msgBody;
}
