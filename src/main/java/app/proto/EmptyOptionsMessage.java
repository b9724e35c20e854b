/*
 * Declares a protobuf nano message with no fields, so parsing only steps over the input and
 * nothing read is kept.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyOptionsMessage extends MessageNano {
    public EmptyOptionsMessage() {
        reset();
    }

    public EmptyOptionsMessage reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyOptionsMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        // The loop exits on tag 0, which means no input is left, or when parseUnknownField reports
        // false for a field it cannot skip.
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
