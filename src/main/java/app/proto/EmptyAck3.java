/*
 * A protobuf message with no fields. Parsing skips every field until the input ends, and nothing
 * is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyAck3 extends MessageNano {
    public EmptyAck3() {
        reset();
    }

    public EmptyAck3 reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyAck3 parseFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        // Loops until tag 0 (end of input) or until the unknown-field skip returns false,
        // whichever comes first.
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return parseFields(input);
    }
}
