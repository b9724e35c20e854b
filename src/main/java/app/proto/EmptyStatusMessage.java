/*
 * Describes a protobuf nano message that has no fields, so reading skips over each field found and
 * keeps nothing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyStatusMessage extends MessageNano {
    public EmptyStatusMessage() {
        reset();
    }

    public EmptyStatusMessage reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyStatusMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        // The loop ends at tag 0 when the input is used up, or earlier when parseUnknownField
        // returns false for a field.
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
