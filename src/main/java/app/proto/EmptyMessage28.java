/*
 * Represents a message with no fields: it writes nothing of its own, and reading skips every field
 * until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage28 extends MessageNano {
    public EmptyMessage28() {
        reset();
    }

    public EmptyMessage28 reset() {
        cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage28 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A false result from parseUnknownField ends reading, as an end-group tag does.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
