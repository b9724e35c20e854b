/*
 * A protobuf message type with no fields: parseFrom discards every field in the input, and clear
 * only sets cachedSize to -1. mergeFrom hands its input to parseFrom unchanged.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyResponse2 extends MessageNano {

    public EmptyResponse2() {
        clear();
    }

    public EmptyResponse2 clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * Each tag read here is unknown and skipped. Returning on tag 0 or on a false from
     * parseUnknownField ends the parse.
     */
    public EmptyResponse2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return parseFrom(input);
    }
}
