/*
 * Shutdown request message that carries no data. Every incoming field is skipped and not stored,
 * clear has only the cached size to reset, and the inherited sizing and writing give a zero-byte
 * encoding.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ShutdownRequest extends MessageNano {
    public ShutdownRequest() { clear(); }

    public ShutdownRequest clear() {
        cachedSize = -1;
        return this;
    }

    public ShutdownRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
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
