package com.yy.mobile.yyprotocol.core;

import java.util.Arrays;

/**
 * Stand-in for the YY mobile protocol core's packet reader: the body of a packet, after its
 * header (ProtocolHeaderReader.HEADER_SIZE bytes).
 */
public class ProtocolReader extends ToastUtil {
    public ProtocolReader(byte[] packet) {
        super(packet == null || packet.length < ProtocolHeaderReader.HEADER_SIZE ? new byte[0]
                : Arrays.copyOfRange(packet, ProtocolHeaderReader.HEADER_SIZE, packet.length));
    }
}
