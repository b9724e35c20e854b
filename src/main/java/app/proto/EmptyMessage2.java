/*
 * Parses a message with no fields of its own: every tag read from the input is skipped and nothing
 * is stored. Serialization is left to the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage2 extends MessageNano {
    public EmptyMessage2() { clear(); }

    public EmptyMessage2 clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public EmptyMessage2 mergeFields(CodedInputByteBufferNano input) throws IOException {
        // Stops when readTag returns 0 at the end of input, or when parseUnknownField refuses a
        // tag such as an end-group marker.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

}
