/*
 * Pairs an int64 amount (field 1) with a string label (field 2) and an int64 timestamp (field 3),
 * and converts them to and from protobuf wire format. Default values are left out on write, so
 * after a round trip an unset field and a zero or empty field look the same.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class LabeledValue2 extends MessageNano {
    public LabeledValue2() {
        reset();
    }

    public LabeledValue2 reset() {
        amount = 0L;
        label = "";
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    public LabeledValue2 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    amount = input.readInt64();
                    break;
                case 18:
                    // Tag 18 is field 2 with the length-delimited wire type. readString decodes
                    // the bytes as UTF-8.
                    label = input.readString();
                    break;
                case 24:
                    timestamp = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (amount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, amount);
        }
        // label must not be null here or in writeTo, since both call equals on it. reset sets it
        // to an empty string.
        if (!label.equals("")) {
            // The string size is counted in UTF-8 bytes plus the tag and length prefix, not in
            // Java chars.
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (amount != 0L) {
            output.writeInt64(1, amount);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        if (timestamp != 0L) {
            output.writeInt64(3, timestamp);
        }
        super.writeTo(output);
    }

    public long amount;
    public String label;
    public long timestamp;
}
