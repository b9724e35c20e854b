package com.yy.mobile.yyprotocol.core;

import com.duowan.cydemex.publess.yyprotocol.core.ByteString;

import java.util.Arrays;

/**
 * Stand-in for the YY mobile protocol core's packet reader: the body of a packet, after its
 * header (ProtocolHeaderReader.HEADER_SIZE bytes), as the ByteString a message reads itself from.
 */
public class ProtocolReader extends ByteString {
    public ProtocolReader(byte[] packet) {
        super(packet == null || packet.length < ProtocolHeaderReader.HEADER_SIZE ? new byte[0]
                : Arrays.copyOfRange(packet, ProtocolHeaderReader.HEADER_SIZE, packet.length));
    }
}
