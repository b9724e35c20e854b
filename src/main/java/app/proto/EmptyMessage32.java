/*
 * Message with no declared fields. Parsing consumes and discards every field until the end of
 * input or an end-group tag, and serialization writes nothing of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage32 extends MessageNano {
    public EmptyMessage32() {
        clear();
    }

    public EmptyMessage32 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessage32 mergeFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each unknown field is skipped in full, so none of its bytes remain for the next
            // readTag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return mergeFields(input);
    }
}
