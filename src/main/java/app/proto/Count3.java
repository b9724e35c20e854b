/*
 * Holds one unsigned 32-bit number as field 1 and moves it to and from the protobuf wire format; a
 * value of 0 is neither counted nor written, so 0 and an absent field read back the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Count3 extends MessageNano {
    public int value;

    public Count3() {
        reset();
    }

    public Count3 reset() {
        value = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(1, value);
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }

    public Count3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag 8 is field 1 with wire type 0 (varint).
                case 8:
                    // The unsigned value lands in a Java int, so values above 2147483647 show up
                    // as negative numbers.
                    value = input.readUInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (value != 0)
            output.writeUInt32(1, value);
        super.writeTo(output);
    }
}
