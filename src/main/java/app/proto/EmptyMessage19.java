/*
 * Defines a message with no fields: reading consumes and discards every field until the input ends
 * or an unknown-field skip stops.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage19 extends MessageNano {

    public EmptyMessage19() {
        clear();
    }

    public EmptyMessage19 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessage19 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means end of input; parseUnknownField returns false on a tag it will not skip,
            // which also ends the read.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
