package com.im.protobase;

/**
 * An event from the IM service, told apart by its module and event type. The defaults (module
 * 10001, type -1) mark an event that names neither.
 */
public class ProtoEvent extends ProtoPacket {

    public int modType() {
        return 10001;
    }

    public int eventType() {
        return -1;
    }
}
