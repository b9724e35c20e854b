/*
 * Holds one unsigned 64-bit number as field 1 and converts it to and from the protobuf wire
 * format. A value of 0 is left out of both the size and the output, so it reads back the same as
 * an absent field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Timestamp extends MessageNano {
    public long timestamp;

    public Timestamp() {
        reset();
    }

    public Timestamp reset() {
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A value of 1,000,000 needs a three-byte varint plus one tag byte, 4 bytes.
        if (timestamp != 0L)
            size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Timestamp readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 8 is field 1 with varint wire type.
                case 8:
                    // The unsigned 64-bit value is kept in a Java long, so values above
                    // Long.MAX_VALUE appear negative.
                    timestamp = input.readUInt64();
                    break;
                default:
                    // Other fields are skipped; a false result ends the read early with the value
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (timestamp != 0L)
            output.writeUInt64(1, timestamp);
        super.writeTo(output);
    }
}
