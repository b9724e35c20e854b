package com.im.protobase;

/**
 * A request to the IM service, sent under its module and request type. The defaults (module
 * 10001, type -1) mark a request that names neither, which the sender refuses.
 */
public class ProtoReq extends ProtoPacket {

    public int modType() {
        return 10001;
    }

    public int reqType() {
        return -1;
    }
}
