package com.yy.mobile.yyprotocol.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the YY mobile protocol core's header reader: reads the packet header (length, uri,
 * result code) from the start of a packet, little-endian.
 */
public class ProtocolHeaderReader {
    public static final int HEADER_SIZE = 10;
    private final ByteBuffer buffer;

    public ProtocolHeaderReader(byte[] packet) {
        buffer = ByteBuffer.wrap(packet == null ? new byte[0] : packet).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int readInt() {
        return buffer.getInt();
    }

    public short readShort() {
        return buffer.getShort();
    }
}
