/*
 * Pairs a string label with an unsigned 32-bit count and converts the pair to and from the
 * protobuf nano wire format, with the count at field 1 and the label at field 2.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LabeledCount extends MessageNano {
    public String label;
    public int count;

    public LabeledCount() {
        this.clear();
    }

    public LabeledCount clear() {
        this.count = 0;
        this.label = "";
        this.cachedSize = -1;
        return this;
    }

    public LabeledCount readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    // The unsigned value lands in a signed int, so counts above 2147483647 read
                    // back as negative numbers.
                    this.count = input.readUInt32();
                    break;
                case 18:
                    this.label = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    protected int computeSerializedSize() {
        int cs = super.computeSerializedSize();
        // Unlike the label, the count is included even when zero, so an empty instance still
        // measures 2 bytes: tag 8 and a one-byte varint 0.
        cs += CodedOutputByteBufferNano.computeUInt32Size(1, this.count);
        if (!this.label.equals("")) {
            cs += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        return cs;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return this.readFrom(input);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // This is written unconditionally to match the unconditional size above.
        output.writeUInt32(1, this.count);
        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }

        super.writeTo(output);
    }
}
