/*
 * Protobuf nano message pairing an optional nested LabeledCount (field 1) with a string label
 * (field 2). computeSerializedSize and writeTo walk the fields in the same order and under the
 * same presence tests. When this message is nested, the computed size becomes the length prefix in
 * front of the written bytes. mergeFrom dispatches on the full tag value and skips any other
 * field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NamedRecord2 extends MessageNano {
    public LabeledCount header;
    public String label;

    public NamedRecord2() {
        clear();
    }

    public NamedRecord2 clear() {
        // null means absent. Field 1 is then left out of both the size and the output.
        header = null;
        label = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computed = super.computeSerializedSize();
        if (header != null) {
            computed += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (!label.equals("")) {
            computed += CodedOutputByteBufferNano.computeStringSize(2, label);
        }

        return computed;
    }

    @Override
    public NamedRecord2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                // An existing header is kept, and readMessage merges the new bytes into it. Two
                // occurrences of field 1 therefore combine rather than replace each other.
                if (header == null) {
                    header = new LabeledCount();
                }
                input.readMessage(header);
                continue;
            }
            // Tag 18 is (2 << 3) | 2: field 2, length-delimited.
            if (tag == 18) {
                label = input.readString();
                continue;
            }

            if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        super.writeTo(output);
    }
}
