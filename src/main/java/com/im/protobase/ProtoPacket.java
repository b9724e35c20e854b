package com.im.protobase;

/**
 * A packet of the IM protocol: its subclasses push their fields before calling marshall() and pop
 * them after calling unmarshall(...), in the same order.
 */
public class ProtoPacket extends Marshallable {
}
