/*
 * Defines a message with no fields. Its parser drops each field it reads and stops at tag 0 or
 * when parseUnknownField returns false.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Ping extends MessageNano {
    public Ping() { clear(); }

    public Ping clear() {
        cachedSize = -1;
        return this;
    }

    @Override public Ping mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }
}
