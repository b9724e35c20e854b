/*
 * Response message with no fields. Parsing reads and throws away each tag until a zero tag marks
 * the end, and the inherited sizing and writing yield an empty encoding, so nothing read in
 * survives being written again.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PingResponse extends MessageNano {
    public PingResponse() { clear(); }

    public PingResponse clear() {
        cachedSize = -1;
        return this;
    }

    public PingResponse mergeFields(CodedInputByteBufferNano input) throws IOException {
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
