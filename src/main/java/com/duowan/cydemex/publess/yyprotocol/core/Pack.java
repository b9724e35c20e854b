/*
 * Appends protocol fields to a growing little-endian ByteBuffer; callers chain push calls in the
 * order the reader will pop them, then take toBytes. Every push first reserves space through room,
 * which enlarges the buffer when needed, and push(Marshallable) lets a nested message write its
 * fields straight into this same buffer.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes a protocol message: little-endian numbers, strings and byte arrays behind a 16-bit
 * length (a 32-bit one for pushBytesUint32). Each push returns this Pack, so pushes chain.
 */
public class Pack {

    private ByteBuffer buffer = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);

    /**
     * Grows to the larger of double the capacity and exactly what is needed, copying the bytes
     * written so far: at capacity 128 and position 126, room(8) gives 256. Returns this so the
     * caller can go straight on to buffer.
     */
    private Pack room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + bytes))
                    .order(ByteOrder.LITTLE_ENDIAN);
            bigger.put(buffer.array(), 0, buffer.position());
            buffer = bigger;
        }
        return this;
    }

    public Pack push(Uint16 value) {
        room(2).buffer.putShort((short) value.intValue());
        return this;
    }

    public Pack push(Uint32 value) {
        room(4).buffer.putInt(value.intValue());
        return this;
    }

    public Pack push(Int64 value) {
        room(8).buffer.putLong(value.longValue());
        return this;
    }

    public Pack push(int value) {
        room(4).buffer.putInt(value);
        return this;
    }

    public Pack push(long value) {
        room(8).buffer.putLong(value);
        return this;
    }

    public Pack push(boolean value) {
        room(1).buffer.put(value ? (byte) 1 : (byte) 0);
        return this;
    }

    public Pack push(String value) {
        // A null string is written as length 0, which popString reads back as an empty string.
        return push(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
    }

    public Pack push(byte[] value) {
        room(2 + value.length).buffer.putShort((short) value.length);
        buffer.put(value);
        return this;
    }

    public Pack pushBytesUint32(byte[] value) {
        room(4 + value.length).buffer.putInt(value.length);
        buffer.put(value);
        return this;
    }

    public Pack push(Marshallable value) {
        value.marshall(this);
        return this;
    }

    public int size() {
        return buffer.position();
    }

    public byte[] toBytes() {
        byte[] out = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, out, 0, out.length);
        return out;
    }
}
