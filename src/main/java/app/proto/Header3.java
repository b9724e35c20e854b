/*
 * Wraps a single unsigned amount as field 1 and converts it to and from the protobuf wire format.
 * Unlike the sibling messages, it writes the field even when the value is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Header3 extends MessageNano {

    public int amount;

    public Header3() {
        reset();
    }

    public Header3 reset() {
        this.amount = 0;
        this.cachedSize = -1;
        return this;
    }

    public Header3 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 with varint encoding; every other tag is skipped as unknown.
            if (tag == 8) {
                amount = input.readUInt32();
            } else {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The field is always counted, so a zero amount still costs 2 bytes: 1 for the tag and 1
        // for the value 0.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, amount);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // This writes unconditionally to stay consistent with the size counted above.
        output.writeUInt32(1, amount);
        super.writeTo(output);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
