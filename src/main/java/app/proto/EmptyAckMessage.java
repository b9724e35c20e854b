/*
 * Represents a protobuf nano message with no fields: reading consumes and discards its input, and
 * the class adds no fields of its own when writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyAckMessage extends MessageNano {
    public EmptyAckMessage() {
        reset();
    }

    public EmptyAckMessage reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyAckMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        // Loops until tag 0 marks the end of input or until parseUnknownField returns false;
        // skipped fields are not stored anywhere.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
