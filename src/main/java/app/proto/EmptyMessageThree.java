/*
 * Fieldless message: readFields skips each incoming field until the input ends or
 * parseUnknownField returns false on an end-group tag, while serialization falls back on
 * MessageNano's base size and write methods.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessageThree extends
        MessageNano {

    public EmptyMessageThree() {
        reset();
    }

    public EmptyMessageThree reset() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessageThree readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 signals that the input or the enclosing limit has no bytes left.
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
