/*
 * Bundles two optional sub-messages, a LabeledCount as field 1 and a RecordInfo as field 2, and
 * moves them between objects and protobuf wire bytes. readFields, reached through mergeFrom,
 * allocates each sub-message on first sight and reads into it. computeSerializedSize and writeTo
 * both treat null as absent, so size and output agree. A sub-message that is present but has every
 * field at its default is still written, as a tag with length zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NestedPairMessage extends
        MessageNano {

    /**
     * <code>optional .LabeledCount first = 1;</code>
     */
    public LabeledCount first;
    /**
     * <code>optional .RecordInfo second = 2;</code>
     */
    public RecordInfo second;

    public NestedPairMessage() {
        reset();
    }

    public NestedPairMessage reset() {
        first = null;
        second = null;
        cachedSize = -1;
        return this;
    }

    public NestedPairMessage readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1; the object is reused when already set, so later occurrences
                // are read into it instead of replacing it.
                case 10: {
                    if (first == null) {
                        first = new LabeledCount();
                    }
                    input.readMessage(first);
                    break;
                }
                // Tag 18 is field 2, length-delimited; the same reuse rule applies to the
                // RecordInfo.
                case 18: {
                    if (second == null) {
                        second = new RecordInfo();
                    }
                    input.readMessage(second);
                    break;
                }
                default: {
                    // Unknown fields are skipped; false, from an end-group tag, stops parsing.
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
        if (first != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, first);
        }
        if (second != null) {
            // Field 2's tag fits in one byte, so this adds 1 plus the length prefix plus
            // RecordInfo's own size.
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, second);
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
        if (first != null) {
            output.writeMessage(1, first);
        }
        // Written after field 1 so fields appear in ascending number order.
        if (second != null) {
            output.writeMessage(2, second);
        }
        super.writeTo(output);
    }

}
