/*
 * Pairs an int64 count with a string label in a protobuf nano message. Each is written only when
 * it is nonzero or non-empty. mergeFrom reads tag 8 as the count and tag 18 as the label, and it
 * skips anything else.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NamedCounterRecord extends MessageNano {

    public long count = 0L;
    public String label = "";

    public NamedCounterRecord() { reset(); }

    public NamedCounterRecord reset() {
        this.count = 0L;
        // label must stay non-null, since both computeSerializedSize and writeTo call equals on
        // it.
        this.label = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, count 5 with label "ab" costs (1 + 1) + (1 + 1 + 2) = 6 bytes.
        if (this.count != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.count);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (this.count != 0L) {
            output.writeInt64(1, this.count);
        }
        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }
        super.writeTo(output);
    }

    @Override
    public NamedCounterRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                // Tag 8 is field 1 as a varint. Tag 18 is field 2 as length-delimited data. A
                // count written as a negative int64 decodes back to the same long.
                case 8:
                    this.count = input.readInt64();
                    break;
                case 18:
                    this.label = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }
}
