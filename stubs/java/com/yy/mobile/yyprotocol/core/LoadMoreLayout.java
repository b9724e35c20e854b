package com.yy.mobile.yyprotocol.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the YY mobile protocol core's unpacker (scrambled name): reads little-endian
 * fields in order; a string is a 16-bit length and its UTF-8 bytes.
 */
public class LoadMoreLayout {
    private final ByteBuffer buffer;

    public LoadMoreLayout(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void skipInt() {
        buffer.getInt();
    }

    public void skipByte() {
        buffer.get();
    }

    public String popString() {
        byte[] b = new byte[buffer.getShort() & 0xffff];
        buffer.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
