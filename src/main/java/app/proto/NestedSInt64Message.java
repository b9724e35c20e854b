/*
 * Pairs an optional LabeledCount sub-message (field 1) with a signed 64-bit value (field 2) stored
 * in ZigZag form, and converts them to and from protobuf wire bytes. readFields, reached through
 * mergeFrom, fills fields without clearing them first. Sizing and writing apply the same presence
 * tests, non-null and non-zero, so the two agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NestedSInt64Message extends
        MessageNano {

    /**
     * <code>optional .LabeledCount nested = 1;</code>
     */
    public LabeledCount nested;
    /**
     * <code>optional sint64 value = 2;</code>
     */
    public long value;

    public NestedSInt64Message() {
        reset();
    }

    public NestedSInt64Message reset() {
        nested = null;
        value = 0L;
        cachedSize = -1;
        return this;
    }

    public NestedSInt64Message readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    if (nested == null) {
                        nested = new LabeledCount();
                    }
                    // The sub-message is created only if missing, so repeated occurrences are read
                    // into the same object.
                    input.readMessage(nested);
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 as a varint; ZigZag decoding maps 0, 1, 2, 3 back to 0,
                    // -1, 1, -2, so small negative numbers stay short.
                    value = input.readSInt64();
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
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, nested);
        }
        if (value != 0) {
            // E.g. -1 is ZigZag-encoded as 1, one byte, giving 2 bytes with the tag; a plain int64
            // -1 would need 11.
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(2, value);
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
        if (nested != null) {
            output.writeMessage(1, nested);
        }
        // A zero value is omitted, so zero and absent read back the same.
        if (value != 0) {
            output.writeSInt64(2, value);
        }
        super.writeTo(output);
    }

}
