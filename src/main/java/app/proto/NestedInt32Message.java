/*
 * Pairs an optional LabeledCount sub-message (field 1) with a signed 32-bit count (field 2) and
 * moves them between objects and protobuf wire bytes. readFields, reached through mergeFrom, fills
 * fields without clearing them first. computeSerializedSize and writeTo apply the same presence
 * tests, null for the sub-message and non-zero for the count, so the computed size and the written
 * bytes agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NestedInt32Message extends
        MessageNano {

    /**
     * <code>optional .LabeledCount nested = 1;</code>
     */
    public LabeledCount nested;
    /**
     * <code>optional int32 count = 2;</code>
     */
    public int count;

    public NestedInt32Message() {
        reset();
    }

    public NestedInt32Message reset() {
        // Null means the sub-message is absent and is left out of the output.
        nested = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    public NestedInt32Message readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1, length-delimited; the sub-message is created on first sight
                // and reused, so later occurrences are read into the same object rather than a
                // fresh one.
                case 10: {
                    if (nested == null) {
                        nested = new LabeledCount();
                    }
                    input.readMessage(nested);
                    break;
                }
                // Tag 16 is field 2 as a varint; the last occurrence wins.
                case 16: {
                    count = input.readInt32();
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

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            // Covers the tag, the length prefix and the sub-message's own serialized size.
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, nested);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, count);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Field 1 is written before field 2, in ascending field-number order.
        if (nested != null) {
            output.writeMessage(1, nested);
        }
        if (count != 0) {
            output.writeInt32(2, count);
        }
        super.writeTo(output);
    }

}
