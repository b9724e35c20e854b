/*
 * Message with no fields of its own. Parsing reads tags until tag 0 marks the end of input and
 * skips each one through parseUnknownField, so any content is consumed and discarded.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyReply extends MessageNano {

    public EmptyReply() {
        clear();
    }

    public EmptyReply clear() {
        // Only the cached-size marker needs resetting, since there are no fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFields(input);
    }

    public EmptyReply parseFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
