/*
 * Empty request message. mergeFields consumes and discards every field until the input ends, and
 * the base class supplies sizing and writing, which produce zero bytes. clear only invalidates the
 * cached size, because there is no field to reset.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PingRequest extends MessageNano {
    public PingRequest() { clear(); }

    public PingRequest clear() {
        cachedSize = -1;
        return this;
    }

    public PingRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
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
