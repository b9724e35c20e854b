/*
 * Wraps one optional child message in field 1. Null means absent, so nothing is counted or written
 * for it. Incoming field-1 records are merged into a single child object.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NestedHolder extends MessageNano {
    public ChildPayload nested;

    public NestedHolder() { clear(); }

    public NestedHolder clear() {
        nested = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (nested != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public NestedHolder mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 is field 1, length-delimited. readMessage reads the length prefix and
                // merges those bytes into the existing child, so repeated occurrences combine
                // rather than replace.
                case 10: {
                    if (nested == null) nested = new ChildPayload();
                    input.readMessage(nested);
                    continue info;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue info;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (nested != null) {
            // writeMessage writes the tag, then the child's serialized size, then its bytes.
            // computeSerializedSize uses computeMessageSize for the same field so the two counts
            // agree.
            output.writeMessage(1, nested);
        }
        super.writeTo(output);
    }

}
