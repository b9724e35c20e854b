/*
 * Defines a fieldless nano protobuf message: readFields discards every field in the input, and
 * writing and sizing are left to the base class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyRequest6 extends MessageNano {
    public EmptyRequest6() {
        clear();
    }

    public EmptyRequest6 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyRequest6 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            // The loop ends on tag 0, the end of input, or on an end-group tag, for which skipping
            // returns false.
            tag = in.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(in, tag));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
