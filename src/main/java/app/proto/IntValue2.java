/*
 * Wraps one unsigned 32-bit value as field 1 and converts it to and from the protocol buffer wire
 * format, omitting it when zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntValue2 extends MessageNano {
    public int value;

    public IntValue2() {
        reset();
    }

    public IntValue2 reset() {
        value = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is skipped, so an empty encoding and an explicit zero read back the same; a
        // negative int goes out as the uint32 varint of its unsigned bit pattern and reads back as
        // the same int.
        if (value != 0) {
            output.writeUInt32(1, value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, value);
        }
        return size;
    }

    @Override
    public IntValue2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // If field 1 appears more than once, the last value read wins.
                    int value = input.readUInt32();
                    this.value = value;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
