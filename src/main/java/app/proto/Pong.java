/*
 * Defines an empty message. Parsing skips over any fields present and ends at the end of input or
 * an end-group tag, keeping nothing.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Pong extends MessageNano {
    public Pong() { clear(); }

    public Pong clear() {
        cachedSize = -1;
        return this;
    }

    @Override public Pong mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }
}
