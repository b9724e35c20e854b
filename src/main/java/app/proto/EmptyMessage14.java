/*
 * Message with no fields of its own. mergeFrom consumes and discards every field until the input
 * ends, so any well-formed input parses into an empty instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage14 extends MessageNano {

    public EmptyMessage14() {
        reset();
    }

    public EmptyMessage14 reset() {
        cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage14 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Every tag lands here because there are no field cases. A false return from
                    // parseUnknownField ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
