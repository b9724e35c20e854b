/*
 * Defines a nano protobuf message that carries no fields: readFields skips whatever it reads, and
 * the base class handles size and writing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyQuery extends MessageNano {
    public EmptyQuery() {
        clear();
    }

    public EmptyQuery clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyQuery readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            // Reading stops at tag 0, the end of input, or when skipping fails on an end-group
            // tag.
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
