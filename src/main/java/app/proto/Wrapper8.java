/*
 * Wrapper8 is a protobuf-nano message whose only field, number 1, wraps one Attachment message.
 * reset clears it to null, parseFields fills it, and computeSerializedSize and writeTo include it
 * only when it is non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Wrapper8 extends MessageNano {

    /** Attachment child = 1 */
    public Attachment child;

    public Wrapper8() {
        reset();
    }

    public Wrapper8 reset() {
        child = null;
        cachedSize = -1;
        return this;
    }

    public Wrapper8 parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            switch (tag) {
                case 10:
                    // The Attachment is created on first use; a repeated field 1 (tag 10, 1 << 3 |
                    // 2) merges into the same instance.
                    if (child == null) {
                        child = new Attachment();
                    }
                    input.readMessage(child);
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
        // A null child contributes nothing, so an unset Wrapper8 serialises to zero bytes.
        if (child != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, child);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // writeMessage emits the tag and length prefix before the Attachment's bytes, matching the
        // computeMessageSize count above.
        if (child != null) {
            output.writeMessage(1, child);
        }
        super.writeTo(output);
    }
}
