/*
 * Empty message: writing adds nothing of its own, and mergeFrom skips every tag until the input
 * ends with tag 0 or an end-group tag makes parseUnknownField return false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PingMessage extends MessageNano {
    public PingMessage() {
        reset();
    }
    public PingMessage reset() {
        // Makes the next size query recompute.
        cachedSize = -1;
        return this;
    }
    @Override
    public PingMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
