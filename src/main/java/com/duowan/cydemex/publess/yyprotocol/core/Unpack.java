package com.duowan.cydemex.publess.yyprotocol.core;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads what a Pack wrote, in the order it was written. Reading past the end throws
 * UnpackException.
 */
public class Unpack {

    private final ByteBuffer buffer;

    public Unpack(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The bytes not yet read. */
    public int size() {
        return buffer.remaining();
    }

    public Uint8 popUint8() {
        try {
            return new Uint8(buffer.get());
        } catch (BufferUnderflowException e) {
            throw new UnpackException(e);
        }
    }

    public Uint16 popUint16() {
        try {
            return new Uint16(buffer.getShort());
        } catch (BufferUnderflowException e) {
            throw new UnpackException(e);
        }
    }

    public Uint32 popUint32() {
        try {
            return new Uint32(buffer.getInt());
        } catch (BufferUnderflowException e) {
            throw new UnpackException(e);
        }
    }

    public Int64 popInt64() {
        try {
            return new Int64(buffer.getLong());
        } catch (BufferUnderflowException e) {
            throw new UnpackException(e);
        }
    }

    /** Reads past a 32-bit field whose value is not needed. */
    public void skipInt() {
        popUint32();
    }

    /** Reads past a one-byte field whose value is not needed. */
    public void skipByte() {
        popUint8();
    }

    public boolean popBoolean() {
        try {
            return buffer.get() == 1;
        } catch (BufferUnderflowException e) {
            throw new UnpackException(e);
        }
    }

    public String popString() {
        return new String(popBytes(), StandardCharsets.UTF_8);
    }

    /** A string behind a 16-bit length, as popString reads it. */
    public String popString16() {
        return popString();
    }

    public byte[] popBytes() {
        return popBytes(popUint16().intValue());
    }

    public byte[] popBytesUint32() {
        return popBytes(popUint32().intValue());
    }

    private byte[] popBytes(int length) {
        if (length < 0 || length > buffer.remaining()) {
            throw new UnpackException("length " + length + " past the " + buffer.remaining() + " bytes left");
        }
        byte[] out = new byte[length];
        buffer.get(out);
        return out;
    }

    public <T extends Marshallable> T popMarshallable(T value) {
        value.unmarshall(this);
        return value;
    }
}
