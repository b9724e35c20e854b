/*
 * Defines a nano protobuf message with no fields of its own: parsing skips every field it meets,
 * and size and writing come from the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyPing extends MessageNano {
    public EmptyPing() {
        clear();
    }

    public EmptyPing clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyPing readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            // Tag 0 marks end of input; an end-group tag makes skipping return false, which also
            // ends the loop.
            tag = in.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(in, tag));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
