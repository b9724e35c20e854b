/*
 * Holds a single unsigned 32-bit count as protobuf field 1. readFields fills it from a stream,
 * while writeTo and computeSerializedSize must agree on leaving it out when it is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountRecord2 extends MessageNano {
    public int count;

    public CountRecord2() {
        clear();
    }

    public CountRecord2 clear() {
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public CountRecord2 readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            // Tag 8 is field 1 with the varint wire type (1 << 3 | 0); a repeated occurrence
            // overwrites the earlier value.
            if (tag == 8) {
                count = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is left off the wire, so computeSerializedSize skips it under
        // the same test.
        if (count != 0) {
            output.writeUInt32(1, count);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return count != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(1, count) : size;
    }
}
