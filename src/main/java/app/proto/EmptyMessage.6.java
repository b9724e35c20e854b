package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Has no fields. Parsing skips every field up to end of input or an end-group tag, and the class
 * adds nothing to serialize.
 */
public final class EmptyMessage extends MessageNano {
    public EmptyMessage() {
        reset();
    }

    public EmptyMessage reset() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
