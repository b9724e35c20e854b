/*
 * Stand-in for the packing base of the YY protocol SDK: values are packed little-endian in the
 * order they are pushed (ints as 4 bytes, longs as 8, byte strings and strings with a 2-byte
 * length before them, collections with a 4-byte count) and popped back in the same order.
 */
package com.bratevik.base;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class Marshallable {

    private ByteBuffer mBuffer = newBuffer(64);

    private static ByteBuffer newBuffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void room(int n) {
        if (mBuffer.remaining() < n) {
            ByteBuffer bigger = newBuffer(Math.max(mBuffer.capacity() * 2, mBuffer.position() + n));
            mBuffer.flip();
            bigger.put(mBuffer);
            mBuffer = bigger;
        }
    }

    public byte[] marshall() {
        byte[] out = new byte[mBuffer.position()];
        System.arraycopy(mBuffer.array(), 0, out, 0, out.length);
        mBuffer = newBuffer(64);
        return out;
    }

    public void unmarshall(byte[] data) {
        mBuffer = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void pushBool(boolean v) {
        room(1);
        mBuffer.put((byte) (v ? 1 : 0));
    }

    public void pushByte(byte v) {
        room(1);
        mBuffer.put(v);
    }

    public void pushShort(int v) {
        room(2);
        mBuffer.putShort((short) v);
    }

    public void pushInt(int v) {
        room(4);
        mBuffer.putInt(v);
    }

    /** A uid or id that the protocol carries in 4 bytes. */
    public void pushInt(long v) {
        pushInt((int) v);
    }

    public void pushInt64(long v) {
        room(8);
        mBuffer.putLong(v);
    }

    public void pushFloat(float v) {
        pushInt(Float.floatToIntBits(v));
    }

    public void pushBytes(byte[] v) {
        int n = v == null ? 0 : v.length;
        pushShort(n);
        room(n);
        if (n > 0) {
            mBuffer.put(v);
        }
    }

    public void pushString16(String v) {
        pushBytes(v == null ? null : v.getBytes(StandardCharsets.UTF_8));
    }

    public boolean popBool() {
        return mBuffer.get() != 0;
    }

    public byte popByte() {
        return mBuffer.get();
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    /** A 4-byte unsigned id read into a long. */
    public long popUInt() {
        return mBuffer.getInt() & 0xffffffffL;
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public float popFloat() {
        return Float.intBitsToFloat(popInt());
    }

    public byte[] popBytes() {
        byte[] v = new byte[popShort() & 0xffff];
        mBuffer.get(v);
        return v;
    }

    public String popString16() {
        return new String(popBytes(), StandardCharsets.UTF_8);
    }

    public boolean hasMore() {
        return mBuffer.hasRemaining();
    }
}
