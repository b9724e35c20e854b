/*
 * Describes a message with no fields of its own. mergeFrom discards every field it meets until the
 * input ends or parseUnknownField reports an end-group tag.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class Heartbeat extends MessageNano {
    public Heartbeat() { clear(); }

    public Heartbeat clear() {
        cachedSize = -1;
        return this;
    }

    @Override public Heartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }
}
