/*
 * Message with no declared fields: readFields consumes and discards every field until the input
 * ends or an end-group tag appears, and size and writing are left to MessageNano's base behaviour.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessageOne extends
        MessageNano {

    public EmptyMessageOne() {
        reset();
    }

    public EmptyMessageOne reset() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessageOne readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input or the enclosing limit is used up.
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFields(input);
    }

}
