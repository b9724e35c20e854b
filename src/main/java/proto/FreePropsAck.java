/*
 * Answers a free props pickup as a nano protobuf message: an optional result header and four int32
 * counts. clear() resets the header to null and the counts to zero. writeTo writes the header when
 * present and each count when non-zero, and computeSerializedSize tests the same conditions, so
 * the computed size matches the bytes. mergeFrom reads fields back by tag until the input ends.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The answer to picking up free props: the result and four counts.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 header (ResultHeader)
 *   2 param1 (int32)
 *   3 param2 (int32)
 *   4 param3 (int32)
 *   5 param4 (int32)
 * Fields at their defaults are not written.
 */
public final class FreePropsAck extends MessageNano {
    /**
     * Shared zero-length array, built once under the runtime's lock and published through the
     * volatile field.
     */
    private static volatile FreePropsAck[] _emptyArray;

    public static FreePropsAck[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new FreePropsAck[0];
            }
        }
        return _emptyArray;
    }

    public ResultHeader header;
    public int param1;
    public int param2;
    public int param3;
    public int param4;

    public FreePropsAck() {
        clear();
    }

    public FreePropsAck clear() {
        // A null header means none was sent or received; readers test it before use.
        header = null;
        param1 = 0;
        param2 = 0;
        param3 = 0;
        param4 = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) output.writeMessage(1, header);
        // Zero counts are not written, so a count of 0 and an absent count read back the same.
        if (param1 != 0) output.writeInt32(2, param1);
        if (param2 != 0) output.writeInt32(3, param2);
        if (param3 != 0) output.writeInt32(4, param3);
        if (param4 != 0) output.writeInt32(5, param4);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        // A count of 5 costs 1 tag byte + 1 varint byte = 2 bytes; a negative count is
        // sign-extended and costs 1 + 10 = 11.
        if (param1 != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, param1);
        if (param2 != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, param2);
        if (param3 != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, param3);
        if (param4 != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, param4);
        return size;
    }

    @Override
    public FreePropsAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A header seen twice is merged into the first one rather than replacing it.
                    if (header == null) header = new ResultHeader();
                    input.readMessage(header);
                    break;
                }
                // Tags 16, 24, 32 and 40 are fields 2 to 5 as varints, each field number times 8.
                case 16: {
                    param1 = input.readInt32();
                    break;
                }
                case 24: {
                    param2 = input.readInt32();
                    break;
                }
                case 32: {
                    param3 = input.readInt32();
                    break;
                }
                case 40: {
                    param4 = input.readInt32();
                    break;
                }
                default:
                    // Other fields are skipped and not kept; an end-group tag makes this return.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
