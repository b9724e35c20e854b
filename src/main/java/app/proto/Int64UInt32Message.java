/*
 * Carries one int64 and two uint32 values and converts them to and from protobuf nano wire bytes.
 * clear resets every field to zero, writeTo and computeSerializedSize omit zero fields in step
 * with each other, and mergeFrom reads tagged fields until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A compere as the key info carries it: uid in first, charm in second, signed channel in third.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 first (int64)
 *   2 second (uint32)
 *   3 third (uint32)
 * Fields at their defaults are not written.
 */
public final class Int64UInt32Message extends MessageNano {
    private static volatile Int64UInt32Message[] _emptyArray;

    public static Int64UInt32Message[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new Int64UInt32Message[0];
            }
        }
        return _emptyArray;
    }

    public long first;
    /**
     * These are uint32 on the wire but held in a signed int, so values above 2147483647 read back
     * negative; for example, 4294967295 appears as -1.
     */
    public int second;
    public int third;

    public Int64UInt32Message() {
        clear();
    }

    public Int64UInt32Message clear() {
        first = 0L;
        second = 0;
        third = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (first != 0L) output.writeInt64(1, first);
        // Zero is the default and is never written, so a reader cannot tell an explicit zero from
        // an absent field.
        if (second != 0) output.writeUInt32(2, second);
        if (third != 0) output.writeUInt32(3, third);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (first != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, first);
        if (second != 0) size += CodedOutputByteBufferNano.computeUInt32Size(2, second);
        if (third != 0) size += CodedOutputByteBufferNano.computeUInt32Size(3, third);
        return size;
    }

    @Override
    public Int64UInt32Message mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints: field number times 8 plus
                // wire type 0.
                case 8: {
                    // A value read overwrites the field, while fields absent from the input keep
                    // their current values, so call clear first for a fresh parse.
                    first = input.readInt64();
                    break;
                }
                case 16: {
                    second = input.readUInt32();
                    break;
                }
                case 24: {
                    third = input.readUInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
