/*
 * Defines a protobuf nano message without fields; its reader walks past every field in the input
 * and stores none of them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyPingMessage extends MessageNano {
    public EmptyPingMessage() {
        reset();
    }

    public EmptyPingMessage reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyPingMessage readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        // Every tag read is skipped; reading ends at tag 0, the end of input, or as soon as
        // parseUnknownField returns false.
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
