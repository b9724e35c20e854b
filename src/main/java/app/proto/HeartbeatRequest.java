/*
 * Message with no fields. Parsing skips every tag until the input ends, and with no sizing or
 * writing overrides the base class sizes it at zero bytes and writes nothing, so any fields read
 * in are dropped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HeartbeatRequest extends MessageNano {
    public HeartbeatRequest() { clear(); }

    public HeartbeatRequest clear() {
        cachedSize = -1;
        return this;
    }

    public HeartbeatRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int t = input.readTag();
            if (t == 0) return this;
            if (!WireFormatNano.parseUnknownField(input, t)) return this;
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }
}
