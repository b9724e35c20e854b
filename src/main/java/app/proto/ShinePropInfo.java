/*
 * Holds three int64 values for a gift and converts them to and from protobuf nano wire bytes, each
 * written as a varint field only when it is non-zero. computeSerializedSize repeats writeTo's zero
 * checks so the sizes match, and mergeFrom assigns each field by its tag, with the last value
 * winning.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The gift of a shine notice.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 propId (int64)
 *   2 propCount (int64)
 *   3 propValue (int64)
 * Fields at their defaults are not written.
 */
public final class ShinePropInfo extends MessageNano {
    private static volatile ShinePropInfo[] _emptyArray;

    public static ShinePropInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ShinePropInfo[0];
            }
        }
        return _emptyArray;
    }

    public long propId;
    public long propCount;
    public long propValue;

    public ShinePropInfo() {
        clear();
    }

    /**
     * All three fields reset to zero, the value writeTo omits, so a cleared instance has an empty
     * encoding. cachedSize -1 marks the size as not yet computed.
     */
    public ShinePropInfo clear() {
        propId = 0L;
        propCount = 0L;
        propValue = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (propId != 0L) output.writeInt64(1, propId);
        if (propCount != 0L) output.writeInt64(2, propCount);
        if (propValue != 0L) output.writeInt64(3, propValue);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Worked size: propId 5, propCount 1 and propValue 0 give 2 + 2 + 0 = 4 bytes, one tag
        // byte and one varint byte for each non-zero field.
        if (propId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, propId);
        if (propCount != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, propCount);
        if (propValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, propValue);
        return size;
    }

    @Override
    public ShinePropInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type 0. Any other tag
                // is skipped, and an end-group tag ends parsing.
                case 8: {
                    propId = input.readInt64();
                    break;
                }
                case 16: {
                    propCount = input.readInt64();
                    break;
                }
                case 24: {
                    propValue = input.readInt64();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
