/*
 * Holds one win broadcast's sender, item id, receiver and count and converts them to and from
 * protobuf wire bytes. The constructor clears the fields; writeTo and computeSerializedSize apply
 * the same non-zero tests field by field, so the cached size equals the bytes written, and
 * mergeFrom assigns each field by its tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The puzzle game's win broadcast.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 sender (int64)
 *   2 propId (int32)
 *   3 receiver (int64)
 *   4 count (int32)
 * Fields at their defaults are not written.
 */
public final class BroadcastEvent extends MessageNano {
    private static volatile BroadcastEvent[] _emptyArray;

    /**
     * Double-checked under the library's shared lock; the volatile field lets every caller get the
     * same zero-length array.
     */
    public static BroadcastEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new BroadcastEvent[0];
            }
        }
        return _emptyArray;
    }

    public long sender;
    public int propId;
    public long receiver;
    public int count;

    public BroadcastEvent() {
        clear();
    }

    /**
     * Restores the zero defaults and sets cachedSize to -1 so a size computed before the reset is
     * not reused.
     */
    public BroadcastEvent clear() {
        sender = 0L;
        propId = 0;
        receiver = 0L;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order; each tag is the field number shifted left three
        // bits with wire type 0, giving 8, 16, 24 and 32.
        if (sender != 0) output.writeInt64(1, sender);
        if (propId != 0) output.writeInt32(2, propId);
        if (receiver != 0) output.writeInt64(3, receiver);
        if (count != 0) output.writeInt32(4, count);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For propId 300 the tag takes one byte and the varint two, so 3 is added; a negative
        // int32 or int64 costs ten value bytes.
        if (sender != 0) size += CodedOutputByteBufferNano.computeInt64Size(1, sender);
        if (propId != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, propId);
        if (receiver != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, receiver);
        if (count != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, count);
        return size;
    }

    @Override
    public BroadcastEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // A field seen twice keeps its last value, and fields missing from the input keep what
        // they held before the merge.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    sender = input.readInt64();
                    break;
                }
                case 16: {
                    propId = input.readInt32();
                    break;
                }
                case 24: {
                    receiver = input.readInt64();
                    break;
                }
                case 32: {
                    count = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
