/*
 * Carries an optional LabeledCount sub-message as field 1 and a signed 32-bit count as field 2,
 * converting them to and from protobuf wire bytes. Parsing through readFields or mergeFrom updates
 * fields in place without a reset. Sizing and writing share the same presence rules, a non-null
 * sub-message and a non-zero count, which keeps the cached size equal to the written length.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NestedInt32MessageAlt extends
        MessageNano {

    /**
     * <code>optional .LabeledCount nested = 1;</code>
     */
    public LabeledCount nested;
    /**
     * <code>optional int32 count = 2;</code>
     */
    public int count;

    public NestedInt32MessageAlt() {
        reset();
    }

    public NestedInt32MessageAlt reset() {
        // A null sub-message is treated as absent and produces no output bytes.
        nested = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    public NestedInt32MessageAlt readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1 with length-delimited wire type; the sub-message is allocated
                // only once and reused, so each later occurrence is read into that same object.
                case 10: {
                    if (nested == null) {
                        nested = new LabeledCount();
                    }
                    input.readMessage(nested);
                    break;
                }
                // Tag 16 is field 2 as a varint; a repeated occurrence overwrites the previous
                // count.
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
            // Adds the one-byte tag, the length prefix and the nested message's serialized size.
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
        if (nested != null) {
            output.writeMessage(1, nested);
        }
        // A zero count is skipped, so it reads back the same as an absent field.
        if (count != 0) {
            output.writeInt32(2, count);
        }
        super.writeTo(output);
    }

}
