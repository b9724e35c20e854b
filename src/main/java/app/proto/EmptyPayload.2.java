package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Declares no fields. Every incoming field is skipped and nothing is kept.
 */
public final class EmptyPayload extends MessageNano {
    public EmptyPayload() {
        clear();
    }

    public EmptyPayload clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    public EmptyPayload readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 0 marks end of input. A false return from the skip stops at an end-group tag.
            if (tag == 0) return this;
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }
}
