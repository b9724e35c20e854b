/*
 * Defines a message with no fields of its own: readFields consumes and discards every tag until
 * the input ends. No size or write method is overridden, so encoding is left to the base
 * MessageNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class EmptyMessage30 extends MessageNano {

    public EmptyMessage30() { clear(); }

    public EmptyMessage30 clear() {
        cachedSize = -1;
        return this;
    }

    public EmptyMessage30 readFields(CodedInputByteBufferNano in) throws java.io.IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return this;
            }
            // Every tag, whatever its number, goes to the skipper; only a tag it cannot skip ends
            // reading early.
            if (!WireFormatNano.parseUnknownField(in, tag)) {
                return this;
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return this.readFields(in);
    }
}
