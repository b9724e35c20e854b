/*
 * Wraps one unsigned 32-bit varint in field 1 for protobuf nano serialization. A value of 0 is not
 * written, so a default instance encodes to no field bytes and parses back to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Count4 extends MessageNano {

    public int value;

    public Count4() {
        reset();
    }

    public Count4 reset() {
        value = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // For example, a value of 5 writes tag byte 8 and then 5, two bytes in all. A value of 300
        // needs a two-byte varint, so it takes three bytes including the tag.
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
    public Count4 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // If field 1 appears more than once in the input, each read overwrites the
                    // last, so the final value wins.
                    value = input.readUInt32();
                    break;
                }
            }
        }
    }

}
