/*
 * Defines a nano protobuf message without fields: any field present in the input is read and
 * thrown away, and the base class supplies size and output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyResponse6 extends MessageNano {
    public EmptyResponse6() {
        clear();
    }

    public EmptyResponse6 clear() {
        this.cachedSize = -1;
        return this;
    }

    public EmptyResponse6 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        do {
            // A tag of 0 ends the input; an end-group tag makes parseUnknownField return false and
            // also stops the loop.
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
