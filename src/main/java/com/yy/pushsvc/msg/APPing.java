package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/** Heartbeat to the push server, message type 2: only the type. */
public class APPing extends Marshallable {

    public APPing() {
        setType(2);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        return super.marshall();
    }
}
