/*
 * Holds one unsigned 32-bit count as a protobuf nano message in field 1. The count is left out of
 * the output when it is zero, so a zero count and an absent field read back the same way.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountMessage6 extends MessageNano {

    public int value; // tag 1, type uint32

    public CountMessage6() {
        reset();
    }

    /**
     * Restores the default and sets cachedSize to -1 so any size computed earlier is discarded.
     * Returns this so calls can be chained.
     */
    public CountMessage6 reset() {
        value = 0;
        cachedSize = -1;
        return this;
    }

    public CountMessage6 readFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 shifted left three bits with wire type 0, a varint: 1<<3 | 0 =
                // 8.
                case 8:
                    value = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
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
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (value != 0) {
            output.writeUInt32(1, value);
        }
        super.writeTo(output);
    }
}
