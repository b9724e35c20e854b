/*
 * Field-less message whose mergeFrom reads and discards every tag, returning at end of input (tag
 * 0) or when parseUnknownField returns false; it writes no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartbeatMessage extends MessageNano {
    public HeartbeatMessage() {
        reset();
    }
    public HeartbeatMessage reset() {
        // Invalidates the cached size.
        cachedSize = -1;
        return this;
    }
    @Override
    public HeartbeatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
