/*
 * Defines a nano-protobuf message with no fields. mergeFrom reads and discards every field until
 * the input ends or parseUnknownField stops at an end-group tag. Serialization is left to the base
 * class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage10 extends MessageNano {
    public EmptyMessage10() {
        clear();
    }

    public EmptyMessage10 clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage10 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
