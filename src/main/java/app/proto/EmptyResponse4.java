/*
 * Message with no fields: it adds no bytes of its own when written, and mergeFrom only consumes
 * input, skipping each tag until tag 0 or until parseUnknownField reports an end-group tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResponse4 extends MessageNano {
    public EmptyResponse4() {
        reset();
    }
    public EmptyResponse4 reset() {
        // Marks the cached size stale.
        cachedSize = -1;
        return this;
    }
    @Override
    public EmptyResponse4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
