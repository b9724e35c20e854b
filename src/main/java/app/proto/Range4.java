/*
 * Carries two unsigned 32-bit numbers, rangeStart as field 1 and rangeEnd as field 2, to and from
 * the protobuf wire format. Each is sized and written only when non-zero, and parsing keeps the
 * last value seen for each field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Range4 extends MessageNano {
    public int rangeStart;
    public int rangeEnd;

    public Range4() {
        reset();
    }

    public Range4 reset() {
        rangeStart = 0;
        rangeEnd = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For rangeStart 5 and rangeEnd 300 the total is (1 tag + 1 byte) + (1 tag + 2 bytes) = 5
        // bytes.
        if (rangeStart != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(1, rangeStart);
        if (rangeEnd != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(2, rangeEnd);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Range4 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 8 is field 1 as a varint.
                case 8:
                    rangeStart = input.readUInt32();
                    break;
                // Tag 16 is field 2 as a varint.
                case 16:
                    // A later occurrence of the same tag overwrites the earlier value.
                    rangeEnd = input.readUInt32();
                    break;
                default:
                    // Other fields are skipped and lost; a false result returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Fields are written in ascending number order, with zeros left out.
        if (rangeStart != 0)
            output.writeUInt32(1, rangeStart);
        if (rangeEnd != 0)
            output.writeUInt32(2, rangeEnd);
        super.writeTo(output);
    }
}
