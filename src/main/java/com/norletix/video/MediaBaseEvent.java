/*
 * Decodes a packet whose data, after the part the base class reads, continues with an int event
 * type that eventType() returns.
 */
package com.norletix.video;

import com.bratevik.base.ProtoPacket;

public class MediaBaseEvent extends ProtoPacket {
    public int mEvtType;

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mEvtType = popInt();
    }

    public int eventType() {
        return mEvtType;
    }
}
