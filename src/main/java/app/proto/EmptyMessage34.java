/*
 * Defines a fieldless protobuf nano message whose parser only skips whatever fields the input
 * holds and keeps none of them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage34 extends MessageNano {
    public EmptyMessage34() {
        reset();
    }

    public EmptyMessage34 reset() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyMessage34 readFields(CodedInputByteBufferNano input) throws java.io.IOException {
        int tag;
        // Each pass skips one field; the loop stops at tag 0, the end of input, or when
        // parseUnknownField returns false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return readFields(input);
    }
}
